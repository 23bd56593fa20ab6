package com.fensazo.jizhangquannengwang.bean;

/** A row of the currency list: a stored rate, or (type 1) a letter header; returned to the rate calculator in an Intent. */
public class SwitchCurrencyPingyingBean extends ExchangeRateInformationBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
