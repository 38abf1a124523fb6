/*
 * Wraps one typed field value in a native object and keeps only the returned handle in mNativePtr.
 * Each constructor accepts exactly one FieldType for its Java parameter type. It rejects any other
 * type with IllegalArgumentException before touching native code, then passes the enum's numeric
 * code and the value to nativeCreate. getType and getObject read back through that same handle, so
 * they rely on a constructor having stored it.
 */
package com.huawei.agconnect.cloud.database;

import java.util.Date;

public class DataValue {
    /**
     * Handle returned by nativeCreate; it is public, so other classes can read or overwrite it
     * directly.
     */
    public long mNativePtr;

    /**
     * getHandle
     *
     * @return long
     */
    public long getHandle() {
        return mNativePtr;
    }

    /**
     * The type check runs first, so a mismatched pair never reaches nativeCreate:
     * FieldType.OBJECT_FIELD_TYPE_INT with a boolean throws, while OBJECT_FIELD_TYPE_BOOLEAN
     * passes code 1 with the value boxed as Boolean.
     */
    public DataValue(FieldType field_type, boolean value) {
        if (field_type != FieldType.OBJECT_FIELD_TYPE_BOOLEAN)
            throw new IllegalArgumentException(
                    "Field type does not match field value, field type is " + field_type + " value type is boolean.");
        this.mNativePtr = nativeCreate(field_type.getCode(), value);
    }

    public DataValue(FieldType field_type, byte value) {
        if (field_type != FieldType.OBJECT_FIELD_TYPE_BYTE)
            throw new IllegalArgumentException(
                    "Field type does not match field value, field type is " + field_type + " value type is byte.");
        this.mNativePtr = nativeCreate(field_type.getCode(), value);
    }

    public DataValue(FieldType field_type, short value) {
        if (field_type != FieldType.OBJECT_FIELD_TYPE_SHORT)
            throw new IllegalArgumentException(
                    "Field type does not match field value, field type is " + field_type + " value type is short.");
        this.mNativePtr = nativeCreate(field_type.getCode(), value);
    }

    /**
     * Java picks the overload by the static type of the argument, so an int literal lands here and
     * must be paired with OBJECT_FIELD_TYPE_INT (code 4); use a long-typed value for
     * OBJECT_FIELD_TYPE_LONG.
     */
    public DataValue(FieldType field_type, int value) {
        if (field_type != FieldType.OBJECT_FIELD_TYPE_INT)
            throw new IllegalArgumentException(
                    "Field type does not match field value, field type is " + field_type + " value type is int.");
        this.mNativePtr = nativeCreate(field_type.getCode(), value);
    }

    public DataValue(FieldType field_type, long value) {
        if (field_type != FieldType.OBJECT_FIELD_TYPE_LONG)
            throw new IllegalArgumentException(
                    "Field type does not match field value, field type is " + field_type + " value type is long.");
        this.mNativePtr = nativeCreate(field_type.getCode(), value);
    }

    public DataValue(FieldType field_type, float value) {
        if (field_type != FieldType.OBJECT_FIELD_TYPE_FLOAT)
            throw new IllegalArgumentException(
                    "Field type does not match field value, field type is " + field_type + " value type is float.");
        this.mNativePtr = nativeCreate(field_type.getCode(), value);
    }

    public DataValue(FieldType field_type, double value) {
        if (field_type != FieldType.OBJECT_FIELD_TYPE_DOUBLE)
            throw new IllegalArgumentException(
                    "Field type does not match field value, field type is " + field_type + " value type is double.");
        this.mNativePtr = nativeCreate(field_type.getCode(), value);
    }

    public DataValue(FieldType field_type, byte[] value) {
        if (field_type != FieldType.OBJECT_FIELD_TYPE_BYTE_ARRAY)
            throw new IllegalArgumentException(
                    "Field type does not match field value, field type is " + field_type + " value type is byte array.");
        this.mNativePtr = nativeCreate(field_type.getCode(), value);
    }

    public DataValue(FieldType field_type, String value) {
        if (field_type != FieldType.OBJECT_FIELD_TYPE_STRING)
            throw new IllegalArgumentException(
                    "Field type does not match field value, field type is " + field_type + " value type is String.");
        this.mNativePtr = nativeCreate(field_type.getCode(), value);
    }

    /**
     * The Date object itself goes to native code, not its millisecond value as in
     * ObjectData.putDatetime.
     */
    public DataValue(FieldType field_type, Date value) {
        if (field_type != FieldType.OBJECT_FIELD_TYPE_DATE)
            throw new IllegalArgumentException(
                    "Field type does not match field value, field type is " + field_type + " value type is Date.");
        this.mNativePtr = nativeCreate(field_type.getCode(), value);
    }

    /**
     * Text is this package's wrapper, kept apart from String so the two field types reach
     * different constructors.
     */
    public DataValue(FieldType field_type, Text value) {
        if (field_type != FieldType.OBJECT_FIELD_TYPE_TEXT)
            throw new IllegalArgumentException(
                    "Field type does not match field value, field type is " + field_type + " value type is Text.");
        this.mNativePtr = nativeCreate(field_type.getCode(), value);
    }

    /**
     * The native type comes back as an int, comparable with FieldType.getCode rather than with a
     * FieldType constant.
     */
    public int getType() {
        return nativeGetType(mNativePtr);
    }

    public Object getObject() {
        return nativeGetObject(mNativePtr);
    }

    /**
     * Declared with Object so one native entry point serves every constructor; primitive values
     * arrive boxed.
     */
    public static native long nativeCreate(int type, Object value);

    public static native int nativeGetType(long mNativePtr);

    public static native Object nativeGetObject(long mNativePtr);
}
