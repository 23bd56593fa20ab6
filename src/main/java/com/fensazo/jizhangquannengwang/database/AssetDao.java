package com.fensazo.jizhangquannengwang.database;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.OooOo00;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o0OoOo0;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.oo000o;

import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA_Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are addressed by as_timestamp; update and delete affect every row holding that value.
 */
public class AssetDao {
    /**
     * 根据时间序列号删除资产信息
     */
    public static void deleteAssetByTimestamp(long timestamp){
        try {
            o0OoOo0
                    .delete(AssetStewardBeanEA.class)
                    .OooOOo(AssetStewardBeanEA_Table.as_timestamp.OooO0o0(timestamp))
                    .OooO0oO();
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * 查询所有的资产信息
     */
    public static List<AssetStewardBeanEA> queryAllAssets(){
        try {
            oo000o query =  o0OoOo0.OooO00o()
                    .OooO0O0(AssetStewardBeanEA.class)
                    .OooOOo0(AssetStewardBeanEA_Table.as_data, true);
            query.OooOOOO(OooOo00.OooOO0("as_id"));
            return query.OooOOO0();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }
    /**
     * 判断是否存在相同名称的资产信息
     */
    public static boolean existsByName(String name){
        try {
            oo000o query =  o0OoOo0.OooO00o()
                    .OooO0O0(AssetStewardBeanEA.class)
                    .OooOOo(AssetStewardBeanEA_Table.as_name.OooO0o0(name));
            query.OooOOo(AssetStewardBeanEA_Table.as_data, true);
            query.OooOOOO(OooOo00.OooOO0("as_id"));
            List<AssetStewardBeanEA> assets = query.OooOOO0();
            return assets!=null && assets.size()>0;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }
    /**
     * 创建一条资产信息
     */
    public static boolean addAsset(double money,String name,int type){
        try {
            AssetStewardBeanEA as = new AssetStewardBeanEA();
            as.setAs_name(name);
            as.setAs_amount(money);
            as.setAs_customize(type);
            as.setAs_data(DateUtil.getCurrentDate());
            as.setAs_timestamp(System.currentTimeMillis());
            return as.save();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }
    /**
     * 根据时间序列号更新资产信息
     */
    public static void updateAssetByTimestamp(long timestamp,String name,double money){
        try {
            o0OoOo0
                    .update(AssetStewardBeanEA.class)
                    .OooO0O0(AssetStewardBeanEA_Table.as_name.OooO0o0(name),
                            AssetStewardBeanEA_Table.as_amount.OooO0o0(money))
                    .OooOOo(AssetStewardBeanEA_Table.as_timestamp.OooO0o0(timestamp))
                    .OooO0oO();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 没有资产信息时，按给定名称插入默认资产信息
     */
    public static void initDefaultAssets(String[] namesList){
        List<AssetStewardBeanEA> list = queryAllAssets();
        // An empty result, including one from a failed query, starts the seeding.
        if(list == null || list.size()<=0) {
            Logger.log("开始初始化");
            long time = System.currentTimeMillis();
            for (int i = 0; i < namesList.length; i++) {
                try {
                    AssetStewardBeanEA as = new AssetStewardBeanEA();
                    as.setAs_name(namesList[i]);
                    as.setAs_amount(0.00);
                    as.setAs_customize(0);
                    as.setAs_data(DateUtil.getCurrentDate());
                    // Offsetting by the index keeps keys distinct, e.g. three names at time T get
                    // T, T+1 and T+2.
                    as.setAs_timestamp(time + i);
                    as.save();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }
}
