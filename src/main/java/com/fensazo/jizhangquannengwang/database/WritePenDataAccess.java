/*
 * Saves, reads, updates and deletes bill rows of WritePenBeanEA through DBFlow static queries. The
 * owner value for rows is the SettingsStore user id as text, or the "appid" config value when that
 * id is 0; saveRecord writes it, and most reads and updates filter on it. The sync status column
 * drives visibility: saveRecord writes 1, updateRecord writes 2, listing queries skip 3, and
 * listUnsynced returns anything other than 0. The creation timestamp, not wp_id, is the key that
 * the update, delete and status methods match on. Each method does its database work inside a try
 * block and on an exception returns false, an empty list or nothing.
 */
package com.fensazo.jizhangquannengwang.database;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import android.text.TextUtils;

import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA_Table;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no state: every method is static and reads the current user and book from SettingsStore on
 * each call, so switching user or book takes effect on the next query.
 */
public class WritePenDataAccess {

    /**
     * Maps the arguments onto columns: accountRemarks goes to wp_source_use, accountMode to
     * wp_saccount_type, and tag to wp_remarks. The result is whatever save() reports.
     */
    public static boolean saveRecord(double amountMoney, int writePenType, String accountRemarks, String accountMode, Date time, String bookId,String tag) {
        try {
            SettingsStore dataInformation = SettingsStore.getInstance();
            WritePenBeanEA c = new WritePenBeanEA();
            c.setWp_book_id(bookId);
            // This millisecond value becomes the record's key for deleteByTimestamp,
            // updateSyncStatus and updateRecord. Two saves in the same millisecond would share it,
            // and a later call by timestamp would then touch both rows.
            c.setWp_timestamp(System.currentTimeMillis());
            c.setWp_data(time);
            c.setWp_amount_money(amountMoney);
            c.setWp_type(writePenType);
            // Example: a user id of 42 stores "42", while a user id of 0 stores the "appid" config
            // value. The same expression appears in the queries, so rows saved under one owner are
            // not listed for the other.
            c.setWp_user_id(dataInformation.getUserId() == 0 ? com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil.getValue("appid") : dataInformation.getUserId() + "");
            c.setWp_source_use(accountRemarks);
            c.setWp_saccount_type(accountMode);
            c.setWp_remarks(tag);
            // Status 1 is non-zero, so the new row appears in listUnsynced until updateSyncStatus
            // changes it.
            c.setWp_synchronization_status(1);
            return c.save();
        } catch (Exception e) {
            // The message is read and dropped, so a failed save is only visible to the caller as
            // false.
            e.getMessage();
            return false;
        }
    }

