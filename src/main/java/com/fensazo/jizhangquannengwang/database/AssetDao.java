/*
 * Stores and reads asset records through DBFlow, identifying a single record by its as_timestamp
 * value rather than by as_id. Creation stamps the current time, and that stamp is the key later
 * passed to updateAssetByTimestamp and deleteAssetByTimestamp. initDefaultAssets calls
 * queryAllAssets to decide whether the table is empty before seeding it. Every database call sits
 * in a try block, so a failure shows up only as a void return, false or an empty list.
 */
package com.fensazo.jizhangquannengwang.database;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA_Table;

import java.util.ArrayList;
import java.util.List;

public class AssetDao {
    /**
     * 根据时间序列号删除资产信息
     */
    public static void deleteAssetByTimestamp(long timestamp){
        // Deletes every row carrying this timestamp; if none matches, nothing changes and no error
        // is raised.
        try {
            SQLite
                    .delete(AssetStewardBeanEA.class)
                    .where(AssetStewardBeanEA_Table.as_timestamp.eq(timestamp))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * 查询所有的资产信息
     */
    public static List<AssetStewardBeanEA> queryAllAssets(){
        try {
            Where query =  SQLite.select()
                    .from(AssetStewardBeanEA.class)
                    .orderBy(AssetStewardBeanEA_Table.as_data, true);
            // Grouping by as_id leaves one row per id, and the rows are sorted ascending by
            // as_data.
            query.groupBy(NameAlias.of("as_id"));
            return query.queryList();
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
            Where query =  SQLite.select()
                    .from(AssetStewardBeanEA.class)
                    .where(AssetStewardBeanEA_Table.as_name.eq(name));
            query.orderBy(AssetStewardBeanEA_Table.as_data, true);
            query.groupBy(NameAlias.of("as_id"));
            List<AssetStewardBeanEA> assets = query.queryList();
            // The name match is exact equality; a caught exception also yields false, the same
            // answer as "not found".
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
            // This millisecond value becomes the lookup key, so two assets saved in the same
            // millisecond share it and an update or delete by timestamp touches both.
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
            SQLite
                    .update(AssetStewardBeanEA.class)
                    .set(AssetStewardBeanEA_Table.as_name.eq(name),
                            AssetStewardBeanEA_Table.as_amount.eq(money))
                    .where(AssetStewardBeanEA_Table.as_timestamp.eq(timestamp))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 没有资产信息时，按给定名称插入默认资产信息
     */
    public static void initDefaultAssets(String[] namesList){
        List<AssetStewardBeanEA> list = queryAllAssets();
        // Seeding runs only when the query returns nothing, which includes the case where the
        // query failed and returned its empty fallback list.
        if(list == null || list.size()<=0) {
            Logger.log("开始初始化");
            long time = System.currentTimeMillis();
            // namesList is read outside any try block, so it must be non-null.
            for (int i = 0; i < namesList.length; i++) {
                // The try is per name, so one failed save skips only that name and the loop
                // continues with the next.
                try {
                    AssetStewardBeanEA as = new AssetStewardBeanEA();
                    as.setAs_name(namesList[i]);
                    as.setAs_amount(0.00);
                    as.setAs_customize(0);
                    as.setAs_data(DateUtil.getCurrentDate());
                    // Adding the index keeps the stamps distinct and in input order; for example,
                    // a time of 1000 with three names gives 1000, 1001 and 1002.
                    as.setAs_timestamp(time + i);
                    as.save();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }
}
