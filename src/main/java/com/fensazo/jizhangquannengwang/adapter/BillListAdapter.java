/*
 * Binds bill rows that each carry edit and delete buttons. The constructor reads the current book
 * id from SettingsStore, looks the book up with BookDao and caches its name, and every row then
 * shows that one name. The clicks on the two buttons are registered with BaseQuickAdapter and
 * reach its child-click listener.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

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
public class BillListAdapter extends BaseQuickAdapter<WritePenBeanEA, BaseViewHolder> {


    /**
     * Stays null if the lookup returns no book.
     */
    private String bookName;
    public BillListAdapter(Context pContext, int layoutResId, List<WritePenBeanEA> data) {
        super(layoutResId, data);
        //当前账本id
        String book_id = SettingsStore.getInstance().getBookId();
        //账本名
        List<BookBeanEA> books = BookDao.queryBooksByTimestamp(Long.parseLong(book_id));
        // book_id must be a decimal long string, or Long.parseLong throws NumberFormatException
        // before this check runs. Only the first book returned is used.
        if (books != null && books.size() > 0) {
            bookName = books.get(0).getBook_name();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, WritePenBeanEA item) {
        helper.setText(R.id.bbdi_category, item.getWp_source_use());

        helper.setText(R.id.bndi_amount, DateUtil.getNumberFormat().format(item.getWp_amount_money()) + " 元");
        // Wp_type 0 shows 支出; every other value shows 收入.
        helper.setText(R.id.bndi_accounting_type, item.getWp_type() == 0 ? "支出" : "收入");
        helper.setText(R.id.bndi_account_type, item.getWp_saccount_type());
        helper.setText(R.id.bbdi_time, "时间: " + DateUtil.formatDate(item.getWp_data(), 7, "yyyy-MM-dd HH:mm"));

        helper.setText(R.id.bndi_book_name, bookName);
        // Registers the modify and delete views, so their clicks go to the adapter's item-child
        // click listener rather than the row click.
        helper.addOnClickListener(R.id.bbdi_modify_bill);
        helper.addOnClickListener(R.id.bbdi_delete);

        // Null or empty remarks show as (无).
        helper.setText(R.id.bndi_remarks, item.getWp_remarks() == null || "".equals(item.getWp_remarks()) ? "(无)"
                : item.getWp_remarks());
    }
}
