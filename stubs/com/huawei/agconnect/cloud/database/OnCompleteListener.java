// Stand-in declaration for the Cloud DB SDK's OnCompleteListener (CloudDBZoneTask).
package com.huawei.agconnect.cloud.database;

public interface OnCompleteListener<T> {
    void onComplete(CloudDBZoneTask<T> task);
}
