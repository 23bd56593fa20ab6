/*
 * Holds one saved invoice title with its tax number, address, telephone and bank details. As a
 * BaseModel it saves and deletes itself through InvoiceAssistantBeanEA_Table, and being
 * Serializable it can be passed between screens.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * A invoice title, stored in its own table. ia_id is the autoincrement key.
 * ia_timestamp is the id the screens pass around (InvoiceDao reads and updates by it).
 */
public class InvoiceAssistantBeanEA extends BaseModel implements Serializable {
    /**
     * Zero until the first insert, when the adapter copies the assigned key back. The adapter's
     * save, update and delete calls match rows on this field only.
     */
    private int ia_id;
    /**
     * Kept apart from ia_id: the adapter's primary clause never uses it. Lookups by this value
     * need an explicit where on the ia_timestamp property, and nothing here stops two rows from
     * sharing it.
     */
    private long ia_timestamp;
    private String ia_name;
    private String ia_tax_number;
    private String ia_unit_address;
    private String ia_telephone_number;
    private String ia_bank_account;
    private String ia_bank_account_number;

    public int getIa_id() {
        return ia_id;
    }

    public void setIa_id(int ia_id) {
        this.ia_id = ia_id;
    }

    public long getIa_timestamp() {
        return ia_timestamp;
    }

    public void setIa_timestamp(long ia_timestamp) {
        this.ia_timestamp = ia_timestamp;
    }

    public String getIa_name() {
        return ia_name;
    }

    public void setIa_name(String ia_name) {
        this.ia_name = ia_name;
    }

    public String getIa_tax_number() {
        return ia_tax_number;
    }

    public void setIa_tax_number(String ia_tax_number) {
        this.ia_tax_number = ia_tax_number;
    }

    public String getIa_unit_address() {
        return ia_unit_address;
    }

    public void setIa_unit_address(String ia_unit_address) {
        this.ia_unit_address = ia_unit_address;
    }

    public String getIa_telephone_number() {
        return ia_telephone_number;
    }

    public void setIa_telephone_number(String ia_telephone_number) {
        this.ia_telephone_number = ia_telephone_number;
    }

    public String getIa_bank_account() {
        return ia_bank_account;
    }

    public void setIa_bank_account(String ia_bank_account) {
        this.ia_bank_account = ia_bank_account;
    }

    public String getIa_bank_account_number() {
        return ia_bank_account_number;
    }

    public void setIa_bank_account_number(String ia_bank_account_number) {
        this.ia_bank_account_number = ia_bank_account_number;
    }
}
