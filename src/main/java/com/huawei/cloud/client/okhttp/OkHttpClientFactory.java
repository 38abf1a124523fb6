/*
 * Contract for supplying an HTTP client for a given timeout.
 */
package com.huawei.cloud.client.okhttp;

import java.io.IOException;

import unnamed.j2;

public interface OkHttpClientFactory {
    j2 newClient(int timeout) throws IOException, ClassCastException;
}
