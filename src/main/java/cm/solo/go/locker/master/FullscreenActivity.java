/*
 * Gives activities that extend it a window with no title bar that covers the status bar, set up in
 * onCreate.
 */
package cm.solo.go.locker.master;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base screen with no title bar, full screen; set up before the subclass sets its content view.
 */
public class FullscreenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing the flag as both value and mask sets only that bit and leaves the window's other
        // flags as they were.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
