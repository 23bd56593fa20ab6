/*
 * Wires InvitationJoinActivity's return button, title bar, content area, image and prompt text
 * into its fields, and clears them on unbind. Only the return button gets a click listener, which
 * forwards to the activity's onViewClicked. The constructor needs every listed id in source, and
 * unbind may run only once.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.jz.cy.R;

public class InvitationJoinActivity_ViewBinding implements Unbinder {
  private InvitationJoinActivity target;

  private View viewIjIvReturn;

  public InvitationJoinActivity_ViewBinding(final InvitationJoinActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ij_iv_return, "field 'ijIvReturn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field name if it is
    // not.
    target.ijIvReturn = Utils.castView(view, R.id.ij_iv_return, "field 'ijIvReturn'", ImageView.class);
    // The view is kept apart from the field so that unbind can detach its listener after the field
    // is nulled.
    viewIjIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ijLl = Utils.findRequiredViewAsType(source, R.id.ij_ll, "field 'ijLl'", LinearLayout.class);
    target.ijRlTitle = Utils.findRequiredViewAsType(source, R.id.ij_rl_title, "field 'ijRlTitle'", RelativeLayout.class);
    target.ijRlName = Utils.findRequiredViewAsType(source, R.id.ij_rl_name, "field 'ijRlName'", TextView.class);
    target.ijImg = Utils.findRequiredViewAsType(source, R.id.ij_img, "field 'ijImg'", ImageView.class);
    target.addBookPrompt = Utils.findRequiredViewAsType(source, R.id.add_book_prompt, "field 'addBookPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationJoinActivity target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijIvReturn = null;
    target.ijLl = null;
    target.ijRlTitle = null;
    target.ijRlName = null;
    target.ijImg = null;
    target.addBookPrompt = null;

    // Detaching the listener stops a later tap from calling into the unbound activity.
    viewIjIvReturn.setOnClickListener(null);
    viewIjIvReturn = null;
  }
}
