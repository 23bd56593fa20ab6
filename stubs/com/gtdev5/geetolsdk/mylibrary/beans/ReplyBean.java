// Stands in for the vendor SDK's feedback reply: type 1 = the user's own, 2 = staff; a multi-item list entity.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReplyBean implements MultiItemEntity {
    private int itemType;
    private String staff;
    private String describe;
    private List<ImageBean> img;

    @Override
    public int getItemType() { return itemType; }

    public String getStaff() { return staff; }

    public String getDescribe() { return describe; }

    public List<ImageBean> getImg() { return img; }
}
