package com.fensazo.jizhangquannengwang.bean;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

/** The last update info and membership state; vip holds getVip().isIsout(), out until an update says otherwise. */
public class ConstantsBean {
    public static UpdateBean mUpdateBean;
    public static Vip mVip;
    public static boolean vip = true;
}
