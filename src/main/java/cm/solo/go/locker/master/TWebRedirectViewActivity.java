/*
 * A single-screen browser that loads the URL passed in the intent extra "webUriString" with
 * JavaScript on. Every link the page follows is checked in shouldOverrideUrlLoading. A market:
 * link is handed to whatever handles it and closes this screen. Any other link loads in the
 * WebView.
 */
package cm.solo.go.locker.master;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads the redirect page given as "webUriString"; a market: link it leads to goes to the store app.
 */
public class TWebRedirectViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browse);
        WebView webView = findViewById(R.id.web_brower);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to load the URL itself.
                if (url.startsWith("market:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    // Finishing keeps the redirect page out of the back stack once the store has
                    // opened.
                    finish();
                    return true;
                }
                // False lets the WebView follow ordinary http and https redirects itself.
                return false;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("webUriString"));
    }
}
