/*
 * Supplies the message text that CloudDBUtil.createException uses for its fixed error codes, keyed
 * by code.
 */
package com.huawei.agconnect.cloud.database;

import java.util.HashMap;
import java.util.Map;

/**
 * User-facing messages for internal error codes.
 */
public final class ErrorMessages {
    public static final Map<Integer, String> MESSAGES = new HashMap<Integer, String>() {
        {
            // Codes ending in 1 become RESOURCE_EXHAUSTED exceptions.
            put(11, "Run out of database connection, try later.");
            put(21, "Too many opened CloudDBZone.");
            put(31, "Too many snapshot.");
            // Codes ending in 3 become FAILED_PRECONDITION exceptions.
            put(13, "Remove snapshot listener first.");
            put(23, "Close CloudDBZone first.");
            // Code 2 becomes TIMEOUT.
            put(2, "Operation timeout.");
            put(33, "Connect network first.");
            put(43, "Query policy not support in this specific mode.");
            put(53, "CloudDBZone is busy, try later.");
        }
    };
}
