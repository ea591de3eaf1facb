package app.ads3;

import android.content.Context;
import android.webkit.WebViewClient;

import vf.m_2;

public final class ClickAwareWebView extends BaseWebView {
    public ClickAwareWebView(Context context) {
        super(context);
        m_2.m(context, "context");
    }

    @Override // android.webkit.WebView
    public void setWebViewClient(WebViewClient client) {
        // The touch listener is rebuilt on every client set; non-AdWebViewClient clients get a
        // null adInfo.
        m_2.m(client, "client");
        super.setWebViewClient(client);
        androidx.recyclerview.widget.e0_2 adInfo = null;
        AdWebViewClient adClient = client instanceof AdWebViewClient ? (AdWebViewClient) client : null;
        if (adClient != null) {
            adInfo = adClient.adInfo;
        }

        setOnTouchListener(new MultiTouchListener(adInfo, 0));
    }
}
