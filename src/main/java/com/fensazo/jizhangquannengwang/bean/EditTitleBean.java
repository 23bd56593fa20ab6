package com.fensazo.jizhangquannengwang.bean;

/** A category icon choice: drawable id and its name. */
public class EditTitleBean {
    private int img;
    private String name;

    public EditTitleBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
