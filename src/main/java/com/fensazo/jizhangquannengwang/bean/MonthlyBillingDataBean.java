/*
 * Groups one day's records for the monthly chart: the expense and income lists, and two totals
 * that callers must keep up to date themselves, since nothing here sums the lists.
 */
package com.fensazo.jizhangquannengwang.bean;

import java.util.ArrayList;
import java.util.List;

/** One day of the ledger chart: day of month, its expense and income records and their totals. */
public class MonthlyBillingDataBean {
    private int day;
    /**
     * Both lists start empty, not null, so records can be added straight away. The setters replace
     * the list object with the one passed in rather than copying it.
     */
    private List<WritePenBeanEA> wPBEASexpenditure = new ArrayList<>();
    private List<WritePenBeanEA> wPBEASincome = new ArrayList<>();
    /**
     * Stored separately from the lists, so adding a record does not change these sums.
     */
    private double total_expenses;
    private double total_revenue;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List<WritePenBeanEA> getwPBEASexpenditure() {
        return wPBEASexpenditure;
    }

    public void setwPBEASexpenditure(List<WritePenBeanEA> wPBEASexpenditure) {
        this.wPBEASexpenditure = wPBEASexpenditure;
    }

    public List<WritePenBeanEA> getwPBEASincome() {
        return wPBEASincome;
    }

    public void setwPBEASincome(List<WritePenBeanEA> wPBEASincome) {
        this.wPBEASincome = wPBEASincome;
    }

    public double getTotal_expenses() {
        return total_expenses;
    }

    public void setTotal_expenses(double total_expenses) {
        this.total_expenses = total_expenses;
    }

    public double getTotal_revenue() {
        return total_revenue;
    }

    public void setTotal_revenue(double total_revenue) {
        this.total_revenue = total_revenue;
    }
}
