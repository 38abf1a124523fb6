/*
 * Base class for stored objects that turns a subclass instance into a native record using
 * reflection. generateDataMap reads every field the subclass declares. It passes each non-null
 * value to a type-specific put helper, which writes it into an ObjectData slot and adds its
 * estimated byte size to mObjectSize. It then writes the version and appends the system field
 * names. Only after that, and after an optional check against a 2 MiB cap, does it create the
 * native object sized by the estimate and attach the data. The subclass's simple and canonical
 * names identify the entity to native code.
 */
package com.huawei.agconnect.cloud.database;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Date;

public abstract class CloudDBZoneObject {
    public static final String TAG = "CloudDBZoneObject";

    public boolean isFromNaturalStore = false;

    /**
     * Running size estimate in bytes. Each generateDataMap call resets it to 0, each put helper
     * increases it, and it is then passed to nativeCreate.
     */
    public long mObjectSize;

    /**
     * generateDataMap writes this into the version slot, the first slot after the declared fields.
     */
    public long mVersion = 0;

    public static final long INVALID_HANDLE = 0;

    public static final int MAX_STRING_TYPE_LENGTH = 200;

    /**
     * 2 MiB (2,097,152 bytes); checkObjectSizeValidate rejects an estimate equal to or above it.
     */
    public static final int MAX_OBJECT_SIZE = 1024 * 1024 *2;

    public CloudDBZoneObject() {
    }

    public CloudDBZoneObject(long reqHandle, long dataHandle) {
    }

    public static native long nativeCreate(String entityName, String packageName, long objectSize);

    public static native void nativeDestroy(long handle);

    public static native void nativePutNBObjectData(long objectHandle, long dataHandle);

    private void addDefaultFieldNames(int valueFieldSize, String[] fieldNames) {
        // Slots valueFieldSize+1 to valueFieldSize+8 receive the system names in this fixed order,
        // so the version name sits at the index where generateDataMap writes mVersion. The names
        // array must therefore be at least valueFieldSize + 9 long.
        fieldNames[valueFieldSize + 1] = CloudDBZoneObjectSchema.SystemFields.versionFieldName;
        fieldNames[valueFieldSize + 2] = CloudDBZoneObjectSchema.SystemFields.changedFieldName;
        fieldNames[valueFieldSize + 3] = CloudDBZoneObjectSchema.SystemFields.syncStatusFieldName;
        fieldNames[valueFieldSize + 4] = CloudDBZoneObjectSchema.SystemFields.deleteStatusFieldName;
        fieldNames[valueFieldSize + 5] = CloudDBZoneObjectSchema.SystemFields.syncOperationTypeFieldName;
        fieldNames[valueFieldSize + 6] = CloudDBZoneObjectSchema.SystemFields.accessTimeFieldName;
        fieldNames[valueFieldSize + 7] = CloudDBZoneObjectSchema.SystemFields.operationTimeFieldName;
        fieldNames[valueFieldSize + 8] = CloudDBZoneObjectSchema.SystemFields.creatorFieldName;
    }

