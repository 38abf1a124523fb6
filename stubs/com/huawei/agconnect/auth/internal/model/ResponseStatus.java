// Stand-in declaration for AGConnect Auth's ResponseStatus used by BaseResponse (not reached by the app).
package com.huawei.agconnect.auth.internal.model;

public interface ResponseStatus {
    int getCode();
}
