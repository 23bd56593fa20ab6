/*
 * Holds one currency row for the exchange-rate table. Extending BaseModel lets a bean save, update
 * or delete itself through its table adapter, and Serializable lets it travel in Intent extras, as
 * the currency-list subclass does.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * A cached exchange rate, stored in its own table. erif_id is the autoincrement key.
 * erif_name identifies the currency; erif_torenminbi is the yuan per unit.
 */
public class ExchangeRateInformationBean extends BaseModel implements Serializable {
    /**
     * Zero until the first insert, when the adapter writes the database-assigned key back here. A
     * value of zero or less makes the adapter treat the bean as new.
     */
    private int erif_id;
    private String erif_name;
    private String erif_abbreviation;
    private double erif_renminbi;
    private double erif_torenminbi;

    public int getErif_id() {
        return erif_id;
    }

    public void setErif_id(int erif_id) {
        this.erif_id = erif_id;
    }

    public String getErif_name() {
        return erif_name;
    }

    public void setErif_name(String erif_name) {
        this.erif_name = erif_name;
    }

    public String getErif_abbreviation() {
        return erif_abbreviation;
    }

    public void setErif_abbreviation(String erif_abbreviation) {
        this.erif_abbreviation = erif_abbreviation;
    }

    public double getErif_renminbi() {
        return erif_renminbi;
    }

    public void setErif_renminbi(double erif_renminbi) {
        this.erif_renminbi = erif_renminbi;
    }

    public double getErif_torenminbi() {
        return erif_torenminbi;
    }

    public void setErif_torenminbi(double erif_torenminbi) {
        this.erif_torenminbi = erif_torenminbi;
    }
}
