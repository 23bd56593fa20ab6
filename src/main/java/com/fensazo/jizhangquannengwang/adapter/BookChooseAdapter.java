/*
 * Shows books as a single-choice RecyclerView list. It works the same way as the asset selector:
 * the name, a type marker, and a check mark on the row at selectedPosition. Binding the selected
 * row records its name and timestamp. A click moves the check mark between the two holders found
 * through the given RecyclerView and reports the name and timestamp to the BookSelectListener.
 * updateBooks sets the data and the starting selection.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

//账本选项 适配器
public class BookChooseAdapter extends RecyclerView.Adapter<BookChooseAdapter.BookViewHolder> {

    /**
     * Replaced by updateBooks with the caller's list object.
     */
    private List<BookBeanEA> books = new ArrayList<>();
    /**
     * Index of the checked row. It starts at 0, so the first row is checked until updateBooks or a
     * click changes it.
     */
    private int selectedPosition = 0;
    /**
     * Together with selectedBookTimestamp, filled when the selected row binds or is clicked. These
     * are the values sent to the listener.
     */
    private String selectedBookName;
    private long selectedBookTimestamp;
    /**
     * Must be the list this adapter is attached to. Clicks use it to find the holders of the old
     * and the new selection.
     */
    private RecyclerView recyclerView;

    /**
     * The Context argument is not kept. Only the RecyclerView is stored.
     */
    public BookChooseAdapter(Context applicationContext, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Optional. When set, it is called on every row click, even on the already selected row.
     */
    private BookSelectListener listener;

    @Override
    public int getItemCount() {
        return books.size();
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {

        //账本名
        private TextView nameView;

        //账本类型标记
        private TextView typeView;


        //选中标记
        private ImageView checkView;

        public BookViewHolder(View itemView) {
            super(itemView);

            //名字
            nameView = itemView.findViewById(R.id.choose_book_item_adapter_name);

            //账本类型标记
            typeView = itemView.findViewById(R.id.choose_book_item_adapter_type);

            //右边的√图标
            checkView = itemView.findViewById(R.id.choose_book_item_adapter_correct);

        }
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_book_adapter_item, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, final int position) {

        // position must be a valid index into books. A null entry is skipped and the holder keeps
        // its previous content.
        final BookBeanEA item = books.get(position);
        if (item != null) {
            //获取账本名并设置到布局中，赋值
            holder.nameView.setText(item.getBook_name());

            //类型为1的账本隐藏类型标记
            if (item.getBook_type() == 1) {
                // Only book_type 1 hides the marker; every other type shows it.
                holder.typeView.setVisibility(View.GONE);
            } else {
                holder.typeView.setVisibility(View.VISIBLE);
            }

            //默认把第一行的设置为选中状态
            if (selectedPosition == position) {
                // Binding the selected row is what sets the reported name and timestamp after
                // updateBooks.
                selectedBookName = item.getBook_name();
                selectedBookTimestamp = item.getBook_timestamp();
                holder.checkView.setVisibility(View.VISIBLE);
            } else {
                holder.checkView.setVisibility(View.GONE);
            }

            //点击每一行直接选中该行，切换状态
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time. Clicking the current row only
                    // repeats the callback.
                    if (selectedPosition != position) {
                        // If the old row is off-screen, its holder is null. notifyItemChanged then
                        // makes it rebind later, unchecked, because selectedPosition changes just
                        // below.
                        BookViewHolder holder = (BookViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                        if (holder != null) {
                            holder.checkView.setVisibility(View.GONE);
                        } else {
                            //如果没有加载出来，直接刷新原选中行即可
                            notifyItemChanged(selectedPosition);
                        }
                        selectedPosition = position;

                        // The clicked row is visible, so its holder is marked directly.
                        BookViewHolder holder2 = (BookViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                        holder2.checkView.setVisibility(View.VISIBLE);
                        selectedBookName = item.getBook_name();
                        selectedBookTimestamp = item.getBook_timestamp();
                    }
                    //通过回调，把选中账本名和时间戳告诉界面
                    if (listener != null) {
                        listener.onBookSelected(selectedBookName,selectedBookTimestamp);
                    }
                }
            });
        }

    }

    /**
     * Replaces the list and selected index, then rebinds all rows. The previous list object is
     * emptied first, unless it is the list passed in.
     */
    public void updateBooks(List<BookBeanEA> list,int position) {
        if (books != list) books.clear();
        books = list;
        // For example, updateBooks(list, 1) checks the second row and records that book's name and
        // timestamp when the row binds.
        this.selectedPosition = position;
        notifyDataSetChanged();

    }


    public interface BookSelectListener {
        void onBookSelected(String name,long timestamp);
    }

    /**
     * Replaces any earlier listener.
     */
    public void setSelectListener(BookSelectListener listener) {
        this.listener = listener;
    }


}
