// Stand-in declaration for the Cloud DB SDK's ObjectTypeInfo, read by AGConnectCloudDB.createObjectType.
package com.huawei.agconnect.cloud.database;

import java.util.List;

public interface ObjectTypeInfo {
    List<Class<?>> getObjectTypes();
    long getObjectTypeVersion();
    int getFormatVersion();
}
