// Stand-in declaration for the Cloud DB SDK's OnSnapshotListener.
package com.huawei.agconnect.cloud.database;

import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;

public interface OnSnapshotListener<T extends CloudDBZoneObject> {
    void onSnapshot(CloudDBZoneSnapshot<T> snapshot, AGConnectCloudDBException e);
}
