/*
 * A read-only holder: every field has a getter and none has a setter. Nothing here derives the
 * day's totals or balance from the entries, so each value is only what was stored in its field.
 */
package com.fensazo.jizhangquannengwang.bean;

import java.util.Date;

/** A calendar-day row: one entry (time, amount, category, type 0 expense) and the day's totals. */
public class CalendarBean {
    private double cbSameDayIncome;
    private double cbSameSayExpenditure;
    private double cbBalanceDay;
    private double cbAmountMoney;
    private Date cbTime;
    private String cbSourceUse;
    private int cbType;

    public double getCbSameDayIncome() {
        return cbSameDayIncome;
    }

    public double getCbSameSayExpenditure() {
        return cbSameSayExpenditure;
    }

    public double getCbBalanceDay() {
        return cbBalanceDay;
    }

    public double getCbAmountMoney() {
        return cbAmountMoney;
    }

    public Date getCbTime() {
        return cbTime;
    }

    public String getCbSourceUse() {
        return cbSourceUse;
    }

    public int getCbType() {
        return cbType;
    }
}
