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

    public void setCbSameDayIncome(double cbSameDayIncome) {
        this.cbSameDayIncome = cbSameDayIncome;
    }

    public double getCbSameSayExpenditure() {
        return cbSameSayExpenditure;
    }

    public void setCbSameSayExpenditure(double cbSameSayExpenditure) {
        this.cbSameSayExpenditure = cbSameSayExpenditure;
    }

    public double getCbBalanceDay() {
        return cbBalanceDay;
    }

    public void setCbBalanceDay(double cbBalanceDay) {
        this.cbBalanceDay = cbBalanceDay;
    }

    public double getCbAmountMoney() {
        return cbAmountMoney;
    }

    public void setCbAmountMoney(double cbAmountMoney) {
        this.cbAmountMoney = cbAmountMoney;
    }

    public Date getCbTime() {
        return cbTime;
    }

    public void setCbTime(Date cbTime) {
        this.cbTime = cbTime;
    }

    public String getCbSourceUse() {
        return cbSourceUse;
    }

    public void setCbSourceUse(String cbSourceUse) {
        this.cbSourceUse = cbSourceUse;
    }

    public int getCbType() {
        return cbType;
    }

    public void setCbType(int cbType) {
        this.cbType = cbType;
    }
}
