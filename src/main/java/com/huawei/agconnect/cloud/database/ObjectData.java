/*
 * Wraps a native record of field values that can be addressed by field name or by position, with
 * typed put and get methods that forward straight to native calls on mNativePtr. The constructor
 * creates the native record and throws if the handle comes back zero, so a constructed instance
 * starts with a usable handle. destroy frees the record once and resets the handle to zero. Dates
 * have no native type of their own: they are stored and read as 64-bit millisecond values through
 * the Int64 calls. Put methods return the native success flag, and getters return native results
 * unchecked.
 */
package com.huawei.agconnect.cloud.database;

import android.util.Log;

import java.util.Date;

public class ObjectData {
    public static final String TAG = "ObjectData";

    /**
     * Zero serves as both the "not created" and the "already destroyed" marker, checked by the
     * constructor and by destroy.
     */
    public static final long INVALID_ADDRESS = 0L;

    /**
     * Public and mutable; after destroy it holds zero, and any later call passes that zero to its
     * native method.
     */
    public long mNativePtr;

    /**
     * flag goes to nativeCreate as its mode argument; getMode later reads the mode back from
     * native code.
     */
    public ObjectData(int flag) {
        this.mNativePtr = INVALID_ADDRESS;
        mNativePtr = nativeCreate(flag);
        // A zero handle is rejected here, logged and thrown, so no instance leaves the constructor
        // without a native record.
        if (mNativePtr == INVALID_ADDRESS) {
            Log.e(TAG, "ObjectData InitialObjectData failed.");
            throw new IllegalStateException("NBObjectData InitialObjectData failed.");
        }
    }

    public long getObjectDataPtr() {
        return mNativePtr;
    }

    public String getName(int index_) {
        return nativeGetNameByIndex(mNativePtr, index_);
    }

    public boolean exist(String fieldName_) {
        return nativeExist(mNativePtr, fieldName_);
    }

    /**
     * Failure is reported only through the returned boolean; nothing here throws, so callers must
     * check it.
     */
    public boolean putString(String fieldName_, String value) {
        return nativePutStringByName(mNativePtr, fieldName_, value);
    }

    public boolean putDouble(String fieldName_, double value) {
        return nativePutDoubleByName(mNativePtr, fieldName_, value);
    }

    /**
     * Boolean and float values can be put only by index; no name-based form exists here.
     */
    public boolean putBoolean(int index_, boolean value) {
        return nativePutBooleanByIndex(mNativePtr, index_, value);
    }

    public boolean putFloat(int index_, float value) {
        return nativePutFloatByIndex(mNativePtr, index_, value);
    }

    public boolean putInt8(String fieldName_, byte value) {
        return nativePutInt8ByName(mNativePtr, fieldName_, value);
    }

    public boolean putInt16(String fieldName_, short value) {
        return nativePutInt16ByName(mNativePtr, fieldName_, value);
    }

    public boolean putInt32(String fieldName_, int value) {
        return nativePutInt32ByName(mNativePtr, fieldName_, value);
    }

    public boolean putInt64(String fieldName_, long value) {
        return nativePutInt64ByName(mNativePtr, fieldName_, value);
    }

    public boolean putInt64(int index_, long value) {
        return nativePutInt64ByIndex(mNativePtr, index_, value);
    }

    /**
     * The name-based blob put takes char[] while the index-based one takes byte[]; both getBlob
     * overloads return char[].
     */
    public boolean putBlob(String fieldName_, char[] value, int length_) {
        return nativePutBlobByName(mNativePtr, fieldName_, value, length_);
    }

    public boolean putNull(String fieldName_, int value) {
        return nativePutNullByName(mNativePtr, fieldName_, value);
    }

    public String getString(int index_) {
        return nativeGetStringByIndex(mNativePtr, index_);
    }

    public boolean isNull(int index_) {
        return nativeIsNullByIndex(mNativePtr, index_);
    }

    public int getType(String fieldName_) {
        return nativeGetTypeByName(mNativePtr, fieldName_);
    }

    public long getInt64(int index_) {
        return nativeGetInt64ByIndex(mNativePtr, index_);
    }

    /**
     * The count comes from native code and is independent of any name table set through
     * setNameTable.
     */
    public int getValuesCount() {
        return nativeGetValueCount(mNativePtr);
    }

    public int getMode() {
        return nativeGetMode(mNativePtr);
    }