    private void assignObjectData(int i, Field field, Object object, ObjectData objData) {
        // The field's declared Java type, not the runtime value's class, selects the storage
        // method; its string form is mapped to a FieldType.
        Type type = field.getGenericType();
        FieldType fieldType = CloudDBUtil.parseFieldType(type.toString());
        if (object == null) {
            // A null field value becomes a null slot carrying the invalid type code and adds
            // nothing to mObjectSize.
            objData.putNull(i, FieldType.OBJECT_FIELD_TYPE_INVALID.getCode());
        } else {
            switch (fieldType) {
                case OBJECT_FIELD_TYPE_BOOLEAN:
                    putBooleanToObjectData(i, object, objData);
                    break;
                case OBJECT_FIELD_TYPE_BYTE:
                    putByteToObjectData(i, object, objData);
                    break;
                case OBJECT_FIELD_TYPE_SHORT:
                    putShortToObjectData(i, object, objData);
                    break;
                case OBJECT_FIELD_TYPE_INT:
                    putIntegerToObjectData(i, object, objData);
                    break;
                case OBJECT_FIELD_TYPE_LONG:
                    putLongToObjectData(i, object, objData);
                    break;
                case OBJECT_FIELD_TYPE_FLOAT:
                    putFloatToObjectData(i, object, objData);
                    break;
                case OBJECT_FIELD_TYPE_DOUBLE:
                    putDoubleToObjectData(i, object, objData);
                    break;
                case OBJECT_FIELD_TYPE_BYTE_ARRAY:
                    putBlobToObjectData(i, object, type, objData);
                    break;
                case OBJECT_FIELD_TYPE_STRING:
                    putStringToObjectData(i, object, objData);
                    break;
                case OBJECT_FIELD_TYPE_DATE:
                    putDateToObjectData(i, object, objData);
                    break;
                case OBJECT_FIELD_TYPE_TEXT:
                    // A TEXT field whose value is not a Text instance leaves its slot unwritten.
                    if (object instanceof Text) {
                        putTextToObjectData(i, (Text) object, objData);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void checkObjectSizeValidate() {
        // The comparison includes equality, so an estimate of exactly 2,097,152 bytes also throws.
        if(mObjectSize >= MAX_OBJECT_SIZE) {
            throw new IllegalArgumentException("Object size is overflow.");
        }
    }

    private String checkStringValue(String stringValue) {
        // The limit counts characters but the size adds encoded bytes, so a 200-character string
        // can add more than 200: "é" is one character but two bytes in UTF-8.
        if (stringValue.length() <= MAX_STRING_TYPE_LENGTH) {
            mObjectSize += stringValue.getBytes(Charset.defaultCharset()).length;
            return stringValue;
        }
        Log.e(TAG, "String type length cannot be greater than 200");
        throw new IllegalArgumentException("String type length cannot be greater than 200.");
    }

    private long createNativeObject() {
        // This must run after all fields are written, because the native object is created with
        // the final mObjectSize. A zero handle means creation failed and raises
        // IllegalStateException.
        long objectHandle = nativeCreate(ENTITY_NAME, PACKAGE_NAME, mObjectSize);
        if (objectHandle == INVALID_HANDLE) {
            Log.w(TAG, "create native object failed.");
            throw new IllegalStateException("Create native object failed.");
        }
        return objectHandle;
    }

    private void putBlobToObjectData(int i, Object object, Type type, ObjectData objData) {
        // A non-array value leaves the slot unwritten; for an array, each element adds one byte to
        // the size.
        if (object.getClass().isArray()) {
            int blobSize = Array.getLength(object);
            mObjectSize += blobSize;
            byte[] blob = new byte[blobSize];
            // Elements of a boxed Byte[] are read by parsing their text form, while elements of a
            // primitive byte[] are read directly with Array.getByte.
            boolean byteType = "class [Ljava.lang.Byte;".equals(type.toString());
            for (int index = 0; index < blobSize; index++) {
                if (byteType) {
                    blob[index] = Byte.parseByte(Array.get(object, index).toString());
                } else {
                    blob[index] = Array.getByte(object, index);
                }
            }
            objData.putBlob(i, blob, blobSize);
        }
    }

    private void putBooleanToObjectData(int i, Object object, ObjectData objData) {
        // Fixed-width types add their width in bytes: 1 for boolean and byte, 2 for short, 4 for
        // int and float, 8 for long and double. Each value is converted through toString and then
        // parsed.
        mObjectSize += 1;
        objData.putBoolean(i, Boolean.parseBoolean(object.toString()));
    }

    private void putByteToObjectData(int i, Object object, ObjectData objData) {
        mObjectSize += 1;
        objData.putInt8(i, Byte.valueOf(object.toString()));
    }

    private void putDateToObjectData(int i, Object object, ObjectData objData) {
        // A date adds the byte length of its toString text rather than a fixed width.
        mObjectSize += object.toString().getBytes(Charset.defaultCharset()).length;
        objData.putDatetime(i, (Date) object);
    }

    private void putDoubleToObjectData(int i, Object object, ObjectData objData) {
        mObjectSize += 8;
        objData.putDouble(i, Double.parseDouble(object.toString()));
    }

    private void putFloatToObjectData(int i, Object object, ObjectData objData) {
        mObjectSize += 4;
        objData.putFloat(i, Float.parseFloat(object.toString()));
    }

    private void putIntegerToObjectData(int i, Object object, ObjectData objData) {
        mObjectSize += 4;
        objData.putInt32(i, Integer.parseInt(object.toString()));
    }

    private void putLongToObjectData(int i, Object object, ObjectData objData) {
        mObjectSize += 8;
        objData.putInt64(i, Long.parseLong(object.toString()));
    }

    private void putShortToObjectData(int i, Object object, ObjectData objData) {
        mObjectSize += 2;
        objData.putInt16(i, Short.parseShort(object.toString()));
    }

    private void putStringToObjectData(int i, Object object, ObjectData objData) {
        String stringValue = checkStringValue(String.valueOf(object));
        objData.putString(i, stringValue);
    }

    private void putTextToObjectData(int i, Text text, ObjectData objData) {
        String textValue = text.get();
        // A Text that wraps null leaves its slot unwritten and adds nothing to the size.
        if (textValue != null) {
            mObjectSize += textValue.getBytes(Charset.defaultCharset()).length;
            objData.putText(i, textValue);
        }
    }

    /**
     * Frees, through nativeDestroy, a handle returned by generateDataMap.
     */
    public static void releaseNativeObject(long obj) {
        nativeDestroy(obj);
    }

    private void setFromNaturalStore(boolean isNatural) {
        this.isFromNaturalStore = isNatural;
    }

    /**
     * generateDataMap stores this value in the version slot of the next native object it builds.
     */
    private void setObjectVersion(long version) {
        this.mVersion = version;
    }

    /**
     * Slot i holds declaredFields[i-1] for both name and value, so they stay aligned. Fields
     * declared in this base class are not included.
     */
    public long generateDataMap(boolean convertType) throws IllegalArgumentException {
        // getDeclaredFields lists only the runtime subclass's own fields, including private ones,
        // which the doPrivileged block below makes readable.
        Field[] declaredFields = getClass().getDeclaredFields();
        int fieldSize = declaredFields.length;
        int systemDefaultFieldSize = CloudDBZoneObjectSchema.SystemFields.systemFieldCount;

        // Slot 0 holds the row id, declared fields follow, then the system fields.
        int fieldNameCount = systemDefaultFieldSize + fieldSize;
        // Example with three declared fields: names[0] is the row id, slots 1 to 3 are the fields,
        // slot 4 is the version holding mVersion, and slots 5 to 11 are the other system names.
        // This requires systemFieldCount to be at least 9.
        ObjectData objectData = new ObjectData(fieldNameCount);
        String[] names = new String[fieldNameCount];
        names[0] = CloudDBZoneObjectSchema.SystemFields.rowIdFieldName;

        // Resetting here means repeated calls on the same object measure only the current values.
        mObjectSize = 0;
        try {
            for (int i = 1; i <= fieldSize; i++) {
                final Field field = declaredFields[i - 1];
                AccessController.doPrivileged(new PrivilegedAction() {
                    @Override
                    public Object run() {
                        field.setAccessible(true);
                        return field;
                    }
                });
                names[i] = field.getName();
                try {
                    // A field that still cannot be read is logged and skipped; its name is kept
                    // but its slot stays unset.
                    assignObjectData(i, field, field.get(this), objectData);
                } catch(IllegalAccessException e) {
                    Log.w(TAG, e.getMessage());
                }
            }
            // The 2 MiB limit is enforced only when convertType is true; otherwise any size
            // passes.
            if (convertType) {
            checkObjectSizeValidate();
            }
        } catch(IllegalArgumentException e) {
            // Catches a string that is too long, the size limit and failed number parses, since
            // NumberFormatException is an IllegalArgumentException. The partly filled ObjectData
            // is destroyed before rethrowing, and no native object exists yet.
            objectData.destroy();
            throw e;
        }

        // Written after the loop, so the version lands in slot fieldSize + 1, just past the
        // declared fields.
        objectData.putInt64(fieldSize + 1, mVersion);
        addDefaultFieldNames(fieldSize, names);
        objectData.setNameTable(names, fieldNameCount);
        long nativeObj = createNativeObject();
        // Attaches the filled data's pointer to the new native object; the returned handle can be
        // freed with releaseNativeObject.
        nativePutNBObjectData(nativeObj, objectData.getObjectDataPtr());
        return nativeObj;
    }

    public long getObjectSize() {
        return mObjectSize;
    }

    public String getObjectTypeName() {
        return ENTITY_NAME;
    }

    /**
     * getClass() runs during construction on the concrete subclass, so this holds the subclass's
     * simple name, which nativeCreate receives as the entity name.
     */
    public final String ENTITY_NAME = getClass().getSimpleName();

    /**
     * Canonical name of the concrete subclass, passed to nativeCreate alongside ENTITY_NAME.
     */
    public final String PACKAGE_NAME = getClass().getCanonicalName();

    public String getPackageName() {
        return PACKAGE_NAME;
    }
}
