package io.embrace.android.embracesdk;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Stand-in for the Embrace SDK's page-start hook (io.embrace.android.embracesdk.WebViewClientSwazzledHooks),
 * which its build plugin puts at the top of every WebViewClient.onPageStarted. Embrace's SDK is not
 * served; the hook reports nothing here.
 */
public final class WebViewClientSwazzledHooks {
    private WebViewClientSwazzledHooks() {
    }

    public static void _preOnPageStarted(WebView view, String url, Bitmap favicon) {
    }
}
