package com.fensazo.jizhangquannengwang.bean;

/** EventBus message: 555 update/VIP refreshed, 666 check book later, 777 avatar changed, 888 books changed, 999 bill changed. */
public class SSMessageBean {
    private int status;

    public SSMessageBean(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
