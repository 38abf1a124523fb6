// Stand-in for the Cloud DB SDK's ValidationUtils: the checks CloudDBUtil also makes.
package com.huawei.agconnect.cloud.database;

import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;

final class ValidationUtils {
    static <T> T requireNonNull(T object, String message) { return CloudDBUtil.requireNonNull(object, message); }
    static AGConnectCloudDBException createException(int code, String message) { return CloudDBUtil.createException(code, message); }
    static boolean isEmpty(CharSequence s) { return CloudDBUtil.isEmpty(s); }
}
