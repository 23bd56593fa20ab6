/*
 * Keeps at most one modal spinner for the whole app in a static field. show first closes any
 * earlier spinner and then builds a titleless, non-cancelable dialog that holds only a ProgressBar
 * on a transparent window. dismiss clears the field before it closes the dialog, so a close that
 * fails still leaves no stale reference.
 */
package com.fensazo.jizhangquannengwang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import com.fensazo.jizhangquannengwang.ui.Logger;

/** One app-wide modal "loading" spinner; dismiss() is a no-op when nothing shows. */
public class LoadingDialog {
    private static Dialog dialog;

    public static void show(Context context) {
        dismiss();
        // A finishing activity can no longer host a window, so nothing is shown and the field
        // stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public static void dismiss() {
        Dialog d = dialog;
        dialog = null;
        if (d == null || !d.isShowing()) return;
        try {
            d.dismiss();
        } catch (IllegalArgumentException e) { // its window is already gone with the activity
            Logger.log(e.getMessage());
        }
    }
}
