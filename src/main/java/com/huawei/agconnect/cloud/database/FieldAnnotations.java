package com.huawei.agconnect.cloud.database;

import com.huawei.agconnect.cloud.database.annotations.DefaultValue;
import com.huawei.agconnect.cloud.database.annotations.IsIndex;
import com.huawei.agconnect.cloud.database.annotations.NotNull;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKey;

import java.lang.reflect.Field;

/**
 * This class consists of exclusively static methods that operate on such annotations of {@link com.huawei.agconnect.cloud.database.CloudDBZoneObject} such as @PrimaryKey and @NotNull.
 *
 */
public final class FieldAnnotations {
    /**
     * Instantiates a new Field annotations.
     */
    public FieldAnnotations() {
    }

    /**
     * Check the field is PrimaryKey or not.
     *
     * @param field checked field
     * @return check result.
     */
    public static boolean isPrimaryKey(Field field) {
        // PrimaryKey has RUNTIME retention, which getAnnotation needs in order to see it.
        return (field.getAnnotation(PrimaryKey.class) != null);
    }

    /**
     * Check the field is NotNull or not.
     *
     * @param field checked field
     * @return check result.
     */
    public static boolean isRequired(Field field) {
        // A primary key counts as required even without @NotNull.
        if (isPrimaryKey(field)) {
            return true;
        }
        return (field.getAnnotation(NotNull.class) != null);
    }

    /**
     * Get indexName if field has IsIndex annotation.
     *
     * @param field checked field
     * @return indexName, or null if the field has no IsIndex annotation.
     */
    public static String getIndexName(Field field) {
        IsIndex isIndex = field.getAnnotation(IsIndex.class);
        // Null here only means the annotation is absent. indexName is returned exactly as
        // declared.
        return isIndex != null ? isIndex.indexName() : null;
    }

    /**
     * Check the field has DefaultValue annotation or not.
     *
     * @param field checked field
     * @return check result.
     */
    public static boolean hasDefaultValue(Field field) {
        return (field.getAnnotation(DefaultValue.class) != null);
    }

    /**
     * Get default value.
     * NOTE1: DefaultValue doesn't support Date, ByteArray and Text.
     * NOTE2: String type length cannot be greater than 200.
     *
     * @param field field type.
     * @return the default value, return null if field has no DefaultValue annotation.
     */
    public static DataValue getDefaultValue(Field field) {
        DefaultValue defaultValue = field.getAnnotation(DefaultValue.class);
        if (defaultValue == null) {
            return null;
        }
        // The type is matched on the generic type's toString(), so only the wrappers, Text, byte[]
        // and Date known to parseFieldType are recognised. A primitive field such as int yields
        // "int" and maps to INVALID.
        FieldType fieldType = CloudDBUtil.parseFieldType(field.getGenericType().toString());
        DataValue dataValue = null;
        switch (fieldType) {
            case OBJECT_FIELD_TYPE_INT:
                dataValue = new DataValue(fieldType, defaultValue.intValue());
                break;
            case OBJECT_FIELD_TYPE_DOUBLE:
                dataValue = new DataValue(fieldType, defaultValue.doubleValue());
                break;
            // ByteArray, Text and Date throw instead of returning null, so an annotation on those
            // types fails at this point.
            case OBJECT_FIELD_TYPE_BYTE_ARRAY:
                throw new IllegalArgumentException("ByteArray type does not support default value.");
            case OBJECT_FIELD_TYPE_TEXT:
                throw new IllegalArgumentException("Text type does not support default value.");
            case OBJECT_FIELD_TYPE_STRING:
                // The limit applies to String.length(), counted in UTF-16 units. A value of
                // exactly 200 is allowed.
                if (defaultValue.stringValue().length() > CloudDBZoneObject.MAX_STRING_TYPE_LENGTH) {
                    throw new IllegalArgumentException("String type length cannot be greater than 200");
                }
                dataValue = new DataValue(fieldType, defaultValue.stringValue());
                break;
            case OBJECT_FIELD_TYPE_BOOLEAN:
                dataValue = new DataValue(fieldType, defaultValue.booleanValue());
                break;
            case OBJECT_FIELD_TYPE_LONG:
                dataValue = new DataValue(fieldType, defaultValue.longValue());
                break;
            case OBJECT_FIELD_TYPE_FLOAT:
                dataValue = new DataValue(fieldType, defaultValue.floatValue());
                break;
            case OBJECT_FIELD_TYPE_BYTE:
                dataValue = new DataValue(fieldType, defaultValue.byteValue());
                break;
            case OBJECT_FIELD_TYPE_SHORT:
                dataValue = new DataValue(fieldType, defaultValue.shortValue());
                break;
            case OBJECT_FIELD_TYPE_DATE:
                throw new IllegalArgumentException("Date type does not support default value.");
            // Unrecognised types return null, the same result as having no annotation.
            default:
        }
        return dataValue;
    }
}
