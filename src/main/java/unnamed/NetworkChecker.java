package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

// Whether this device runs Huawei Mobile Services: there the content comes from the Cloud DB
// instead of Firebase.
public class NetworkChecker {

    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean check() {
        try {
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
