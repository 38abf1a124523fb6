// Stand-in declaration for AGConnect's AGConnectInstance used by CertificateService (not reached by the app).
package com.huawei.agconnect;

import android.content.Context;

public abstract class AGConnectInstance {
    /**
     * This gives null here; AGConnect returns the instance that its initialisation set up.
     */
    public static AGConnectInstance getInstance() { return null; }
    public abstract Context getContext();
    public abstract <T> T getService(Class<T> type);
}
