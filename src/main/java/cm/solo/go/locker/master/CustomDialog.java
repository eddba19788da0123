/*
 * Builds a dialog from the dialog_item layout, pinned to the bottom of the screen and at least as
 * wide as it, whose install row closes the dialog and then calls doInstallPIPLock on the listener
 * handed to newInstance.
 */
package cm.solo.go.locker.master;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class CustomDialog extends DialogFragment {

	/**
	 * Stays null until newInstance is called on this same instance, so the click handler checks it
	 * before use.
	 */
	private DialogClickListener listener;
	public interface DialogClickListener{
		public void doInstallPIPLock();
	}
	
	public CustomDialog() {
		
	}
	
	// The listener is stored on this instance; the returned dialog has none.
	public CustomDialog newInstance(DialogClickListener listener){
		CustomDialog mDialog=new CustomDialog();
		this.listener=listener;
		return mDialog;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		final Dialog dialog=new Dialog(getActivity(), R.style.DiglogStyle);

		LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View container = inflater.inflate(R.layout.dialog_item, null, false);
		int screenWidth = TCommonUtils.getScreenWidth(getActivity());
		container.setMinimumWidth(screenWidth);
		// The window's own attribute object, with gravity set to bottom, is reused as the inflated
		// view's layout params.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.gravity = Gravity.BOTTOM;	
		container.setLayoutParams(params);
    	LinearLayout linInstall = container.findViewById(R.id.lin_install);
    	linInstall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener!=null) {
					listener.doInstallPIPLock();
				}
			}
		});
    	
    	dialog.setContentView(container);
	
		return dialog;
	}
}
