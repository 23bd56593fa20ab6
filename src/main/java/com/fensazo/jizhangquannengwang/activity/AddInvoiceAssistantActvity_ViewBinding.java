/*
 * Binds AddInvoiceAssistantActvity to its layout: the constructor looks up each view by id in
 * source, stores it in the matching field of target, and attaches debounced click listeners on the
 * return and confirm views that both call target.onViewClicked. unbind reverses this by nulling
 * every target field and detaching both listeners, and it must run only once per binding.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.jz.cy.R;

public class AddInvoiceAssistantActvity_ViewBinding implements Unbinder {
    private AddInvoiceAssistantActvity target;

    /**
     * Kept so unbind can remove the click listener from the return view after the target's fields
     * are cleared.
     */
    private View viewAiaIvReturn;

    /**
     * Kept for the same reason as viewAiaIvReturn, for the confirm button.
     */
    private View viewAiaOk;

    public AddInvoiceAssistantActvity_ViewBinding(final AddInvoiceAssistantActvity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.aia_iv_return, "field 'aiaIvReturn' and method 'onViewClicked'");
        target.aiaIvReturn = Utils.castView(view, R.id.aia_iv_return, "field 'aiaIvReturn'", ImageView.class);
        viewAiaIvReturn = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // click is still being handled, so one tap cannot trigger onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.aiaSelectedDate = Utils.findRequiredViewAsType(source, R.id.aia_selected_date, "field 'aiaSelectedDate'", TextView.class);
        target.aiaTitle = Utils.findRequiredViewAsType(source, R.id.aia_title, "field 'aiaTitle'", RelativeLayout.class);
        // aiaVi is kept as a plain View, so no cast or type check is done.
        target.aiaVi = Utils.findRequiredView(source, R.id.aia_vi, "field 'aiaVi'");
        target.aiaName = Utils.findRequiredViewAsType(source, R.id.aia_name, "field 'aiaName'", EditText.class);
        target.aiaTaxNumber = Utils.findRequiredViewAsType(source, R.id.aia_tax_number, "field 'aiaTaxNumber'", EditText.class);
        target.aiaUnitAddress = Utils.findRequiredViewAsType(source, R.id.aia_unit_address, "field 'aiaUnitAddress'", EditText.class);
        target.aiaTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.aia_telephone_number, "field 'aiaTelephoneNumber'", EditText.class);
        target.aiaBankAccount = Utils.findRequiredViewAsType(source, R.id.aia_bank_account, "field 'aiaBankAccount'", EditText.class);
        target.aiaBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.aia_bank_account_number, "field 'aiaBankAccountNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.aia_ok, "field 'aiaOk' and method 'onViewClicked'");
        target.aiaOk = Utils.castView(view, R.id.aia_ok, "field 'aiaOk'", Button.class);
        viewAiaOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddInvoiceAssistantActvity target = this.target;
        // Clearing this.target first makes a second unbind call throw here instead of touching
        // null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aiaIvReturn = null;
        target.aiaSelectedDate = null;
        target.aiaTitle = null;
        target.aiaVi = null;
        target.aiaName = null;
        target.aiaTaxNumber = null;
        target.aiaUnitAddress = null;
        target.aiaTelephoneNumber = null;
        target.aiaBankAccount = null;
        target.aiaBankAccountNumber = null;
        target.aiaOk = null;

        // The listeners are removed because each holds the target activity through the anonymous
        // class.
        viewAiaIvReturn.setOnClickListener(null);
        viewAiaIvReturn = null;
        viewAiaOk.setOnClickListener(null);
        viewAiaOk = null;
    }
}
