package com.huawei.agconnect.cloud.database;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;

import unnamed.JsonArray;
import unnamed.JsonObject;

/**
 * Query class in Java SDK.
 *
 * @param <T> model object class
 * @see CloudDBZoneObject
 */
public class CloudDBZoneQuery<T extends CloudDBZoneObject> {
    /**
     * Every predicate below records its condition twice: as SQL text with positional selection
     * args in mFetchRequest, and as a JSON entry in queryConditions. Both records are appended in
     * call order, and a new or changed predicate has to update both of them.
     */
    public static final String TAG = "CloudDBZoneQuery";
    /**
     * Marker for "no offset". addLimitCondition leaves out the offset key when it sees this value.
     * The public limit(value, offset) rejects negative input, so a caller can never pass this
     * value in.
     */
    public static final int INVALID_OFFSET = -1;
    /**
     * Guards only the steps that generate the native request. The builder methods do not take it.
     */
    public final Object lock = new Object();
    public Class<T> mClazz;
    public FetchRequest<T> mFetchRequest;
    /**
     * Set by the first orderBy call, so later calls add a comma instead of a second " order by "
     * head.
     */
    public boolean isSorted = false;
    /**
     * Ordered list of JSON condition objects. generateQueryCondition wraps it as
     * {"queryConditions": [...]}.
     */
    public JsonArray queryConditions;

    /**
     * Leaves mFetchRequest, mClazz and queryConditions null, so any predicate or fetch on such an
     * instance throws NullPointerException.
     */
    public CloudDBZoneQuery() {}

    /**
     * queryConditions starts empty. Conditions already present in the given request's SQL text
     * have no JSON counterpart.
     */
    public CloudDBZoneQuery(FetchRequest<T> request, Class<T> clazz) {
        this.mFetchRequest = request;
        this.mClazz = clazz;
        queryConditions = new JsonArray();
    }

