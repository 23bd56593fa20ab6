/*
 * Shows account books in a RecyclerView, marks the current one with a check view, and drives
 * creating, renaming, selecting and deleting books through dialogs. Binding reads the current book
 * id from SettingsStore and, when none is stored, makes position 0 current. Menu actions write to
 * BookDao and SettingsStore, post an SSMessageBean(888) event over EventBus so other screens
 * reload, and, when the network is up, call ApiClient to mirror the change. The selectedPosition
 * field is shared by binding and the select action so that the old check mark can be cleared.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.network.ApiClient;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;
import com.sm.jz.cy.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class BookListAdapter2 extends RecyclerView.Adapter<BookListAdapter2.BookViewHolder> {
    /**
     * Used to look up on-screen holders, so the check mark can be moved without rebinding the
     * whole list.
     */
    private RecyclerView recyclerView;
    /**
     * Adapter position of the current book; it stays -1 until a bind or the select action sets it,
     * and each bind that meets the stored book id overwrites it.
     */
    private int selectedPosition = -1;
    /**
     * Replaced only by setBooks with a non-empty list; an entry whose icon type is -1 acts as the
     * add-book cell.
     */
    private List<BookBeanEA> books = new ArrayList<>();

    // 视图持有者
    public class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public ImageView selectedView;

        public BookViewHolder(View itemView) {
            super(itemView);
            // 找到所有需要的视图
            nameView = itemView.findViewById(R.id.personal_account_book_item_name);
            iconView = itemView.findViewById(R.id.personal_account_book_item_view);

            TextView remarksView = itemView.findViewById(R.id.personal_account_book_item_remarks);
            selectedView = itemView.findViewById(R.id.personal_account_book_selected);
        }
    }

    // 账本选择监听器
    public interface BookSelectListener {
        void onSelectionChanged();
    }

    /**
     * Notified after the user picks a new current book from the menu, when it has been set.
     */
    private BookSelectListener listener;

    Context context;

    /**
     * The RecyclerView must be the one this adapter is attached to, because holders are looked up
     * on it by layout position.
     */
    public BookListAdapter2(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    // 同步删除账本
    private void syncDeleteBook(final long bookId) {

        // The local record gets sync status 2 before any network work, so the deletion is recorded
        // even offline or when the request fails.
        BookDao.updateSyncStatus(bookId, 2);
        // A deleted current book stops being current; the list then picks its first book.
        if (String.valueOf(bookId).equals(SettingsStore.getInstance().getBookId())) SettingsStore.getInstance().setBookId("");
        // Posted before the server call so that other screens refresh at once.
        EventBus.getDefault().post(new SSMessageBean(888));
        if (DateUtil.isNetworkConnected(context)) {
            ApiClient.getInstance().deleteAccountBook(String.valueOf(bookId), new BaseCallback<CommonValueBean>() {
                @Override
                public void onSuccess(Response response, CommonValueBean jsonBean) {

                    Logger.log("同步删除账本:" + jsonBean.toString());
                    if (jsonBean.issucc()) {
                        // Only a successful server reply removes the row from BookDao; errors and
                        // failures just log and leave the status-2 record in place.
                        BookDao.deleteBookByTimestamp(bookId);

                    } else {

                        Logger.log("同步删除失败");
                    }


                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    Logger.log("同步删除账本失败");
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    Logger.log("同步删除账本失败");
                }

                @Override
                public void onRequestBefore() {

                }


            });
        }
    }

    // 显示新增或修改账本对话框
    private void showEditBookDialog(int type, BookBeanEA book) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.new_account_book_dlg, null);
        // Type 0 creates a book and book is null; any other type renames the given book.
        String title = type == 0 ? "新增账本" : "修改";
        ((TextView) view.findViewById(R.id.fm_title)).setText(title);

        final EditText et = (EditText) view.findViewById(R.id.nab_name);
        if (book != null) {
            et.setText(book.getBook_name());
        }

        builder.setView(view);
        builder.setCancelable(false);
        // show() returns the dialog, which the button listeners below need in order to dismiss it.
        final AlertDialog alert = builder.show();
        view.findViewById(R.id.nab_cancel).setOnClickListener(v -> {
            alert.dismiss();
        });
        view.findViewById(R.id.nab_modify).setOnClickListener(view1 -> {
            // An empty name is rejected with a toast while the dialog stays open, because the
            // return comes before dismiss.
            if (TextUtils.isEmpty(et.getText().toString())) {
                Toast.makeText(context, "账本名称不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            alert.dismiss();

            // 创建账本
            if (type == 0) {
                // Creating needs the server; when offline the dialog has already closed and only a
                // toast appears, with nothing saved locally.
                if (!DateUtil.isNetworkConnected(context)) {
                    Toast.makeText(context, "当前网络不可用，创建账本需要网络", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Inside the lambda, this is the enclosing adapter; it and the name field go to
                // CreateBookCallback, which handles the reply.
                ApiClient.getInstance().createAccountBook(et.getText().toString(), 1, new CreateBookCallback(this, et));
            }
            // 修改账本
            else {

                if (book != null) {
                    // A rename keys the book by its timestamp and always passes book type 1.
                    renameBook(book.getBook_timestamp(), 1, et.getText().toString());
                }
            }
        });

    }

    // 重命名账本
    private void renameBook(final long bookId, final int bookType, String title) {
        // The local update runs first; only when it succeeds are the toast, the refresh event and
        // the server request issued.
        if (BookDao.updateBook(bookId, 1, title)) {
            Toast.makeText(context, "修改账本成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new SSMessageBean(888));

            if (DateUtil.isNetworkConnected(context)) {
                ApiClient.getInstance().updateBookName(String.valueOf(bookId), title, new BaseCallback<CommonValueBean>() {
                    @Override
                    public void onSuccess(Response response, CommonValueBean jsonBean) {
                        LoadingDialog.dismiss();
                        Logger.log("修改账本信息:" + jsonBean.toString());
                        if (jsonBean.issucc()) {
                            // After the server accepts, the sync status is set to 0; other
                            // outcomes leave it untouched here.
                            BookDao.updateSyncStatus(bookId, 0);

                        } else {
                            // A reply code of 0x1002 gets the re-login toast; any other failure
                            // code gets the generic failure toast.
                            if (jsonBean.getCode().equals("0x1002")) {

                                Toast.makeText(context, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(context, "修改账本信息失败", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        LoadingDialog.dismiss();
                        Toast.makeText(context, "修改账本信息失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        LoadingDialog.dismiss();
                        Toast.makeText(context, "修改账本信息失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onRequestBefore() {
                        // The loading dialog shown here is dismissed in each of the three outcome
                        // callbacks.
                        LoadingDialog.show(context);
                    }


                });
            }

        } else {
            Toast.makeText(context, "修改账本失败", Toast.LENGTH_SHORT).show();
        }
    }

    // 显示账本菜单
    private void showBookMenu(final BookBeanEA book, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.book_menu_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog alert = builder.show();
        // The invite entry is always hidden in this menu.
        view.findViewById(R.id.bmd_book_invite).setVisibility(View.GONE);

        // 修改账本
        view.findViewById(R.id.bmd_book_edit).setOnClickListener(view1 -> {
            SoundPlayer.getInstance(context).playBulingSound();
            // The edit dialog opens before this menu is dismissed; the two are separate dialogs.
            showEditBookDialog(1, book);
            alert.dismiss();
        });

        // 设置当前账本
        view.findViewById(R.id.bmd_book_selected).setOnClickListener(view1 -> {
            // 取消之前选中的
            BookViewHolder holder = (BookViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
            // If the old row is on screen, its mark is hidden directly; otherwise
            // notifyItemChanged makes it rebind later.
            if (holder != null) {
                holder.selectedView.setVisibility(View.GONE);
            } else {
                notifyItemChanged(selectedPosition);
            }

            // 选中当前点击的
            selectedPosition = position;
            // If the tapped row is no longer on screen, the next bind shows its mark from the
            // stored book id.
            BookViewHolder currentHolder = (BookViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            if (currentHolder != null) {
                currentHolder.selectedView.setVisibility(View.VISIBLE);
            }

            // The timestamp serves as the book id in SettingsStore, which is the text
            // onBindViewHolder compares against.
            SettingsStore.getInstance().setBookId("" + book.getBook_timestamp());
            SettingsStore.getInstance().setBookType(book.getBook_type());
            if (listener != null) {
                listener.onSelectionChanged();
            }

            //通知其他界面账本数据改变
            EventBus.getDefault().post(new SSMessageBean(888));

            alert.dismiss();
        });

        // 删除账本
        view.findViewById(R.id.bmd_book_delete).setOnClickListener(view1 -> {
            SoundPlayer.getInstance(context).playBulingSound();
            // The count includes any add-book entry, so for example one book plus that entry gives
            // size 2 and the delete is refused.
            if (books.size() <= 2) {
                Toast.makeText(context, "最后一个账本不能删除！", Toast.LENGTH_SHORT).show();
            } else {
                showDeleteBookDialog(book);
            }
            alert.dismiss();
        });

        // 取消菜单
        view.findViewById(R.id.bmd_cancel).setOnClickListener(view1 -> {
            SoundPlayer.getInstance(context).playBulingSound();
            alert.dismiss();
        });
    }

    // 显示删除确认对话框
    private void showDeleteBookDialog(final BookBeanEA book) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.fund_delete_dialog, null);
        ((TextView) view.findViewById(R.id.fd_link)).setText("删除该账本将同步删除该账本下的所有数据,您确定删除吗？");
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog alert = builder.show();
        view.findViewById(R.id.fd_cancel).setOnClickListener(view1 -> {
            SoundPlayer.getInstance(context).playBulingSound();
            alert.dismiss();
        });
        view.findViewById(R.id.fd_submit).setOnClickListener(view1 -> {
            SoundPlayer.getInstance(context).playBulingSound();

            // The confirm button repeats a size check; the dialog closes whichever branch runs.
            if (books.size() <= 1) {
                Toast.makeText(context, "最后一个账本不能删除！", Toast.LENGTH_SHORT);
            } else {

                // The book is keyed by its timestamp, the same value stored as the current book
                // id.
                syncDeleteBook(book.getBook_timestamp());
            }

            alert.dismiss();
        });
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {

        final BookBeanEA book = books.get(position);
        if (book != null) {

            String book_id = SettingsStore.getInstance().getBookId();
            // With no stored book id, for example after syncDeleteBook cleared it, position 0
            // becomes current and its id and type are saved, so binding writes to SettingsStore.
            if (book_id == null || "".equals(book_id)) {
                // 默认选中第一个
                if (position == 0) {
                    selectedPosition = 0;
                    SettingsStore.getInstance().setBookId(String.valueOf(book.getBook_timestamp()));
                    SettingsStore.getInstance().setBookType(book.getBook_type());
                    holder.selectedView.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedView.setVisibility(View.GONE);
                }
            } else {

                // Compared as text because SettingsStore keeps the id as a string built from the
                // timestamp.
                if (book_id.equals("" + book.getBook_timestamp())) {
                    selectedPosition = position;
                    holder.selectedView.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedView.setVisibility(View.GONE);
                }
            }

            // Icon type -1 marks the add entry, which gets the new-book icon and no name; other
            // books fall back to "个人账本" (personal book) when the name is empty.
            if (book.getBook_icon_type() == -1) {
                holder.iconView.setImageResource(R.mipmap.new_book);
                holder.nameView.setText("");
            } else {
                holder.iconView.setImageResource(R.mipmap.book_sb);
                holder.nameView.setText(TextUtils.isEmpty(book.getBook_name()) ? "个人账本" : book.getBook_name());
            }
        }

        // The position captured here is the one at bind time, which showBookMenu stores as
        // selectedPosition.
        holder.itemView.setOnClickListener(v -> {

            SoundPlayer.getInstance(context).playBulingSound();

            // 新增账本项弹出新增对话框，其余弹出账本菜单
            if (book.getBook_icon_type() == -1) {
                showEditBookDialog(0, null);
            } else if (book.getBook_icon_type() != -1 && books.size() > 1) {
                showBookMenu(book, position);
            }
        });


    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the item its layout params
        // without adding it to the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.personal_account_book_item, parent, false);

        return new BookViewHolder(view);
    }

    public void setBooks(List<BookBeanEA> mbooks) {
        // A null or empty list is ignored and the previous list is kept; a non-empty list is held
        // by reference, not copied.
        if (mbooks != null && mbooks.size() > 0) {
            books = mbooks;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }
}
