package com.huawei.agconnect.cloud.database;

import android.util.Log;

import com.huawei.agconnect.cloud.database.CloudDBZoneConfig.CloudDBZoneSyncProperty;
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery.CloudDBZoneQueryPolicy;
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;
import com.huawei.hmf.tasks.Tasks;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The CloudDbZone class
 *
 * <p>CloudDBZone is a collection of cloud databases, and provides a series of methods for cloud
 * database operations. The way to execute each method must be invoked when CloudDBZone open
 * successfully.</p>
 *
 */
public class CloudDBZone {
    public static final String TAG = "CloudDBZone";

    // The handle field associated with the native side's NSHandle.
    public long mNativeNSHandle = 0;

    // Configuration of this CloudDBZone.
    public CloudDBZoneConfig mCloudDBZoneConfig = null;

    // CloudDBZone id.
    public String mCloudDBZoneID;

    // The object size up limited.
    public static final long MAX_OBJECT_LIST_SIZE = 2 * 1024 * 1024;

    /**
     * Maximum number of attempts in getCloudDBZoneResult when the transaction itself does not
     * succeed.
     */
    public static final int MAX_FAILED_COUNT = 5;

    /**
     * Handle value releaseObjects skips; array slots never filled keep this value.
     */
    public static final long INVALID_HANDLE = 0;

    /**
     * Constructor of CloudDBZone to receive a config object.
     *
     * @param cloudDBZoneConfig The {@link CloudDBZoneConfig} which contains all the message of CloudDBZone.
     */
    public CloudDBZone(CloudDBZoneConfig cloudDBZoneConfig) {
        this.mCloudDBZoneConfig = cloudDBZoneConfig;
    }

    /**
     * Get the configuration of {@link CloudDBZoneConfig}.
     *
     * @return The {@link CloudDBZoneConfig}
     */
    public CloudDBZoneConfig getCloudDBZoneConfig() {
        return mCloudDBZoneConfig;
    }

    /**
     * To subscribe to snapshot changes of CloudDBZone objects.
     *
     * @param query The query condition, which is an {@link com.huawei.agconnect.cloud.database.CloudDBZoneQuery}
     *     object, is used to query a set of locally-cached CloudDBZone objects that meet specific conditions from
     *     {@link CloudDBZone}.
     * @param cloudDBZoneQueryPolicy The cloudDBZoneQueryPolicy, which is an enumerated value of {@link
     *     com.huawei.agconnect.cloud.database.CloudDBZoneQuery.CloudDBZoneQueryPolicy}, specifies how to run the query
     *     on
     *     the device and server to obtain the result.
     * @param snapshotListener The listener, which is an object of {@link OnSnapshotListener}, receives CloudDBZone
     *     object
     *     change information, which is listened from the {@link CloudDBZone}.
     * @param <T> A class which extends CloudDBZoneObject.
     * @return A ListenerHandler object, which is used to terminate subscription to object changes.
     * @throws AGConnectCloudDBException if the CloudDBZone is not open or the listener cannot be registered.
     */
    public <T extends CloudDBZoneObject> ListenerHandler subscribeSnapshot(CloudDBZoneQuery<T> query,
            CloudDBZoneQueryPolicy cloudDBZoneQueryPolicy, OnSnapshotListener<T> snapshotListener)
            throws AGConnectCloudDBException {
        ValidationUtils.requireNonNull(query, "cloudDBZoneQuery must not be null.");
        ValidationUtils.requireNonNull(snapshotListener, "listener must not be null.");
        ValidationUtils.requireNonNull(cloudDBZoneQueryPolicy, "queryPolicy must not be null.");
        // Snapshot listeners are accepted only for cloud-cache zones. Local-only queries also need
        // persistence enabled.
        if (mCloudDBZoneConfig.getSyncProperty() != CloudDBZoneSyncProperty.CLOUDDBZONE_CLOUD_CACHE) {
            Log.e(TAG, "snapshot only support cloud cache mode");
            throw new IllegalArgumentException("Snapshot only support cloud cache mode.");
        }
        if (!mCloudDBZoneConfig.getPersistenceEnabled()
                && cloudDBZoneQueryPolicy == CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_LOCAL_ONLY) {
            Log.e(TAG, "invalid query policy while open CloudDBZone with persistence disabled.");
            throw new IllegalArgumentException(
                    "Invalid query policy while open CloudDBZone with persistence disabled.");
        }
        // Arguments are validated before the handle check, so bad arguments raise
        // IllegalArgumentException even on an unopened zone.
        checkCloudDBZoneHandle();
        query.generateQueryCondition();
        FetchRequest fetchRequest = query.getFetchRequest();
        // One-element out-parameter; nativeAddSnapshotListener stores the registration id in slot
        // 0, and the returned ListenerHandler uses it.
        String[] registerId = new String[1];
        int errorCode =
                nativeAddSnapshotListener(mNativeNSHandle, fetchRequest.getFetchHandle(),
                        cloudDBZoneQueryPolicy.getIndex(), snapshotListener, registerId);
        if (errorCode != 0) {
            Log.e(TAG, "register listener failed.");
            throw ValidationUtils.createException(errorCode, "Register listener failed.");
        }
        return new ListenerHandler(mNativeNSHandle, registerId[0]);
    }

