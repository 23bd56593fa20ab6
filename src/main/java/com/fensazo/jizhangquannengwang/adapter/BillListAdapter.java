package com.fensazo.jizhangquannengwang.adapter;

import OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO0OO_2;
import OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO0o_2;

import android.content.Context;

import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.database.BookDao;
import com.sm.jz.cy.R;

import java.util.List;

/**
 * 账单列表 adapter
 */
public class BillListAdapter extends OooO0OO_2<WritePenBeanEA, OooO0o_2> {


    private String bookName;
    /**
     * The book name is looked up once here and every row shows it. Long.parseLong throws
     * NumberFormatException if the stored book id is null or not numeric.
     */
    public BillListAdapter(Context pContext, int layoutResId, List<WritePenBeanEA> data) {
        super(layoutResId, data);
        //当前账本id
        String book_id = SettingsStore.getInstance().getBookId();
        //账本名
        List<BookBeanEA> books = BookDao.queryBooksByTimestamp(Long.parseLong(book_id));
        // If no book matches, bookName stays null.
        if (books != null && books.size() > 0) {
            bookName = books.get(0).getBook_name();
        }

    }

    @Override
    protected void OooOOOo(OooO0o_2 helper, WritePenBeanEA item) {
        helper.OooOO0O(R.id.bbdi_category, item.getWp_source_use());

        helper.OooOO0O(R.id.bndi_amount, DateUtil.getNumberFormat().format(item.getWp_amount_money()) + " 元");
        // Type 0 is an expense, and any other value is shown as income.
        helper.OooOO0O(R.id.bndi_accounting_type, item.getWp_type() == 0 ? "支出" : "收入");
        helper.OooOO0O(R.id.bndi_account_type, item.getWp_saccount_type());
        helper.OooOO0O(R.id.bbdi_time, "时间: " + DateUtil.formatDate(item.getWp_data(), 7, "yyyy-MM-dd HH:mm"));

        helper.OooOO0O(R.id.bndi_book_name, bookName);
        helper.OooO0OO(R.id.bbdi_modify_bill);
        helper.OooO0OO(R.id.bbdi_delete);

        // Both null and empty remarks show (无).
        helper.OooOO0O(R.id.bndi_remarks, item.getWp_remarks() == null || "".equals(item.getWp_remarks()) ? "(无)"
                : item.getWp_remarks());
    }
}
