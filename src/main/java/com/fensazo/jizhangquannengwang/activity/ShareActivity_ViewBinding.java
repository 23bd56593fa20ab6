/*
 * Wires the views of a ShareActivity to its fields and sends clicks on four of them to its
 * onViewClicked method. The constructor looks up each view under the given source view by id and
 * casts it where the field needs a subtype. It keeps the four clickable views in private fields so
 * that unbind can later remove their listeners. The binding holds the activity until unbind, which
 * may run once; a second call throws.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.widget.VerticalTextview;
import com.sm.jz.cy.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private ShareActivity target;

  /**
   * Kept only so unbind can detach its click listener; the other three view fields below serve the
   * same purpose.
   */
  private View viewShareIvReturn;

  private View viewShareGetRightNow;

  private View viewShareSuccessfulInvitation;

  private View viewShareInvitationFailed;

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // field and method in that error; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.share_iv_return, "field 'shareIvReturn' and method 'onViewClicked'");
    target.shareIvReturn = Utils.castView(view, R.id.share_iv_return, "field 'shareIvReturn'", ImageView.class);
    viewShareIvReturn = view;
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts after a
    // click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this handler, so the activity must tell them apart by the
        // view passed in, for example by its id.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together; it throws if the view is
    // missing or of another class.
    target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
    target.shareCl01 = Utils.findRequiredViewAsType(source, R.id.share_cl01, "field 'shareCl01'", ConstraintLayout.class);
    target.shareTv01 = Utils.findRequiredViewAsType(source, R.id.share_tv_01, "field 'shareTv01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_get_right_now, "field 'shareGetRightNow' and method 'onViewClicked'");
    target.shareGetRightNow = Utils.castView(view, R.id.share_get_right_now, "field 'shareGetRightNow'", Button.class);
    viewShareGetRightNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shareCl02 = Utils.findRequiredViewAsType(source, R.id.share_cl02, "field 'shareCl02'", ConstraintLayout.class);
    target.shareCl03 = Utils.findRequiredViewAsType(source, R.id.share_cl03, "field 'shareCl03'", ConstraintLayout.class);
    target.shareRsRecycleview = Utils.findRequiredViewAsType(source, R.id.share_rs_recycleview, "field 'shareRsRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.share_successful_invitation, "field 'shareSuccessfulInvitation' and method 'onViewClicked'");
    target.shareSuccessfulInvitation = Utils.castView(view, R.id.share_successful_invitation, "field 'shareSuccessfulInvitation'", TextView.class);
    viewShareSuccessfulInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, so no cast and no type check is made.
    target.shareSuccessfulInvitationView = Utils.findRequiredView(source, R.id.share_successful_invitation_view, "field 'shareSuccessfulInvitationView'");
    view = Utils.findRequiredView(source, R.id.share_invitation_failed, "field 'shareInvitationFailed' and method 'onViewClicked'");
    target.shareInvitationFailed = Utils.castView(view, R.id.share_invitation_failed, "field 'shareInvitationFailed'", TextView.class);
    viewShareInvitationFailed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shareInvitationFailedView = Utils.findRequiredView(source, R.id.share_invitation_failed_view, "field 'shareInvitationFailedView'");
    target.shareBsl = Utils.findRequiredViewAsType(source, R.id.share_bsl, "field 'shareBsl'", ScrollView.class);
    target.shareCl04 = Utils.findRequiredViewAsType(source, R.id.share_cl04, "field 'shareCl04'", ConstraintLayout.class);
    target.shareVertical01 = Utils.findRequiredViewAsType(source, R.id.share_vertical01, "field 'shareVertical01'", VerticalTextview.class);
    target.shareVertical = Utils.findRequiredViewAsType(source, R.id.share_vertical, "field 'shareVertical'", VerticalTextview.class);
    target.shareVertical02 = Utils.findRequiredViewAsType(source, R.id.share_vertical02, "field 'shareVertical02'", VerticalTextview.class);
    target.shareVertical03 = Utils.findRequiredViewAsType(source, R.id.share_vertical03, "field 'shareVertical03'", VerticalTextview.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // Guards against a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity's views be released; any use of these fields
    // after unbind sees null.
    target.shareIvReturn = null;
    target.shareName = null;
    target.shareCl01 = null;
    target.shareTv01 = null;
    target.shareGetRightNow = null;
    target.shareCl02 = null;
    target.shareCl03 = null;
    target.shareRsRecycleview = null;
    target.shareSuccessfulInvitation = null;
    target.shareSuccessfulInvitationView = null;
    target.shareInvitationFailed = null;
    target.shareInvitationFailedView = null;
    target.shareBsl = null;
    target.shareCl04 = null;
    target.shareVertical01 = null;
    target.shareVertical = null;
    target.shareVertical02 = null;
    target.shareVertical03 = null;

    // Removing the listeners breaks the link from each view back to the activity, because the
    // anonymous listeners hold target.
    viewShareIvReturn.setOnClickListener(null);
    viewShareIvReturn = null;
    viewShareGetRightNow.setOnClickListener(null);
    viewShareGetRightNow = null;
    viewShareSuccessfulInvitation.setOnClickListener(null);
    viewShareSuccessfulInvitation = null;
    viewShareInvitationFailed.setOnClickListener(null);
    viewShareInvitationFailed = null;
  }
}
