package com.huawei.agconnect.cloud.database;

/**
 * Snapshot for synchronization information of data in cloud storage
 */
public class CloudDBZoneSnapshot <T extends CloudDBZoneObject> {
    public static final String TAG = "CloudDBZoneSnapshot";
    public static final long INVALID_HANDLE = 0;

    public long nativeHandle = INVALID_HANDLE;

    public CloudDBZoneObjectList<T> snapshotObjects;
    public CloudDBZoneObjectList<T> upsertObjects;
    public CloudDBZoneObjectList<T> deletedObjects;
    public boolean isSourceFromCloud;
    public boolean isPendingWrites;

    public CloudDBZoneSnapshot() {}

    private native void nativeRelease(long cloudDBZoneSnapshotAddr);

    /**
     * get deleted objects
     *
     * @return delete objects
     */
    public CloudDBZoneObjectList<T> getDeletedObjects() {
        return deletedObjects;
    }

    /**
     * get snapshot objects
     *
     * @return snapshot objects
     */
    public CloudDBZoneObjectList<T> getSnapshotObjects() {
        return snapshotObjects;
    }

    /**
     * get upserted objects
     *
     * @return insert or update objects
     */
    public CloudDBZoneObjectList<T> getUpsertedObjects() {
        return upsertObjects;
    }

    /**
     * get pending flag
     *
     * @return true, pending
     */
    public boolean hasPendingWrites() {
        return isPendingWrites;
    }

    /**
     * is result from cloud.
     *
     * @return true, from the cloud.
     */
    public boolean isFromCloud() {
        return isSourceFromCloud;
    }

    /**
     * A method is used to release the object of CloudDBZoneSnapShot.
     */
    public void release() {
        // With a native handle, one nativeRelease frees the native data and the lists only drop
        // their handles so they no longer refer to it. Without one, only snapshotObjects releases
        // itself; upsertObjects and deletedObjects are left as they are.
        if (nativeHandle != INVALID_HANDLE) {
            nativeRelease(nativeHandle);
            if (snapshotObjects != null) {
                snapshotObjects.setNativeHandle(INVALID_HANDLE);
            }

            if (upsertObjects != null) {
                upsertObjects.setNativeHandle(INVALID_HANDLE);
            }

            if (deletedObjects != null) {
                deletedObjects.setNativeHandle(INVALID_HANDLE);
            }
        } else {
            if (snapshotObjects != null) {
               snapshotObjects.release();
            }
        }

        nativeHandle = INVALID_HANDLE;
    }

    public void setSnapshotObjects(CloudDBZoneObjectList<T> objectList) {
        snapshotObjects = objectList;
    }
}
