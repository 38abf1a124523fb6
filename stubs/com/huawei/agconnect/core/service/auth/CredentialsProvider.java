// Stand-in declaration for AGConnect's CredentialsProvider used by CertificateService (not reached by the app).
package com.huawei.agconnect.core.service.auth;

import com.huawei.hmf.tasks.Task;

public interface CredentialsProvider {
    Task<Token> getTokens();
}
