/*
 * Keeps the local book table in step with the current user and with book data fetched from the
 * server. Every query except the delete is scoped to an owner key taken from SettingsStore: the
 * stored user id as text, or the configured "appid" value when that id is 0. A book's
 * book_timestamp acts as its identifier, both as the server id in syncBooks and as the book id
 * string under which WritePenDataAccess files entries. book_synchronization_status takes the
 * values 0, 1 or 2: creation and server renames set 0, local edits set 1, queryUnsyncedBooks
 * returns rows with any non-zero status, and queryBooksByType hides rows with status 2.
 */
package com.fensazo.jizhangquannengwang.database;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.BookHttpBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;

import java.util.ArrayList;
import java.util.List;

public class BookDao {
    /**
     * 更新账本同步状态
     */
    public static boolean updateSyncStatus(long timestamp , int status){
        try {
            SettingsStore settings = SettingsStore.getInstance();
            SQLite
                    .update(BookBeanEA.class)
                    .set(BookBeanEA_Table.book_synchronization_status.eq(status))
                    .where(BookBeanEA_Table.book_timestamp.eq(timestamp),
                            BookBeanEA_Table.book_user_id.is(settings.getUserId() == 0 ? ConfigUtil.getValue("appid") : settings.getUserId()+""))
                    .execute();
            // Returns true even when no row matched the timestamp and owner.
            return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }
    /**
     * 将网络获取的账本数据同步到本地
     */
    public static boolean syncBooks(List<BookHttpBean> netBooks){
        try {
            SettingsStore settings = SettingsStore.getInstance();
            // netBooks must be non-null; a null list throws here and the method returns false.
            Logger.log("得到账本数据"+netBooks.size() +"条，开始同步。");
            for (int i = 0; i < netBooks.size(); i++) {
                BookHttpBean nb = netBooks.get(i);
                // The server id is looked up as a local timestamp, limited to the current owner.
                List<BookBeanEA> localBooks = BookDao.queryBooksByTimestamp(nb.getId());
                // 如果得到的id是已经存在的，那么看下是否名称不一致
                if(localBooks!=null && localBooks.size()>0){
                    //不为空说明id已经有了，看下是否名称不一致，是的话修改名称，并且状态为未同步
                    BookBeanEA lb = localBooks.get(0);
                    // Only the name is compared, so a changed type or date from the server is not
                    // applied to an existing book.
                    if(!lb.getBook_name().equals(nb.getBook_name())){
                        // The rename also resets the status to 0 and is filtered by owner, so
                        // another owner's book with the same timestamp is left untouched.
                        SQLite
                                .update(BookBeanEA.class)
                                .set(BookBeanEA_Table.book_name.eq(nb.getBook_name()),
                                        BookBeanEA_Table.book_synchronization_status.eq(0))
                                .where(BookBeanEA_Table.book_timestamp.eq(nb.getId()),
                                        BookBeanEA_Table.book_user_id.is(settings.getUserId() == 0 ? ConfigUtil.getValue("appid") : settings.getUserId()+""))
                                .execute();
                    }
                }
                // 如果id不存在，那么就保存了
                else{
                    BookBeanEA newBook = new BookBeanEA();
                    newBook.setBook_name(nb.getBook_name());
                    newBook.setBook_timestamp(nb.getId());
                    // The server date is passed through DateUtil.formatDate with the pattern
                    // "yyyy-MM-dd HH:mm" and stored in book_data, the column the queries sort by.
                    newBook.setBook_data(DateUtil.formatDate(nb.getBook_date(),"yyyy-MM-dd HH:mm"));
                    newBook.setBook_type(nb.getBook_type());
                    newBook.setBook_icon_type(0);
                    newBook.setBook_user_id(settings.getUserId() == 0 ? ConfigUtil.getValue("appid") : settings.getUserId()+"");
                    newBook.setBook_number_users(1);
                    newBook.setBook_synchronization_status(0);
                    newBook.save();
                }
            }
            // An exception on any element stops the loop and returns false, while the books
            // handled before it stay saved.
            return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 根据时间序列号删除账本
     * 并删除账本下的所有数据
     */
    public static boolean deleteBookByTimestamp(long timestamp){
        try {
            // This delete has no owner filter, so rows of any user with this timestamp are
            // removed.
            SQLite
                    .delete(BookBeanEA.class)
                    .where(BookBeanEA_Table.book_timestamp.eq(timestamp))
                    .execute();

            // Entries are found by the timestamp as text, the same value used as the book id, and
            // each is then deleted through its own wp_timestamp.
            List<WritePenBeanEA> penList = WritePenDataAccess.listByBookId(timestamp+"");
            if(penList != null && penList.size()>0){
                for (int i = 0; i < penList.size(); i++) {
                    WritePenDataAccess.deleteByTimestamp(penList.get(i).getWp_timestamp());
                }
            }
            // If an entry deletion throws, the book row is already gone and the method returns
            // false with some entries still present.
            return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 查询这个用户的所有账本信息
     */
    public static List<BookBeanEA> queryBooks(){
        try {
            SettingsStore settings = SettingsStore.getInstance();
            Where query =  SQLite.select()
                    .from(BookBeanEA.class)
                    .where(BookBeanEA_Table.book_user_id.is(settings.getUserId() == 0 ? ConfigUtil.getValue("appid") : settings.getUserId()+""));
            query.orderBy(BookBeanEA_Table.book_data, true);
            // Grouping by book_id leaves one row per id, sorted ascending by book_data.
            query.groupBy(NameAlias.of("book_id"));
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }
    /**
     * 根据类型查询账本
     */
    public static List<BookBeanEA> queryBooksByType(int type){
        try {
            SettingsStore settings = SettingsStore.getInstance();
            Where query =  SQLite.select()
                    .from(BookBeanEA.class)
                    .where(BookBeanEA_Table.book_type.is(type),
                            BookBeanEA_Table.book_synchronization_status.notEq(2),
                            BookBeanEA_Table.book_user_id.is(settings.getUserId() == 0 ? ConfigUtil.getValue("appid") : settings.getUserId()+""));
            query.orderBy(BookBeanEA_Table.book_data, true);
            query.groupBy(NameAlias.of("book_id"));
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }
    /**
     * 根据时间序列号查询主键或是否存在这条记录
     */
    public static List<BookBeanEA> queryBooksByTimestamp(long timestamp){
        // Although it returns a list, syncBooks uses it as an existence check and reads only
        // element 0.
        try {
            SettingsStore settings = SettingsStore.getInstance();
            Where query =  SQLite.select()
                    .from(BookBeanEA.class)
                    .where(BookBeanEA_Table.book_timestamp.is(timestamp),
                            BookBeanEA_Table.book_user_id.is(settings.getUserId() == 0 ? ConfigUtil.getValue("appid") : settings.getUserId()+""));
            query.orderBy(BookBeanEA_Table.book_data, true);
            query.groupBy(NameAlias.of("book_id"));
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }
    /**
     * 根据同步状态查询这个用户的账本信息
     */
    public static List<BookBeanEA> queryUnsyncedBooks(){
        try {
            SettingsStore settings = SettingsStore.getInstance();
            // Selects every status other than 0, so rows with status 1 and status 2 are both
            // included.
            Where query =  SQLite.select()
                    .from(BookBeanEA.class)
                    .where(BookBeanEA_Table.book_synchronization_status.notEq(0),
                            BookBeanEA_Table.book_user_id.is(settings.getUserId() == 0 ? ConfigUtil.getValue("appid") : settings.getUserId()+""));
            query.orderBy(BookBeanEA_Table.book_data, true);
            query.groupBy(NameAlias.of("book_id"));
            return query.queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }
    /**
     * 创建一本新账本
     */
    public static Boolean addBook(long timestamp , String name, int bookType){
        // The caller supplies the timestamp, which becomes the book's identifier for later
        // updates, deletes and entry lookups; the result of save() is returned as the success
        // flag.
        try {
            SettingsStore settings = SettingsStore.getInstance();
            BookBeanEA book = new BookBeanEA();
            book.setBook_name(name);
            book.setBook_timestamp(timestamp);
            book.setBook_data(DateUtil.getCurrentDate());
            book.setBook_type(bookType);
            book.setBook_user_id(settings.getUserId() == 0 ? ConfigUtil.getValue("appid") : settings.getUserId()+"");
            book.setBook_icon_type(0);
            book.setBook_number_users(1);
            book.setBook_synchronization_status(0);
            return book.save();
        } catch (Exception e) {
            e.getMessage();
        }

        return false;
    }

    /**
     * 修改账本信息 ， 通过时间序列号定位
     */
    public static boolean updateBook(long timestamp ,int bookType,String name){
        try {
            SettingsStore settings = SettingsStore.getInstance();
            // Each edit sets the status to 1 and resets the icon type to 0; the method returns
            // true whether or not any row matched.
            SQLite
                    .update(BookBeanEA.class)
                    .set(BookBeanEA_Table.book_name.eq(name),
                            BookBeanEA_Table.book_type.eq(bookType),
                            BookBeanEA_Table.book_icon_type.eq(0),
                            BookBeanEA_Table.book_synchronization_status.eq(1))
                    .where(BookBeanEA_Table.book_timestamp.eq(timestamp),
                            BookBeanEA_Table.book_user_id.is(settings.getUserId() == 0 ? ConfigUtil.getValue("appid") : settings.getUserId()+""))
                    .execute();
             return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }
}
