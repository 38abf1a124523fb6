/*
 * Builds and validates the native table schema for a CloudDBZoneObject class by reflecting over
 * the class's declared fields. build checks the class name and field count and creates the native
 * schema. It then adds the rowid column and checks each declared field for its name, type and
 * annotation rules, index membership, and primary key and string counts before adding it. Last, it
 * appends the eight bookkeeping columns from addDefaultField. Each column is a FieldInfo whose
 * setters write into a native object, and addFieldInfo hands that object's handle to the schema
 * held in mSchemaPtr. Any broken rule throws IllegalArgumentException, and releaseBuffer destroys
 * the native schema and zeroes the pointer.
 */
package com.huawei.agconnect.cloud.database;

import android.util.Log;

import com.huawei.agconnect.cloud.database.annotations.NotNull;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class CloudDBZoneObjectSchema {
    /**
     * Log tag used by every warning and error logged in this class.
     */
    public static final String TAG = "CloudDBZoneObjectSchema";

    /**
     * Maximum number of fields.
     */
    public static final int FIELD_MAX_COUNT = 256;

    /**
     * The maximum number of primary key fields.
     */
    public static final int MAX_PRIMARYKEY_FIELDS_COUNT = 5;

    /**
     * The maximum number of fields in a composite index.
     */
    public static final int MAX_COMPOSITE_INDEX_SIZE = 5;

    /**
     * The maximum number of index.
     */
    public static final int MAX_COMPOSITE_INDEX_COUNT = 48;

    /**
     * The maximal size of string type fields.
     */
    public static final int MAX_STRING_TYPE_FIELDS_COUNT = 100;

    /**
     * The step number of expanding composite index's size.
     */
    public static final int MAX_COMPOSITE_INDEX_SIZE_STEP = 1;

    /**
     * Default size.
     */
    public static final int DEFAULT_COLLECTION_LENGTH = 16;

    /**
     * The minimum length of the table or field name.
     */
    public static final int TABLE_NAME_MIN_LENGTH = 1;

    /**
     * field name Minimum length.
     */
    public static final int FIELD_NAME_MIN_LENGTH = 1;

    /**
     * Maximum length of table or field name.
     */
    public static final int TABLE_NAME_MAX_LENGTH = 30;

    /**
     * Maximum length of a field name.
     */
    public static final int FIELD_NAME_MAX_LENGTH = 30;

    /**
     * Table name and field name matching. The rule of field name or table name is
     * letter[letter, number, "_"]{0,28}[letter, number].
     */
    public static final String NAME_CHECKER = "(^[a-zA-Z][A-Za-z0-9_]{0,28}[A-Za-z0-9]$)|(^[a-zA-Z]$)";

    /**
     * Letter[letter, number, '_']{0,29}, the matching rule of index name.
     */
    public static final String INDEX_NAME_CHECKER = "^[a-zA-Z][A-Za-z0-9_]{0,29}$";

    /**
     * Exact, case-sensitive names refused as object type names by isObjectTypeNameValid. The
     * single entry would otherwise pass NAME_CHECKER, so this set is what rejects it.
     */
    public static final Set<String> BLACK_LISTS = new HashSet<String>() {
        {
            add("naturalbase_metadata");
        }
    };

    /**
     * Native schema handle returned by nativeCreateSchema and passed to every native call on this
     * instance. It is zero after releaseBuffer.
     */
    public long mSchemaPtr;

    /**
     * constructor to create a inner JNI object.
     *
     * @param schemaName The unique name of the table in AGC.
     * @param canonicalName the canonical name of Java object.
     */
    public CloudDBZoneObjectSchema(String schemaName, String canonicalName) {
        // The native side creates the schema, and only its handle is kept here.
        this.mSchemaPtr = nativeCreateSchema(schemaName, canonicalName);
    }

    /**
     * The column is a long with default 0, not a key, nullable and without an index. The other
     * add*Field helpers build the same shape with a different name, type and default.
     */
    public static void addAccessTimeField(CloudDBZoneObjectSchema schema) {
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.setFieldName(SystemFields.accessTimeFieldName);
        fieldInfo.setFieldType(FieldType.OBJECT_FIELD_TYPE_LONG.getCode());
        fieldInfo.setPrimaryKey(false);
        fieldInfo.setNotNull(false);
        fieldInfo.setIndex(null);
        fieldInfo.setDefaultValue(new DataValue(FieldType.OBJECT_FIELD_TYPE_LONG, 0L));
        schema.addFieldInfo(fieldInfo);
    }

    public static void addChangedField(CloudDBZoneObjectSchema schema) {
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.setFieldName(SystemFields.changedFieldName);
        fieldInfo.setFieldType(FieldType.OBJECT_FIELD_TYPE_BYTE_ARRAY.getCode());
        fieldInfo.setPrimaryKey(false);
        fieldInfo.setNotNull(false);
        fieldInfo.setIndex(null);

        // An empty array rather than null is wrapped, so the column gets a concrete default value.
        byte[] defaultByte = new byte[0];
        fieldInfo.setDefaultValue(new DataValue(FieldType.OBJECT_FIELD_TYPE_BYTE_ARRAY, defaultByte));
        schema.addFieldInfo(fieldInfo);
    }

    public static void addCreatorField(CloudDBZoneObjectSchema schema) {
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.setFieldName(SystemFields.creatorFieldName);
        fieldInfo.setFieldType(FieldType.OBJECT_FIELD_TYPE_STRING.getCode());
        fieldInfo.setPrimaryKey(false);
        fieldInfo.setNotNull(false);
        fieldInfo.setIndex(null);
        fieldInfo.setDefaultValue(new DataValue(FieldType.OBJECT_FIELD_TYPE_STRING, "0"));
        schema.addFieldInfo(fieldInfo);
    }

    /**
     * Appends the eight bookkeeping columns in this fixed order. build calls it after all user
     * fields, so these columns come last in the schema. rowid is not part of this group because
     * build adds it first, giving nine system columns in all, the number held in systemFieldCount.
     */
    public static void addDefaultField(CloudDBZoneObjectSchema schema) {
        addVersionField(schema);
        addChangedField(schema);
        addSyncStatusField(schema);
        addDeleteStatusField(schema);
        addSyncOperationTypeField(schema);
        addAccessTimeField(schema);
        addOperationTimeField(schema);
        addCreatorField(schema);
    }

    public static void addDeleteStatusField(CloudDBZoneObjectSchema schema) {
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.setFieldName(SystemFields.deleteStatusFieldName);
        fieldInfo.setFieldType(FieldType.OBJECT_FIELD_TYPE_BOOLEAN.getCode());
        fieldInfo.setPrimaryKey(false);
        fieldInfo.setNotNull(false);
        fieldInfo.setIndex(null);
        fieldInfo.setDefaultValue(new DataValue(FieldType.OBJECT_FIELD_TYPE_BOOLEAN, false));
        schema.addFieldInfo(fieldInfo);
    }

    public static void addOperationTimeField(CloudDBZoneObjectSchema schema) {
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.setFieldName(SystemFields.operationTimeFieldName);
        fieldInfo.setFieldType(FieldType.OBJECT_FIELD_TYPE_LONG.getCode());
        fieldInfo.setPrimaryKey(false);
        fieldInfo.setNotNull(false);
        fieldInfo.setIndex(null);
        fieldInfo.setDefaultValue(new DataValue(FieldType.OBJECT_FIELD_TYPE_LONG, 0L));
        schema.addFieldInfo(fieldInfo);
    }

    /**
     * build adds this column before any user field, so it is the first column of every schema that
     * build makes.
     */
    public static void addRowIdField(CloudDBZoneObjectSchema schema) {
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.setFieldName(SystemFields.rowIdFieldName);
        fieldInfo.setFieldType(FieldType.OBJECT_FIELD_TYPE_LONG.getCode());
        fieldInfo.setPrimaryKey(false);
        fieldInfo.setNotNull(false);
        fieldInfo.setIndex(null);
        fieldInfo.setDefaultValue(new DataValue(FieldType.OBJECT_FIELD_TYPE_LONG, 0L));
        schema.addFieldInfo(fieldInfo);
    }

    public static void addSyncOperationTypeField(CloudDBZoneObjectSchema schema) {
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.setFieldName(SystemFields.syncOperationTypeFieldName);
        fieldInfo.setFieldType(FieldType.OBJECT_FIELD_TYPE_BYTE.getCode());
        fieldInfo.setPrimaryKey(false);
        fieldInfo.setNotNull(false);
        fieldInfo.setIndex(null);
        fieldInfo.setDefaultValue(new DataValue(FieldType.OBJECT_FIELD_TYPE_BYTE, (byte)0));
        schema.addFieldInfo(fieldInfo);
    }

    public static void addSyncStatusField(CloudDBZoneObjectSchema schema) {
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.setFieldName(SystemFields.syncStatusFieldName);
        fieldInfo.setFieldType(FieldType.OBJECT_FIELD_TYPE_BYTE.getCode());
        fieldInfo.setPrimaryKey(false);
        fieldInfo.setNotNull(false);
        fieldInfo.setIndex(null);
        // Unlike the other bookkeeping columns, whose defaults are 0, false, "0" or an empty
        // array, this one defaults to 1.
        fieldInfo.setDefaultValue(new DataValue(FieldType.OBJECT_FIELD_TYPE_BYTE, (byte)1));
        schema.addFieldInfo(fieldInfo);
    }

    public static void addVersionField(CloudDBZoneObjectSchema schema) {
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.setFieldName(SystemFields.versionFieldName);
        fieldInfo.setFieldType(FieldType.OBJECT_FIELD_TYPE_LONG.getCode());
        fieldInfo.setPrimaryKey(false);
        fieldInfo.setNotNull(false);
        fieldInfo.setIndex(null);
        fieldInfo.setDefaultValue(new DataValue(FieldType.OBJECT_FIELD_TYPE_LONG, 0L));
        schema.addFieldInfo(fieldInfo);
    }

    /**
     * parse Class object to CloudDBZoneObjectSchema
     *
     * @param objectType object type class
     * @return CloudDBZoneObjectSchema
     */
    public static CloudDBZoneObjectSchema build(Class<? extends CloudDBZoneObject> objectType) {
        // The simple class name becomes the table name, so it must pass isObjectTypeNameValid
        // inside validCheck.
        String schemaName = objectType.getSimpleName();
        Field[] fields = objectType.getDeclaredFields();
        // Rejects a bad class name and a field count outside 1..256 before any native object
        // exists.
        validCheck(schemaName, fields);

        CloudDBZoneObjectSchema schema = new CloudDBZoneObjectSchema(schemaName, objectType.getCanonicalName());
        addRowIdField(schema);
        // Counts, across all fields of the class, how many fields name each index. The map must
        // outlive one loop pass so that a composite index spread over several fields is counted as
        // a whole.
        Map<String, Integer> indexToSizeMap = new HashMap<>(CloudDBZoneObjectSchema.DEFAULT_COLLECTION_LENGTH);
        boolean hasPrimaryKey = false;
        int primaryKeyCount = 0;
        int stringTypeFieldCount = 0;
        for (Field field : fields) {
            String fieldName = field.getName();
            // A field is refused if its name is empty, longer than 30 characters, a reserved
            // system name, or does not match NAME_CHECKER.
            if (!isFieldNameValid(fieldName)) {
                Log.e(TAG, "Field name " + fieldName + " is invalid.");
                throw new IllegalArgumentException("Field name " + fieldName + " is invalid.");
            }

            // verify field
            verifyField(field);

            String index = FieldAnnotations.getIndexName(field);
            // Updates indexToSizeMap and throws if an index would hold more than five fields, if
            // its name is invalid, or if there would be more than 48 distinct indexes.
            verifyIndex(index, indexToSizeMap);

            final boolean isPrimaryKey = FieldAnnotations.isPrimaryKey(field);
            if (isPrimaryKey) {
                // Pre-increment means the sixth primary key field raises the count to 6 and
                // throws, so at most five fields may form the key.
                if (++primaryKeyCount > MAX_PRIMARYKEY_FIELDS_COUNT) {
                    throw new IllegalArgumentException("Too many field for primary key.");
                } else {
                    hasPrimaryKey = true;
                }
            }
            // The field type is parsed from the generic type's string form. Only fields parsed as
            // STRING count toward the limit of 100, and the 101st such field throws.
            if (CloudDBUtil.parseFieldType(field.getGenericType().toString()) ==
                    FieldType.OBJECT_FIELD_TYPE_STRING) {
                if (++stringTypeFieldCount > MAX_STRING_TYPE_FIELDS_COUNT) {
                    throw new IllegalArgumentException("Too many field for string type.");
                }
            }
            final FieldInfo fieldInfo = new FieldInfo();
            fieldInfo.setFieldName(fieldName);
            // The type is parsed again from the same string, so it agrees with the checks made in
            // verifyField.
            fieldInfo.setFieldType(CloudDBUtil.parseFieldType(field.getGenericType().toString()).getCode());
            fieldInfo.setPrimaryKey(isPrimaryKey);
            // NOT NULL here comes from FieldAnnotations.isRequired, while verifyField reads the
            // NotNull annotation directly.
            fieldInfo.setNotNull(FieldAnnotations.isRequired(field));
            // The index string has already been split, trimmed and checked by verifyIndex, so only
            // the names are written here.
            buildFieldIndexName(index, fieldInfo);
            // When the annotation gives no default, a null DataValue is skipped by
            // setDefaultValue.
            fieldInfo.setDefaultValue(FieldAnnotations.getDefaultValue(field));
            schema.addFieldInfo(fieldInfo);
        }

        // The key check runs only after every field has been added, so a class without a primary
        // key fails at the end of the loop.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("The class " + schemaName + " no primary key.");
        }

        // System columns are added directly and so skip isFieldNameValid, which would reject their
        // reserved names.
        addDefaultField(schema);
        return schema;
    }

    public static void buildFieldIndexName(String indexName, FieldInfo fieldInfo) {
        if (indexName == null) {
            return;
        }

        // A comma-separated list such as "idxA, idxB" gives one setIndex call for each trimmed
        // name, in list order. setIndex skips empty pieces.
        String[] indexes = indexName.split(",");
        for (String index : indexes) {
            fieldInfo.setIndex(index.trim());
        }
    }

    /**
     * Checks run in order: empty, then length, then reserved name, then pattern. Only the first
     * three log a reason. For example, "a" and "a1" pass, while "a_" fails because the last
     * character must be a letter or digit.
     */
    public static boolean isFieldNameValid(String fieldName) {
        if (CloudDBUtil.isEmpty(fieldName)) {
            Log.w(TAG, "field name " + fieldName + " is invalid.");
            return false;
        }
        final int len = fieldName.length();
        if (len > FIELD_NAME_MAX_LENGTH || len < FIELD_NAME_MIN_LENGTH) {
            Log.w(TAG, "field name length " + len + " is invalid.");
            return false;
        }

        // check field for system predefined fields
        if (isSystemField(fieldName)) {
            Log.w(TAG, "Prohibit using system predefined field: " + fieldName);
            return false;
        }
        return Pattern.matches(NAME_CHECKER, fieldName);
    }

    /**
     * A null name means the field is in no index and counts as valid. An empty string fails the
     * pattern.
     */
    public static boolean isIndexNameValid(String indexName) {
        if (indexName == null) {
            return true;
        }

        // Unlike NAME_CHECKER, this pattern lets a name end in an underscore. It allows 1 to 30
        // characters starting with a letter.
        return Pattern.matches(INDEX_NAME_CHECKER, indexName);
    }

    public static boolean isObjectTypeNameValid(String objectTypeName) {
        if (CloudDBUtil.isEmpty(objectTypeName)) {
            Log.w(TAG, "table name " + objectTypeName + " is invalid.");
            return false;
        }
        final int len = objectTypeName.length();
        if (len > TABLE_NAME_MAX_LENGTH || len < TABLE_NAME_MIN_LENGTH) {
            Log.w(TAG, "table name length " + len + " is invalid.");
            return false;
        }

        if (BLACK_LISTS.contains(objectTypeName)) {
            Log.w(TAG, "table name can not in [naturalbase_metadata].");
            return false;
        }
        return Pattern.matches(NAME_CHECKER, objectTypeName);
    }

    public static boolean isSystemField(String fieldName) {
        // Exact, case-sensitive match against all eleven reserved names, including the ttl and
        // version-index names that build never adds as columns.
        return SystemFields.systemFieldSet.contains(fieldName);
    }

    public static void validCheck(String schemaName, Field[] fields) {
        if (!isObjectTypeNameValid(schemaName)) {
            throw new IllegalArgumentException("The object name is invalid.");
        }
        // Zero declared fields is refused here, before any native schema is created.
        if (fields.length == 0) {
            Log.e(TAG, "the class of table to be created has no field.");
            throw new IllegalArgumentException("The class of table must have fields.");
        }

        // At most 256 declared fields. The nine system columns are added later and do not count
        // toward this limit.
        if (fields.length > FIELD_MAX_COUNT) {
            Log.e(TAG, "the fields in the class to be created has too many fields over 256.");
            throw new IllegalArgumentException("The fields in the class to be created has too many fields over 256.");
        }
    }

    public static void verifyField(Field field) {
        final String name = field.getName();
        // An unsupported Java type parses as OBJECT_FIELD_TYPE_INVALID and is rejected just below.
        FieldType fieldType = CloudDBUtil.parseFieldType(field.getGenericType().toString());

        final boolean notNull = (field.getAnnotation(NotNull.class) != null);
        final boolean hasDefault = FieldAnnotations.hasDefaultValue(field);
        final boolean isPrimaryKey = FieldAnnotations.isPrimaryKey(field);
        if (fieldType == FieldType.OBJECT_FIELD_TYPE_INVALID) {
            Log.e(TAG, "The type of field " + name + " is not supported.");
            throw new IllegalArgumentException("The type of field " + name + " is not supported.");
        }
        // DATE, BYTE_ARRAY and TEXT fields may not be NOT NULL, have a default, or be a primary
        // key. Each of these cases throws with its own message.
        if ((fieldType == FieldType.OBJECT_FIELD_TYPE_DATE
                || fieldType == FieldType.OBJECT_FIELD_TYPE_BYTE_ARRAY
                || fieldType == FieldType.OBJECT_FIELD_TYPE_TEXT)) {
            if (notNull) {
                Log.e(TAG, "The field " + name + " does not support set not null.");
                throw new IllegalArgumentException("The field " + name + " does not support set to not null.");
            }
            if (hasDefault) {
                Log.e(TAG, "The field " + name + " does not support set default value.");
                throw new IllegalArgumentException("The field " + name + " does not support set default value.");
            }
            if (isPrimaryKey) {
                throw new IllegalArgumentException("The field not support primary key.");
            }
        }
        // A primary key may be NOT NULL without a default but may never have a default. A non-key
        // NOT NULL field must have a default, so a NotNull String field with no default and no key
        // annotation throws.
        if (isPrimaryKey) {
            if (hasDefault) {
                Log.e(TAG, "The primary key is forbidden to set default value.");
                throw new IllegalArgumentException("The primary key is forbidden to set default value.");
            }
        } else {
            if (notNull && !hasDefault) {
                Log.e(TAG, "The field should set default value while it is set not null.");
                throw new IllegalArgumentException("The field should set default value while it is set not null.");
            }
        }
    }

    /**
     * Called once per field with the same map, so counts build up over the whole class. For
     * example, a sixth field naming "idx" raises its count to 6 and throws.
     */
    public static void verifyIndex(String indexNames, Map<String, Integer> indexToSizeMap) {
        if (indexNames == null) {
            return;
        }

        // A piece that is empty after trimming, as in "a,,b", is entered into the map and then
        // fails isIndexNameValid, which throws.
        String[] indexes = indexNames.split(",");
        for (String index : indexes) {
            String indexName = index.trim();
            if (indexToSizeMap.containsKey(indexName)) {
                Integer indexSize = indexToSizeMap.get(indexName);
                // build only stores non-null counts, so this branch is reached only when a caller
                // passes a map that already holds a null value. That name is then skipped without
                // counting or name checks.
                if (indexSize == null) {
                    Log.w(TAG, "Current size of index " + indexName + " is null.");
                    continue;
                }
                indexSize++;
                if (indexSize > MAX_COMPOSITE_INDEX_SIZE) {
                    throw new IllegalArgumentException("Too many field for index " + indexName + ".");
                }
                // The stored Integer is replaced because incrementing the boxed local does not
                // change the map.
                indexToSizeMap.put(indexName, indexSize);
            } else {
                indexToSizeMap.put(indexName, 1);
            }

            // The name is checked after the map is updated, so an invalid name is already counted
            // when the exception is thrown.
            if (!isIndexNameValid(indexName)) {
                Log.e(TAG, "build: index name \"" + indexName + "\" is invalid.");
                throw new IllegalArgumentException("Index name " + indexName + " is invalid.");
            }

            // The map size is the number of distinct index names seen so far, so the 49th new name
            // throws.
            if (indexToSizeMap.size() > MAX_COMPOSITE_INDEX_COUNT) {
                throw new IllegalArgumentException("Too many indexes with exceeding " +
                        MAX_COMPOSITE_INDEX_COUNT + ".");
            }
        }
    }

    public static native long nativeCreateSchema(String schemaName, String canonicalName);
    public static native void nativeAddFieldInfo(long schemaPtr, long fieldInfoPtr);
    public static native String nativeGetSchemaName(long schemaPtr);
    public static native void nativeDestroy(long schemaPtr);

    /**
     * A method is used to add field info.
     *
     * @param fieldInfo field info to add
     */
    public void addFieldInfo(FieldInfo fieldInfo) {
        // Passes the FieldInfo's native handle to the schema. The FieldInfo object is not
        // otherwise kept by this class.
        nativeAddFieldInfo(mSchemaPtr, fieldInfo.nativeHandle);
    }

    /**
     * A method is used to obtain a schema name.
     *
     * @return schema string
     */
    public String getSchemaName() {
        return nativeGetSchemaName(mSchemaPtr);
    }

    /**
     * A method is used to obtain a schema pointer.
     *
     * @return schema pointer
     */
    public long getSchemaPtr() {
        return mSchemaPtr;
    }

    /**
     * destroy schema
     */
    public void releaseBuffer() {
        // A zero pointer skips nativeDestroy, so a second call does no native work. Zeroing the
        // pointer afterwards marks the schema as released.
        if (mSchemaPtr != 0) {
            nativeDestroy(mSchemaPtr);
        }
        mSchemaPtr = 0;
    }

    /**
     * field info inner class
     */
    public static class FieldInfo {

        /**
         * Handle of the native field object. Every getter and setter below forwards it to the
         * matching native method.
         */
        public long nativeHandle;

        private native String nativeGetFieldName(long fieldInfoPtr);

        private native void nativeSetFieldName(long fieldInfoPtr, String name);

        private native int nativeGetFieldType(long fieldInfoPtr);

        private native void nativeSetFieldType(long fieldInfoPtr, int type);

        private native void nativeSetPrimeKey(long fieldInfoPtr, boolean primeKey);

        private native boolean nativeIsPrimeKey(long fieldInfoPtr);

        private native void nativeSetNotNull(long fieldInfoPtr, boolean notNull);

        private native boolean nativeIsNotNull(long fieldInfoPtr);

        private native void nativeSetIndexName(long fieldInfoPtr, String indexName);

        private native boolean nativeIsIndex(long fieldInfoPtr);

        private native void nativeSetDefaultValue(long fieldInfoPtr, long valueHandle);

        private native long nativeCreateFieldInfo();

        public FieldInfo() {
            this.nativeHandle = this.nativeCreateFieldInfo();
        }

        /**
         * A zero handle creates a fresh native field object. Any other value wraps an existing
         * one.
         */
        public FieldInfo(long handle) {
            if (handle == 0) {
                nativeHandle = this.nativeCreateFieldInfo();
            } else {
                nativeHandle = handle;
            }
        }

        /**
         * A method is used to obtain a field name.
         */
        public String getFieldName() {
            return nativeGetFieldName(nativeHandle);
        }

        /**
         * A method is used to obtain a field type.
         */
        public int getFieldType() {
            return nativeGetFieldType(nativeHandle);
        }

        /**
         * A method is used to obtain the Boolean value of IsIndex in the field attribute for the
         * field.
         */
        public boolean isIndex() {
            return nativeIsIndex(nativeHandle);
        }

        /**
         * A method is used to obtain the Boolean value of isNotNull in the field attribute for the field.
         */
        public boolean isNotNull() {
            return nativeIsNotNull(nativeHandle);
        }

        /**
         * A method is used to obtain the Boolean value of IsPrimarykey in the field attribute for the
         * field.
         */
        public boolean isPrimaryKey() {
            return nativeIsPrimeKey(nativeHandle);
        }

        /**
         * A method is used to set the default value of the field; null is ignored.
         *
         * @param defaultValue default value
         */
        public void setDefaultValue(DataValue defaultValue) {
            if (defaultValue == null) {
                return;
            }
            // Only the DataValue's native handle is passed, not the Java object.
            nativeSetDefaultValue(nativeHandle, defaultValue.getHandle());
        }

        /**
         * A method is used to set the field name.
         *
         * @param fieldName field name
         */
        public void setFieldName(String fieldName) {
            nativeSetFieldName(nativeHandle, fieldName);
        }

        /**
         * A method is used to set the field type.
         *
         * @param fieldType field type
         */
        public void setFieldType(int fieldType) {
            nativeSetFieldType(nativeHandle, fieldType);
        }

        /**
         * A method is used to set the index name of the field; empty names are ignored.
         *
         * @param index index name
         */
        public void setIndex(String index) {
            if (CloudDBUtil.isEmpty(index)) {
                return;
            }
            nativeSetIndexName(nativeHandle, index);
        }

        /**
         * A method is used to set the Boolean value of NotNull in the field attribute.
         *
         * @param isNotNull true is not null ,false is null
         */
        public void setNotNull(boolean isNotNull) {
            nativeSetNotNull(nativeHandle, isNotNull);
        }

        /**
         * A method is used to set the Boolean value of PrimaryKey in the field attribute.
         *
         * @param isPrimaryKey true is primary key, false is not primary key
         */
        public void setPrimaryKey(boolean isPrimaryKey) {
            nativeSetPrimeKey(nativeHandle, isPrimaryKey);
        }

    }

    /**
     * system fields definition
     */
    public static class SystemFields {

        /**
         * Number of system columns that build adds: rowid plus the eight from addDefaultField. It
         * is not the length of systemFieldNames, which has eleven entries.
         */
        public static int systemFieldCount = 9;

        /**
         * These names are static but not final. systemFieldSet copies their values once during
         * class initialisation, so later changes to these fields do not reach the set.
         */
        public static String rowIdFieldName = "rowid";

        public static String versionFieldName = "naturalbase_version";

        public static String changedFieldName = "naturalbase_changedfieldsbitmap";

        public static String syncStatusFieldName = "naturalbase_syncstatus";

        public static String deleteStatusFieldName = "naturalbase_deleted";

        public static String syncOperationTypeFieldName = "naturalbase_operationtype";

        public static String accessTimeFieldName = "naturalbase_accesstime";

        public static String operationTimeFieldName = "naturalbase_operationtime";

        public static String creatorFieldName = "naturalbase_creator";

        public static String ttlFieldName = "naturalbase_ttl";

        public static String versionIndexFieldName = "natural_version_index";

        /**
         * Eleven reserved names: the nine columns that build adds, plus the ttl and version-index
         * names. All eleven are refused as user field names.
         */
        public static final String[] systemFieldNames = {
                rowIdFieldName,
                versionFieldName,
                changedFieldName,
                syncStatusFieldName,
                deleteStatusFieldName,
                syncOperationTypeFieldName,
                accessTimeFieldName,
                operationTimeFieldName,
                creatorFieldName,
                ttlFieldName,
                versionIndexFieldName
        };

        /**
         * Built from systemFieldNames after that array is initialised, because static initialisers
         * run in the order they appear in the source. isSystemField uses it for lookup.
         */
        public static final Set<String> systemFieldSet = new HashSet<>(Arrays.asList(systemFieldNames));
    }
}
