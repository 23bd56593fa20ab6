/*
 * Shows the type-1 books from BookDao in a three-column grid and keeps the stored current book
 * pointing at one of them. onCreateView binds the views, registers with EventBus, installs the
 * adapter and then loads the books. onSSMessage reloads the list whenever a message with status
 * 888 arrives. onDestroyView unbinds and unregisters, so the views and the event subscription are
 * released together.
 */
package com.fensazo.jizhangquannengwang.fragment.BookManagement;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensazo.jizhangquannengwang.adapter.BookListAdapter2;
import com.fensazo.jizhangquannengwang.fragment.BaseFragment;
import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.sm.jz.cy.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalAccountBookFragment extends BaseFragment {

    @BindView(R.id.pa_recycler)
    RecyclerView paRecycler;
    Unbinder binding;
    private BookListAdapter2 adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_personal_account, container, false);
        // Binding assigns paRecycler, so this must run before the recycler is configured below.
        binding = ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        paRecycler.setLayoutManager(manager);
        adapter = new BookListAdapter2(getContext(), paRecycler);
        paRecycler.setAdapter(adapter);

        // loadBooks calls adapter.setBooks, so it must come after the adapter is created.
        loadBooks();

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode keeps the reload on the UI thread, where the adapter is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSSMessage(SSMessageBean bean) {
        if (bean != null && bean.getStatus() == 888) {
            loadBooks();
        }
    }

    /**
     * Queries the type-1 books and fills in the current-book setting if it is unset. Then it
     * appends one placeholder entry after the real books and hands the list to the adapter.
     */
    private void loadBooks() {
        List<BookBeanEA> books = BookDao.queryBooksByType(1);

        // 获取当前账本的ID
        String sBookId = SettingsStore.getInstance().getBookId();

        // 如果当前账本ID为空或为"0"，则使用第一个账本更新账本ID和账本类型
        if ((TextUtils.isEmpty(sBookId) || "0".equals(sBookId)) && books != null && books.size() > 0) {
            // The book's timestamp, turned into a string, becomes the stored id; e.g. a timestamp
            // of 12345 is stored as "12345".
            SettingsStore.getInstance().setBookId(books.get(0).getBook_timestamp() + "");
            SettingsStore.getInstance().setBookType(books.get(0).getBook_type());
        }

        // 列表末尾追加一个占位项
        BookBeanEA bookBeanEA = new BookBeanEA();
        bookBeanEA.setBook_icon_type(-1);

        bookBeanEA.setBook_name("");

        // The placeholder always sits last, so the adapter gets one more item than the query
        // returned; e.g. 4 books become 5 items.
        books.add(bookBeanEA);
        adapter.setBooks(books);
    }

}
