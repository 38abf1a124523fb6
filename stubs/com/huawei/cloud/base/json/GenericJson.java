// Stand-in declaration for Huawei cloud base library's GenericJson used by ServerConfig (not reached by the app).
package com.huawei.cloud.base.json;

public class GenericJson {
}
