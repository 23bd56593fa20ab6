/*
 * A persistent category record that DBFlow reads and writes through CategoryBeanEA_Table, one
 * column per field; it can be serialized as a whole.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * A bill category, stored in its own table. category_id is the autoincrement key.
 * category_type 0 expense, 1 income; category_display_state 0 shown, 1 hidden; category_customize marks a user-made one.
 */
public class CategoryBeanEA extends BaseModel implements Serializable {
    /**
     * Stays 0 until the first insert, when the adapter writes the new row id back; exists() treats
     * 0 as not stored.
     */
    private int category_id;
    private String category_name;
    /**
     * Stored and loaded, but CategoryBeanEA_Table gives no query Property to it, to
     * category_customize or to category_avatar.
     */
    private long category_timestamp;
    private int category_type;
    /**
     * Only an int ordering value; nothing here enforces uniqueness or a range.
     */
    private int category_sort;
    /**
     * Saved as INTEGER 1 or 0. It reads back as true only when the column holds exactly 1, so NULL
     * or any other number loads as false.
     */
    private boolean category_customize;
    /**
     * Saved as TEXT, and null is kept as NULL.
     */
    private String category_avatar;
    private int category_display_state;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public long getCategory_timestamp() {
        return category_timestamp;
    }

    public void setCategory_timestamp(long category_timestamp) {
        this.category_timestamp = category_timestamp;
    }

    public int getCategory_type() {
        return category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public int getCategory_sort() {
        return category_sort;
    }

    public void setCategory_sort(int category_sort) {
        this.category_sort = category_sort;
    }

    public boolean isCategory_customize() {
        return category_customize;
    }

    public void setCategory_customize(boolean category_customize) {
        this.category_customize = category_customize;
    }

    public String getCategory_avatar() {
        return category_avatar;
    }

    public void setCategory_avatar(String category_avatar) {
        this.category_avatar = category_avatar;
    }

    public int getCategory_display_state() {
        return category_display_state;
    }

    public void setCategory_display_state(int category_display_state) {
        this.category_display_state = category_display_state;
    }
}
