// Stand-in declaration for AGConnect Auth's TokenEvent used by TokenNotifier (not reached by the app).
package com.huawei.agconnect.auth.internal;

import com.huawei.agconnect.core.service.auth.TokenSnapshot;

public class TokenEvent implements TokenSnapshot {
    public TokenEvent(State state, String token) {}
}
