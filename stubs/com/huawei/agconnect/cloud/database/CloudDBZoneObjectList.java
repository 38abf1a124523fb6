// Stand-in for the Cloud DB SDK's CloudDBZoneObjectList: a plain in-memory list of objects.
package com.huawei.agconnect.cloud.database;

import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;
import java.util.ArrayList;

public class CloudDBZoneObjectList<T> extends ArrayList<T> {
    private long handle;
    private int cursor;

    public CloudDBZoneObjectList(long handle) { this.handle = handle; }
    public long getObjectListHandle() { return handle; }
    public void setNativeHandle(long handle) { this.handle = handle; }
    public void release() { clear(); cursor = 0; handle = 0; }
    public boolean hasNext() { return cursor < size(); }
    public T next() throws AGConnectCloudDBException { return get(cursor++); }
}