    /**
     * To execute the query used to query a set of CloudDBZoneObject objects.
     *
     * @param query The query condition, which is an {@link com.huawei.agconnect.cloud.database.CloudDBZoneQuery}
     *     object, is used to query a set of locally-cached CloudDBZone objects that meet specific conditions from
     *     {@link CloudDBZone}.
     * @param cloudDBZoneQueryPolicy The cloudDBZoneQueryPolicy, which is an enumerated value of {@link
     *     com.huawei.agconnect.cloud.database.CloudDBZoneQuery.CloudDBZoneQueryPolicy}, specifies how to run the query
     *     on
     *     the device and server to obtain the result.
     * @param <T> A class which extends CloudDBZoneObject.
     * @return A CloudDBZoneTask, providing the thread processing logic for the query.
     */
    public <T extends CloudDBZoneObject> CloudDBZoneTask<CloudDBZoneSnapshot<T>> executeQuery(
            CloudDBZoneQuery<T> query, CloudDBZoneQueryPolicy cloudDBZoneQueryPolicy) {
        ValidationUtils.requireNonNull(query, "cloudDBZoneQuery must not be null.");
        ValidationUtils.requireNonNull(cloudDBZoneQueryPolicy, "queryPolicy must not be null.");
        // The body runs on a background thread, so handle and native errors surface through the
        // task rather than being thrown from this method.
        Callable<CloudDBZoneSnapshot<T>> fetchTask = () -> {
            checkCloudDBZoneHandle();
            CloudDBZoneSnapshot<T> snapshot = new CloudDBZoneSnapshot<>();
            // The query condition is regenerated for every policy except local-only.
            if (cloudDBZoneQueryPolicy != CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_LOCAL_ONLY) {
                query.generateQueryCondition();
            }
            FetchRequest fetchRequest = null;
            try {
                fetchRequest = query.getFetchRequest();
                CloudDBZoneObjectList<T> objectList =
                        new CloudDBZoneObjectList<>(fetchRequest.getFetchHandle());
                int errorCode = nativeQueryObjectList(mNativeNSHandle, fetchRequest.getFetchHandle(),
                        cloudDBZoneQueryPolicy.getIndex(), objectList.getObjectListHandle());
                Log.i(TAG, "executeQuery after nativeQuery.");
                // -4 is accepted the same as 0, and the list is handed to the snapshot. On any
                // other code the list is released here before the exception is thrown.
                if (errorCode == 0 || errorCode == -4) {
                    snapshot.setSnapshotObjects(objectList);
                } else {
                    Log.w(TAG, "query from the local or cloud database failed.");
                    objectList.release();
                    throw ValidationUtils.createException(errorCode,
                            "Query from the local or cloud database failed.");
                }
            } finally {
                // The fetch request is destroyed on every path, including exceptions from
                // getFetchRequest onward.
                if (fetchRequest != null) {
                    fetchRequest.destroy();
                }
            }
            return snapshot;
        };
        CloudDBZoneTask<CloudDBZoneSnapshot<T>> task = new CloudDBZoneTask<>(Tasks.callInBackground(fetchTask));
        task.setOperation(CloudDBZoneTask.OperationType.QUERY);
        return task;
    }

