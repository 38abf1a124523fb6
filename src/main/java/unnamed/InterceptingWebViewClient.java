/*
 * WebView client for API 21 and later. It passes each resource request's URL string and headers to
 * the base class's interceptRequest.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

@KeepForAds
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class InterceptingWebViewClient extends BaseWebViewClient {
    public InterceptingWebViewClient(AdWebView adWebView, boolean pageCacheResponses) {
        super(adWebView, pageCacheResponses);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null request or URL returns null, which lets the WebView load the resource itself.
        return request != null && request.getUrl() != null?this.interceptRequest(view, request.getUrl().toString(), request.getRequestHeaders()):null;
    }
}
