/*
 * Wraps one WritePenBeanEA as a child row of the expandable report list; its fixed item type 1
 * sets it apart from parent rows.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Report list sub-row (item type 1): one record under a ReportFragment01Bean. */
public class ReportFragment02Bean implements MultiItemEntity {
    private WritePenBeanEA writePenBean;

    public WritePenBeanEA getWritePenBean() {
        return writePenBean;
    }

    public void setWritePenBean(WritePenBeanEA writePenBean) {
        this.writePenBean = writePenBean;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