    /**
     * To queries the average of the specified field in the local or cloud database.
     *
     * @param query A query condition, which is an {@link com.huawei.agconnect.cloud.database.CloudDBZoneQuery} object.
     * @param fieldName The name of the field to average.
     * @param cloudDBZoneQueryPolicy The cloudDBZoneQueryPolicy, which is an enumerated value of {@link
     *     com.huawei.agconnect.cloud.database.CloudDBZoneQuery.CloudDBZoneQueryPolicy}, specifies how to run the query
     *     on
     *     the device and server to obtain the result.
     * @param <T> A class which extends CloudDBZoneObject.
     * @return A CloudDBZoneTask, providing the thread processing logic for the query.
     */
    public <T extends CloudDBZoneObject> CloudDBZoneTask<Double> executeAverageQuery(CloudDBZoneQuery<T> query,
            String fieldName, CloudDBZoneQueryPolicy cloudDBZoneQueryPolicy) {
        ValidationUtils.requireNonNull(query, "cloudDBZoneQuery must not be null.");
        ValidationUtils.requireNonNull(cloudDBZoneQueryPolicy, "queryPolicy must not be null.");
        ValidationUtils.requireNonNull(fieldName, "fieldName must not be null.");
        Callable<Double> averageQueryTask = () -> {
            checkCloudDBZoneHandle();
            FetchRequest fetchRequest = null;
            try {
                fetchRequest = query.getAverageFetchRequest(fieldName, cloudDBZoneQueryPolicy);
                return nativeAverageQuery(mNativeNSHandle, fetchRequest.getFetchHandle(),
                        cloudDBZoneQueryPolicy.getIndex());
            } finally {
                if (fetchRequest != null) {
                    fetchRequest.destroy();
                }
            }
        };
        CloudDBZoneTask<Double> task = new CloudDBZoneTask<>(Tasks.callInBackground(averageQueryTask));
        task.setOperation(CloudDBZoneTask.OperationType.QUERYAVERAGE);
        return task;
    }

    /**
     * To execute the query used to query a set of unsyncedObjects.
     *
     * @param cloudDBZoneQuery cloudDBZoneQuery The query condition, which is an {@link
     *     com.huawei.agconnect.cloud.database.CloudDBZoneQuery}
     *     object, is used to query a set of locally-cached CloudDBZone objects that meet specific conditions from
     *     {@link CloudDBZone}.
     * @param <T> A class which extends CloudDBZoneObject.
     * @return A CloudDBZoneTask, providing the thread processing logic for the query.
     */
    public <T extends CloudDBZoneObject> CloudDBZoneTask<CloudDBZoneSnapshot<T>> executeQueryUnsynced(
            CloudDBZoneQuery<T> cloudDBZoneQuery) {
        ValidationUtils.requireNonNull(cloudDBZoneQuery, "cloudDBZoneQuery must not be null.");
        Callable<CloudDBZoneSnapshot<T>> fetchTask = () -> {
            checkCloudDBZoneHandle();
            CloudDBZoneSnapshot<T> snapshot = new CloudDBZoneSnapshot<>();
            FetchRequest fetchRequest = null;
            try {
                fetchRequest = cloudDBZoneQuery.getFetchRequest();
                CloudDBZoneObjectList<T> objectList =
                        new CloudDBZoneObjectList<>(fetchRequest.getFetchHandle());
                int errorCode = nativeQueryUnsynced(mNativeNSHandle, fetchRequest.getFetchHandle(),
                        objectList.getObjectListHandle());
                // -4 is accepted the same as 0, and on any other code the list is released, as in
                // executeQuery.
                if (errorCode == 0 || errorCode == -4) {
                    snapshot.setSnapshotObjects(objectList);
                } else {
                    Log.w(TAG, "query unsyncedObjects from the CloudDBZone failed.");
                    objectList.release();
                    throw ValidationUtils.createException(errorCode, "Query unsyncedObjects from the CloudDBZone failed.");
                }
            } finally {
                if (fetchRequest != null) {
                    fetchRequest.destroy();
                }
            }
            return snapshot;
        };
        CloudDBZoneTask<CloudDBZoneSnapshot<T>> task = new CloudDBZoneTask<>(Tasks.callInBackground(fetchTask));
        task.setOperation(CloudDBZoneTask.OperationType.QUERYUNSYNCED);
        return task;
    }

