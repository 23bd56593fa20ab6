/*
 * A plain holder: the setters store what they are given, except the record list, which is copied.
 * The totals are not computed here and must be set by whoever fills the bean.
 */
package com.fensazo.jizhangquannengwang.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One account row of the asset screen: the account, its records and their totals (sent in an Intent). */
public class AssetStewardLisrBean implements Serializable {
    private AssetStewardBeanEA assetStewardBean;
    /**
     * Never null, because it starts empty and the setter always stores a new list.
     */
    private ArrayList<WritePenBeanEA> writePenBeans = new ArrayList<>();
    private double total_expenses;
    private double total_revenue;

    public AssetStewardBeanEA getAssetStewardBean() {
        return assetStewardBean;
    }

    public void setAssetStewardBean(AssetStewardBeanEA assetStewardBean) {
        this.assetStewardBean = assetStewardBean;
    }

    public List<WritePenBeanEA> getWritePenBeans() {
        return writePenBeans;
    }

    /**
     * Copies the argument, so later changes to the caller's list do not reach this bean, and a
     * null argument throws. The getter hands out the stored list itself.
     */
    public void setWritePenBeans(List<WritePenBeanEA> writePenBeans) {
        this.writePenBeans = new ArrayList<>(writePenBeans);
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
