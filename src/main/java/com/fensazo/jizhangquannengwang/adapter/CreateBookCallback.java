/*
 * Handles the server reply to a request that creates a book. A loading dialog opens before the
 * request and is dismissed on success, error and failure alike. A successful reply carries the new
 * book's id in getCode(). That id and the text of nameInput are saved locally through
 * BookDao.addBook, and then an SSMessageBean(888) is posted on the default EventBus. Every dialog
 * and toast uses adapter.context, so the adapter's context must be set before the request starts.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import android.widget.EditText;
import android.widget.Toast;

import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

class CreateBookCallback extends BaseCallback<CommonValueBean> {
    final EditText nameInput;
    final BookListAdapter2 adapter;

    CreateBookCallback(BookListAdapter2 adapter, EditText nameInput) {
        this.adapter = adapter;
        this.nameInput = nameInput;
    }

    @Override
    public void onRequestBefore() {
        LoadingDialog.show(adapter.context);
    }

    @Override
    public void onSuccess(Response response, CommonValueBean result) {
        LoadingDialog.dismiss();

        Logger.log("创建账本:" + result.toString());

        // On success, getCode() is read as the book id. Long.parseLong throws
        // NumberFormatException unless it holds a decimal number that fits in a long.
        if (result.issucc()) {
            //去创建账本

            if (BookDao.addBook(Long.parseLong(result.getCode()), nameInput.getText().toString(), 1)) {

                Toast.makeText(adapter.context, "账本创建成功", Toast.LENGTH_SHORT).show();


                // The event is posted only after the local insert reports success, so subscribers
                // never hear of a book that was not stored.
                EventBus.getDefault().post(new SSMessageBean(888));

            } else {
                Toast.makeText(adapter.context, "账本创建失败", Toast.LENGTH_SHORT).show();

            }
        } else {
            // Only the exact string "0x1002" gets the login message. Any other failure code gets
            // the same network message as onError and onFailure.
            if (result.getCode().equals("0x1002")) {
                Toast.makeText(adapter.context, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(adapter.context, "账本创建失败,请检查网络状态", Toast.LENGTH_SHORT).show();
            }
        }


    }

    @Override
    public void onError(Response response, int errorCode, Exception e) {
        LoadingDialog.dismiss();
        Toast.makeText(adapter.context, "账本创建失败,请检查网络状态", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onFailure(Request call, Exception e) {

        LoadingDialog.dismiss();
        Toast.makeText(adapter.context, "账本创建失败,请检查网络状态", Toast.LENGTH_SHORT).show();

    }
}
