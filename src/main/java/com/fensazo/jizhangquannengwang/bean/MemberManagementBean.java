/*
 * Read-only member record with avatar, phone, identity and user id. Lacking setters, its fields
 * can only be filled reflectively, such as by Gson; otherwise they stay 0 or null.
 */
package com.fensazo.jizhangquannengwang.bean;

/** A member of a shared account book; identity 1 = administrator. */
public class MemberManagementBean {
    private String headimg;
    private String tel;
    private int identity;
    private long user_id;

    public String getHeadimg() {
        return headimg;
    }

    public String getTel() {
        return tel;
    }

    public int getIdentity() {
        return identity;
    }

    public long getUser_id() {
        return user_id;
    }
}
