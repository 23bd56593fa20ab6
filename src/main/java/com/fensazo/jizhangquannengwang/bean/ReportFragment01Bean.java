/*
 * A parent row of the expandable report list. The superclass holds the child ReportFragment02Bean
 * rows and the expanded state, and getItemType lets a multi-type adapter choose the row's layout.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Report list row (item type 0): a category or time slot with its count, sum and share; expands to its records. */
public class ReportFragment01Bean extends AbstractExpandableItem<ReportFragment02Bean> implements MultiItemEntity {
    private String se_type;
    private int se_size;
    private double se_total_amount;
    private float se_total_proportion;
    /**
     * Stored apart from se_size; nothing in this class links the two counts.
     */
    private int size;

    public String getSe_type() {
        return se_type;
    }

    public void setSe_type(String se_type) {
        this.se_type = se_type;
    }

    public int getSe_size() {
        return se_size;
    }

    public void setSe_size(int se_size) {
        this.se_size = se_size;
    }

    public double getSe_total_amount() {
        return se_total_amount;
    }

    public void setSe_total_amount(double se_total_amount) {
        this.se_total_amount = se_total_amount;
    }

    public float getSe_total_proportion() {
        return se_total_proportion;
    }

    public void setSe_total_proportion(float se_total_proportion) {
        this.se_total_proportion = se_total_proportion;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Always returns 0, which must differ from the 1 of ReportFragment02Bean so the adapter can
     * tell parents from children.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
