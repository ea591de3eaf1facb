/*
 * Bridge built from a JSON string that turns on JavaScript in the given WebView when it is off,
 * then keeps the view wrapped in webViewRef.
 */
package app.ads3;

import android.webkit.WebView;

import app.web.WebViewReference;

public final class WebViewBridge extends BridgeBase {

	public WebViewBridge(String webViewJson, WebView webView) {
		super(webViewJson);

		if (webView != null && !webView.getSettings().getJavaScriptEnabled()) {
			webView.getSettings().setJavaScriptEnabled(true);
		}
		webViewRef = new WebViewReference(webView);
	}
}
