// Stand-in declaration for the ads library's queue item used by unnamed/AdQueue (not reached by the app).
package unnamed;

import com.google.android.gms.internal.ads.zzjj;

public class QueueItem {
    public boolean consumed;

    public QueueItem(AdQueue queue, AdRequestWrapper wrapper, zzjj request) {}
    public QueueItem(AdQueue queue, AdRequestWrapper wrapper) {}
    public boolean isReady() { return false; }
}
