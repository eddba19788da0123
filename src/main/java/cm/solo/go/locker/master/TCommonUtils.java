/*
 * Static helpers that read screen sizes and convert dp to pixels. They also check whether a
 * package is installed, launch it, or open its details page in the store app or on the web.
 * Nothing here keeps state, so each call reads the Context it is given.
 */
package cm.solo.go.locker.master;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class TCommonUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // 0 where the system has no status_bar_height dimension.
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no such resource exists, which the next line turns into a
        // height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 1.5dp at density 2.625 gives
        // 3.9375 + 0.5 = 4.4375, which becomes 4.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Only the exception matters here; flags 0 asks for no extra package details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Throws when the package has no launch activity; the caller catches it.
    public static void openAppByPackName(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Without NEW_TASK, startActivity from a Context that is not an Activity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // The store app's details page; the same page on the web where nothing handles market links.
    public static void showAppInAppStore(String packageName, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // A null result means no installed app handles the market scheme, so the web URL for the
        // same package is used.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
