// Stand-in declaration for the Cloud DB SDK's OnFailureListener (CloudDBZoneTask).
package com.huawei.agconnect.cloud.database;

public interface OnFailureListener {
    void onFailure(Exception e);
}
