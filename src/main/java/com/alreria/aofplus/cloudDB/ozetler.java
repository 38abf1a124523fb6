/*
 * Cloud DB object keyed by the Integer id, carrying three plain values, dersid, unite and icerik,
 * each with a getter and a setter. Because the fields are Integer objects rather than int, any of
 * them may be null until set, the key included.
 */
package com.alreria.aofplus.cloudDB;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKey;

public class ozetler extends CloudDBZoneObject {

    public Integer dersid;

    public String icerik;

    @PrimaryKey
    public Integer id;

    public Integer unite;

    public ozetler(){}

    public Integer getDersid() {
        return dersid;
    }

    public String getIcerik() {
        return icerik;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUnite() {
        return unite;
    }

    public void setDersid(Integer dersid) {
        this.dersid = dersid;
    }

    public void setIcerik(String icerik) {
        this.icerik = icerik;
    }

    public void setUnite(Integer unite) {
        this.unite = unite;
    }
}
