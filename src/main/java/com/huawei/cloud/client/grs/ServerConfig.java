/*
 * JSON-mapped configuration whose driver server section carries a list of base URLs, read from the
 * driver_server.base_url path.
 */
package com.huawei.cloud.client.grs;

import com.huawei.cloud.base.json.GenericJson;
import com.huawei.cloud.base.util.Key;

import java.util.List;

public class ServerConfig extends GenericJson {
    @Key("driver_server")
    public DriverServer driverServer;

    public DriverServer getDriverServer() {
        return driverServer;
    }

    public void setDriverServer(DriverServer driverServer) {
        this.driverServer = driverServer;
    }

    public static final class DriverServer extends GenericJson {
        /**
         * Maps the base_url key to a list, so several base URLs can be held; the getter returns
         * this same list object.
         */
        @Key("base_url")
        public List<String> baseUrl;

        public List<String> getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(List<String> baseUrl) {
            this.baseUrl = baseUrl;
        }
    }
}
