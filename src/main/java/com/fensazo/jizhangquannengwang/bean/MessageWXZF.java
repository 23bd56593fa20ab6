package com.fensazo.jizhangquannengwang.bean;

/** EventBus message of a WeChat payment's result; 888 = paid. */
public class MessageWXZF {
    private int result;

    public MessageWXZF(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
