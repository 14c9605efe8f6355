/*
 * Robolectric tests of MainActivity. Each test builds the activity through controller, which can
 * blank both ad-unit fields before setup, then runs pending main-looper work so posted tasks such
 * as the interstitial load finish. The tests then call the WebView's client callbacks directly and
 * check the first URL and settings, the loading dialog's lifecycle, which links leave the app, and
 * whether the banner and interstitial appear.
 */
package bm.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The fields are blanked on get() before setup(), because setup runs the creation callbacks.
     * Blanking afterwards would come too late. An empty unit is what these tests treat as "no
     * ads".
     */
    private static ActivityController<MainActivity> controller(boolean withAds) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        if (!withAds) {
            controller.get().ADMOB_BANNER = "";
            controller.get().ADMOB_INTERSTITIAL = "";
        }
        controller.setup();
        // Idling runs tasks posted during setup. An example is the stub interstitial's load
        // callback, which shows the ad only when the looper runs it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static MainActivity start(boolean withAds) {
        // Returns only the activity. A test that must destroy the activity uses controller
        // instead.
        return controller(withAds).get();
    }

    private static WebView browser(MainActivity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    @Test
    public void startLoadsWebsiteWithScriptsStorageAndImages() {
        MainActivity activity = start(true);
        WebView browser = browser(activity);
        assertEquals("http://webview.example", shadowOf(browser).getLastLoadedUrl());
        WebSettings settings = browser.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getLoadsImagesAutomatically());
    }

    @Test
    public void loadingDialogShowsWhileAPageLoads() {
        ActivityController<MainActivity> controller = controller(false);
        MainActivity activity = controller.get();
        WebView browser = browser(activity);
        WebViewClient client = shadowOf(browser).getWebViewClient();

        // Calling the client's callbacks by hand stands in for real navigation, so no page is
        // fetched.
        client.onPageStarted(browser, "http://webview.example", null);
        ProgressDialog first = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals("Loading...", shadowOf(first).getMessage().toString());
        // Not cancelable means Back cannot dismiss the dialog while a page loads.
        assertFalse(shadowOf(first).isCancelable());

        // A second start before any finish, as on a redirect, must dismiss the first dialog and
        // show a new one, so at most one is visible.
        client.onPageStarted(browser, "http://webview.example/redirected", null);
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());

        client.onPageFinished(browser, "http://webview.example/redirected");
        assertFalse(second.isShowing());

        // This page never finishes, so only destroy() can close its dialog; the test checks that
        // teardown does it.
        client.onPageStarted(browser, "http://webview.example/next", null);
        Dialog third = ShadowDialog.getLatestDialog();
        controller.destroy();
        assertFalse(third.isShowing());
    }

    @Test
    public void markedLinksOpenInAnotherAppAndOthersStay() {
        MainActivity activity = start(false);
        WebView browser = browser(activity);
        WebViewClient client = shadowOf(browser).getWebViewClient();

        // False lets the WebView load the URL itself, and no intent is fired.
        assertFalse(client.shouldOverrideUrlLoading(browser, "http://webview.example/page"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A URL on this host counts as marked. Returning true means the app hands it to an
        // ACTION_VIEW intent that carries the same URL.
        String marked = "http://www.openinbrowser.com/page";
        assertTrue(client.shouldOverrideUrlLoading(browser, marked));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(marked, intent.getDataString());
    }

    @Test
    public void bannerShowsOnlyWithAnAdUnit() {
        // Each start builds a fresh activity, so the two halves of this test do not share a
        // layout.
        LinearLayout banner = (LinearLayout) start(true).findViewById(R.id.admob_home_btm);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        banner = (LinearLayout) start(false).findViewById(R.id.admob_home_btm);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialShowsOnceLoadedOnlyWithAnAdUnit() {
        start(true);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        // The check for null comes first because no dialog at all means the load callback never
        // ran.
        assertTrue(interstitial != null && interstitial.isShowing());

        // Reset forgets the first activity's dialog, so the null check below only sees dialogs
        // from the ad-free start.
        ShadowDialog.reset();
        start(false);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
