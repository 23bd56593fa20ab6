package com.fensazo.jizhangquannengwang.bean;

import com.google.gson.Gson;

/** The ledger and vendor services' answer: issucc, code, msg and the data of type T. */
public class CommonValueBean<T> {
    private boolean issucc;
    private String code;
    private String msg;
    private T data;

    public boolean issucc() {
        return issucc;
    }

    public T getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
