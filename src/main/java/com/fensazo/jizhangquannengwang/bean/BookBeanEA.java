/*
 * A plain persistent record that DBFlow saves and loads through BookBeanEA_Table, which maps each
 * field to a column of the same name. Being Serializable, a whole book can be serialized at once.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * A account book, stored in its own table. book_id is the autoincrement key.
 * book_timestamp is the server's book id; book_type 1 personal, 2 shared; book_icon_type -1 marks the "add" tile;
 * book_synchronization_status 0 synced, 1 renamed locally, 2 awaiting deletion.
 */
public class BookBeanEA extends BaseModel implements Serializable {
    /**
     * Stays 0 until the first insert, when the table adapter writes SQLite's new row id back here;
     * exists() treats 0 as not yet stored.
     */
    private int book_id;
    private String book_name;
    private long book_timestamp;
    /**
     * Saved by DBFlow's DateConverter as epoch milliseconds in an INTEGER column; null stays NULL.
     */
    private Date book_data;
    private int book_type;
    private String book_user_id;
    private int book_icon_type;
    /**
     * Stored and loaded like the other fields, though BookBeanEA_Table declares no query Property
     * for it, so it cannot be named in queries through that class.
     */
    private int book_number_users;
    /**
     * Kept as an int; no check here limits it to the three documented values.
     */
    private int book_synchronization_status;

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public long getBook_timestamp() {
        return book_timestamp;
    }

    public void setBook_timestamp(long book_timestamp) {
        this.book_timestamp = book_timestamp;
    }

    public Date getBook_data() {
        return book_data;
    }

    public void setBook_data(Date book_data) {
        this.book_data = book_data;
    }

    public int getBook_type() {
        return book_type;
    }

    public void setBook_type(int book_type) {
        this.book_type = book_type;
    }

    public String getBook_user_id() {
        return book_user_id;
    }

    public void setBook_user_id(String book_user_id) {
        this.book_user_id = book_user_id;
    }

    public int getBook_icon_type() {
        return book_icon_type;
    }

    public void setBook_icon_type(int book_icon_type) {
        this.book_icon_type = book_icon_type;
    }

    public int getBook_number_users() {
        return book_number_users;
    }

    public void setBook_number_users(int book_number_users) {
        this.book_number_users = book_number_users;
    }

    public int getBook_synchronization_status() {
        return book_synchronization_status;
    }

    public void setBook_synchronization_status(int book_synchronization_status) {
        this.book_synchronization_status = book_synchronization_status;
    }
}
