// Stands in for the vendor SDK's plain answer: issucc, code, msg.
package com.gtdev5.geetolsdk.mylibrary.beans;

import com.google.gson.Gson;

public class ResultBean {
    private boolean issucc;
    private String code;
    private String msg;

    public boolean isIssucc() { return issucc; }

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    @Override
    public String toString() { return new Gson().toJson(this); }
}
