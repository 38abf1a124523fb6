package com.huawei.agconnect.cloud.database.exceptions;

import com.huawei.agconnect.exception.AGCException;

/**
 * Exception is the class of Cloud DB exception
 *
 *
 */
public class AGConnectCloudDBException extends AGCException {

    /**
     * OK is returned on success.
     */
    public static final int OK = 0;

    /**
     * Resource is exhausted.
     */
    public static final int RESOURCE_EXHAUSTED = 1;

    /**
     * Deadline is expired before an operation could complete.
     */
    public static final int TIMEOUT = 2;

    /**
     * Failed Precondition
     */
    public static final int FAILED_PRECONDITION = 3;

    /**
     * Permission Denied
     */
    public static final int PERMISSION_DENIED = 4;

    /**
     * Unknown error.
     */
    public static final int UNKNOWN = 5;

    /**
     * DataSize Overflow
     *
     * <p>Data size exceeds the maximum supported value.</p>
     */
    public static final int DATA_SIZE_OVERFLOW = 6;

    public static final long serialVersionUID = 1L;

    /**
     * Instantiates a new AGConnectCloudDB exception.
     *
     * @param errorMessage the error message
     * @param errorCode the error code
     */
    public AGConnectCloudDBException(String errorMessage, int errorCode) {
        // errorCode is stored as given. For example, CloudDBUtil.createException maps internal
        // code 44 to PERMISSION_DENIED (4) before constructing this.
        super(errorMessage, errorCode);
    }

    /**
     * These overrides only delegate to AGCException and add no behaviour.
     */
    @Override
    public int getCode() {
        return super.getCode();
    }

    @Override
    public String getErrMsg() {
        return super.getErrMsg();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
