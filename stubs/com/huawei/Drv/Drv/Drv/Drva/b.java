// Stand-in declaration for the Huawei Drive SDK's obfuscated SSL helper b used by DefaultOkHttpClientFactory (not reached by the app).
package com.huawei.Drv.Drv.Drv.Drva;

import android.content.Context;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public final class b {
    public static HostnameVerifier b;

    public static SSLSocketFactory a(Context context) { return null; }
}
