package com.fensazo.jizhangquannengwang.database;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.OooOo00;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o0OoOo0;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.oo000o;

import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean;
import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean_Table;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRateDbUtil {
    
    // 获取所有汇率信息
    public static List<ExchangeRateInformationBean> getAllExchangeRates() {
        try {
            return o0OoOo0.OooO00o().OooO0O0(ExchangeRateInformationBean.class)
                .OooOOO(OooOo00.OooOO0("erif_id"))
                .OooOOO0();
        } catch (Exception e) {
            e.getMessage();
        }
        // Any failure yields an empty list rather than null.
        return new ArrayList<ExchangeRateInformationBean>();
    }
    
    // 保存或更新汇率信息
    public static boolean saveExchangeRate(String currencyName, String abbreviation, String fromRate, String toRate) {
        try {
            oo000o selectOn = o0OoOo0.OooO00o().OooO0O0(ExchangeRateInformationBean.class)
                .OooOOo(ExchangeRateInformationBean_Table.erif_name.OooO0oO(currencyName));
            selectOn.OooOOOO(OooOo00.OooOO0("erif_id"));
            
            List<ExchangeRateInformationBean> listBeans = selectOn.OooOOO0();
            
            // Rows found for this name are updated; otherwise a new row is inserted.
            if (listBeans != null && listBeans.size() > 0) {
                // Double.valueOf throws on a null or non-numeric rate before the update runs, and
                // the method then returns false.
                o0OoOo0.update(ExchangeRateInformationBean.class)
                    .OooO0O0(
                        ExchangeRateInformationBean_Table.erif_abbreviation.OooO0o0(abbreviation),
                        ExchangeRateInformationBean_Table.erif_renminbi.OooO0o0(Double.valueOf(fromRate)),
                        ExchangeRateInformationBean_Table.erif_torenminbi.OooO0o0(Double.valueOf(toRate))
                    )
                    .OooOOo(ExchangeRateInformationBean_Table.erif_name.OooO0o0(currencyName))
                    .OooO0oO();
            } else {
                ExchangeRateInformationBean bean = new ExchangeRateInformationBean();
                bean.setErif_name(currencyName);
                bean.setErif_abbreviation(abbreviation);
                // A parse error here aborts before save(), so no partial row is written.
                bean.setErif_renminbi(Double.valueOf(fromRate));
                bean.setErif_torenminbi(Double.valueOf(toRate));
                bean.save();
            }
            // True only means no exception was thrown; the result of save() is not checked.
            return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }
}
