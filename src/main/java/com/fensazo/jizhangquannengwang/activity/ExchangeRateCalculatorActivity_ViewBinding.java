/*
 * Connects the activity's layout views to its fields and click handlers, and later disconnects
 * them. The constructor looks up each id in source, casts where a type is given, and assigns the
 * result to the matching field. It keeps the three clickable views so unbind can remove their
 * listeners, which all forward to onViewClicked. unbind clears every field and listener and may be
 * called only once.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.widget.CircleImageView;
import com.sm.jz.cy.R;

/**
 * The target reference is the only state unbind checks to tell whether bindings are still active.
 */
public class ExchangeRateCalculatorActivity_ViewBinding implements Unbinder {
    private ExchangeRateCalculatorActivity target;

    /**
     * These views are held so unbind can clear their listeners after the target's fields are set
     * to null.
     */
    private View ercIvReturnView;
    private View ercLl1View;
    private View ercLl2View;

    public ExchangeRateCalculatorActivity_ViewBinding(ExchangeRateCalculatorActivity target, View source) {
        this.target = target;

        target.ercRlName = Utils.findRequiredViewAsType(source, R.id.erc_rl_name, "field 'ercRlName'", TextView.class);
        // findRequiredView throws IllegalStateException naming the given description when the id
        // is absent, so a layout missing any bound view fails here rather than later.
        View view = Utils.findRequiredView(source, R.id.erc_iv_return, "field 'ercIvReturn' and method 'onViewClicked'");
        target.ercIvReturn = Utils.castView(view, R.id.erc_iv_return, "field 'ercIvReturn'", ImageView.class);
        ercIvReturnView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ercRlTitle = Utils.findRequiredViewAsType(source, R.id.erc_rl_title, "field 'ercRlTitle'", RelativeLayout.class);
        target.ercImg1 = Utils.findRequiredViewAsType(source, R.id.erc_img_1, "field 'ercImg1'", CircleImageView.class);
        target.ercName1 = Utils.findRequiredViewAsType(source, R.id.erc_name_1, "field 'ercName1'", TextView.class);
        target.ercAbbreviation1 = Utils.findRequiredViewAsType(source, R.id.erc_abbreviation_1, "field 'ercAbbreviation1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.erc_ll_1, "field 'ercLl1' and method 'onViewClicked'");
        target.ercLl1 = Utils.castView(view, R.id.erc_ll_1, "field 'ercLl1'", LinearLayout.class);
        ercLl1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ercEt1 = Utils.findRequiredViewAsType(source, R.id.erc_et_1, "field 'ercEt1'", EditText.class);
        target.erc1 = Utils.findRequiredViewAsType(source, R.id.erc_1, "field 'erc1'", LinearLayout.class);
        // ercView1 is kept as a plain View, so no cast is needed.
        target.ercView1 = Utils.findRequiredView(source, R.id.erc_view_1, "field 'ercView1'");
        target.ercImg2 = Utils.findRequiredViewAsType(source, R.id.erc_img_2, "field 'ercImg2'", CircleImageView.class);
        target.ercName2 = Utils.findRequiredViewAsType(source, R.id.erc_name_2, "field 'ercName2'", TextView.class);
        target.ercAbbreviation2 = Utils.findRequiredViewAsType(source, R.id.erc_abbreviation_2, "field 'ercAbbreviation2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.erc_ll_2, "field 'ercLl2' and method 'onViewClicked'");
        target.ercLl2 = Utils.castView(view, R.id.erc_ll_2, "field 'ercLl2'", LinearLayout.class);
        ercLl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ercEt2 = Utils.findRequiredViewAsType(source, R.id.erc_et_2, "field 'ercEt2'", EditText.class);
        target.erc2 = Utils.findRequiredViewAsType(source, R.id.erc_2, "field 'erc2'", LinearLayout.class);
        target.ercView2 = Utils.findRequiredView(source, R.id.erc_view_2, "field 'ercView2'");
    }

    @Override
    public void unbind() {
        ExchangeRateCalculatorActivity target = this.target;
        // A second unbind fails because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ercRlName = null;
        target.ercIvReturn = null;
        target.ercRlTitle = null;
        target.ercImg1 = null;
        target.ercName1 = null;
        target.ercAbbreviation1 = null;
        target.ercLl1 = null;
        target.ercEt1 = null;
        target.erc1 = null;
        target.ercView1 = null;
        target.ercImg2 = null;
        target.ercName2 = null;
        target.ercAbbreviation2 = null;
        target.ercLl2 = null;
        target.ercEt2 = null;
        target.erc2 = null;
        target.ercView2 = null;

        // Listeners are removed so these views no longer hold callbacks into the activity.
        ercIvReturnView.setOnClickListener(null);
        ercIvReturnView = null;
        ercLl1View.setOnClickListener(null);
        ercLl1View = null;
        ercLl2View.setOnClickListener(null);
        ercLl2View = null;
    }
}
