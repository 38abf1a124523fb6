// Stand-in declaration for AGConnect Auth's AGConnectUserExtra used by UserProfileResponse (not reached by the app).
package com.huawei.agconnect.auth;

public interface AGConnectUserExtra {
    String getCreateTime();
    String getLastSignInTime();
}
