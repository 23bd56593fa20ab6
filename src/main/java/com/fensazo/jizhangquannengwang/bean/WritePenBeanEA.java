/*
 * Holds one ledger bill: its date, amount, expense-or-income type, book, user, use, account type,
 * remarks and sync state. As a BaseModel it saves itself through WritePenBeanEA_Table, which keys
 * rows on wp_id. Being Serializable, it can be handed between screens.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * A bill, stored in its own table. wp_id is the autoincrement key.
 * wp_timestamp is the bill's key for update and delete; wp_type 0 is an expense, any other value income;
 * wp_book_id holds the book's timestamp as text; wp_synchronization_status 1 new, 2 edited, 3 deleted, 0 synced.
 */
public class WritePenBeanEA extends BaseModel implements Serializable {
    /**
     * Zero until the first insert, after which the adapter writes the assigned key here. Update
     * and delete through BaseModel match on this field.
     */
    private int wp_id;
    private long wp_timestamp;
    /**
     * Stored in an INTEGER column through the Date converter; a null date is saved as NULL and
     * read back as null.
     */
    private Date wp_data;
    /**
     * A double, so sums of amounts can pick up floating-point rounding error.
     */
    private double wp_amount_money;
    private int wp_type;
    /**
     * Stored as text, so matching a book needs the book's timestamp in its string form.
     */
    private String wp_book_id;
    private String wp_user_id;
    private String wp_source_use;
    private String wp_saccount_type;
    private String wp_remarks;
    /**
     * The table adapter never changes this value; callers set it to mark rows for syncing.
     */
    private int wp_synchronization_status;

    public int getWp_id() {
        return wp_id;
    }

    public void setWp_id(int wp_id) {
        this.wp_id = wp_id;
    }

    public long getWp_timestamp() {
        return wp_timestamp;
    }

    public void setWp_timestamp(long wp_timestamp) {
        this.wp_timestamp = wp_timestamp;
    }

    public Date getWp_data() {
        return wp_data;
    }

    public void setWp_data(Date wp_data) {
        this.wp_data = wp_data;
    }

    public double getWp_amount_money() {
        return wp_amount_money;
    }

    public void setWp_amount_money(double wp_amount_money) {
        this.wp_amount_money = wp_amount_money;
    }

    public int getWp_type() {
        return wp_type;
    }

    public void setWp_type(int wp_type) {
        this.wp_type = wp_type;
    }

    public String getWp_book_id() {
        return wp_book_id;
    }

    public void setWp_book_id(String wp_book_id) {
        this.wp_book_id = wp_book_id;
    }

    public String getWp_user_id() {
        return wp_user_id;
    }

    public void setWp_user_id(String wp_user_id) {
        this.wp_user_id = wp_user_id;
    }

    public String getWp_source_use() {
        return wp_source_use;
    }

    public void setWp_source_use(String wp_source_use) {
        this.wp_source_use = wp_source_use;
    }

    public String getWp_saccount_type() {
        return wp_saccount_type;
    }

    public void setWp_saccount_type(String wp_saccount_type) {
        this.wp_saccount_type = wp_saccount_type;
    }

    public String getWp_remarks() {
        return wp_remarks;
    }

    public void setWp_remarks(String wp_remarks) {
        this.wp_remarks = wp_remarks;
    }

    public int getWp_synchronization_status() {
        return wp_synchronization_status;
    }

    public void setWp_synchronization_status(int wp_synchronization_status) {
        this.wp_synchronization_status = wp_synchronization_status;
    }
}
