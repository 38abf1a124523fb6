// Stand-in declaration for AGConnect's AGConnectServicesConfig used by CertificateService (not reached by the app).
package com.huawei.agconnect.config;

import android.content.Context;

public abstract class AGConnectServicesConfig {
    /**
     * Always null in this stub, unlike AGConnect.
     */
    public static AGConnectServicesConfig fromContext(Context context) { return null; }
    public abstract String getString(String path);
}
