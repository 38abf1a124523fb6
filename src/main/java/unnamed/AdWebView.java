/*
 * Declares the full surface of an ad-hosting web view. It merges a set of listener and lifecycle
 * interfaces and adds operations for loading content, event handlers, overlays, layout and
 * lifecycle state. Many methods keep the signatures of android.view.View and
 * android.webkit.WebView (getWidth, measure, loadUrl, setWebViewClient and others), so an
 * implementation backed by a WebView can satisfy them directly. Message handlers are registered
 * and removed by event name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.zzang;

@KeepForAds
public interface AdWebView
        extends AdContainer,
        AdViewLifecycle,
        OnLoadListener,
        OnPageListener,
        OnErrorListener,
        OnNavigationListener,
        OnRenderListener,
        OnResizeListener,
        AdLifecycle,
        AdMessageHost,
        AdHolderOwner {
    void attachView();

    boolean isInitialized();

    @Override
    AdSizeInfo getAdSizeInfo();

    /**
     * Unlike registerHandler, takes a Criterion over handlers for the event rather than a single
     * handler instance; EqualsPredicate is one such criterion.
     */
    void setEventListener(String event, Criterion<MessageHandler<? super AdWebView>> filter);

    void setInterstitial(boolean interstitial);

    void dispose();

    AdMetadata getAdMetadata();

    boolean isClosable();

    void setUserAgentOverride(String userAgent);

    void setCustomClose(boolean customClose);

    /**
     * Pairs with removeHandler, which takes the same event name and handler arguments.
     */
    void registerHandler(String event, MessageHandler<? super AdWebView> handler);

    AdWebViewClient getAdWebViewClient();

    void removeHandler(String event, MessageHandler<? super AdWebView> handler);

    boolean isPaused();

    /**
     * The primary overlay slot; a separate secondary slot is managed by setSecondaryOverlay and
     * getSecondaryOverlay.
     */
    void setAdOverlay(AdOverlay overlay);

    void setAdSize(AdSizeInfo sizeInfo);

    AdOverlay getAdOverlay();

    @Override
    zzang getVersionInfo();

    void setAdMetadata(AdMetadata metadata);

    void refresh();

    @Override
    PageRenderer getPageRenderer();

    void setLayerState(int state);

    void setSecondaryOverlay(AdOverlay overlay);

    AdOverlay getSecondaryOverlay();

    void stopRendering();

    void pauseRendering();

    Context getApplicationContext();

    @Override
    boolean isFullScreen();

    void setOverlayVisible(boolean visible);

    void destroy();

    @Override
    VideoController getVideoController();

    @Override
    Context getContext();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    /**
     * Mirrors View.getLocationOnScreen, which writes x and then y into the first two slots of the
     * given array.
     */
    void getLocationOnScreen(int[] location);

    View.OnClickListener getOnClickListener();

    ViewParent getParent();

    int getRequestedOrientation();

    @Override
    View getView();

    WebView getWebView();

    int getWidth();

    void setLoaded(boolean loaded);

    boolean isInMeasure();

    @Override
    EventEmitter getEventEmitter();

    void showOverlay();

    void loadData(String data, String mimeType, String encoding);

    /**
     * Parameter order follows WebView.loadDataWithBaseURL: base URL, data, MIME type, encoding,
     * history URL.
     */
    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    /**
     * Takes View measure specs, as View.measure does.
     */
    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void loadAdInfo();

    @Override
    void setEventEmitter(EventEmitter emitter);

    void onPause();

    void onResume();

    @Override
    ParentView getParentView();

    WebViewClient getCurrentWebViewClient();

    @Override
    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener listener);

    void setOnTouchListener(View.OnTouchListener listener);

    void setRequestedOrientation(int orientation);

    void setWebChromeClient(WebChromeClient client);

    void setWebViewClient(WebViewClient client);

    void stopLoading();

    void clearState();

    String getMainUrl();

    @Override
    Activity getActivity();

    void setContext(Context context);

    boolean isLoaded();

    void loadHtmlData(String html, String mimeType, String encoding);
}