    /**
     * Returns the owner's visible rows of one book, oldest wp_data first. Grouping by wp_id yields
     * one row per id.
     */
    public static List<WritePenBeanEA> listByBookId(String bookId) {
        try {
            SettingsStore dataInformation = SettingsStore.getInstance();
            // The argument is matched against wp_book_id, so it must be the same value saveRecord
            // stored as the book id.
            return SQLite.select().from(WritePenBeanEA.class).where(WritePenBeanEA_Table.wp_book_id.eq(bookId),
                    WritePenBeanEA_Table.wp_synchronization_status.notEq(3),WritePenBeanEA_Table.wp_user_id.eq(dataInformation.getUserId()==0?com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil.getValue("appid"):dataInformation.getUserId()+"")).orderBy(WritePenBeanEA_Table.wp_data, true).groupBy(NameAlias.of("wp_id")).queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }

    /**
     * 根据收支方式查询账单
     */
    public static List<WritePenBeanEA> listBySaccountType(String accountMode) {
        try {
            SettingsStore dataInformation = SettingsStore.getInstance();
            // Matches the account mode across every book of the owner, unlike the book-scoped
            // queries.
            return SQLite.select().from(WritePenBeanEA.class).where(WritePenBeanEA_Table.wp_saccount_type.eq(accountMode),
                    WritePenBeanEA_Table.wp_synchronization_status.notEq(3),WritePenBeanEA_Table.wp_user_id.eq(dataInformation.getUserId()==0?com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil.getValue("appid"):dataInformation.getUserId()+"")).orderBy(WritePenBeanEA_Table.wp_data, true).groupBy(NameAlias.of("wp_id")).queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }


    /**
     * Scopes to the book currently selected in SettingsStore. SQL BETWEEN includes both ends, so a
     * range from the first to the last instant of a month covers every bill in that month.
     */
    public static List<WritePenBeanEA> listByTypeAndDateRange(int type, Date dateStart, Date dateEnd) {

        try {
            SettingsStore dataInformation = SettingsStore.getInstance();
            return SQLite.select().from(WritePenBeanEA.class).where(WritePenBeanEA_Table.wp_type.is(type),
                    WritePenBeanEA_Table.wp_book_id.eq(SettingsStore.getInstance().getBookId()),
                    WritePenBeanEA_Table.wp_user_id.eq(dataInformation.getUserId()==0?com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil.getValue("appid"):dataInformation.getUserId()+""),
                    WritePenBeanEA_Table.wp_data.between(dateStart).and(dateEnd),
                    WritePenBeanEA_Table.wp_synchronization_status.notEq(3)).orderBy(WritePenBeanEA_Table.wp_data, true).groupBy(NameAlias.of("wp_id")).queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }
    public static List<WritePenBeanEA> listByTypeDateRangeBook(int type, Date dateStart, Date dateEnd,String bookId) {

        try {
            SettingsStore dataInformation = SettingsStore.getInstance();
            // An empty or "0" book id means the current book from SettingsStore. Any other value
            // is used as given, so an id with no stored rows yields an empty list rather than an
            // error.
            if(TextUtils.isEmpty(bookId)||"0".equals(bookId)){
                bookId=dataInformation.getBookId();
            }
            // Past the book fallback above, this filter is identical to listByTypeAndDateRange.
            return SQLite.select().from(WritePenBeanEA.class).where(WritePenBeanEA_Table.wp_type.is(type),
                    WritePenBeanEA_Table.wp_book_id.eq(bookId),
                    WritePenBeanEA_Table.wp_user_id.eq(dataInformation.getUserId()==0?com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil.getValue("appid"):dataInformation.getUserId()+""),
                    WritePenBeanEA_Table.wp_data.between(dateStart).and(dateEnd),
                    WritePenBeanEA_Table.wp_synchronization_status.notEq(3)).orderBy(WritePenBeanEA_Table.wp_data, true).groupBy(NameAlias.of("wp_id")).queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }

    /**
     * Physically removes every row with this timestamp, for any owner, instead of marking it with
     * status 3. For that reason, listUnsynced never sees a row deleted this way.
     */
    public static void deleteByTimestamp(long timestamp) {
        try {
            SQLite.delete(WritePenBeanEA.class).where(WritePenBeanEA_Table.wp_timestamp.eq(timestamp)).execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Checks every row regardless of owner, book or sync status, so rows hidden by status 3 still
     * count. The ordering and grouping do not change whether the list is empty.
     */
    public static boolean existsBySourceUse(String accountTag) {
        try {
            List<WritePenBeanEA> list = SQLite.select().from(WritePenBeanEA.class).where(WritePenBeanEA_Table.wp_source_use.eq(accountTag)).orderBy(WritePenBeanEA_Table.wp_data, true).groupBy(NameAlias.of("wp_id")).queryList();
            if(list!=null&&list.size()>0){
                return true;
            }else {
                return false;
            }

        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * Unlike the other reads, SettingsStore is fetched outside the try block. The query covers all
     * of the owner's books and sorts by wp_source_use without grouping, so every matching row is
     * returned.
     */
    public static List<WritePenBeanEA> listByDateRange(Date dateStart, Date dateEnd) {
        SettingsStore dataInformation = SettingsStore.getInstance();
        try {
            return SQLite.select().from(WritePenBeanEA.class).where(
                    WritePenBeanEA_Table.wp_synchronization_status.notEq(3),
                    WritePenBeanEA_Table.wp_user_id.eq(dataInformation.getUserId() == 0 ? com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil.getValue("appid") : dataInformation.getUserId() + ""),
                    WritePenBeanEA_Table.wp_data.between(dateStart).and(dateEnd)
            ).orderBy(OrderBy.fromNameAlias(NameAlias.of("wp_source_use"))).queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }


    /**
     * 按日期范围查询当前账本的账单
     */
    public static List<WritePenBeanEA> listByDateRangeCurrentBook(Date dateStart, Date dateEnd) {
        try {
            SettingsStore dataInformation = SettingsStore.getInstance();
            // Uses the current book from SettingsStore rather than an argument.
            return SQLite.select().from(WritePenBeanEA.class).where(WritePenBeanEA_Table.wp_data.between(dateStart).and(dateEnd),

                    WritePenBeanEA_Table.wp_user_id.eq(dataInformation.getUserId()==0?com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil.getValue("appid"):dataInformation.getUserId()+""),
                    WritePenBeanEA_Table.wp_book_id.eq(SettingsStore.getInstance().getBookId()),
                    WritePenBeanEA_Table.wp_synchronization_status.notEq(3)).orderBy(WritePenBeanEA_Table.wp_data, true).groupBy(NameAlias.of("wp_id")).queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }
    /**
     * 按日期范围查询指定账本的账单
     */
    public static List<WritePenBeanEA> listByBookAndDateRange(String bookId,Date dateStart, Date dateEnd) {
        try {
            SettingsStore dataInformation = SettingsStore.getInstance();
            // The bookId is used as given, with no fallback for empty or "0" as in
            // listByTypeDateRangeBook.
            return SQLite.select().from(WritePenBeanEA.class).where(WritePenBeanEA_Table.wp_data.between(dateStart).and(dateEnd),

                    WritePenBeanEA_Table.wp_user_id.eq(dataInformation.getUserId()==0?com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil.getValue("appid"):dataInformation.getUserId()+""),
                    WritePenBeanEA_Table.wp_book_id.eq(bookId),
                    WritePenBeanEA_Table.wp_synchronization_status.notEq(3)).orderBy(WritePenBeanEA_Table.wp_data, true).groupBy(NameAlias.of("wp_id")).queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }

    public static List<WritePenBeanEA> listByTypeDateBookSource(int type,Date dateStart, Date dateEnd,String book) {
        try {
            SettingsStore dataInformation = SettingsStore.getInstance();
            // An empty or "0" book means the current book from SettingsStore.
            if(TextUtils.isEmpty(book)||"0".equals(book)){
                book=dataInformation.getBookId();
            }
            // Grouping by wp_source_use gives one row per distinct value. SQLite fills that row's
            // other columns from one member of the group, so amounts are not summed here.
            return SQLite.select().from(WritePenBeanEA.class).where(WritePenBeanEA_Table.wp_type.is(type),WritePenBeanEA_Table.wp_data.between(dateStart).and(dateEnd),WritePenBeanEA_Table.wp_synchronization_status.notEq(3),WritePenBeanEA_Table.wp_user_id.eq(dataInformation.getUserId()==0?com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil.getValue("appid"):dataInformation.getUserId()+""), WritePenBeanEA_Table.wp_book_id.eq(book)).orderBy(OrderBy.fromNameAlias(NameAlias.of("wp_source_use"))).groupBy(NameAlias.of("wp_source_use")).queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }



    /**
     * 查询未同步的数据
     */
    public static List<WritePenBeanEA> listUnsynced() {
        try {
            SettingsStore dataInformation = SettingsStore.getInstance();
            // Any status other than 0 qualifies, so rows saved (1), edited (2) and marked 3 are
            // all returned. This applies across every book of the owner.
            return SQLite.select().from(WritePenBeanEA.class).where(WritePenBeanEA_Table.wp_synchronization_status.notEq(0),WritePenBeanEA_Table.wp_user_id.eq(dataInformation.getUserId()==0?com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil.getValue("appid"):dataInformation.getUserId()+"")).orderBy(WritePenBeanEA_Table.wp_data, true).groupBy(NameAlias.of("wp_id")).queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }





    /**
     * Matches the owner's row by its creation timestamp. Setting 0 drops the row from
     * listUnsynced, and setting 3 hides it from the listing queries.
     */
    public static void updateSyncStatus(long timestamp, int status) {
        try {
            SettingsStore dataInformation = SettingsStore.getInstance();
            SQLite.update(WritePenBeanEA.class).set(WritePenBeanEA_Table.wp_synchronization_status.eq(status)).where(WritePenBeanEA_Table.wp_timestamp.eq(timestamp),WritePenBeanEA_Table.wp_user_id.eq(dataInformation.getUserId()==0?com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil.getValue("appid"):dataInformation.getUserId()+"")).execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /** An asset account's rename: the current owner's bills follow it from the old name to the new one. */
    public static void renameSaccountType(String oldName, String newName) {
        try {
            SettingsStore dataInformation = SettingsStore.getInstance();
            // Rewrites the account name on the owner's rows in every book, leaving their sync
            // status unchanged.
            SQLite.update(WritePenBeanEA.class).set(WritePenBeanEA_Table.wp_saccount_type.eq(newName)).where(WritePenBeanEA_Table.wp_saccount_type.eq(oldName),WritePenBeanEA_Table.wp_user_id.eq(dataInformation.getUserId()==0?com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil.getValue("appid"):dataInformation.getUserId()+"")).execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The id argument is compared with wp_timestamp, and no owner filter applies. The arguments
     * map as remarks to wp_source_use, mode to wp_saccount_type, tagId to wp_remarks and
     * calendarBegin to wp_data. Status 2 puts the row into listUnsynced.
     */
    public static void updateRecord(long id, double amount, int type, String remarks, String mode, String bookId, String tagId, Date calendarBegin) {
        try {
            SQLite.update(WritePenBeanEA.class).set(WritePenBeanEA_Table.wp_amount_money.eq(amount),
                    WritePenBeanEA_Table.wp_type.eq(type),
                    WritePenBeanEA_Table.wp_source_use.eq(remarks),
                    WritePenBeanEA_Table.wp_saccount_type.eq(mode),
                    WritePenBeanEA_Table.wp_book_id.eq(bookId),
                    WritePenBeanEA_Table.wp_remarks.eq(tagId),
                    WritePenBeanEA_Table.wp_data.eq(calendarBegin),
                    WritePenBeanEA_Table.wp_synchronization_status.eq(2)).where(WritePenBeanEA_Table.wp_timestamp.eq(id)).execute();
            Logger.log("修改的账单id"+id);

            // Runs after the update and only logs: it reads rows of every owner, one per
            // wp_source_use value, and returns nothing to the caller.
            List<WritePenBeanEA> list = SQLite.select().from(WritePenBeanEA.class).orderBy(OrderBy.fromNameAlias(NameAlias.of("wp_source_use"))).groupBy(NameAlias.of("wp_source_use")).queryList();
            for (int i = 0; i < list.size(); i++) {
                WritePenBeanEA writePenBeanEA = list.get(i);
                Logger.log("修改的账单"+writePenBeanEA.toString());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
