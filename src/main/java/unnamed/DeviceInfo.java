package unnamed;

import android.content.Context;
import android.provider.Settings;

// This device: its id, and the department list it downloads. Its static decode serves hidden
// strings (returns its argument; it decodes nothing).
public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public static String decode(String s) {
        return s;
    }

    public String getId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void collect() {
        new SummaryFetcher(context).sync();
    }
}
