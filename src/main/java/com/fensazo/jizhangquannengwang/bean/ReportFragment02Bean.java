package com.fensazo.jizhangquannengwang.bean;

import OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO.OooO0OO_2;

/** Report list sub-row (item type 1): one record under a ReportFragment01Bean. */
public class ReportFragment02Bean implements OooO0OO_2 {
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
