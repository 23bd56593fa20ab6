/*
 * Serializable DBFlow model for one row of the AssetStewardBeanEA table, holding an id, a
 * timestamp, an amount, the integer as_customize, a name and a date. AssetStewardBeanEA_Table
 * reads and writes rows through these getters and setters.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

public class AssetStewardBeanEA extends BaseModel implements Serializable {
    /**
     * Auto-increment key: 0 on a new object, and the adapter writes the assigned id back after an
     * insert. exists treats 0 as not stored.
     */
    private int as_id;
    private long as_timestamp;
    // 金额
    private double as_amount;
    private int as_customize;
    private String as_name;
    /**
     * Stored through DBFlow's DateConverter; it may be null, which the adapter stores as SQL NULL.
     */
    private Date as_data;

    public double getAs_amount() {
        return as_amount;
    }

    public int getAs_customize() {
        return as_customize;
    }

    public Date getAs_data() {
        return as_data;
    }

    public int getAs_id() {
        return as_id;
    }

    /**
     * Null-safe both ways: a name that was never set reads as empty, and setAs_name stores null as
     * empty.
     */
    public String getAs_name() {
        return as_name == null ? "" : as_name;
    }

    public long getAs_timestamp() {
        return as_timestamp;
    }

    public void setAs_amount(double as_amount) {
        this.as_amount = as_amount;
    }

    public void setAs_customize(int as_customize) {
        this.as_customize = as_customize;
    }

    public void setAs_data(Date as_data) {
        this.as_data = as_data;
    }

    public void setAs_id(int as_id) {
        this.as_id = as_id;
    }

    public void setAs_name(String as_name) {
        this.as_name = as_name == null ? "" : as_name;
    }

    public void setAs_timestamp(long as_timestamp) {
        this.as_timestamp = as_timestamp;
    }

    @Override
    public String toString() {
        return "AssetStewardBeanEA{" +
                "as_id=" + as_id +
                ", as_timestamp=" + as_timestamp +
                ", as_amount=" + as_amount +
                ", as_customize=" + as_customize +
                ", as_name='" + as_name + '\'' +
                ", as_data=" + as_data +
                '}';
    }
}
