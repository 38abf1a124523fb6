// Stand-in declaration for AGConnect Auth's UserInfo used by SignInResponse (not reached by the app).
package com.huawei.agconnect.auth.internal.model;

public interface UserInfo {
}
