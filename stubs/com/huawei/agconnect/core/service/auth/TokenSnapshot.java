// Stand-in declaration for AGConnect's TokenSnapshot used by agconnect/auth (not reached by the app).
package com.huawei.agconnect.core.service.auth;

public interface TokenSnapshot {
    enum State {}
}