    public int getType(int index_) {
        return nativeGetTypeByIndex(mNativePtr, index_);
    }

    public String getString(String fieldName_) {
        return nativeGetStringByName(mNativePtr, fieldName_);
    }

    public int getInt32(String fieldName_) {
        return nativeGetInt32ByName(mNativePtr, fieldName_);
    }

    public boolean getBoolean(int index_) {
        return nativeGetBooleanByIndex(mNativePtr, index_);
    }

    public double getDouble(String fieldName_) {
        return nativeGetDoubleByName(mNativePtr, fieldName_);
    }

    public boolean putNull(int index_, int value) {
        return nativePutNullByIndex(mNativePtr, index_, value);
    }

    public int getInt32(int index_) {
        return nativeGetInt32ByIndex(mNativePtr, index_);
    }

    public short getInt16(int index_) {
        return nativeGetInt16ByIndex(mNativePtr, index_);
    }

    public boolean isNull(String fieldName_) {
        return nativeIsNullByName(mNativePtr, fieldName_);
    }

    /**
     * The array and its length travel as separate arguments; the int result is native code's
     * return value, passed back unchanged.
     */
    public int setNameTable(String[] nameTable_, int length_) {
        return nativeSetNameTable(mNativePtr, nameTable_, length_);
    }

    public boolean putBlob(int index_, byte[] value_, int length_) {
        return nativePutBlobByIndex(mNativePtr, index_, value_, length_);
    }

    public char[] getBlob(int index_) {
        return nativeGetBlobByIndex(mNativePtr, index_);
    }

    public boolean putInt8(int index_, byte value) {
        return nativePutInt8ByIndex(mNativePtr, index_, value);
    }

    public char[] getBlob(String fieldName_) {
        return nativeGetBlobByName(mNativePtr, fieldName_);
    }

    public boolean putInt32(int index_, int value) {
        return nativePutInt32ByIndex(mNativePtr, index_, value);
    }

    public boolean putInt16(int index_, short value) {
        return nativePutInt16ByIndex(mNativePtr, index_, value);
    }

    public double getDouble(int index_) {
        return nativeGetDoubleByIndex(mNativePtr, index_);
    }

    public boolean putDouble(int index_, double value) {
        return nativePutDoubleByIndex(mNativePtr, index_, value);
    }

    public boolean putString(int index_, String value) {
        return nativePutStringByIndex(mNativePtr, index_, value);
    }

    /**
     * Text goes through its own native call, separate from putString, so text and string fields
     * stay distinct; no text getter is offered here.
     */
    public boolean putText(int index_, String value) {
        return nativePutTextByIndex(mNativePtr, index_, value);
    }

    public byte getInt8(int index_) {
        return nativeGetInt8ByIndex(mNativePtr, index_);
    }

    public short getInt16(String fieldName_) {
        return nativeGetInt16ByName(mNativePtr, fieldName_);
    }

    public byte getInt8(String fieldName_) {
        return nativeGetInt8ByName(mNativePtr, fieldName_);
    }

    public boolean remove(String fieldName_) {
        return nativeRemove(mNativePtr, fieldName_);
    }

    public long getInt64(String fieldName_) {
        return nativeGetInt64ByName(mNativePtr, fieldName_);
    }

    /**
     * Stores value.getTime(), milliseconds since the epoch, through the Int64 call, so getInt64
     * and getDatetime read the same field: a Date of 1500 ms stores 1500. A null Date throws
     * NullPointerException before native code is reached.
     */
    public boolean putDatetime(int index_, Date value) {
        long valueTime = value.getTime();
        return nativePutInt64ByIndex(mNativePtr, index_, valueTime);
    }

    /**
     * Same conversion as the index form, keyed by name through nativePutInt64ByName.
     */
    public boolean putDatetime(String fieldName_, Date value) {
        long valueTime = value.getTime();
        return nativePutInt64ByName(mNativePtr, fieldName_, valueTime);
    }

    /**
     * A new Date is built from whatever long native code returns; a null field is not detected
     * here, so check isNull first to tell it apart.
     */
    public Date getDatetime(int index_) {
        long time = nativeGetInt64ByIndex(mNativePtr, index_);
        return new Date(time);
    }

    public Date getDatetime(String fieldName_) {
        long time = nativeGetInt64ByName(mNativePtr, fieldName_);
        return new Date(time);
    }

