package com.fensazo.jizhangquannengwang.bean;

/** A WeChat user invited through sharing; state 1 = activated. */
public class WechatShareBean {
    private int state;
    private String wechat_nick;
    private String wechat_head;

    public int getState() {
        return state;
    }

    public String getWechat_nick() {
        return wechat_nick;
    }

    public String getWechat_head() {
        return wechat_head;
    }
}
