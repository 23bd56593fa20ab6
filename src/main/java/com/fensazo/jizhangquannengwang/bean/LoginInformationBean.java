/*
 * Holds the user fields returned by login. With no setters or constructor, its fields stay 0 or
 * null unless set by reflection, such as Gson deserialisation.
 */
package com.fensazo.jizhangquannengwang.bean;

/** The user a login answers with. */
public class LoginInformationBean {
    private long user_id;
    private String ukey;
    private String headimg;
    private String name;
    private String nickname;

    public long getUser_id() {
        return user_id;
    }

    public String getUkey() {
        return ukey;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }
}
