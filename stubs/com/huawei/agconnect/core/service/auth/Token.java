// Stand-in declaration for AGConnect's Token used by CertificateService (not reached by the app).
package com.huawei.agconnect.core.service.auth;

public interface Token {
    String getTokenString();
}
