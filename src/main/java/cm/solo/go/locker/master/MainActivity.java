/*
 * Shows two preview images sized to the screen and an apply button. Tapping the button launches
 * the locker package if it is installed and otherwise opens CustomDialog. The dialog's install
 * action reaches back through one shared listener field. That listener either opens a web redirect
 * activity, with a tracked event, when the store package is present, or hands the locker package
 * name to the store helper.
 */
package cm.solo.go.locker.master;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;

@SuppressLint("DefaultLocale")
public class MainActivity extends FullscreenActivity {

    private LinearLayout linearLayout;
    private Button btnApply;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initLinearLayout();
        initBtnApply();
    }

    private void initLinearLayout() {
        linearLayout = findViewById(R.id.linearLayout);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int heightPixels = metrics.heightPixels;
        int statusHeight = TCommonUtils.getStatusBarHeight(this);
        // Height is the screen height less 150 dp and the status bar, and width is 9/16 of it. For
        // example, with 1920 px, a 72 px status bar and 150 dp converting to 450 px, height is
        // 1398 and width is 1398/16*9 = 786.375, truncated to 786.
        int height = heightPixels - TCommonUtils.dip2px(this, 150.0f) - statusHeight;
        int width = (int)(height/16.0f * 9.0f);

        ImageView imgIcon = new ImageView(this);
        imgIcon.setLayoutParams(new RelativeLayout.LayoutParams(width,height));
        imgIcon.setScaleType(ScaleType.FIT_XY);
        imgIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_122_icon));
        linearLayout.addView(imgIcon);

        ImageView imgPassword = new ImageView(this);
        imgPassword.setLayoutParams(new RelativeLayout.LayoutParams(width,height));
        imgPassword.setScaleType(ScaleType.FIT_XY);
        imgPassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_122_password));
        linearLayout.addView(imgPassword);
    }

    private void initBtnApply() {
        btnApply = findViewById(R.id.btn_apply);
        String strBtn = btnApply.getText().toString();
        // Each replace swaps every occurrence of the piece, not only its first position. For
        // example, "APPLY" keeps "A", then "PPLY" becomes "pply", giving "Apply". Empty button
        // text makes substring throw.
        strBtn = strBtn.replace(strBtn.substring(0,1), (strBtn.substring(0,1)).toUpperCase());
        strBtn = strBtn.replace(strBtn.substring(1,strBtn.length()), strBtn.substring(1,strBtn.length()).toLowerCase());
        btnApply.setText(strBtn);
        btnApply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the install check or the launch is only printed, so a failed
                // tap does nothing visible.
                try {
                    String packageName = "com.fotoable.locker";
                    if (TCommonUtils.isInstalled(MainActivity.this, packageName)) {
                        TCommonUtils.openAppByPackName(MainActivity.this,packageName);
                    } else {
                        openDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private boolean isInstallGooglePlay(){
        return TCommonUtils.isInstalled(this, "com.android.vending");
    }

    /**
     * Held as a field so openDialog and onAttachFragment pass the same instance to each dialog.
     */
    private final CustomDialog.DialogClickListener listener = new CustomDialog.DialogClickListener() {
        @Override
        public void doInstallPIPLock() {
            if(isInstallGooglePlay()) {
                openRecommendAppByUrl("https://ad.apps.fm/YOUR_APPS_FM_LINK_ID");
            } else {
                TCommonUtils.showAppInAppStore("com.fotoable.locker", MainActivity.this);
            }
        }
    };

    // A dialog that the system recreates, as on rotation, comes back without its listener.
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CustomDialog) {
            ((CustomDialog) fragment).newInstance(listener);
        }
    }

    /**
     * Built without arguments and shown with no tag; the listener is set on this instance before
     * show.
     */
    private void openDialog(){
        CustomDialog customDialog = new CustomDialog();
        customDialog.newInstance(listener);
        customDialog.show(getFragmentManager(), null);
    }

    private void openRecommendAppByUrl(String webUrl) {
        // An empty or null URL opens nothing and logs no event.
        if (!TextUtils.isEmpty(webUrl)) {
            Intent intent = new Intent(this, TWebRedirectViewActivity.class);
            intent.putExtra("webUriString", webUrl);
            try {
                // The event is logged before startActivity, so it is recorded even when the launch
                // fails and the exception is only printed.
                FlurryAgent.logEvent("recomendApp_主题包推荐点击");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
