/*
 * Read-only holder for the WeChat user fields openid, unionid, nickname, headimgurl and sex; there
 * are no setters or constructor, so nothing here changes a value once it is set.
 */
package com.fensazo.jizhangquannengwang.bean;

/** The WeChat user info a WeChat sign-in answers with. */
public class WxMessageBean {
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private int sex;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }
}
