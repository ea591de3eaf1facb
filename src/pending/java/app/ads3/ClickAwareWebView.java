/*
 * A WebView that attaches a MultiTouchListener carrying the current client's ad data whenever a
 * client is set.
 */
package app.ads3;

import android.content.Context;
import android.webkit.WebViewClient;
import kotlin.jvm.internal.Intrinsics;

public final class ClickAwareWebView extends BaseWebView {
    public ClickAwareWebView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.webkit.WebView
    public void setWebViewClient(WebViewClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        super.setWebViewClient(client);
        // Stays null for clients that are not an AdWebViewClient, so the touch listener is then
        // built without ad data.
        androidx.recyclerview.widget.e0_2 adInfo = null;
        AdWebViewClient adClient = client instanceof AdWebViewClient ? (AdWebViewClient) client : null;
        if (adClient != null) {
            adInfo = adClient.adInfo;
        }

        // Each call replaces any earlier touch listener.
        setOnTouchListener(new MultiTouchListener(adInfo, 0));
    }
}