    /**
     * Deletes all objects of the given type from the CloudDBZone.
     *
     * @param objectClass The class of the objects to delete.
     * @return CloudDBZoneTask, providing the thread processing logic for delete all.
     */
    public CloudDBZoneTask<Integer> executeDeleteAll(Class<? extends CloudDBZoneObject> objectClass) {
        ValidationUtils.requireNonNull(objectClass, "clazz must not be null.");
        Callable<Integer> deleteTask = () -> {
            checkCloudDBZoneHandle();
            String typeName = objectClass.getSimpleName();
            // Objects are matched by the class's simple name, so only the name, not the package,
            // reaches native code.
            return nativeDeleteAll(mNativeNSHandle, typeName);
        };
        CloudDBZoneTask<Integer> task = new CloudDBZoneTask<>(Tasks.callInBackground(deleteTask));
        task.setOperation(CloudDBZoneTask.OperationType.DELETEALL);
        return task;
    }

    /**
     * Delete the specified CloudDbZone object from CloudDBZone, that by the method, the invoker must
     * guarantee this CloudDbZone object is the instance TYPE of {@link CloudDBZoneObject}.
     *
     * @param list A list of CloudDbZone objects to delete.
     * @return A CloudDBZoneTask, providing the thread processing logic for the delete.
     */
    public CloudDBZoneTask<Integer> executeDelete(List<? extends CloudDBZoneObject> list) {
        ValidationUtils.requireNonNull(list, "objectList must not be null.");
        Callable<Integer> deleteTask = () -> {
            checkCloudDBZoneHandle();
            // An empty list completes with 0, without calling native code, once the handle check
            // has passed.
            if (list.isEmpty()) {
                Log.w(TAG, "objectList is empty when executeDelete!");
                return 0;
            }
            int size = list.size();
            long[] objectHandles = new long[size];
            // The whole batch goes to native code under the first element's type name.
            String objectTypeName = list.get(0).getObjectTypeName();
            try {
                int index = 0;
                for (CloudDBZoneObject cloudDBZoneObject : list) {
                    if (!cloudDBZoneObject.isFromNaturalStore) {
                        throw new IllegalArgumentException(
                                "The cloudDBZoneObject can not been deleted because of not from cloudDBZone.");
                    }
                    // If a later element is rejected, earlier handles are already allocated. Slots
                    // not yet filled stay 0, and releaseObjects skips them.
                    objectHandles[index++] = cloudDBZoneObject.generateDataMap(false);
                }
            } catch (IllegalArgumentException e) {
                releaseObjects(objectHandles);
                throw e;
            }
            return nativeDelete(mNativeNSHandle, objectTypeName, objectHandles);
        };
        CloudDBZoneTask<Integer> task = new CloudDBZoneTask<>(Tasks.callInBackground(deleteTask));
        task.setOperation(CloudDBZoneTask.OperationType.DELETE);
        return task;
    }

    /**
     * Delete the specified CloudDbZone object from CloudDBZone, that by the method, the invoker must
     * guarantee this CloudDbZone object is the instance TYPE of {@link CloudDBZoneObject}.
     *
     * @param cloudDbZoneObject A CloudDbZone object to delete.
     * @return A CloudDBZoneTask, providing the thread processing logic for the delete.
     */
    public CloudDBZoneTask<Integer> executeDelete(CloudDBZoneObject cloudDbZoneObject) {
        ValidationUtils.requireNonNull(cloudDbZoneObject, "cloudDBZoneObject must be not null.");
        // Wraps the single object so it follows the same validation and release path as the list
        // form.
        List<CloudDBZoneObject> list = new ArrayList<>(1);
        list.add(cloudDbZoneObject);
        return executeDelete(list);
    }

