/*
 * Binds the views of the account-entry screen to fields of WriteAnAccountActivity and routes their
 * clicks to it, then undoes both. The constructor looks up each view by resource id under a source
 * view, casts it to the field's declared type and stores it on the activity. For clickable views
 * it also keeps the view in a private field and attaches a debouncing listener that calls
 * target.onViewClicked. unbind must be called at most once after a successful construction: it
 * nulls the activity's fields, detaches each stored listener and drops its own references, with
 * the private View fields carrying the state between the two methods.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.jz.cy.R;

public class WriteAnAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private WriteAnAccountActivity target;

  /**
   * Each private View field here keeps one clickable view so that unbind can remove its listener
   * by reading these fields rather than the activity's, which unbind has already cleared by then.
   */
  private View anAccountIvReturnView;

  private View keyboardLlDateView;

  private View keyboardTvMoneyTypeView;

  private View keyboardTvBillTypeView;

  private View keyboardTvIncreaseView;

  private View keyboardTv7View;

  private View keyboardTv8View;

  private View keyboardTv9View;

  private View keyboardTvCutBackView;

  private View keyboardTv4View;

  private View keyboardTv5View;

  private View keyboardTv6View;

  private View keyboardTvMultiplyView;

  private View keyboardTv1View;

  private View keyboardTv2View;

  private View keyboardTv3View;

  private View keyboardTvExceptView;

  private View keyboardTvPointView;

  private View keyboardTv0View;

  private View keyboardTvDeleteView;

  private View keyboardTvOkView;

  private View anAccountCarryOutView;

  private View aaCl1View;

  private View aaCl2View;

  /**
   * Lookups run in field order under source; the first required id that is missing, or that holds
   * a view of the wrong class, makes the ButterKnife helper throw IllegalStateException, leaving
   * the activity bound only up to that point.
   */
  public WriteAnAccountActivity_ViewBinding(WriteAnAccountActivity target, View source) {
    this.target = target;

    // view is scratch storage reused for every clickable lookup; each result is copied into its
    // own private field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType looks up and casts in one call and is used for views without a click
    // handler; the quoted text only names the field in the exception message.
    target.anAccountTitle = Utils.findRequiredViewAsType(source, R.id.an_account_title, "field 'anAccountTitle'", RelativeLayout.class);
    target.anAccountExpenditure = Utils.findRequiredViewAsType(source, R.id.an_account_expenditure, "field 'anAccountExpenditure'", TextView.class);
    // Clickable views take two steps, findRequiredView then castView, because the uncast View is
    // needed both for the private field and for setOnClickListener; the description also names
    // onViewClicked so a lookup failure mentions the handler.
    view = Utils.findRequiredView(source, R.id.an_account_iv_return, "field 'anAccountIvReturn' and method 'onViewClicked'");
    target.anAccountIvReturn = Utils.castView(view, R.id.an_account_iv_return, "field 'anAccountIvReturn'", ImageView.class);
    anAccountIvReturnView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been re-enabled by a post to the main thread, so a quick double tap here, or taps on two
    // debounced views in the same moment, reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onViewClicked with the clicked view, so the
        // activity has to tell the sources apart from that argument, for example by its id.
        target.onViewClicked(v);
      }
    });
    // The list and the keyboard container are display-only bindings: no listener and no private
    // View field, so unbind only nulls them on the activity.
    target.anAccountRecyclerview = Utils.findRequiredViewAsType(source, R.id.an_account_recyclerview, "field 'anAccountRecyclerview'", RecyclerView.class);
    target.anAccountKeyboard = Utils.findRequiredViewAsType(source, R.id.an_account_keyboard, "field 'anAccountKeyboard'", LinearLayout.class);
    target.keyboardEtRemarks = Utils.findRequiredViewAsType(source, R.id.keyboard_et_remarks, "field 'keyboardEtRemarks'", EditText.class);
    // keyboardIvDate and keyboardTvDate are bound without listeners; the click handler is attached
    // to the enclosing row bound next.
    target.keyboardIvDate = Utils.findRequiredViewAsType(source, R.id.keyboard_iv_date, "field 'keyboardIvDate'", ImageView.class);
    target.keyboardTvDate = Utils.findRequiredViewAsType(source, R.id.keyboard_tv_date, "field 'keyboardTvDate'", TextView.class);
    // The date row is bound as a LinearLayout and carries the date click; the id must resolve to a
    // LinearLayout or subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.keyboard_ll_date, "field 'keyboardLlDate' and method 'onViewClicked'");
    target.keyboardLlDate = Utils.castView(view, R.id.keyboard_ll_date, "field 'keyboardLlDate'", LinearLayout.class);
    keyboardLlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The money-type and bill-type labels are TextViews with their own listeners, apart from the
    // numeric keys that follow.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_money_type, "field 'keyboardTvMoneyType' and method 'onViewClicked'");
    target.keyboardTvMoneyType = Utils.castView(view, R.id.keyboard_tv_money_type, "field 'keyboardTvMoneyType'", TextView.class);
    keyboardTvMoneyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the money-type label; both end up in onViewClicked, so their ids must differ
    // for the activity to tell them apart.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_bill_type, "field 'keyboardTvBillType' and method 'onViewClicked'");
    target.keyboardTvBillType = Utils.castView(view, R.id.keyboard_tv_bill_type, "field 'keyboardTvBillType'", TextView.class);
    keyboardTvBillTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to keyboardTvOk each key follows one pattern: find, cast, keep in a private field,
    // attach a debounced listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_increase, "field 'keyboardTvIncrease' and method 'onViewClicked'");
    target.keyboardTvIncrease = Utils.castView(view, R.id.keyboard_tv_increase, "field 'keyboardTvIncrease'", TextView.class);
    keyboardTvIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Keys are bound row by row, 7 8 9, then 4 5 6, then 1 2 3, with an operator key after each
    // row; the order only decides which missing id throws first.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_7, "field 'keyboardTv7' and method 'onViewClicked'");
    target.keyboardTv7 = Utils.castView(view, R.id.keyboard_tv_7, "field 'keyboardTv7'", TextView.class);
    keyboardTv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like every key, 8 shares the single handler; the digit it stands for is not passed, so the
    // activity must derive it from the view.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_8, "field 'keyboardTv8' and method 'onViewClicked'");
    target.keyboardTv8 = Utils.castView(view, R.id.keyboard_tv_8, "field 'keyboardTv8'", TextView.class);
    keyboardTv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_9, "field 'keyboardTv9' and method 'onViewClicked'");
    target.keyboardTv9 = Utils.castView(view, R.id.keyboard_tv_9, "field 'keyboardTv9'", TextView.class);
    keyboardTv9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // keyboardTvCutBack closes the first row of keys.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_cut_back, "field 'keyboardTvCutBack' and method 'onViewClicked'");
    target.keyboardTvCutBack = Utils.castView(view, R.id.keyboard_tv_cut_back, "field 'keyboardTvCutBack'", TextView.class);
    keyboardTvCutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Second row of keys starts here with 4.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_4, "field 'keyboardTv4' and method 'onViewClicked'");
    target.keyboardTv4 = Utils.castView(view, R.id.keyboard_tv_4, "field 'keyboardTv4'", TextView.class);
    keyboardTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_5, "field 'keyboardTv5' and method 'onViewClicked'");
    target.keyboardTv5 = Utils.castView(view, R.id.keyboard_tv_5, "field 'keyboardTv5'", TextView.class);
    keyboardTv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_6, "field 'keyboardTv6' and method 'onViewClicked'");
    target.keyboardTv6 = Utils.castView(view, R.id.keyboard_tv_6, "field 'keyboardTv6'", TextView.class);
    keyboardTv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // keyboardTvMultiply closes the second row.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_multiply, "field 'keyboardTvMultiply' and method 'onViewClicked'");
    target.keyboardTvMultiply = Utils.castView(view, R.id.keyboard_tv_multiply, "field 'keyboardTvMultiply'", TextView.class);
    keyboardTvMultiplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Third row of keys starts here with 1.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_1, "field 'keyboardTv1' and method 'onViewClicked'");
    target.keyboardTv1 = Utils.castView(view, R.id.keyboard_tv_1, "field 'keyboardTv1'", TextView.class);
    keyboardTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_2, "field 'keyboardTv2' and method 'onViewClicked'");
    target.keyboardTv2 = Utils.castView(view, R.id.keyboard_tv_2, "field 'keyboardTv2'", TextView.class);
    keyboardTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_3, "field 'keyboardTv3' and method 'onViewClicked'");
    target.keyboardTv3 = Utils.castView(view, R.id.keyboard_tv_3, "field 'keyboardTv3'", TextView.class);
    keyboardTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // keyboardTvExcept closes the third row.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_except, "field 'keyboardTvExcept' and method 'onViewClicked'");
    target.keyboardTvExcept = Utils.castView(view, R.id.keyboard_tv_except, "field 'keyboardTvExcept'", TextView.class);
    keyboardTvExceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last row: point, 0, delete and ok.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_point, "field 'keyboardTvPoint' and method 'onViewClicked'");
    target.keyboardTvPoint = Utils.castView(view, R.id.keyboard_tv_point, "field 'keyboardTvPoint'", TextView.class);
    keyboardTvPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_0, "field 'keyboardTv0' and method 'onViewClicked'");
    target.keyboardTv0 = Utils.castView(view, R.id.keyboard_tv_0, "field 'keyboardTv0'", TextView.class);
    keyboardTv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // keyboardTvDelete is cast to LinearLayout despite its prefix, so the layout must put a
    // LinearLayout or subclass at this id or castView throws.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_delete, "field 'keyboardTvDelete' and method 'onViewClicked'");
    target.keyboardTvDelete = Utils.castView(view, R.id.keyboard_tv_delete, "field 'keyboardTvDelete'", LinearLayout.class);
    keyboardTvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // keyboardTvOk is the last keypad binding; like the others, its debounced listener blocks
    // repeated taps within the same moment.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_ok, "field 'keyboardTvOk' and method 'onViewClicked'");
    target.keyboardTvOk = Utils.castView(view, R.id.keyboard_tv_ok, "field 'keyboardTvOk'", TextView.class);
    keyboardTvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // anAccountCarryOut sits outside the keypad but is routed to the same onViewClicked as every
    // other clickable view.
    view = Utils.findRequiredView(source, R.id.an_account_carry_out, "field 'anAccountCarryOut' and method 'onViewClicked'");
    target.anAccountCarryOut = Utils.castView(view, R.id.an_account_carry_out, "field 'anAccountCarryOut'", TextView.class);
    anAccountCarryOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // aaView01 is fetched with findRequiredView alone, so it is stored as the plain View it
    // returns, without a cast or a listener.
    target.aaView01 = Utils.findRequiredView(source, R.id.aa_view01, "field 'aaView01'");
    // aaCl1 and aaCl2 below are whole ConstraintLayouts made clickable, each with its own private
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.aa_cl1, "field 'aaCl1' and method 'onViewClicked'");
    target.aaCl1 = Utils.castView(view, R.id.aa_cl1, "field 'aaCl1'", ConstraintLayout.class);
    aaCl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // anAccountIncome1 is a display-only TextView bound between the two clickable layouts.
    target.anAccountIncome1 = Utils.findRequiredViewAsType(source, R.id.an_account_income1, "field 'anAccountIncome1'", TextView.class);
    target.aaView02 = Utils.findRequiredView(source, R.id.aa_view02, "field 'aaView02'");
    // Second clickable ConstraintLayout; the id must resolve to a ConstraintLayout or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.aa_cl2, "field 'aaCl2' and method 'onViewClicked'");
    target.aaCl2 = Utils.castView(view, R.id.aa_cl2, "field 'aaCl2'", ConstraintLayout.class);
    aaCl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The category image, name and amount are bound last and only for display, so a missing one
    // throws after every listener has already been attached.
    target.wnCategoryImg = Utils.findRequiredViewAsType(source, R.id.wn_category_img, "field 'wnCategoryImg'", ImageView.class);
    target.wnCategoryName = Utils.findRequiredViewAsType(source, R.id.wn_category_name, "field 'wnCategoryName'", TextView.class);
    target.wnAmount = Utils.findRequiredViewAsType(source, R.id.wn_amount, "field 'wnAmount'", TextView.class);
  }

  /**
   * Copies target to a local before nulling the field so the rest of the method can still clear
   * the activity; a second call finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    WriteAnAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released even while the activity lives on; later
    // reads of these fields in the activity return null.
    target.anAccountTitle = null;
    target.anAccountExpenditure = null;
    target.anAccountIvReturn = null;
    target.anAccountRecyclerview = null;
    target.anAccountKeyboard = null;
    target.keyboardEtRemarks = null;
    target.keyboardIvDate = null;
    target.keyboardTvDate = null;
    target.keyboardLlDate = null;
    target.keyboardTvMoneyType = null;
    target.keyboardTvBillType = null;
    target.keyboardTvIncrease = null;
    target.keyboardTv7 = null;
    target.keyboardTv8 = null;
    target.keyboardTv9 = null;
    target.keyboardTvCutBack = null;
    target.keyboardTv4 = null;
    target.keyboardTv5 = null;
    target.keyboardTv6 = null;
    target.keyboardTvMultiply = null;
    target.keyboardTv1 = null;
    target.keyboardTv2 = null;
    target.keyboardTv3 = null;
    target.keyboardTvExcept = null;
    target.keyboardTvPoint = null;
    target.keyboardTv0 = null;
    target.keyboardTvDelete = null;
    target.keyboardTvOk = null;
    target.anAccountCarryOut = null;
    target.aaView01 = null;
    target.aaCl1 = null;
    target.anAccountIncome1 = null;
    target.aaView02 = null;
    target.aaCl2 = null;
    target.wnCategoryImg = null;
    target.wnCategoryName = null;
    target.wnAmount = null;

    // Listeners are removed too because each anonymous listener holds the activity captured in the
    // constructor, so a view that outlives it would keep the activity reachable; every private
    // field is non-null here after a constructor that completed.
    anAccountIvReturnView.setOnClickListener(null);
    anAccountIvReturnView = null;
    keyboardLlDateView.setOnClickListener(null);
    keyboardLlDateView = null;
    keyboardTvMoneyTypeView.setOnClickListener(null);
    keyboardTvMoneyTypeView = null;
    keyboardTvBillTypeView.setOnClickListener(null);
    keyboardTvBillTypeView = null;
    keyboardTvIncreaseView.setOnClickListener(null);
    keyboardTvIncreaseView = null;
    keyboardTv7View.setOnClickListener(null);
    keyboardTv7View = null;
    keyboardTv8View.setOnClickListener(null);
    keyboardTv8View = null;
    keyboardTv9View.setOnClickListener(null);
    keyboardTv9View = null;
    keyboardTvCutBackView.setOnClickListener(null);
    keyboardTvCutBackView = null;
    keyboardTv4View.setOnClickListener(null);
    keyboardTv4View = null;
    keyboardTv5View.setOnClickListener(null);
    keyboardTv5View = null;
    keyboardTv6View.setOnClickListener(null);
    keyboardTv6View = null;
    keyboardTvMultiplyView.setOnClickListener(null);
    keyboardTvMultiplyView = null;
    keyboardTv1View.setOnClickListener(null);
    keyboardTv1View = null;
    keyboardTv2View.setOnClickListener(null);
    keyboardTv2View = null;
    keyboardTv3View.setOnClickListener(null);
    keyboardTv3View = null;
    keyboardTvExceptView.setOnClickListener(null);
    keyboardTvExceptView = null;
    keyboardTvPointView.setOnClickListener(null);
    keyboardTvPointView = null;
    keyboardTv0View.setOnClickListener(null);
    keyboardTv0View = null;
    // The delete key's field is the uncast View, so its listener is cleared the same way despite
    // the LinearLayout type on the activity side.
    keyboardTvDeleteView.setOnClickListener(null);
    keyboardTvDeleteView = null;
    keyboardTvOkView.setOnClickListener(null);
    keyboardTvOkView = null;
    anAccountCarryOutView.setOnClickListener(null);
    anAccountCarryOutView = null;
    aaCl1View.setOnClickListener(null);
    aaCl1View = null;
    // After the last field is cleared this binding holds no views and no activity, so it cannot be
    // reused.
    aaCl2View.setOnClickListener(null);
    aaCl2View = null;
  }
}
