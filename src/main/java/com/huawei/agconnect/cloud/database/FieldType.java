/*
 * Lists the field value types, each carrying the integer code that DataValue passes to native code
 * in place of the enum. Read the code through getCode.
 */
package com.huawei.agconnect.cloud.database;

public enum FieldType {
    OBJECT_FIELD_TYPE_INVALID(0x0),
    OBJECT_FIELD_TYPE_BOOLEAN(0x1),
    OBJECT_FIELD_TYPE_BYTE(0x2),
    OBJECT_FIELD_TYPE_SHORT(0x3),
    OBJECT_FIELD_TYPE_INT(0x4),
    OBJECT_FIELD_TYPE_LONG(0x5),
    OBJECT_FIELD_TYPE_FLOAT(0x6),
    OBJECT_FIELD_TYPE_DOUBLE(0x7),
    OBJECT_FIELD_TYPE_BYTE_ARRAY(0x8),
    OBJECT_FIELD_TYPE_STRING(0x9),
    OBJECT_FIELD_TYPE_DATE(0xA),
    OBJECT_FIELD_TYPE_TEXT(0xB);

    public final int code;
    FieldType(int code) {
        this.code = code;
    }
    public int getCode(){
        return code;
    }

}
