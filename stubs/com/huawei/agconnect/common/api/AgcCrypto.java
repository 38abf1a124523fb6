// Stand-in declaration for AGConnect's AgcCrypto used by UserStore (not reached by the app).
package com.huawei.agconnect.common.api;

public interface AgcCrypto {
}
