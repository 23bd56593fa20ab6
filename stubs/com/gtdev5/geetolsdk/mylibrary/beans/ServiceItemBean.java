// Stands in for the vendor SDK's feedback ticket; status 0/1 pending, 2 replied, 99 solved.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ServiceItemBean {
    private int id;
    private String addtime;
    private String type;
    private String title;
    private String describe;
    private int status;

    public int getId() { return id; }

    public String getAddtime() { return addtime; }

    public String getType() { return type; }

    public String getTitle() { return title; }

    public String getDescribe() { return describe; }

    public int getStatus() { return status; }
}
