// Stand-in declaration for the ads library's ad container used by unnamed/AdWebView (not reached by the app).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.google.android.gms.internal.ads.zzang;

public interface AdContainer {
    AdSizeInfo getAdSizeInfo();
    zzang getVersionInfo();
    PageRenderer getPageRenderer();
    boolean isFullScreen();
    VideoController getVideoController();
    Context getContext();
    View getView();
    EventEmitter getEventEmitter();
    void setEventEmitter(EventEmitter emitter);
    ParentView getParentView();
    void setBackgroundColor(int color);
    Activity getActivity();
}
