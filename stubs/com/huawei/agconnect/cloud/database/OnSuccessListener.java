// Stand-in declaration for the Cloud DB SDK's OnSuccessListener (CloudDBZoneTask).
package com.huawei.agconnect.cloud.database;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
