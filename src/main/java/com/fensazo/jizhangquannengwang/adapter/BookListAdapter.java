/*
 * Binds a list of BookBeanEA records to tiles and runs the book actions started by tapping them. A
 * record whose icon type is -1 is the add tile, which opens a chooser: create a book through
 * ApiClient, or ask for camera and storage permission and start a QR scan. Any other tile opens a
 * menu to rename the book, invite to it, make it current or delete it. Changes are written through
 * BookDao first, then an SSMessageBean(888) is posted on EventBus, and the server call runs only
 * when DateUtil reports a network. The current book is the one whose timestamp string equals
 * SettingsStore's book id, and selectedPosition tracks it so the visible check marks can be moved.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import lib.scan.qrcode.decode.helper.ScanHelper;

import android.app.Activity;
import android.content.Intent;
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
import com.fensazo.jizhangquannengwang.network.ApiClient;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;
import com.fensazo.jizhangquannengwang.activity.InvitationJoinActivity;
import com.fensazo.jizhangquannengwang.activity.ScanActivity;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.sm.jz.cy.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * All dialogs, toasts and permission requests are built on the activity given to the constructor,
 * and every callback reads the shared books list and selectedPosition.
 */
public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.BookViewHolder> {

    /**
     * Called after a tile is made the current book, once SettingsStore already holds the new id
     * and type, so a listener can read them directly.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    /**
     * Starts empty, so getItemCount returns 0 until setBooks supplies a non-empty list; the add
     * tile is one of these entries, which is why the size checks elsewhere count it.
     */
    private List<BookBeanEA> books = new ArrayList<>();
    /**
     * Adapter position of the current book's tile, or -1 until a bound row matches; it is set both
     * while binding and when a book is made current.
     */
    private int selectedPosition = -1;
    /**
     * Used only to find the holder at a visible position, so a check mark can be toggled without
     * rebinding the row.
     */
    private RecyclerView recyclerView;
    private Activity activity;
    private OnSelectionChangedListener listener;

    /**
     * Keeps the activity and the list that shows this adapter; no books are loaded here, so
     * nothing appears until setBooks is called.
     */
    public BookListAdapter(Activity activity,RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.activity = activity;

    }


    /**
     * 同步删除账本
     */
    private void syncDeleteBook(long timestamp){
        //更新本地同步状态
        BookDao.updateSyncStatus(timestamp,2);
        // A deleted current book stops being current; the personal list then picks its first book.
        if ((timestamp + "").equals(SettingsStore.getInstance().getBookId())) SettingsStore.getInstance().setBookId("");
        // Posted before the server call, so listeners refresh from the locally marked state even
        // when offline or when the request later fails.
        EventBus.getDefault().post(new SSMessageBean(888));
        // Without a network the row is only marked with status 2 and stays in the database.
        if (DateUtil.isNetworkAvailable(activity)) {
            ApiClient.getInstance().deleteAccountBook(String.valueOf(timestamp), new BaseCallback<CommonValueBean>() {
                @Override
                public void onSuccess(Response response, CommonValueBean commonValueBean) {
                    Logger.log("同步删除账本:"+commonValueBean.toString());
                    // The local row is removed on any server reply, even when issucc is false;
                    // that case is only logged.
                    if(!commonValueBean.issucc()){
                        Logger.log("同步删除失败");
                    }
                    //删除本地的
                    BookDao.deleteBookByTimestamp(timestamp);
                }

                @Override
                public void onError(Response response, int i, Exception e) {
                   // Transport errors only log, leaving the row in the database with sync status
                   // 2.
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


    /**
     * 请求扫码权限
     */
    private void requestScanPermission(){
        // Camera and external storage read and write are requested together; the scan starts only
        // from onGranted, and a denial does nothing.
        AndPermission.with(activity)
                .runtime()
                .permission("android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE")
                .rationale((context, permissions, executor) -> {
                    // The rationale goes to the custom dialog, which resumes or cancels this same
                    // request through the executor.
                    showPermissionDialog(executor);
                })
                .onGranted(permissions -> {
                    ScanHelper scanTools = new ScanHelper(activity);
                    scanTools.setDecodeType(ScanHelper.QR_CODE);//设置解码类型
                    // ScanActivity supplies the capture screen, and only QR codes are decoded.
                    scanTools.setCaptureActivity(ScanActivity.class);//设置自定义activity布局
                    scanTools.setPrompt("请扫描二维码");
                    scanTools.setCameraId(0);//设置摄像头
                    scanTools.setFlashEnabled(true);
                    scanTools.setBeepEnabled(true);
                    // Nothing in this adapter receives the decoded result.
                    scanTools.startScan();//开始扫描
                })
                .onDenied(permissions -> {
                })
                .start();
    }



    //修改账本名称
    private void modifyBookName(long timestamp,int status,String bookName) {
        // BookDao.updateBook is given 2; only after the server accepts the rename does
        // updateSyncStatus set 0, so an offline or rejected rename leaves the row as updateBook
        // wrote it.
        boolean isTrue = BookDao.updateBook(timestamp, 2, bookName);
        if (isTrue) {
            Toast.makeText(activity, "修改账本成功", Toast.LENGTH_SHORT).show();
            // Listeners refresh from the local rename right away, whatever the server later
            // answers.
            EventBus.getDefault().post(new SSMessageBean(888));
            if (DateUtil.isNetworkAvailable(activity)) {
                ApiClient.getInstance().updateBookName(String.valueOf(timestamp), bookName, new BaseCallback<CommonValueBean>() {
                    @Override
                    public void onSuccess(Response response, CommonValueBean commonValueBean) {
                        // LoadingDialog is shown in onRequestBefore and dismissed in each of the
                        // other three callbacks, so every outcome closes it.
                        LoadingDialog.dismiss();
                        Logger.log("修改账本信息:"+commonValueBean.toString());
                        if (commonValueBean.issucc()) {
                            BookDao.updateSyncStatus(timestamp, 0);
                        } else {
                            // A failure coded "0x1002" gets the re-login message and any other
                            // rejected reply gets the generic text; in both cases the local name
                            // stays changed.
                            if (commonValueBean.getCode().equals("0x1002")) {
                                Toast.makeText(activity, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, "修改账本信息失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    @Override
                    public void onError(Response response, int i, Exception e) {
                        LoadingDialog.dismiss();
                        Toast.makeText(activity, "修改账本信息失败", Toast.LENGTH_SHORT).show();

                    }
                    @Override
                    public void onFailure(Request request, Exception e) {
                        LoadingDialog.dismiss();
                        Toast.makeText(activity, "修改账本信息失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onRequestBefore() {
                        LoadingDialog.show(activity);
                    }
                });
            }
        } else {
            // When the local update fails, nothing is posted and no request is sent.
            Toast.makeText(activity, "修改账本失败", Toast.LENGTH_SHORT).show();
        }
    }


    //显示编辑账本狂
    private void showEditBookDialog(int status,BookBeanEA book) {
        // A status of 0 means create, and book may then be null; any other status edits book,
        // whose name pre-fills the field.
        AlertDialog.Builder  dialog = new AlertDialog.Builder(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.new_account_book_dlg, null);

        TextView fmTitle = (TextView) view.findViewById(R.id.fm_title);
        fmTitle.setText(status == 0? "新增账本":"修改");

        EditText name = (EditText) view.findViewById(R.id.nab_name);

        if(book!=null){
            name.setText(book.getBook_name());
        }

        dialog.setView(view);
        // Not cancelable, so the dialog closes only through its cancel button or a valid submit.
        dialog.setCancelable(false);
        AlertDialog alertDialog = dialog.show();

        View cancel = view.findViewById(R.id.nab_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        View modify = view.findViewById(R.id.nab_modify);
        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name keeps the dialog open by returning before dismiss; a name of only
                // spaces is not empty for TextUtils.isEmpty and passes.
                if (TextUtils.isEmpty(name.getText().toString())) {
                Toast.makeText(activity, "账本名称不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

                alertDialog.dismiss();

                // Edit mode with a null book does nothing once the dialog has closed.
                if(status != 0){
                    if (book != null) {
                        modifyBookName(book.getBook_timestamp(),2,name.getText().toString());
                    }
                }else{
                    //新增账本
                    if(DateUtil.isNetworkAvailable(activity)){
                        // Creating needs the server, because the reply supplies the book's key;
                        // offline, only the toast below shows and no local row is written. The
                        // name is read again from the EditText when the reply arrives.
                        ApiClient.getInstance().createAccountBook(name.getText().toString(), 2, new BaseCallback<CommonValueBean>() {
                            @Override
                            public void onSuccess(Response response, CommonValueBean commonValueBean) {
                                LoadingDialog.dismiss();

                                Logger.log("创建账本:"+commonValueBean.toString());
                                if (commonValueBean.issucc()) {
                                    // The reply's code string is parsed as a long and used as the
                                    // new book's timestamp, so it must be numeric; a code of
                                    // "12345" gives a row keyed 12345 that SettingsStore later
                                    // matches as "12345".
                                    boolean result = BookDao.addBook(Long.parseLong(commonValueBean.getCode()), name.getText().toString(), 2);
                                    if (result) {
                                        Toast.makeText(activity, "账本创建成功", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new SSMessageBean(888));
                                    } else {
                                        Toast.makeText(activity, "账本创建失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (commonValueBean.getCode().equals("0x1002")) {
                                        Toast.makeText(activity, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(activity, "账本创建失败,请检查网络状态", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onError(Response response, int i, Exception e) {
                                LoadingDialog.dismiss();

                                Toast.makeText(activity, "账本创建失败,请检查网络状态", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                LoadingDialog.dismiss();
                                Toast.makeText(activity, "账本创建失败,请检查网络状态", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onRequestBefore() {
                                LoadingDialog.show(activity);
                            }
                        });
                    }else{
                        Toast.makeText(activity, "当前网络不可用，创建账本需要网络", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    //显示账本菜单
    private void showBookMenuDialog(BookBeanEA book,int position) {
        // position is the adapter position captured when the tile was bound, and it becomes
        // selectedPosition if this book is made current.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.book_menu_dialog, null);

        dialog.setView(view);
        dialog.setCancelable(true);
        AlertDialog alertDialog = dialog.show();

        //编辑
        View bookEdit = view.findViewById(R.id.bmd_book_edit);
        bookEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(activity).playBulingSound();

                showEditBookDialog(1,book);
                alertDialog.dismiss();
            }
        });

       //邀请
        View Invite = view.findViewById(R.id.bmd_book_invite);
        Invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(activity).playBulingSound();
                // When getWayLogin returns 0 only the toast shows; otherwise
                // InvitationJoinActivity opens with the book's long timestamp under the
                // "timestamp" extra.
                if (SettingsStore.getInstance().getWayLogin() == 0) {
                Toast.makeText(activity, "此功能需要先登录，请小主先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(activity, InvitationJoinActivity.class);
                //传递账本
                intent.putExtra("timestamp", book.getBook_timestamp());
                activity.startActivity(intent);
            }
                alertDialog.dismiss();

            }
        });

        //设为当前账本
        View selected = view.findViewById(R.id.bmd_book_selected);
        selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old tile's check is hidden directly if its holder is on screen; otherwise
                // notifyItemChanged makes it rebind later, when onBindViewHolder hides it against
                // the new book id.
                BookViewHolder holder = (BookViewHolder)recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                if(holder!=null){
                    holder.selectedView.setVisibility(View.GONE);
                }else{
                    notifyItemChanged(selectedPosition);
                }

                selectedPosition = position;

                // If the new tile is off screen, its check is not set here; it appears when that
                // row binds, because the book id saved below is in place by then.
                BookViewHolder vHolder = (BookViewHolder)recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                if(vHolder!=null){
                    vHolder.selectedView.setVisibility(View.VISIBLE);
                }

                SettingsStore settingsStore = SettingsStore.getInstance();

                // The id is stored as the timestamp's decimal string, the same form that
                // onBindViewHolder and syncDeleteBook compare against.
                settingsStore.setBookId(book.getBook_timestamp()+"");
                SettingsStore.getInstance().setBookType(book.getBook_type());
                // Called only after both the book id and the book type are written.
                if(listener!=null){
                    listener.onSelectionChanged();
                }
                //更新账本
                EventBus.getDefault().post(new SSMessageBean(888));
                alertDialog.dismiss();
            }
        });

               //删除
        View delete = view.findViewById(R.id.bmd_book_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(activity).playBulingSound();
                // Deletion is confirmed in a second dialog; the menu closes right after that
                // dialog is opened.
                showDeleteBookDialog(book);
                alertDialog.dismiss();
            }
        });

        //取消
        View cancel = view.findViewById(R.id.bmd_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(activity).playBulingSound();
                alertDialog.dismiss();
            }
        });

    }

    //删除弹出框
    private void showDeleteBookDialog(BookBeanEA book){
        AlertDialog.Builder  dialog = new AlertDialog.Builder(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.fund_delete_dialog, null);

        TextView sLink = (TextView) view.findViewById(R.id.fd_link);
        sLink.setText("删除该账本将同步删除该账本下的所有数据,您确定删除吗？");

        dialog.setView(view);
        // Not cancelable, so the user must press cancel or submit.
        dialog.setCancelable(false);
        AlertDialog alertDialog = dialog.show();

        View cancel = view.findViewById(R.id.fd_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(activity).playBulingSound();
                alertDialog.dismiss();
            }
        });

        View submit = view.findViewById(R.id.fd_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, three entries (two books and the add tile) allow the delete; with
                // two, only the toast shows. The dialog closes in both cases.
                SoundPlayer.getInstance(activity).playBulingSound();
                // With at most one book besides the add tile, nothing is deleted.
                if (books.size() <= 2) {
                    Toast.makeText(activity, "最后一个账本不能删除！", Toast.LENGTH_SHORT).show();
                }else {
                    //同步删除账本
                    syncDeleteBook(book.getBook_timestamp());
                }
                alertDialog.dismiss();
            }
        });

    }

    /**
     * 显示权限提示框
     */
    private void showPermissionDialog(RequestExecutor action) {
        // Each button answers the pending request through the executor: cancel ends it and submit
        // resumes it. The dialog cannot be dismissed any other way.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.tanchuang_view, null);

        dialog.setView(view);
        dialog.setCancelable(false);
        AlertDialog alertDialog = dialog.show();

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(activity).playBulingSound();
                action.cancel();
                alertDialog.dismiss();
            }
        });

        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(activity).playBulingSound();
                action.execute();
                alertDialog.dismiss();
            }
        });
    }

    //显示新账本弹出框
    private void showNewBookDialog() {
        // Chooser opened from the add tile: "new" leads to showEditBookDialog in create mode, and
        // "join" leads to the permission request and QR scan.
        AlertDialog.Builder  dialog = new AlertDialog.Builder(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.new_account_book_dialog, null);

        dialog.setView(view);
        dialog.setCancelable(true);
        AlertDialog alertDialog = dialog.show();

        View newBook = view.findViewById(R.id.nab_book_new);
        newBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A status of 0 with no book puts the edit dialog in create mode.
                showEditBookDialog(0,null);
                alertDialog.dismiss();
            }
        });

        View joinBook = view.findViewById(R.id.nab_password_join);
        joinBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开始请求权限
                requestScanPermission();
                alertDialog.dismiss();
            }
        });

        View cancel = view.findViewById(R.id.nab_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }


    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        // Binding also updates selectedPosition: when a stored book id matches this row's
        // timestamp string, this position becomes current. With no stored id, the check view's
        // visibility is left as it was.
        BookBeanEA book = books.get(position);
        if(book!=null){
            String bookId = SettingsStore.getInstance().getBookId();
            if(bookId!=null && !"".equals(bookId)){
                if(bookId.equals(book.getBook_timestamp()+"")){
                    selectedPosition = position;
                    holder.selectedView.setVisibility(View.VISIBLE);
                }else{
                    holder.selectedView.setVisibility(View.GONE);
                }
            }

            // An icon type of -1 marks the add tile, which shows the new_book image and no name.
            if(book.getBook_icon_type()==-1){
                holder.iconView.setImageResource(R.mipmap.new_book);
                holder.nameView.setText("");
            }else{
                holder.iconView.setImageResource(R.mipmap.book_sb);
                // A book with an empty name shows the fixed text 个人账本.
                if(TextUtils.isEmpty(book.getBook_name())){
                    holder.nameView.setText("个人账本");
                }else{
                    holder.nameView.setText(book.getBook_name());
                }
            }
        }

        // The listener captures this bind's book and position, so a later rebind replaces it with
        // the current values.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(activity).playBulingSound();
                if(book.getBook_icon_type()==-1){
                    showNewBookDialog();
                }else{
                    // The menu needs at least two entries, that is, a book plus the add tile; a
                    // lone entry does nothing when tapped.
                    if(book.getBook_icon_type()!=-1 && books.size() > 1){
                        showBookMenuDialog(book,position);
                    }
                }
            }
        });
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_account_book_item, parent, false);
        return new BookViewHolder(view);
    }

    /**
     * A null or empty list is ignored and the previous list stays; otherwise the given list itself
     * is kept, not copied, and every row is rebound.
     */
    public void setBooks(List<BookBeanEA> books) {
        if(books!=null && books.size() > 0){
            this.books = books;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Looks up the item views once per holder; selectedView is the check mark that binding and the
     * set-current action toggle.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView iconView;
        public ImageView selectedView;

        public BookViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.personal_account_book_item_name);
            iconView = itemView.findViewById(R.id.personal_account_book_item_view);
            TextView remarksView = itemView.findViewById(R.id.personal_account_book_item_remarks);
            selectedView = itemView.findViewById(R.id.personal_account_book_selected);
        }
    }
}
