/*
 * Cloud DB object with a single Integer primary key, id; the empty constructor allows creating it
 * first and setting the id later.
 */
package com.alreria.aofplus.cloudDB;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKey;

public class sorular extends CloudDBZoneObject {

    @PrimaryKey
    public Integer id;

    public sorular(){}

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
