// Stand-in declaration for the Huawei Drive SDK's obfuscated trust manager c used by DefaultOkHttpClientFactory (not reached by the app).
package com.huawei.Drv.Drv.Drv.Drva;

import android.content.Context;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import javax.net.ssl.X509TrustManager;

public final class c implements X509TrustManager {
    public c(Context context) {}

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException();
    }
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException();
    }
    public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
}
