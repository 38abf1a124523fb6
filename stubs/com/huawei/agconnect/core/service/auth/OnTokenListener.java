// Stand-in declaration for AGConnect's OnTokenListener used by agconnect/auth (not reached by the app).
package com.huawei.agconnect.core.service.auth;

public interface OnTokenListener {
    void onChanged(TokenSnapshot snapshot);
}
