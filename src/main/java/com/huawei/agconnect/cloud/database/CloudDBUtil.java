package com.huawei.agconnect.cloud.database;

import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;

/**
 * Utils of application.
 *
 */
public final class CloudDBUtil {

    /**
     * Instantiates a new Cloud db util.
     */
    public CloudDBUtil() {
    }

    /**
     * NonNull processing.
     *
     * @param object The checked object.
     * @param message Throw exception message.
     * @param <T> The checked object type.
     * @return return object if now exception.
     */
    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Convert int error code to AGConnectCloudDBException
     *
     * @param code int error code.
     * @param message the internal error message.
     * @return AGConnectCloudDBException
     */
    public static AGConnectCloudDBException createException(int code, String message) {
        // Listed codes get fixed text from ErrorMessages and ignore the caller's message. For
        // example, 21 gives RESOURCE_EXHAUSTED with "Too many opened CloudDBZone."
        switch (code) {
            case 2:
                return new AGConnectCloudDBException(ErrorMessages.MESSAGES.get(code),
                    AGConnectCloudDBException.TIMEOUT);
            case 11:
            case 21:
            case 31:
                return new AGConnectCloudDBException(ErrorMessages.MESSAGES.get(code),
                    AGConnectCloudDBException.RESOURCE_EXHAUSTED);
            case 13:
            case 23:
            case 33:
            case 43:
            case 53:
                return new AGConnectCloudDBException(ErrorMessages.MESSAGES.get(code),
                    AGConnectCloudDBException.FAILED_PRECONDITION);
            // Negative codes throw instead of returning, so callers get no exception object for
            // them.
            case -2:
                throw new IllegalArgumentException(message);
            case -1:
                /* fall through */
            case -3:
                throw new IllegalStateException(message);
            default:
                // the last digit of the code selects the public error category
                int category = code % 10;
                // Only last digits that match a public constant other than TIMEOUT are kept. For
                // example, 44 becomes PERMISSION_DENIED with the caller's message, while 42
                // throws. An unlisted negative code such as -4 has remainder -4, so it also
                // throws.
                if (category == AGConnectCloudDBException.RESOURCE_EXHAUSTED || category == AGConnectCloudDBException.FAILED_PRECONDITION
                        || category == AGConnectCloudDBException.PERMISSION_DENIED || category == AGConnectCloudDBException.UNKNOWN
                        || category == AGConnectCloudDBException.DATA_SIZE_OVERFLOW) {
                    return new AGConnectCloudDBException(message, category);
                }
                throw new IllegalStateException();
        }
    }

    /**
     * check if CharSequence is empty.
     *
     * @param charSeq CharSequence.
     * @return false if not empty. True if null or length is 0.
     */
    public static boolean isEmpty(CharSequence charSeq) {
        // Both null and "" count as empty.
        return charSeq == null || charSeq.length() == 0;
    }

    /**
     * Parse class type to FieldType.
     *
     * @param type The parsed type.
     * @return The parsed result.
     */
    public static FieldType parseFieldType(final String type) {
        // Keys are Class.toString() forms, "class " plus the binary name, with "[B" for byte[].
        // Anything else, including primitives and parameterized types, maps to INVALID.
        switch (type) {
            case "class java.lang.Integer":
                return FieldType.OBJECT_FIELD_TYPE_INT;
            case "class java.lang.String":
                return FieldType.OBJECT_FIELD_TYPE_STRING;
            case "class java.lang.Boolean":
                return FieldType.OBJECT_FIELD_TYPE_BOOLEAN;
            case "class java.lang.Long":
                return FieldType.OBJECT_FIELD_TYPE_LONG;
            case "class java.lang.Double":
                return FieldType.OBJECT_FIELD_TYPE_DOUBLE;
            case "class java.lang.Float":
                return FieldType.OBJECT_FIELD_TYPE_FLOAT;
            case "class java.lang.Byte":
                return FieldType.OBJECT_FIELD_TYPE_BYTE;
            case "class java.lang.Short":
                return FieldType.OBJECT_FIELD_TYPE_SHORT;
            case "class com.huawei.agconnect.cloud.database.Text":
                return FieldType.OBJECT_FIELD_TYPE_TEXT;
            case "class [B":
                return FieldType.OBJECT_FIELD_TYPE_BYTE_ARRAY;
            case "class java.util.Date":
                return FieldType.OBJECT_FIELD_TYPE_DATE;
            default:
                return FieldType.OBJECT_FIELD_TYPE_INVALID;
        }
    }
}
