/*
 * Robolectric tests for MainActivity and TWebRedirectViewActivity. Each test fakes installed
 * packages, launcher activities and intent resolution through the shadow package manager. It then
 * taps Apply, and sometimes the dialog's install row. The test then checks which intent was
 * started, whether a dialog is shown and whether the activity is finishing. The last test drives
 * the redirect page's WebViewClient directly to check how it handles ordinary and market: URLs.
 */
package cm.solo.go.locker.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The qualifier fixes the display at 360 by 640 dp with xxhdpi density 3, that is 1080 by 1920 px.
 * The pixel sizes asserted below depend on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {

    /**
     * The package Apply tries to open, and whose store page the install path targets.
     */
    private static final String LOCKER = "com.fotoable.locker";

    /**
     * JUnit builds a new test instance per test method, so each test starts from a freshly set-up
     * activity and package manager.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    /**
     * Packages and intent filters added through this shadow are what the activity's
     * getPackageManager sees.
     */
    private final ShadowPackageManager packages = shadowOf(activity.getPackageManager());

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        packages.installPackage(info);
    }

    private void tapApply() {
        activity.findViewById(R.id.btn_apply).performClick();
        // Idling the main looper runs work the click posted, such as showing a dialog, before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the dialog so callers can check it was dismissed after the install row was tapped.
     */
    private Dialog tapApplyThenInstall() {
        tapApply();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lin_install).performClick();
        return dialog;
    }

    @Test
    public void startsFullScreenWithTwoPreviewsAndApply() {
        Window window = activity.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        LinearLayout row = activity.findViewById(R.id.linearLayout);
        assertEquals(2, row.getChildCount());
        int[] previews = {R.drawable.theme_122_icon, R.drawable.theme_122_password};
        for (int i = 0; i < 2; i++) {
            View preview = row.getChildAt(i);
            // The expected pixel sizes hold only under the display qualifier set on the class.
            assertEquals(786, preview.getLayoutParams().width);
            assertEquals(1398, preview.getLayoutParams().height);
            assertEquals(previews[i], shadowOf(preview.getBackground()).getCreatedFromResId());
        }
        assertEquals("Apply", ((Button) activity.findViewById(R.id.btn_apply)).getText().toString());
    }

    @Test
    public void applyStartsTheInstalledApp() {
        install(LOCKER);
        // A launcher activity plus a MAIN/LAUNCHER filter lets getLaunchIntentForPackage return an
        // intent for the package.
        ComponentName launcher = new ComponentName(LOCKER, LOCKER + ".Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        tapApply();
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void applyWithoutLaunchActivityOnlyLogsTheFailure() {
        install(LOCKER);
        // The package is installed but has no launcher activity. Apply must start nothing, show no
        // install dialog and keep the activity open.
        tapApply();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void applyShowsInstallDialogWhenAppIsMissing() {
        tapApply();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 1080 is the full 360dp width at density 3, so the install row is expected to span the
        // screen.
        assertEquals(1080, ShadowDialog.getLatestDialog().findViewById(R.id.lin_install).getMinimumWidth());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void installWithStoreAppOpensRedirectPage() {
        // The presence of this package is what selects the redirect-page path over the
        // store-details fallback.
        install("com.android.vending");
        Dialog dialog = tapApplyThenInstall();
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TWebRedirectViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://ad.apps.fm/YOUR_APPS_FM_LINK_ID", started.getStringExtra("webUriString"));
    }

    @Test
    public void installStillWorksAfterRotation() {
        // A controller is kept so the activity can be recreated while the dialog is up.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreate mimics a configuration change. The install row of the latest dialog must still
        // start an activity on the new instance.
        controller.recreate();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_install).performClick();
        assertNotNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void installWithoutStoreAppOpensStoreDetailsPage() {
        tapApplyThenInstall();
        // Nothing resolves market: links yet, so showAppInAppStore falls back to the web details
        // URL.
        assertEquals("https://play.google.com/store/apps/details?id=" + LOCKER,
                shadowOf(activity).getNextStartedActivity().getDataString());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + LOCKER));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "some.store";
        handler.activityInfo.name = "some.store.Details";
        // Registering a handler makes resolveActivity non-null, so the second tap keeps the
        // market: URI.
        packages.addResolveInfoForIntent(market, handler);
        tapApplyThenInstall();
        assertEquals("market://details?id=" + LOCKER,
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void redirectPageLoadsUrlAndHandsMarketLinkToStore() {
        Intent intent = new Intent().putExtra("webUriString", "https://example.org/r");
        // The intent carries the extra the page reads in onCreate.
        Activity page = Robolectric.buildActivity(TWebRedirectViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_brower);
        assertEquals("https://example.org/r", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // An ordinary URL is left to the WebView, and the page stays open.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/next"));
        assertFalse(page.isFinishing());
        // A market: URL is consumed, a VIEW intent for it is started and the page finishes.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=x"));
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=x", store.getDataString());
        assertTrue(page.isFinishing());
    }
}
