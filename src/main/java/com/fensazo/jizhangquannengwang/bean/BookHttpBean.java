package com.fensazo.jizhangquannengwang.bean;

/** An account book as the ledger server lists it; id is the book's timestamp. */
public class BookHttpBean {
    private long id;
    private String book_name;
    private String book_date;
    private int book_type;

    public long getId() {
        return id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getBook_date() {
        return book_date;
    }

    public int getBook_type() {
        return book_type;
    }
}
