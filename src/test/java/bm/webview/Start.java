/*
 * Runs as a plain Java program. main hands the single test to JUnit, prints any failure traces,
 * and exits with 1 on failure and 0 otherwise. run builds MainActivity with its default ad units,
 * idles the main looper so posted ad loads finish, and prints the WebView URL and whether each ad
 * is on screen.
 */
package bm.webview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app: MainActivity in Robolectric, then prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView browser = (WebView) activity.findViewById(R.id.webView1);
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.admob_home_btm);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        System.out.println("WebView loaded: " + browser.getUrl());
        // isShown alone is true for an empty visible container, so a child view is also required.
        System.out.println("Ad banner shown: " + (banner.isShown() && banner.getChildCount() > 0));
        System.out.println("Interstitial shown: " + (interstitial != null && interstitial.isShowing()));
    }
}