    /**
     * Basic Query Method.
     *
     * This method obtains an {@link CloudDBZoneQuery} instance of a {@link CloudDBZoneObject} subclass.
     *
     * @param clazz Object Type Class.
     * @param <T> Object Type.
     * @return {@link CloudDBZoneQuery}.
     * @throws IllegalArgumentException {@code clazz == null}.
     */
    public static <T extends CloudDBZoneObject> CloudDBZoneQuery<T> where(Class<T> clazz) {
        // Rejects null before getSimpleName is reached.
        CloudDBUtil.requireNonNull(clazz, "entityClass must not be null.");
        // The request is keyed by the simple class name without its package. For a class
        // com.example.Book it is "Book".
        FetchRequest<T> request = new FetchRequest<T>(clazz.getSimpleName(), clazz);
        return new CloudDBZoneQuery<T>(request, clazz);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param prefix string prefix.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist}.
     */
    public CloudDBZoneQuery<T> beginsWith(String fieldName, String prefix) {
        // Only checks that the field exists. LIKE conditions do no type check.
        checkFieldValidity(fieldName);
        addQueryCondition(fieldName, "BeginWith", FieldType.OBJECT_FIELD_TYPE_STRING, prefix);
        // The "?" and its argument are added in the same call, so the n-th placeholder always
        // meets the n-th selection arg.
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName).append(" like ? ");
        mFetchRequest.setSqlRequest(request);
        // Prefix "ab" is bound as "ab%", which matches values that start with "ab".
        mFetchRequest.addSelectionArgs(prefix + "%");
        return this;
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param prefix Text prefix.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist || prefix == null}.
     */
    public CloudDBZoneQuery<T> beginsWith(String fieldName, Text prefix) {
        checkFieldValidity(fieldName);
        CloudDBUtil.requireNonNull(prefix, "value must not be null.");
        // The JSON entry stores the plain string taken from Text, not the Text wrapper.
        addQueryCondition(fieldName, "BeginWith", FieldType.OBJECT_FIELD_TYPE_STRING, prefix.get());
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName).append(" like ? ");
        mFetchRequest.setSqlRequest(request);
        mFetchRequest.addSelectionArgs(prefix.get() + "%");
        return this;
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param substring string subString
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist || substring == null}.
     */
    public CloudDBZoneQuery<T> contains(String fieldName, String substring) {
        checkFieldValidity(fieldName);
        CloudDBUtil.requireNonNull(substring, "value must not be null.");
        addQueryCondition(fieldName, "Contain", FieldType.OBJECT_FIELD_TYPE_STRING, substring);
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName).append(" like ? ");
        mFetchRequest.setSqlRequest(request);
        // Substring "ab" is bound as "%ab%", which matches it anywhere in the value.
        mFetchRequest.addSelectionArgs("%" + substring + "%");
        return this;
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param substring Text subString
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist || substring == null}.
     */
    public CloudDBZoneQuery<T> contains(String fieldName, Text substring) {
        checkFieldValidity(fieldName);
        CloudDBUtil.requireNonNull(substring, "value must not be null.");
        addQueryCondition(fieldName, "Contain", FieldType.OBJECT_FIELD_TYPE_STRING, substring.get());
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName).append(" like ? ");
        mFetchRequest.setSqlRequest(request);
        // Same pattern as the String overload, built from the unwrapped Text value.
        mFetchRequest.addSelectionArgs("%" + substring.get() + "%");
        return this;
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param suffix string suffix
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist || suffix == null}.
     */
    public CloudDBZoneQuery<T> endsWith(String fieldName, String suffix) {
        checkFieldValidity(fieldName);
        CloudDBUtil.requireNonNull(suffix, "value must not be null.");
        addQueryCondition(fieldName, "EndWith", FieldType.OBJECT_FIELD_TYPE_STRING, suffix);
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName).append(" like ? ");
        mFetchRequest.setSqlRequest(request);
        // Suffix "ab" is bound as "%ab", which matches values that end with "ab".
        mFetchRequest.addSelectionArgs("%" + suffix);
        return this;
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param suffix Text suffix
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist || suffix == null}.
     */
    public CloudDBZoneQuery<T> endsWith(String fieldName, Text suffix) {
        checkFieldValidity(fieldName);
        CloudDBUtil.requireNonNull(suffix, "value must not be null.");
        addQueryCondition(fieldName, "EndWith", FieldType.OBJECT_FIELD_TYPE_STRING, suffix.get());
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName).append(" like ? ");
        mFetchRequest.setSqlRequest(request);
        mFetchRequest.addSelectionArgs("%" + suffix.get());
        return this;
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value boolean value
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     boolean type}.
     */
    public CloudDBZoneQuery<T> equalTo(String fieldName, boolean value) {
        // The field type is checked before anything is recorded, so a mismatch throws without
        // leaving half a condition in the SQL or the JSON.
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_BOOLEAN);
        // The argument is added before the " = ? " text. Order within one call does not matter,
        // because each call adds exactly one placeholder and one argument.
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "EqualTo", FieldType.OBJECT_FIELD_TYPE_BOOLEAN, value);
        return fieldEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value byte field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     byte type}.
     */
    public CloudDBZoneQuery<T> equalTo(String fieldName, byte value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_BYTE);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "EqualTo", FieldType.OBJECT_FIELD_TYPE_BYTE, value);
        return fieldEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value short field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     short type}.
     */
    public CloudDBZoneQuery<T> equalTo(String fieldName, short value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_SHORT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "EqualTo", FieldType.OBJECT_FIELD_TYPE_SHORT, value);
        return fieldEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value integer field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     int type}.
     */
    public CloudDBZoneQuery<T> equalTo(String fieldName, int value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_INT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "EqualTo", FieldType.OBJECT_FIELD_TYPE_INT, value);
        return fieldEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value long field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     long type}.
     */
    public CloudDBZoneQuery<T> equalTo(String fieldName, long value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_LONG);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "EqualTo", FieldType.OBJECT_FIELD_TYPE_LONG, value);
        return fieldEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value float field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     float type}.
     */
    public CloudDBZoneQuery<T> equalTo(String fieldName, float value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_FLOAT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "EqualTo", FieldType.OBJECT_FIELD_TYPE_FLOAT, value);
        return fieldEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value double field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     double type}.
     */
    public CloudDBZoneQuery<T> equalTo(String fieldName, double value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DOUBLE);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "EqualTo", FieldType.OBJECT_FIELD_TYPE_DOUBLE, value);
        return fieldEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value String field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     String type}.
     */
    public CloudDBZoneQuery<T> equalTo(String fieldName, String value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_STRING);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "EqualTo", FieldType.OBJECT_FIELD_TYPE_STRING, value);
        return fieldEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Text field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Text type}.
     */
    public CloudDBZoneQuery<T> equalTo(String fieldName, Text value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_TEXT);
        // Runs after the type check, so a mismatched field type is reported even when value is
        // also null.
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value.get());
        addQueryCondition(fieldName, "EqualTo", FieldType.OBJECT_FIELD_TYPE_TEXT, value.get());
        return fieldEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Date field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Date type}.
     */
    public CloudDBZoneQuery<T> equalTo(String fieldName, Date value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DATE);
        CloudDBUtil.requireNonNull(value, "value must not be null");
        // Dates are bound as epoch milliseconds. A Date 1500 ms after the epoch is bound as 1500.
        // The JSON entry below keeps the Date object itself.
        mFetchRequest.addSelectionArgs(value.getTime());
        addQueryCondition(fieldName, "EqualTo", FieldType.OBJECT_FIELD_TYPE_DATE, value);
        return fieldEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of {@code fieldName} for a {@link CloudDBZoneObject}.
     * @param value boolean value
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     boolean type}.
     */
    public CloudDBZoneQuery<T> notEqualTo(String fieldName, boolean value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_BOOLEAN);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "NotEqualTo", FieldType.OBJECT_FIELD_TYPE_BOOLEAN, value);
        return fieldNotEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value byte field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     byte type}.
     */
    public CloudDBZoneQuery<T> notEqualTo(String fieldName, byte value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_BYTE);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "NotEqualTo", FieldType.OBJECT_FIELD_TYPE_BYTE, value);
        return fieldNotEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value short field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     short type}.
     */
    public CloudDBZoneQuery<T> notEqualTo(String fieldName, short value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_SHORT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "NotEqualTo", FieldType.OBJECT_FIELD_TYPE_SHORT, value);
        return fieldNotEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value integer field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     int type}.
     */
    public CloudDBZoneQuery<T> notEqualTo(String fieldName, int value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_INT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "NotEqualTo", FieldType.OBJECT_FIELD_TYPE_INT, value);
        return fieldNotEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value long field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     long type}.
     */
    public CloudDBZoneQuery<T> notEqualTo(String fieldName, long value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_LONG);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "NotEqualTo", FieldType.OBJECT_FIELD_TYPE_LONG, value);
        return fieldNotEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value float field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     float type}.
     */
    public CloudDBZoneQuery<T> notEqualTo(String fieldName, float value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_FLOAT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "NotEqualTo", FieldType.OBJECT_FIELD_TYPE_FLOAT, value);
        return fieldNotEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value double field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     double type}.
     */
    public CloudDBZoneQuery<T> notEqualTo(String fieldName, double value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DOUBLE);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "NotEqualTo", FieldType.OBJECT_FIELD_TYPE_DOUBLE, value);
        return fieldNotEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value String field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     String type}.
     */
    public CloudDBZoneQuery<T> notEqualTo(String fieldName, String value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_STRING);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "NotEqualTo", FieldType.OBJECT_FIELD_TYPE_STRING, value);
        return fieldNotEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Text field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Text type}.
     */
    public CloudDBZoneQuery<T> notEqualTo(String fieldName, Text value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_TEXT);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value.get());
        addQueryCondition(fieldName, "NotEqualTo", FieldType.OBJECT_FIELD_TYPE_TEXT, value.get());
        return fieldNotEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Date field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Date type}.
     */
    public CloudDBZoneQuery<T> notEqualTo(String fieldName, Date value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DATE);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        // Bound as milliseconds, like equalTo, so both sides compare the same numeric form.
        mFetchRequest.addSelectionArgs(value.getTime());
        addQueryCondition(fieldName, "NotEqualTo", FieldType.OBJECT_FIELD_TYPE_DATE, value);
        return fieldNotEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Byte field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Byte type}.
     */
    public CloudDBZoneQuery<T> in(String fieldName, Byte[] value) {
        // Byte, Short, Integer, Long and Double arrays are written into the SQL as literals, not
        // placeholders, so no selection args are added. For {1, 2, 3} the clause becomes " IN  (
        // 1, 2, 3 )".
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_BYTE);
        // The JSON entry receives the array object as given, including a null array.
        addQueryCondition(fieldName, "In", FieldType.OBJECT_FIELD_TYPE_BYTE, value);
        // A null array gives an empty list, so the clause reads " IN  (  )".
        return fieldIn(fieldName, buildFetchString(value));
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Short field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Short type}.
     */
    public CloudDBZoneQuery<T> in(String fieldName, Short[] value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_SHORT);
        addQueryCondition(fieldName, "In", FieldType.OBJECT_FIELD_TYPE_SHORT, value);
        return fieldIn(fieldName, buildFetchString(value));
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Integer field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Integer type}.
     */
    public CloudDBZoneQuery<T> in(String fieldName, Integer[] value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_INT);
        addQueryCondition(fieldName, "In", FieldType.OBJECT_FIELD_TYPE_INT, value);
        return fieldIn(fieldName, buildFetchString(value));
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Long field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Long type}.
     */
    public CloudDBZoneQuery<T> in(String fieldName, Long[] value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_LONG);
        addQueryCondition(fieldName, "In", FieldType.OBJECT_FIELD_TYPE_LONG, value);
        return fieldIn(fieldName, buildFetchString(value));
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value float field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Float type}.
     */
    public CloudDBZoneQuery<T> in(String fieldName, Float[] value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_FLOAT);
        // Float and String arrays go through placeholders instead, with one selection arg per
        // element.
        CloudDBUtil.requireNonNull(value, "values must not be null.");
        addQueryCondition(fieldName, "In", FieldType.OBJECT_FIELD_TYPE_FLOAT, value);
        // Dispatches to the Float[] overload of fieldIn, which unboxes each element.
        return fieldIn(fieldName, value);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value double field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Double type}.
     */
    public CloudDBZoneQuery<T> in(String fieldName, Double[] value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DOUBLE);
        addQueryCondition(fieldName, "In", FieldType.OBJECT_FIELD_TYPE_DOUBLE, value);
        return fieldIn(fieldName, buildFetchString(value));
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value String field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     String type}.
     */
    public CloudDBZoneQuery<T> in(String fieldName, String[] value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_STRING);
        CloudDBUtil.requireNonNull(value, "values must not be null.");
        addQueryCondition(fieldName, "In", FieldType.OBJECT_FIELD_TYPE_STRING, value);
        return fieldIn(fieldName, value);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Date field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Date type}.
     */
    public CloudDBZoneQuery<T> in(String fieldName, Date[] value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DATE);
        // The JSON entry keeps the original Date array, not the millisecond values written into
        // the SQL.
        addQueryCondition(fieldName, "In", FieldType.OBJECT_FIELD_TYPE_DATE, value);
        // Dates are inlined as millisecond literals joined by commas. Two dates at 1000 and 2000
        // ms give "1000,2000".
        StringBuilder stringBuilder = new StringBuilder();
        if (value == null) {
            // A null array becomes a single space inside the parentheses.
            stringBuilder.append(" ");
        } else {
            for (Date v : value) {
                stringBuilder.append(v.getTime());
                stringBuilder.append(",");
            }
            // Removes the trailing comma left by the loop. "1000,2000," becomes "1000,2000"; an
            // empty array leaves nothing to remove.
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
        return fieldIn(fieldName, stringBuilder.toString());
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Text field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Text type}.
     */
    public CloudDBZoneQuery<T> in(String fieldName, Text[] value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_TEXT);
        CloudDBUtil.requireNonNull(value, "values must not be null.");
        // Text values are unwrapped to plain strings first, so the JSON entry and the bound args
        // both carry strings. A null element throws NullPointerException on get().
        int length = value.length;
        String[] values = new String[length];
        for (int i = 0; i < length; i++) {
            values[i] = value[i].get();
        }
        addQueryCondition(fieldName, "In", FieldType.OBJECT_FIELD_TYPE_TEXT, values);
        return fieldIn(fieldName, values);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist}.
     */
    public CloudDBZoneQuery<T> isNotNull(String fieldName) {
        checkFieldValidity(fieldName);
        // No value and no selection arg. The clause has no placeholder, so argument positions are
        // unchanged.
        addQueryCondition(fieldName, "IsNotNull");
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName).
            append(" is not null ");
        mFetchRequest.setSqlRequest(request);
        return this;
    }

    /**
     * Query method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist}.
     */
    public CloudDBZoneQuery<T> isNull(String fieldName) {
        checkFieldValidity(fieldName);
        // Like isNotNull, this adds no placeholder and no argument.
        addQueryCondition(fieldName, "IsNull");
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName).
            append(" is null ");
        mFetchRequest.setSqlRequest(request);
        return this;
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value byte field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     byte type}.
     */
    public CloudDBZoneQuery<T> greaterThan(String fieldName, byte value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_BYTE);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThan", FieldType.OBJECT_FIELD_TYPE_BYTE, value);
        return fieldGreaterThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value short field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     short type}.
     */
    public CloudDBZoneQuery<T> greaterThan(String fieldName, short value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_SHORT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThan", FieldType.OBJECT_FIELD_TYPE_SHORT, value);
        return fieldGreaterThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value integer field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     int type}.
     */
    public CloudDBZoneQuery<T> greaterThan(String fieldName, int value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_INT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThan", FieldType.OBJECT_FIELD_TYPE_INT, value);
        return fieldGreaterThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value long field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     long type}.
     */
    public CloudDBZoneQuery<T> greaterThan(String fieldName, long value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_LONG);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThan", FieldType.OBJECT_FIELD_TYPE_LONG, value);
        return fieldGreaterThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value float field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     float type}.
     */
    public CloudDBZoneQuery<T> greaterThan(String fieldName, float value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_FLOAT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThan", FieldType.OBJECT_FIELD_TYPE_FLOAT, value);
        return fieldGreaterThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value double field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     double type}.
     */
    public CloudDBZoneQuery<T> greaterThan(String fieldName, double value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DOUBLE);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThan", FieldType.OBJECT_FIELD_TYPE_DOUBLE, value);
        return fieldGreaterThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value String field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     String type}.
     */
    public CloudDBZoneQuery<T> greaterThan(String fieldName, String value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_STRING);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThan", FieldType.OBJECT_FIELD_TYPE_STRING, value);
        return fieldGreaterThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Text field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Text type}.
     */
    public CloudDBZoneQuery<T> greaterThan(String fieldName, Text value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_TEXT);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value.get());
        addQueryCondition(fieldName, "GreaterThan", FieldType.OBJECT_FIELD_TYPE_TEXT, value.get());
        return fieldGreaterThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Date field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Date type}.
     */
    public CloudDBZoneQuery<T> greaterThan(String fieldName, Date value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DATE);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value.getTime());
        addQueryCondition(fieldName, "GreaterThan", FieldType.OBJECT_FIELD_TYPE_DATE, value);
        return fieldGreaterThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value byte field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     byte type}.
     */
    public CloudDBZoneQuery<T> greaterThanOrEqualTo(String fieldName, byte value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_BYTE);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_BYTE, value);
        return fieldGreaterThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value short field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     short type}.
     */
    public CloudDBZoneQuery<T> greaterThanOrEqualTo(String fieldName, short value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_SHORT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_SHORT, value);
        return fieldGreaterThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value integer field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     int type}.
     */
    public CloudDBZoneQuery<T> greaterThanOrEqualTo(String fieldName, int value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_INT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_INT, value);
        return fieldGreaterThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value long field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     long type}.
     */
    public CloudDBZoneQuery<T> greaterThanOrEqualTo(String fieldName, long value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_LONG);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_LONG, value);
        return fieldGreaterThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value float field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     float type}.
     */
    public CloudDBZoneQuery<T> greaterThanOrEqualTo(String fieldName, float value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_FLOAT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_FLOAT, value);
        return fieldGreaterThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value double field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     double type}.
     */
    public CloudDBZoneQuery<T> greaterThanOrEqualTo(String fieldName, double value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DOUBLE);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_DOUBLE, value);
        return fieldGreaterThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value String field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     String type}.
     */
    public CloudDBZoneQuery<T> greaterThanOrEqualTo(String fieldName, String value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_STRING);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "GreaterThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_STRING, value);
        return fieldGreaterThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Text field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Text type}.
     */
    public CloudDBZoneQuery<T> greaterThanOrEqualTo(String fieldName, Text value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_TEXT);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value.get());
        addQueryCondition(fieldName, "GreaterThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_TEXT, value.get());
        return fieldGreaterThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Date field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Date type}.
     */
    public CloudDBZoneQuery<T> greaterThanOrEqualTo(String fieldName, Date value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DATE);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value.getTime());
        addQueryCondition(fieldName, "GreaterThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_DATE, value);
        return fieldGreaterThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value byte field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     byte type}.
     */
    public CloudDBZoneQuery<T> lessThan(String fieldName, byte value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_BYTE);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThan", FieldType.OBJECT_FIELD_TYPE_BYTE, value);
        return fieldLessThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value short field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     short type}.
     */
    public CloudDBZoneQuery<T> lessThan(String fieldName, short value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_SHORT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThan", FieldType.OBJECT_FIELD_TYPE_SHORT, value);
        return fieldLessThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value integer field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     int type}.
     */
    public CloudDBZoneQuery<T> lessThan(String fieldName, int value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_INT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThan", FieldType.OBJECT_FIELD_TYPE_INT, value);
        return fieldLessThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value long field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     long type}.
     */
    public CloudDBZoneQuery<T> lessThan(String fieldName, long value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_LONG);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThan", FieldType.OBJECT_FIELD_TYPE_LONG, value);
        return fieldLessThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value float field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     float type}.
     */
    public CloudDBZoneQuery<T> lessThan(String fieldName, float value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_FLOAT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThan", FieldType.OBJECT_FIELD_TYPE_FLOAT, value);
        return fieldLessThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value double field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     double type}.
     */
    public CloudDBZoneQuery<T> lessThan(String fieldName, double value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DOUBLE);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThan", FieldType.OBJECT_FIELD_TYPE_DOUBLE, value);
        return fieldLessThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value String field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     String type}.
     */
    public CloudDBZoneQuery<T> lessThan(String fieldName, String value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_STRING);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThan", FieldType.OBJECT_FIELD_TYPE_STRING, value);
        return fieldLessThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Text field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Text type}.
     */
    public CloudDBZoneQuery<T> lessThan(String fieldName, Text value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_TEXT);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value.get());
        addQueryCondition(fieldName, "LessThan", FieldType.OBJECT_FIELD_TYPE_TEXT, value.get());
        return fieldLessThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Date field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     Date type}.
     */
    public CloudDBZoneQuery<T> lessThan(String fieldName, Date value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DATE);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value.getTime());
        addQueryCondition(fieldName, "LessThan", FieldType.OBJECT_FIELD_TYPE_DATE, value);
        return fieldLessThan(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value byte field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     byte type}.
     */
    public CloudDBZoneQuery<T> lessThanOrEqualTo(String fieldName, byte value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_BYTE);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_BYTE, value);
        return fieldLessThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value short field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     short type}.
     */
    public CloudDBZoneQuery<T> lessThanOrEqualTo(String fieldName, short value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_SHORT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_SHORT, value);
        return fieldLessThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value integer field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     int type}.
     */
    public CloudDBZoneQuery<T> lessThanOrEqualTo(String fieldName, int value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_INT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_INT, value);
        return fieldLessThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value long field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     long type}.
     */
    public CloudDBZoneQuery<T> lessThanOrEqualTo(String fieldName, long value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_LONG);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_LONG, value);
        return fieldLessThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value float field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches the
     *     float type}.
     */
    public CloudDBZoneQuery<T> lessThanOrEqualTo(String fieldName, float value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_FLOAT);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_FLOAT, value);
        return fieldLessThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value double field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches
     *     the double type}.
     */
    public CloudDBZoneQuery<T> lessThanOrEqualTo(String fieldName, double value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DOUBLE);
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_DOUBLE, value);
        return fieldLessThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value String field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches
     *     the String type}.
     */
    public CloudDBZoneQuery<T> lessThanOrEqualTo(String fieldName, String value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_STRING);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value);
        addQueryCondition(fieldName, "LessThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_STRING, value);
        return fieldLessThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Text field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches
     *     the Text type}.
     */
    public CloudDBZoneQuery<T> lessThanOrEqualTo(String fieldName, Text value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_TEXT);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value.get());
        addQueryCondition(fieldName, "LessThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_TEXT, value.get());
        return fieldLessThanOrEqualTo(fieldName);
    }

    /**
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @param value Date field value.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist||type mismatches
     *     the Date type}.
     */
    public CloudDBZoneQuery<T> lessThanOrEqualTo(String fieldName, Date value) {
        checkFieldValidity(fieldName, FieldType.OBJECT_FIELD_TYPE_DATE);
        CloudDBUtil.requireNonNull(value, "value must not be null.");
        mFetchRequest.addSelectionArgs(value.getTime());
        addQueryCondition(fieldName, "LessThanOrEqualTo", FieldType.OBJECT_FIELD_TYPE_DATE, value);
        return fieldLessThanOrEqualTo(fieldName);
    }

    /**
     * Query Method.
     *
     * @param value maximum number of records to be returned
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code value <0}.
     */
    public CloudDBZoneQuery<T> limit(int value) {
        // Zero passes the check.
        if (value < 0) {
            throw new IllegalArgumentException("Input limit can not less than 0.");
        }
        // Stored apart from the WHERE text and the order text, not appended to sqlRequest.
        mFetchRequest.setLimit(" limit " + value);
        // The JSON value carries only "number". For limit(10) the entry is
        // {"conditionType":"Limit","value":{"number":10}}.
        addLimitCondition(value, INVALID_OFFSET);
        return this;
    }

    /**
     * Query Method.
     *
     * @param value maximum number of records to be returned
     * @param offset offset index of the query result
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code value <0||offset<0}.
     */
    public CloudDBZoneQuery<T> limit(int value, int offset) {
        // Either bound being negative rejects the whole call before anything is stored.
        if (value < 0 || offset < 0) {
            throw new IllegalArgumentException("Input limit and offset can not less than 0.");
        }
        // limit(10, 5) stores " limit 10" and " offset 5", and the JSON value
        // {"offset":5,"number":10}.
        mFetchRequest.setLimit(" limit " + value);
        mFetchRequest.setOffset(" offset " + offset);
        addLimitCondition(value, offset);
        return this;
    }

    /**
     * Query Method.
     *
     * @param fieldName List of FieldNames for a {@link CloudDBZoneObject}.
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist}.
     */
    public CloudDBZoneQuery<T> orderByAsc(String fieldName) {
        // Only checks that the field exists, so any declared field type can be sorted on.
        checkFieldValidity(fieldName);
        // OrderBy entries go into queryConditions in the same order as the SQL sort terms.
        addOrderByCondition(fieldName, "ASC");
        StringBuilder request = mFetchRequest.getOrder();
        // orderByAsc("a") followed by orderByDesc("b") yields " order by a ASC , b DESC ". Earlier
        // calls take sort priority.
        if (isSorted) {
            request.append(',');
        } else {
            request.append(" order by ");
            isSorted = true;
        }
        request.append(fieldName).append(" ASC ");
        mFetchRequest.setOrder(request);
        return this;
    }

    /**
     * Query method that arranges the query results in descending order.
     *
     * @param fieldName field by which the query results are sorted
     * @return this {@link CloudDBZoneQuery} instance.
     * @throws IllegalArgumentException {@code fieldName == null || fieldName dose not exist}.
     */
    public CloudDBZoneQuery<T> orderByDesc(String fieldName) {
        checkFieldValidity(fieldName);
        addOrderByCondition(fieldName, "DESC");
        StringBuilder request = mFetchRequest.getOrder();
        // Shares isSorted with orderByAsc, so mixed ascending and descending calls still produce a
        // single " order by " head.
        if (isSorted) {
            request.append(',');
        } else {
            request.append(" order by ");
            isSorted = true;
        }
        request.append(fieldName).append(" DESC ");
        mFetchRequest.setOrder(request);
        return this;
    }

    /**
     * Builds the native request from the state gathered so far. The JSON conditions are not
     * regenerated here.
     */
    public FetchRequest<T> getFetchRequest() {
        synchronized (lock) {
            // The returned request is the same object this query keeps building on, not a separate
            // one.
            mFetchRequest.generateNativeFetchRequest();
        }
        return mFetchRequest;
    }

    public FetchRequest<T> getAverageFetchRequest(String fieldName, CloudDBZoneQueryPolicy cloudDBZoneQueryPolicy) {
        // Only short, int, long, float and double fields can be averaged. Any other type throws
        // before anything is recorded.
        checkNumericFieldTypeValidity(fieldName);
        // Stays in queryConditions after the call, so each call adds one more Average entry to
        // this query.
        addQueryCondition(fieldName, "Average");
        synchronized (lock) {
            // The target fields are saved, replaced for this one generation, then restored. This
            // lets the same query serve a plain fetch afterwards.
            mFetchRequest.stashTargetFields();
            // The aggregate is added after the current target text. For field "age" the added part
            // is "AVG(age)".
            mFetchRequest.setTargetFields(mFetchRequest.getTargetFields() + "AVG(" + fieldName + ")");
            // Local-only queries skip building the JSON conditions. Every other policy serialises
            // them before the native request is generated.
            if (cloudDBZoneQueryPolicy != CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_LOCAL_ONLY) {
                generateQueryCondition();
            }
            mFetchRequest.generateNativeFetchRequest();
            // Must come after generateNativeFetchRequest, or the generated request would lose the
            // AVG target.
            mFetchRequest.revertTargetFields();
        }
        return mFetchRequest;
    }

    /**
     * Takes a snapshot of every condition recorded so far, for example
     * {"queryConditions":[{"fieldName":"age","conditionType":"IsNull"}]}. Conditions added later
     * need another call.
     */
    public void generateQueryCondition() {
        JsonObject conditionObject = new JsonObject();
        conditionObject.put("queryConditions", queryConditions);
        String condition = conditionObject.toString();
        mFetchRequest.setQueryCondition(condition);
    }

    /**
     * Used for conditions without a value or field type: IsNull, IsNotNull and Average.
     */
    private void addQueryCondition(String fieldName, String conditionType) {
        JsonObject object = new JsonObject();
        object.put("fieldName", fieldName);
        object.put("conditionType", conditionType);
        queryConditions.add(object);
    }

    /**
     * fieldType is stored as the FieldType constant, and value as passed, so Date and array values
     * keep their Java type until serialisation.
     */
    private void addQueryCondition(String fieldName, String conditionType, FieldType type, Object value) {
        JsonObject object = new JsonObject();
        object.put("fieldName", fieldName);
        object.put("fieldType", type);
        object.put("conditionType", conditionType);
        object.put("value", value);
        queryConditions.add(object);
    }

    /**
     * value holds the direction, "ASC" or "DESC". The entry has no fieldType.
     */
    private void addOrderByCondition(String fieldName, String value) {
        JsonObject object = new JsonObject();
        object.put("fieldName", fieldName);
        object.put("conditionType", "OrderBy");
        object.put("value", value);
        queryConditions.add(object);
    }

    /**
     * The offset key is written only when an offset was given. number is always present.
     */
    private void addLimitCondition(int number, int offset) {
        JsonObject object = new JsonObject();
        object.put("conditionType", "Limit");
        JsonObject value = new JsonObject();
        if (offset != INVALID_OFFSET) {
            value.put("offset", offset);
        }
        value.put("number", number);
        object.put("value", value);
        queryConditions.add(object);
    }

    /**
     * getDeclaredField sees only fields declared on mClazz itself, not inherited ones, and matches
     * the name case-sensitively. A null name is rejected before the lookup.
     */
    private Field checkFieldValidity(String fieldName) {
        CloudDBUtil.requireNonNull(fieldName, "fieldName must not be null.");
        Field field;
        try {
            field = mClazz.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            // A missing field is logged, then reported as IllegalArgumentException, so callers see
            // one exception type for both null and unknown names.
            Log.e(TAG, "checkFieldValidity: The field name is null or does not exist.");
            throw new IllegalArgumentException("The field name is null or does not exist.");
        }
        return field;
    }

    private void checkFieldValidity(String fieldName, FieldType fieldType) {
        Field field = checkFieldValidity(fieldName);
        // Maps the field's declared type text to a FieldType. That text is "int" for a primitive
        // int and "class java.lang.String" for a String.
        FieldType realType = CloudDBUtil.parseFieldType(field.getGenericType().toString());
        // Types are compared by their codes, not by enum identity.
        if (realType.getCode() != fieldType.getCode()) {
            throw new IllegalArgumentException("The field type mismatches the value type.");
        }
    }

    private void checkNumericFieldTypeValidity(String fieldName) {
        Field field = checkFieldValidity(fieldName);
        FieldType realType = CloudDBUtil.parseFieldType(field.getGenericType().toString());
        // byte, boolean, string, text and date fields all fail this test.
        boolean valid = (realType == FieldType.OBJECT_FIELD_TYPE_SHORT
            || realType == FieldType.OBJECT_FIELD_TYPE_INT
            || realType == FieldType.OBJECT_FIELD_TYPE_LONG
            || realType == FieldType.OBJECT_FIELD_TYPE_FLOAT
            || realType == FieldType.OBJECT_FIELD_TYPE_DOUBLE);
        if (!valid) {
            Log.e(TAG, "checkNumericFieldTypeValidity: The field type mismatches the numeric type.");
            throw new IllegalArgumentException("The field type mismatches the numeric type.");
        }
    }

    /**
     * Every clause starts with " AND ", so all conditions of a query are combined with AND.
     * fieldName goes into the SQL text as is. Every public caller first matches it against a
     * declared field name of mClazz.
     */
    private CloudDBZoneQuery<T> fieldEqualTo(String fieldName) {
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName)
            .append(" = ? ");
        mFetchRequest.setSqlRequest(request);
        return this;
    }

    private CloudDBZoneQuery<T> fieldNotEqualTo(String fieldName) {
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName)
            .append(" != ? ");
        mFetchRequest.setSqlRequest(request);
        return this;
    }

    private CloudDBZoneQuery<T> fieldGreaterThan(String fieldName) {
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName)
            .append(" > ? ");
        mFetchRequest.setSqlRequest(request);
        return this;
    }

    private CloudDBZoneQuery<T> fieldGreaterThanOrEqualTo(String fieldName) {
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName)
            .append(" >= ? ");
        mFetchRequest.setSqlRequest(request);
        return this;
    }

    private CloudDBZoneQuery<T> fieldLessThan(String fieldName) {
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName)
            .append(" < ? ");
        mFetchRequest.setSqlRequest(request);
        return this;
    }

    private CloudDBZoneQuery<T> fieldLessThanOrEqualTo(String fieldName) {
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName)
            .append(" <= ? ");
        mFetchRequest.setSqlRequest(request);
        return this;
    }

    /**
     * The list goes into the SQL verbatim with no placeholders, so it adds no selection args.
     * Callers pass numeric literal text only.
     */
    private CloudDBZoneQuery<T> fieldIn(String fieldName, String literals) {
        StringBuilder request = mFetchRequest.getSqlRequest().append(" AND ").append(fieldName)
            .append(" IN ").append(" ( ").append(literals).append(" )");
        mFetchRequest.setSqlRequest(request);
        return this;
    }

    /**
     * One "?" per element, bound in element order. Three values give " IN  ( ? ,? ,? )".
     */
    private CloudDBZoneQuery<T> fieldIn(String fieldName, String[] values) {
        StringBuilder request = mFetchRequest.getSqlRequest();
        request.append(" AND ");
        request.append(fieldName);
        request.append(" IN ");
        request.append(" ( ");
        int length = values.length;
        for (int i = 0; i < length; i++) {
            // Arguments are added in array order, so they line up with the placeholders written in
            // the same pass.
            mFetchRequest.addSelectionArgs(values[i]);
            if (i < length - 1) {
                request.append("? ,");
            } else {
                request.append("? )");
            }
        }
        mFetchRequest.setSqlRequest(request);
        return this;
    }

    private CloudDBZoneQuery<T> fieldIn(String fieldName, Float[] values) {
        StringBuilder request = mFetchRequest.getSqlRequest();
        request.append(" AND ");
        request.append(fieldName);
        request.append(" IN ");
        request.append(" ( ");
        int length = values.length;
        for (int i = 0; i < length; i++) {
            // Unboxing to float means a null element throws NullPointerException.
            mFetchRequest.addSelectionArgs((float) values[i]);
            if (i < length - 1) {
                request.append("? ,");
            } else {
                request.append("? )");
            }
        }
        mFetchRequest.setSqlRequest(request);
        return this;
    }

    /**
     * Arrays.toString gives "[1, 2]", and dropping the first and last characters leaves "1, 2". An
     * empty array gives "", and so does null.
     */
    private String buildFetchString(Object[] objects) {
        if (objects == null) {
            return "";
        }
        String data = Arrays.toString(objects);
        return data.substring(1, data.length() - 1);
    }

    /**
     * Data source chosen for average fetches. In this class only POLICY_QUERY_FROM_LOCAL_ONLY
     * changes behaviour, by skipping the JSON conditions.
     */
    public enum CloudDBZoneQueryPolicy {
        /**
         * Query data from local only.
         */
        POLICY_QUERY_FROM_LOCAL_ONLY(1),

        /**
         * Query data from cloud only.
         */
        POLICY_QUERY_FROM_CLOUD_ONLY(2),

        /**
         * Query data from cloud prior.
         */
        POLICY_QUERY_FROM_CLOUD_PRIOR(3);

        /**
         * Numeric code of each policy, 1 to 3, returned by getIndex.
         */
        public int sourceIndex;

        CloudDBZoneQueryPolicy(int index) {
            this.sourceIndex = index;
        }

        public int getIndex() {
            return sourceIndex;
        }
    }
}
