// Stand-in declaration for AGConnect's AuthProvider used by CertificateService (not reached by the app).
package com.huawei.agconnect.core.service.auth;

import com.huawei.hmf.tasks.Task;

public interface AuthProvider {
    String getUid();
    Task<Token> getTokens();
}