    /**
     * Insert or update CloudDBZone objects.
     *
     * @param list A list of CloudDBZone objects to be inserted or updated.
     * @return A CloudDBZoneTask, providing the thread processing logic for the upsert.
     */
    public CloudDBZoneTask<Integer> executeUpsert(List<? extends CloudDBZoneObject> list) {
        ValidationUtils.requireNonNull(list, "objectList must not be null.");
        Callable<Integer> upsertTask = () -> {
            checkCloudDBZoneHandle();
            if (list.isEmpty()) {
                Log.w(TAG, "objectList is empty when executeUpsert!");
                return 0;
            }
            int size = list.size();
            long[] objectHandles = new long[size];
            String objectTypeName = list.get(0).getObjectTypeName();
            // Sizes are summed while handles are created, so the limit is checked only after every
            // handle exists, and the catch below frees them all.
            long totalObjectListSize = 0;
            try {
                int index = 0;
                for (CloudDBZoneObject cloudDBZoneObject : list) {
                    objectHandles[index++] = cloudDBZoneObject.generateDataMap(true);
                    totalObjectListSize += cloudDBZoneObject.getObjectSize();
                }
                // The 2 * 1024 * 1024 = 2,097,152 limit applies only to cloud-cache zones with
                // persistence disabled. Other zones accept any total.
                if (!mCloudDBZoneConfig.getPersistenceEnabled()
                    && mCloudDBZoneConfig.getSyncProperty() == CloudDBZoneSyncProperty.CLOUDDBZONE_CLOUD_CACHE
                    && totalObjectListSize > MAX_OBJECT_LIST_SIZE) {
                    throw new IllegalArgumentException("ObjectList size is overflow.");
                }
            } catch (IllegalArgumentException e) {
                releaseObjects(objectHandles);
                throw e;
            }
            Log.i(TAG, "executeUpsert: before nativeUpsert!");
            int errorCode = nativeUpsert(mNativeNSHandle, objectTypeName, objectHandles);
            Log.i(TAG, "executeUpsert exit!");
            return errorCode;
        };
        CloudDBZoneTask<Integer> task = new CloudDBZoneTask<>(Tasks.callInBackground(upsertTask));
        task.setOperation(CloudDBZoneTask.OperationType.UPSERT);
        return task;
    }

    /**
     * Insert or update CloudDBZone objects.
     *
     * @param cloudDBZoneObject A CloudDBZone object to be inserted or updated.
     * @return A CloudDBZoneTask, providing the thread processing logic for the upsert.
     */
    public CloudDBZoneTask<Integer> executeUpsert(CloudDBZoneObject cloudDBZoneObject) {
        ValidationUtils.requireNonNull(cloudDBZoneObject, "cloudDBZoneObject must be not null.");
        List<CloudDBZoneObject> list = new ArrayList<>(1);
        list.add(cloudDBZoneObject);
        return executeUpsert(list);
    }

    /**
     * Runs a transaction.
     *
     * @param cloudDBZoneTransaction An object of {@link Transaction.Function}.
     * @return A CloudDBZoneTask, providing the thread processing logic for the transaction.
     */
    public CloudDBZoneTask<Boolean> runTransaction(Transaction.Function cloudDBZoneTransaction) {
        ValidationUtils.requireNonNull(cloudDBZoneTransaction, "function must not be null.");
        // Checked on the caller's thread, so an unsupported zone throws immediately instead of
        // producing a failed task.
        if (mCloudDBZoneConfig.getSyncProperty() != CloudDBZoneSyncProperty.CLOUDDBZONE_CLOUD_CACHE) {
            Log.w(TAG, "runTransaction: transaction only support cloud cache mode");
            throw new IllegalArgumentException("Transaction only support cloud cache mode.");
        }
        Callable<Boolean> transactionTask = () -> {
            return getCloudDBZoneResult(cloudDBZoneTransaction);
        };
        return new CloudDBZoneTask<>(Tasks.callInBackground(transactionTask));
    }

    /**
     * To get ID for a CloudDBZone.
     *
     * @return The id for CloudDBZone.
     */
    public String getID() {
        return mCloudDBZoneID;
    }

