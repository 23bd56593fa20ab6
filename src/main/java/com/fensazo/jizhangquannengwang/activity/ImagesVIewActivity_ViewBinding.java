/*
 * Binds ImagesVIewActivity's views to its fields and routes clicks on the return button to
 * onViewClicked; unbind undoes both.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.widget.MutipleTouchViewPager;
import com.sm.jz.cy.R;

public class ImagesVIewActivity_ViewBinding implements Unbinder {
  private ImagesVIewActivity target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View returnView;

  public ImagesVIewActivity_ViewBinding(final ImagesVIewActivity target, View source) {
    this.target = target;

    View view;
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", MutipleTouchViewPager.class);
    target.tvImagePage = Utils.findRequiredViewAsType(source, R.id.tv_image_page, "field 'tvImagePage'", TextView.class);
    target.sivName = Utils.findRequiredViewAsType(source, R.id.siv_name, "field 'sivName'", TextView.class);
    // Looked up once as a plain View, so the same view can be cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.siv_return, "field 'sivReturn' and method 'onViewClicked'");
    target.sivReturn = Utils.castView(view, R.id.siv_return, "field 'sivReturn'", ImageView.class);
    returnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.sivTitle = Utils.findRequiredViewAsType(source, R.id.siv_title, "field 'sivTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImagesVIewActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImages = null;
    target.tvImagePage = null;
    target.sivName = null;
    target.sivReturn = null;
    target.sivTitle = null;

    // Removing the listener stops a later click from reaching the released activity.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
