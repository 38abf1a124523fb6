/*
 * Keeps the given Context and passes it to ConnectivityHelper.isOnline on each call, so no result
 * is cached between calls.
 */
package unnamed;

import android.content.Context;

// Whether the device is online, for the downloads.
public class NetworkChecker {

    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean check() {
        return ConnectivityHelper.isOnline(context);
    }
}
