/*
 * Stores exchange-rate rows keyed by currency name using DBFlow: one method lists all rows grouped
 * by erif_id, the other inserts or updates the row for a given name. Rate strings are parsed to
 * doubles before being written. Failures are caught and turned into an empty list or false.
 */
package com.fensazo.jizhangquannengwang.database;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean;
import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean_Table;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRateDbUtil {
    
    // 获取所有汇率信息
    public static List<ExchangeRateInformationBean> getAllExchangeRates() {
        try {
            // Grouping by erif_id yields one row per id; any exception gives an empty list
            // instead.
            return SQLite.select().from(ExchangeRateInformationBean.class)
                .groupBy(NameAlias.of("erif_id"))
                .queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<ExchangeRateInformationBean>();
    }
    
    // 保存或更新汇率信息
    public static boolean saveExchangeRate(String currencyName, String abbreviation, String fromRate, String toRate) {
        try {
            // Looks for an existing row with this exact name, which decides between update and
            // insert.
            Where selectOn = SQLite.select().from(ExchangeRateInformationBean.class)
                .where(ExchangeRateInformationBean_Table.erif_name.is(currencyName));
            selectOn.groupBy(NameAlias.of("erif_id"));
            
            List<ExchangeRateInformationBean> listBeans = selectOn.queryList();
            
            if (listBeans != null && listBeans.size() > 0) {
                // Every row with the matching name gets the new abbreviation and both rates;
                // fromRate goes to erif_renminbi and toRate to erif_torenminbi.
                SQLite.update(ExchangeRateInformationBean.class)
                    .set(
                        ExchangeRateInformationBean_Table.erif_abbreviation.eq(abbreviation),
                        ExchangeRateInformationBean_Table.erif_renminbi.eq(Double.valueOf(fromRate)),
                        ExchangeRateInformationBean_Table.erif_torenminbi.eq(Double.valueOf(toRate))
                    )
                    .where(ExchangeRateInformationBean_Table.erif_name.eq(currencyName))
                    .execute();
            } else {
                ExchangeRateInformationBean bean = new ExchangeRateInformationBean();
                bean.setErif_name(currencyName);
                bean.setErif_abbreviation(abbreviation);
                // Double.valueOf throws NumberFormatException on text such as "abc", which the
                // catch turns into a false return with nothing written.
                bean.setErif_renminbi(Double.valueOf(fromRate));
                bean.setErif_torenminbi(Double.valueOf(toRate));
                bean.save();
            }
            // Returns true once the update runs or save() is called, without checking how many
            // rows changed or what save() returned.
            return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }
}
