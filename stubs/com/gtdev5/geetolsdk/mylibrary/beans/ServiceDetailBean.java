// Stands in for the vendor SDK's feedback ticket detail: the ticket, its images and its replies.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class ServiceDetailBean {
    private String title;
    private String describe;
    private String type;
    private String addtime;
    private List<ImageBean> img;
    private List<ReplyBean> replies;

    public String getTitle() { return title; }

    public String getDescribe() { return describe; }

    public String getType() { return type; }

    public String getAddtime() { return addtime; }

    public List<ImageBean> getImg() { return img; }

    public List<ReplyBean> getReplies() { return replies; }
}
