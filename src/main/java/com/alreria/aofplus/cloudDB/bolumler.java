/*
 * Defines the bolumler record type as a plain CloudDBZoneObject with a bolumadi string and a
 * bolumno number, each read and written through simple getters and setters.
 */
package com.alreria.aofplus.cloudDB;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKey;

public class bolumler extends CloudDBZoneObject {

    public String bolumadi;

    public Integer bolumno;

    /**
     * Primary key. CloudDBZoneWrapper unboxes it when comparing against maxId, so a null id throws
     * there.
     */
    @PrimaryKey
    public Integer id;

    public bolumler(){}

    public String getBolumadi() {
        return bolumadi;
    }

    public Integer getBolumno() {
        return bolumno;
    }

    public Integer getId() {
        return id;
    }

    public void setBolumadi(String bolumadi) {
        this.bolumadi = bolumadi;
    }

    public void setBolumno(Integer bolumno) {
        this.bolumno = bolumno;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
