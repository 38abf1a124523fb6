// Stand-in declaration for the ads library's web view client used by unnamed/InterceptingWebViewClient (not reached by the app).
package unnamed;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.Map;

public class BaseWebViewClient extends WebViewClient {
    public BaseWebViewClient(AdWebView adWebView, boolean pageCacheResponses) {}
    public WebResourceResponse interceptRequest(WebView view, String url, Map<String, String> headers) { return null; }
}
