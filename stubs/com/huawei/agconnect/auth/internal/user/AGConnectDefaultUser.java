// Stand-in declaration for AGConnect Auth's AGConnectDefaultUser used by UserHolder (not reached by the app).
package com.huawei.agconnect.auth.internal.user;

public interface AGConnectDefaultUser {
    String getToken();
}
