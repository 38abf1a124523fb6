package com.huawei.agconnect.cloud.database;

import android.util.Log;

import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

/**
 * The type Transaction.
 *
 */
public class Transaction {
    public static final String TAG = "Transaction";

    public static final int INITIAL_CAPACITY = 2;

    public final CloudDBZone mCloudDBZone;

    /**
     * Transaction List.
     */
    public List<AbstractMap.SimpleEntry<Integer, long[]>> transactionList = new ArrayList<>(INITIAL_CAPACITY);

    /**
     * Running total of getObjectSize() over every object passed to executeUpsert. Deletes never
     * add to it, and only release() sets it back to zero.
     */
    public long mUpsertObjectsSize = 0;

    /**
     * Gets every object that executeQuery returns. release() does not clear this list.
     */
    public final List<CloudDBZoneObject> needVerifyObjects = new ArrayList<>();

    public Transaction(CloudDBZone cloudDBZone) {
        this.mCloudDBZone = cloudDBZone;
    }

    /**
     * Execute upsert transaction.
     *
     * @param objectList List to be upsert.
     * @return The current Transaction.
     */
    public Transaction executeUpsert(List<? extends CloudDBZoneObject> objectList) {
        CloudDBUtil.requireNonNull(objectList, "objectList must not be null.");

        final int objectListSize = objectList.size();
        // Each object becomes a native handle. This transaction holds the handles until release()
        // frees them.
        long[] objectHandles = new long[objectListSize];

        // An empty list still appends an entry with a zero-length array, and isTransactionEmpty()
        // treats that entry as empty.
        for (int index = 0; index < objectListSize; index++) {
            CloudDBZoneObject object = objectList.get(index);
            objectHandles[index] = object.generateDataMap(true);
            mUpsertObjectsSize += object.getObjectSize();
        }

        // Each call appends one entry, so operations keep the order of the calls. The key is the
        // OperationType code, 1 for upsert.
        transactionList.add(new AbstractMap.SimpleEntry<>(OperationType.codeOf(OperationType.UPSERT),
            objectHandles));
        return this;
    }

    /**
     * Execute delete transaction.
     *
     * @param objectList List to be delete.
     * @return The current Transaction.
     */
    public Transaction executeDelete(List<? extends CloudDBZoneObject> objectList) {
        CloudDBUtil.requireNonNull(objectList, "objectList must not be null.");

        final int objectListSize = objectList.size();
        long[] objectHandles = new long[objectListSize];

        for (int index = 0; index < objectListSize; index++) {
            CloudDBZoneObject object = objectList.get(index);
            // Only objects with isFromNaturalStore set can be deleted. If any element fails this
            // check, the handles generated so far are released and the whole batch throws before it
            // is appended to transactionList.
            if (!object.isFromNaturalStore) {
                for (int generated = 0; generated < index; generated++) {
                    CloudDBZoneObject.releaseNativeObject(objectHandles[generated]);
                }
                throw new IllegalArgumentException(
                    "The cloudDBZoneObject can not been deleted because of not from naturalStore.");
            }
            // Deletes pass false to generateDataMap, while upserts pass true.
            objectHandles[index] = object.generateDataMap(false);
        }

        transactionList.add(new AbstractMap.SimpleEntry<>(OperationType.codeOf(OperationType.DELETE),
            objectHandles));
        return this;
    }

    /**
     * Execute a query transaction, NOTICE, query within transaction only support cloudDBZoneSource == CLOUD_ONLY
     *
     * @param cloudDBZoneQuery Query.
     * @param <T> the query object.
     * @return The query result list.
     * @throws AGConnectCloudDBException if the query task fails.
     */
    public <T extends CloudDBZoneObject> List<T> executeQuery(CloudDBZoneQuery<T> cloudDBZoneQuery)
        throws AGConnectCloudDBException {
        CloudDBUtil.requireNonNull(cloudDBZoneQuery, "cloudDBZoneQuery must not be null.");

        // The cloud-only policy is always forced here, whatever policy the query would otherwise
        // use.
        CloudDBZoneTask<CloudDBZoneSnapshot<T>> queryTask = mCloudDBZone.executeQuery(cloudDBZoneQuery,
            CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY);
        // Blocks the calling thread until the task finishes.
        queryTask.await();
        if (queryTask.isSuccessful()) {
            CloudDBZoneSnapshot<T> snapshot = queryTask.getResult();
            CloudDBZoneObjectList<T> objectList = snapshot.getSnapshotObjects();
            int objectCount = objectList.size();
            // References are copied into a new list before release() is called on the snapshot.
            List<T> tmpList = new ArrayList<>(objectCount);
            for (int index = 0; index < objectCount; index++) {
                tmpList.add(objectList.get(index));
            }
            needVerifyObjects.addAll(tmpList);
            snapshot.release();
            return tmpList;
        } else {
            Log.e(TAG, "executeQuery: query cloudDBZoneTask is failed");
            AGConnectCloudDBException exception = queryTask.getException();
            if (exception != null) {
                throw exception;
            } else {
                // A failed task that reports no exception surfaces as an IllegalStateException
                // with no message.
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Check if it is empty.
     *
     * @return Whether is empty.
     */
    public boolean isTransactionEmpty() {
        // all transaction list is empty
        boolean isAllListEmpty = true;
        // The transaction counts as empty only when every entry holds zero handles. A transaction
        // with no entries is also empty.
        for (AbstractMap.SimpleEntry<Integer, long[]> entry : transactionList) {
            // operation object list is empty
            if (entry.getValue().length != 0) {
                isAllListEmpty = false;
                break;
            }
        }
        return isAllListEmpty;
    }

    public List<CloudDBZoneObject> getNeedVerifyObjects() {
        return needVerifyObjects;
    }

    /**
     * Get upsert objects size of transaction.
     *
     * @return The upsert objects size of transaction.
     */
    public long getUpsertObjectsSize() {
        return mUpsertObjectsSize;
    }

    // release the native objects held by the transaction
    public void release() {
        // Frees every upsert and delete handle, then clears the list so a second release() frees
        // nothing again. needVerifyObjects is left unchanged.
        for (AbstractMap.SimpleEntry<Integer, long[]> entry : transactionList) {
            for (long objectHandle : entry.getValue()) {
                CloudDBZoneObject.releaseNativeObject(objectHandle);
            }
        }
        transactionList.clear();
        mUpsertObjectsSize = 0;
    }

    /**
     * The interface Function func.
     *
     */
    public interface Function {
        /**
         * Execute for boolean.
         *
         * @param transaction the transaction.
         * @return the result of apply().
         */
        boolean apply(Transaction transaction);
    }

    /**
     * These codes are what transactionList stores as keys.
     */
    public enum OperationType {
        /**
         * None operation.
         */
        NONE(0),
        /**
         * Upsert operation.
         */
        UPSERT(1),
        /**
         * Delete operation.
         */
        DELETE(2),
        /**
         * Query operation.
         */
        QUERY(3);

        public final int code;

        public static int codeOf(OperationType operationType) {
            return operationType.code;
        }

        OperationType(int code) {
            this.code = code;
        }
    }
}
