/*
 * Shows a website inside a WebView, with an optional AdMob banner at the bottom and an
 * interstitial ad that appears as soon as it has loaded. onCreate attaches the nested client to
 * the WebView, loads the site through open, and then starts each ad only when its unit id is
 * non-empty. The nested client and onDestroy share the pDialog field. Each page start replaces it
 * with a fresh blocking dialog, and a page finish or the activity's destruction closes it. Links
 * with one fixed prefix are handed to an external app instead of loading in the WebView.
 */
package bm.webview;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends ActionBarActivity {

	private WebView browser;
	public String ADMOB_BANNER = "ca-app-pub-0000000000000000/0000000000"; // AdMob banner
	public String ADMOB_INTERSTITIAL = "ca-app-pub-0000000000000000/1111111111"; // AdMob INTERSTITIAL
    public String WEBSITE_URL = "http://webview.example"; // Your website URL
    ProgressDialog pDialog; // page loading dialog
    
    InterstitialAd myInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        
        // openURL
        browser = (WebView) findViewById(R.id.webView1);
        // The client must be set before open loads the URL, so that the first page's start and
        // finish callbacks reach MyBrowser and drive the dialog.
        browser.setWebViewClient(new MyBrowser());
        open(browser);        
		
        LinearLayout admobBottomWrap = (LinearLayout)findViewById(R.id.admob_home_btm);
        
        // Admob Banner
		if(!ADMOB_BANNER.isEmpty()) {
			// The banner container is made visible here only when a banner id is set.
			admobBottomWrap.setVisibility(View.VISIBLE);
			displayAdmobBanner(ADMOB_BANNER);
        }
        
        // Admob Interstitial
        if(!ADMOB_INTERSTITIAL.isEmpty()) {
        	myInterstitial = new InterstitialAd(this);
            myInterstitial.setAdUnitId(ADMOB_INTERSTITIAL);
            AdRequest adRequest = new AdRequest.Builder().build();
            myInterstitial.loadAd(adRequest);
            // The interstitial shows itself the moment onAdLoaded fires, not at any user action.
            myInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
        }        
    }    

    @Override
    protected void onDestroy() {
        // Closing a still-showing dialog before the activity goes away avoids Android's
        // leaked-window error.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    private void displayInterstitial() {
		// Showing only a loaded ad makes this call a no-op if the ad is not ready.
		if (myInterstitial.isLoaded()) {
			myInterstitial.show();
		}
	}
    
    private class MyBrowser extends WebViewClient {
    	
    	@Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
          // a redirect starts a new page before the previous one finished
          if (pDialog != null && pDialog.isShowing()) {
              pDialog.dismiss();
          }
          // A new dialog is made for every page start. It can't be cancelled, so only the next
          // onPageStarted, onPageFinished or onDestroy closes it.
          pDialog = new ProgressDialog(MainActivity.this);
          pDialog.setMessage("Loading...");
          pDialog.setIndeterminate(true);
          pDialog.setCancelable(false);
          pDialog.show();
        }
    	
        // open marked links in an external app
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
     	   boolean override = false;
     	   if (url != null && url.startsWith("http://www.openinbrowser.com")) {
     		   view.getContext().startActivity(
     				   new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
     		   override = true;
        	} else
        		override = false;

             return override;
        }   
        
        // close pdialog when webpage is loaded
        @Override  
        public void onPageFinished(WebView view, String url) {  
            super.onPageFinished(view, url);  
            // This closes the dialog that onPageStarted opened for this load.
            if (pDialog.isShowing()) {  
            	pDialog.dismiss();  
            }  
        }        
    }    
    
	public void displayAdmobBanner(String admob_id) {
		// Each call creates a new AdView and appends it to the container, so calling this twice
		// adds two banners.
		LinearLayout admobBottomWrap = (LinearLayout)findViewById(R.id.admob_home_btm);
		AdView adView;
		adView = new AdView(this);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId(admob_id); // BANNER ADMOB
	    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
	    // test mode
	    adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
	    admobBottomWrap.addView(adView);
	    // The banner is attached to the layout first and then loaded with a request that marks the
	    // emulator as a test device.
	    adView.loadAd(adRequestBuilder.build());
	    
	}
              
   // webview
   public void open(View view) {
	   // The view argument is ignored; this always loads WEBSITE_URL into browser.
       // true also clears the disk cache, so each launch fetches the site fresh.
       browser.clearCache(true); 
	   browser.getSettings().setLoadsImagesAutomatically(true); 
	   browser.getSettings().setJavaScriptEnabled(true);
	   browser.getSettings().setDomStorageEnabled(true);
	   browser.getSettings().setDatabaseEnabled(true);
	   // Below KitKat, the database path is set explicitly to the app's databases directory. From
	   // KitKat on, the WebView manages this path itself.
	   if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) 
		   browser.getSettings().setDatabasePath("/data/data/" + browser.getContext().getPackageName() + "/databases/");
	   browser.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		browser.loadUrl(WEBSITE_URL);    
    } 
    
}
