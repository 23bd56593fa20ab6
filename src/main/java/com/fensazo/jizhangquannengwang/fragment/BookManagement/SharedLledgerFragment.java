/*
 * Shows the type-2 books from BookDao in a three-column grid, using the same layout as the
 * personal-book list. onCreateView binds the recycler, registers with EventBus, installs a
 * BookListAdapter built from the hosting activity and loads the books. onSSMessage reloads on a
 * status-888 message, and onDestroyView unbinds and unregisters. Unlike the personal list, it
 * never reads or changes the stored current book.
 */
package com.fensazo.jizhangquannengwang.fragment.BookManagement;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensazo.jizhangquannengwang.adapter.BookListAdapter;
import com.fensazo.jizhangquannengwang.fragment.BaseFragment;
import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.sm.jz.cy.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SharedLledgerFragment extends BaseFragment {

    @BindView(R.id.pa_recycler)
    RecyclerView paRecycler;
    Unbinder binding;
    private BookListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_personal_account, container, false);
        // paRecycler is only assigned by this call, so it must precede the layout-manager setup.
        binding = ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        paRecycler.setLayoutManager(manager);
        adapter = new BookListAdapter(getActivity(), paRecycler);
        paRecycler.setAdapter(adapter);

        // The adapter must already exist, because loadBooks passes the list straight to it.
        loadBooks();

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSSMessage(SSMessageBean bean) {
        if (bean != null && bean.getStatus() == 888) {
            loadBooks();
        }
    }

    /**
     * Queries the type-2 books and appends one placeholder after them, so the adapter always gets
     * one more item than the query returned; e.g. 2 shared books become 3 items.
     */
    private void loadBooks() {
        List<BookBeanEA> books = BookDao.queryBooksByType(2);
        // 列表末尾追加一个占位项
        BookBeanEA bookBeanEA = new BookBeanEA();
        bookBeanEA.setBook_icon_type(-1);

        bookBeanEA.setBook_name("");
        books.add(bookBeanEA);
        adapter.setBooks(books);
    }

}
