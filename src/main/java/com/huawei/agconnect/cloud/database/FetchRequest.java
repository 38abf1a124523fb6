/*
 * Collects the parts of a query on the Java side and turns them into a native fetch request on
 * demand. generateNativeFetchRequest hands the whole object to native code and stores the returned
 * handle in a per-thread slot. It then replays every selection argument recorded by
 * addSelectionArgs against that handle, in the order they were added. Because the handle is
 * thread-local, each generating thread gets its own native request, and destroy frees only the
 * calling thread's one.
 */
package com.huawei.agconnect.cloud.database;

import java.util.ArrayList;
import java.util.List;

public class FetchRequest<T extends CloudDBZoneObject> {
    /**
     * Zero marks "no native request", both in the thread-local slot and as getFetchHandle's
     * fallback.
     */
    public static final long INVALID_HANDLE = 0;

    public String mClassName;

    public String mEntityName;

    public String mTempTargetFields;

    public String mTargetFields;

    public String mQueryCondition;

    public StringBuilder mSqlRequest;

    public StringBuilder mOrder;

    public String mLimit;

    public String mOffset;

    public String mDatabaseName;

    public int mArgNum;

    /**
     * Only the constructing thread starts with INVALID_HANDLE set; other threads read null until
     * they generate.
     */
    public ThreadLocal<Long> mFetchHandleThreadLocal;

    // Selection args are replayed on the native request each time it is generated.
    public final List<Runnable> mArgList = new ArrayList<>();

    public FetchRequest(String entityName, Class<T> entityClass) {
        mSqlRequest = new StringBuilder();
        mOrder = new StringBuilder();
        mFetchHandleThreadLocal = new ThreadLocal<>();
        // A canonical name, which is null for a local or anonymous class.
        mClassName = entityClass.getCanonicalName();
        mEntityName = entityName;
        mTempTargetFields = "";
        mTargetFields = "";
        mFetchHandleThreadLocal.set(INVALID_HANDLE);
    }

    public String getTargetFields() {
        return mTargetFields;
    }

    /**
     * stash and revert form a one-level save and restore; a second stash overwrites the saved
     * value.
     */
    public void stashTargetFields() {
        mTempTargetFields = mTargetFields;
    }

    public void revertTargetFields() {
        mTargetFields = mTempTargetFields;
    }

    public void setTargetFields(String targetFields) {
        this.mTargetFields = targetFields;
    }

    public String getEntityName() {
        return mEntityName;
    }

    public void setEntityName(String entityName) {
        this.mEntityName = entityName;
    }

    public StringBuilder getSqlRequest() {
        return mSqlRequest;
    }

    public void setSqlRequest(StringBuilder sqlRequest) {
        // Stores a copy, so later edits to the caller's builder do not reach this request;
        // setOrder keeps the caller's builder itself.
        this.mSqlRequest = new StringBuilder(sqlRequest);
    }

    public StringBuilder getOrder() {
        return mOrder;
    }

    public void setOrder(StringBuilder order) {
        this.mOrder = order;
    }

    public String getLimit() {
        return mLimit;
    }

    public void setLimit(String limit) {
        this.mLimit = limit;
    }

    public String getOffset() {
        return mOffset;
    }

    public void setOffset(String offset) {
        this.mOffset = offset;
    }

    public String getDatabaseName() {
        return mDatabaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.mDatabaseName = databaseName;
    }

    public int getArgCount() {
        return mArgNum;
    }

    public long getFetchHandle() {
        Long temp = mFetchHandleThreadLocal.get();
        // Null shows up on any thread that never set the slot, for example a thread other than the
        // constructor's that has not yet generated.
        return temp == null ? INVALID_HANDLE : temp.longValue();
    }

    public void generateNativeFetchRequest() {
        // The handle must be stored before the loop, since each replayed argument reads it back
        // through getFetchHandle.
        mFetchHandleThreadLocal.set(nativeGenerateNativeFetchRequest(this));
        // Insertion order is kept: after addSelectionArgs(3) then addSelectionArgs("a"), the
        // native request receives 3 first, then "a".
        for (Runnable addArg : mArgList) {
            addArg.run();
        }
    }

    public void setQueryCondition(String queryCondition) {
        this.mQueryCondition = queryCondition;
    }

    public void destroy() {
        Long temp = mFetchHandleThreadLocal.get();
        // A request never generated on this thread has a null or zero slot and skips
        // nativeDestroy.
        if (temp != null && temp != INVALID_HANDLE) {
            nativeDestroy(temp);
        }
        // After removal, getFetchHandle on this thread returns INVALID_HANDLE and a second destroy
        // does nothing.
        mFetchHandleThreadLocal.remove();
    }

    public static native void nativeDestroy(long nativeFetchRequestHandle);

    private native long nativeGenerateNativeFetchRequest(FetchRequest<T> fetchRequest);

    private native void nativeAddSelectionArgsInt(long nativeFetchRequestHandle, int value);

    private native void nativeAddSelectionArgsLong(long nativeFetchRequestHandle, long value);

    private native void nativeAddSelectionArgsDouble(long nativeFetchRequestHandle, double value);

    private native void nativeAddSelectionArgsString(long nativeFetchRequestHandle,String value);

    private native void nativeAddSelectionArgsBoolean(long nativeFetchRequestHandle, boolean value);

    /**
     * The value is captured, not sent; it reaches native code only when generateNativeFetchRequest
     * runs. mArgNum is not reset by regeneration, so getArgCount stays the number of recorded
     * arguments.
     */
    public void addSelectionArgs(final int value) {
        mArgList.add(new Runnable() {
            @Override
            public void run() {
                nativeAddSelectionArgsInt(getFetchHandle(), value);
            }
        });
        mArgNum++;
    }

    public void addSelectionArgs(final long value) {
        mArgList.add(new Runnable() {
            @Override
            public void run() {
                nativeAddSelectionArgsLong(getFetchHandle(), value);
            }
        });
        mArgNum++;
    }

    public void addSelectionArgs(final double value) {
        mArgList.add(new Runnable() {
            @Override
            public void run() {
                nativeAddSelectionArgsDouble(getFetchHandle(), value);
            }
        });
        mArgNum++;
    }

    public void addSelectionArgs(final String value) {
        mArgList.add(new Runnable() {
            @Override
            public void run() {
                nativeAddSelectionArgsString(getFetchHandle(), value);
            }
        });
        mArgNum++;
    }

    public void addSelectionArgs(final boolean value) {
        mArgList.add(new Runnable() {
            @Override
            public void run() {
                nativeAddSelectionArgsBoolean(getFetchHandle(), value);
            }
        });
        mArgNum++;
    }
}