    private void checkCloudDBZoneHandle() throws AGConnectCloudDBException {
        // A zero handle means the zone is unopened or was cleared by releaseNSResources. Every
        // operation checks this and fails with code 3.
        if (mNativeNSHandle == 0) {
            Log.w(TAG, "the CloudDBZone object maybe has not created or opened.");
            throw new AGConnectCloudDBException(
                    "The CloudDBZone object maybe has not created or opened.",
                    AGConnectCloudDBException.FAILED_PRECONDITION);
        }
    }

    private void releaseObjects(long[] objectHandles) {
        if (objectHandles == null) {
            return;
        }
        for (long objectHandle : objectHandles) {
            if (objectHandle != INVALID_HANDLE) {
                CloudDBZoneObject.releaseNativeObject(objectHandle);
            }
        }
    }

    private boolean getTransactionResult(Transaction transaction) {
        boolean result = false;
        List<CloudDBZoneObject> list = transaction.getNeedVerifyObjects();
        int size = list.size();
        long[] objectHandles = new long[size];
        try {
            // The upsert size limit is checked before any handle is generated, so exceeding it
            // leaves nothing to release.
            if (transaction.getUpsertObjectsSize() > MAX_OBJECT_LIST_SIZE) {
                throw new IllegalArgumentException("ObjectList size is overflow.");
            }
            for (int index = 0; index < size; index++) {
                CloudDBZoneObject cloudDBZoneObject = list.get(index);
                if (!cloudDBZoneObject.isFromNaturalStore) {
                    throw new IllegalArgumentException(
                            "The naturalStoreObject can not been deleted because of not from naturalStore.");
                }
                objectHandles[index] = cloudDBZoneObject.generateDataMap(true);
            }

            // An empty transaction counts as succeeded without calling into native code.
            if (transaction.isTransactionEmpty()) {
                Log.i(TAG, "call: nothing need to execute in this transaction, transaction succeed");
                return true;
            }

            int errorCode = nativeRunTransaction(mNativeNSHandle, objectHandles,
                    transaction.transactionList);
            // Clearing the reference stops the finally block from releasing handles once they have
            // been passed to nativeRunTransaction.
            objectHandles = null;
            if (errorCode == 0) {
                result = true;
            }
        } finally {
            releaseObjects(objectHandles);
        }
        return result;
    }

    private Boolean getCloudDBZoneResult(Transaction.Function function) {
        // The same Transaction object is reused across attempts and released after each one,
        // including when the user function returns false.
        Transaction transaction = new Transaction(this);
        boolean result = false;
        int count = 0;
        // A non-zero native result is retried, re-running the user function each time, up to
        // MAX_FAILED_COUNT attempts in total. A user function that returns false ends the loop at
        // once.
        while (!result && count < MAX_FAILED_COUNT) {
            try {
                if (!function.apply(transaction)) {
                    Log.w(TAG, "call: user function return false , transaction fail.");
                    return false;
                }
                result = getTransactionResult(transaction);
                count++;
            } finally {
                transaction.release();
            }
        }
        return result;
    }

    private native double nativeAverageQuery(long nsHandle, long queryHandle, int policy)
            throws AGConnectCloudDBException;

    private native int nativeQueryObjectList(long nsHandle, long queryHandle, int policy,
            long objectListHandle) throws AGConnectCloudDBException;

    private native int nativeDeleteAll(long nsHandle, String objectName)
            throws AGConnectCloudDBException;

    private native int nativeDelete(long nsHandle, String objectTypeName, long[] objectHandles)
            throws AGConnectCloudDBException;

    private native int nativeUpsert(long nsHandle, String objectTypeName, long[] objectHandles)
            throws AGConnectCloudDBException;

    private native int nativeRunTransaction(long nsHandle, long[] objectHandles,
            List<AbstractMap.SimpleEntry<Integer, long[]>> transactions);

    private native int nativeAddSnapshotListener(long nsHandle, long queryHandle, int policy,
            OnSnapshotListener<? extends CloudDBZoneObject> snapshotListener,
            String[] registeredID);

    private native int nativeQueryUnsynced(long nsHandle, long queryHandle, long objectListHandle);

    public void releaseNSResources() {
        // Only the Java-side fields are cleared; later operations then fail
        // checkCloudDBZoneHandle.
        mNativeNSHandle = 0;
        mCloudDBZoneID = null;
    }
}