    /**
     * The zero check makes destroy safe to repeat: a second call skips nativeDestroy instead of
     * releasing the record twice.
     */
    public void destroy() {
        if (mNativePtr != INVALID_ADDRESS) {
            nativeDestroy(mNativePtr);
            // Other methods do not check this reset and will pass zero to native code after
            // destroy.
            mNativePtr = INVALID_ADDRESS;
        }
    }

    /**
     * Every native method here is static and takes the handle explicitly, so it depends on no
     * instance state.
     */
    public static native String nativeGetNameByIndex(long dataPtr, int index_);

    public static native boolean nativeExist(long dataPtr, String fieldName_);

    public static native boolean nativePutStringByName(long dataPtr, String fieldName_, String value);

    public static native boolean nativePutDoubleByName(long dataPtr, String fieldName_, double value);

    public static native boolean nativePutBooleanByIndex(long dataPtr, int index_, boolean value);

    public static native boolean nativePutFloatByIndex(long dataPtr, int index_, float value);

    public static native boolean nativePutInt8ByName(long dataPtr, String fieldName_, byte value);

    public static native boolean nativePutInt16ByName(long dataPtr, String fieldName_, short value);

    public static native boolean nativePutInt32ByName(long dataPtr, String fieldName_, int value);

    public static native boolean nativePutInt64ByName(long dataPtr, String fieldName_, long value);

    public static native boolean nativePutInt64ByIndex(long dataPtr, int index_, long value);

    public static native boolean nativePutBlobByName(long dataPtr, String fieldName_, char[] value, int length_);

    public static native boolean nativePutNullByName(long dataPtr, String fieldName_, int value);

    public static native String nativeGetStringByIndex(long dataPtr, int index_);

    public static native boolean nativeIsNullByIndex(long dataPtr, int index_);

    public static native int nativeGetTypeByName(long dataPtr, String friendlyFieldName_);

    public static native long nativeGetInt64ByIndex(long dataPtr, int index);

    public static native int nativeGetValueCount(long dataPtr);

    public static native int nativeGetMode(long dataPtr);

    public static native int nativeGetTypeByIndex(long dataPtr, int index_);

    /**
     * Returns zero on failure, which the constructor turns into an IllegalStateException.
     */
    public static native long nativeCreate(int mode_);

    public static native char[] nativeGetBlobByName(long dataPtr, String fieldName_);

    public static native int nativeGetInt32ByName(long dataPtr, String fieldName_);

    public static native double nativeGetDoubleByIndex(long dataPtr, int index_);

    public static native boolean nativeGetBooleanByIndex(long dataPtr, int index_);

    public static native char[] nativeGetBlobByIndex(long dataPtr, int index_);

    public static native String nativeGetStringByName(long dataPtr, String fieldName_);

    public static native double nativeGetDoubleByName(long dataPtr, String fieldName_);

    public static native boolean nativePutNullByIndex(long dataPtr, int index_, int value);

    public static native int nativeGetInt32ByIndex(long dataPtr, int index_);

    public static native short nativeGetInt16ByIndex(long dataPtr, int index_);

    public static native boolean nativeIsNullByName(long dataPtr, String fieldName_);

    public static native int nativeSetNameTable(long dataPtr, String[] name_, int length);

    public static native boolean nativePutBlobByIndex(long dataPtr, int index_, byte[] value_, int length_);

    public static native byte nativeGetInt8ByIndex(long dataPtr, int index_);

    public static native short nativeGetInt16ByName(long dataPtr, String fieldName_);

    public static native void nativeDestroy(long dataPtr);

    public static native byte nativeGetInt8ByName(long dataPtr, String fieldName_);

    public static native long nativeGetInt64ByName(long dataPtr, String fieldName_);

    public static native boolean nativePutDoubleByIndex(long dataPtr, int index_, double value);

    public static native boolean nativePutInt8ByIndex(long dataPtr, int index_, byte value);

    public static native boolean nativePutStringByIndex(long dataPtr, int index_, String value);

    public static native boolean nativePutTextByIndex(long dataPtr, int index_, String value);

    public static native boolean nativePutInt32ByIndex(long dataPtr, int index_, int value);

    public static native boolean nativePutInt16ByIndex(long dataPtr, int index_, short value);

    public static native boolean nativeRemove(long dataPtr, String fieldName_);
}
