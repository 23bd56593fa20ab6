/*
 * Binds a PersonalCenterActivity's view fields to views found by resource id under a source view,
 * and sends clicks on most of them to the activity's single onViewClicked(View) method. The
 * constructor does every lookup and registers every listener at once, using ButterKnife's required
 * lookups, which throw if an id is absent or the view has another type; the description strings
 * name the field or method in that error. Each view that gets a listener is also kept in a field
 * here so unbind() can detach it. unbind() is meant to run once after construction: it nulls the
 * activity's fields, removes the listeners and drops this object's references, and a second call
 * throws.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.widget.CircleImageView;
import com.sm.jz.cy.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; unbind() sets it to null, and that null is the only sign that
     * the bindings are already cleared.
     */
    private PersonalCenterActivity target;

    /**
     * One reference per view that gets a click listener, kept only so unbind() can remove that
     * listener; 22 in all, 21 of them the same objects stored in target fields, plus viewLoginOut,
     * which has no target field.
     */
    private View viewCustomerService;
    private View viewHeadPortrait;
    private View viewLoginStatusTv;
    private View viewMemberCentre;
    private View viewDataSynchronization;
    private View viewExportFile;
    private View viewBookManagement;
    private View viewExchangeRateConversion;
    private View viewAssetManagement;
    private View viewInvoiceGeneration;
    private View viewCalculator;
    private View viewPasswordUnlock;
    private View viewShareIt;
    private View viewFeedback;
    private View viewUpdate;
    private View viewOnApp;
    private View viewIvReturn;
    private View viewSetting;
    private View viewYszc;
    private View viewYhxy;
    private View viewOneclickSharing;
    private View viewLoginOut;

    /**
     * source is the root searched for each id and target the activity whose non-private fields are
     * filled; if any lookup throws, the remaining fields and listeners are left unset.
     */
    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        // Temporary reused for every clickable view, holding the untyped View between lookup, cast
        // and listener registration.
        View view;
        // Views with no click handler (pcnName, pcnRlTitle, pcCl01, pcnRemarks) use
        // findRequiredViewAsType, which looks up and casts in one call; unbind() only nulls their
        // target fields.
        target.pcnName = Utils.findRequiredViewAsType(source, R.id.pcn_name, "field 'pcnName'", TextView.class);
        // Clickable views use the two-step findRequiredView then castView so the same View can be
        // stored in a listener field and given a listener; the description names both the field
        // and onViewClicked so a failure message identifies either use.
        view = Utils.findRequiredView(source, R.id.pcn_customer_service, "field 'pcnCustomerService' and method 'onViewClicked'");
        target.pcnCustomerService = Utils.castView(view, R.id.pcn_customer_service, "field 'pcnCustomerService'", ImageView.class);
        viewCustomerService = view;
        // Each click is wrapped in ButterKnife's DebouncingOnClickListener, which calls doClick
        // only when no other recent click is still being held back, so rapid repeated taps do not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same method with the clicked view, so onViewClicked
                // must tell the views apart by id; tapping pcn_customer_service, for example,
                // arrives with v.getId() == R.id.pcn_customer_service.
                target.onViewClicked(v);
            }
        });
        target.pcnRlTitle = Utils.findRequiredViewAsType(source, R.id.pcn_rl_title, "field 'pcnRlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.pcn_head_portrait, "field 'pcnHeadPortrait' and method 'onViewClicked'");
        // Cast to the app's CircleImageView; a layout that declares another view type at this id
        // makes castView throw here rather than fail later on use.
        target.pcnHeadPortrait = Utils.castView(view, R.id.pcn_head_portrait, "field 'pcnHeadPortrait'", CircleImageView.class);
        viewHeadPortrait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_login_status_tv, "field 'pcnLoginStatusTv' and method 'onViewClicked'");
        target.pcnLoginStatusTv = Utils.castView(view, R.id.pcn_login_status_tv, "field 'pcnLoginStatusTv'", TextView.class);
        viewLoginStatusTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Layout container stored without a listener; no field for it exists in this object.
        target.pcCl01 = Utils.findRequiredViewAsType(source, R.id.pcn_cl01, "field 'pcCl01'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.pcn_member_centre, "field 'pcnMemberCentre' and method 'onViewClicked'");
        target.pcnMemberCentre = Utils.castView(view, R.id.pcn_member_centre, "field 'pcnMemberCentre'", LinearLayout.class);
        viewMemberCentre = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to pcn_oneclick_sharing every clickable row is cast to LinearLayout, except
        // pcn_iv_return, which is an ImageView.
        view = Utils.findRequiredView(source, R.id.pcn_data_synchronization, "field 'pcnDataSynchronization' and method 'onViewClicked'");
        target.pcnDataSynchronization = Utils.castView(view, R.id.pcn_data_synchronization, "field 'pcnDataSynchronization'", LinearLayout.class);
        viewDataSynchronization = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_export_file, "field 'pcnExportFile' and method 'onViewClicked'");
        target.pcnExportFile = Utils.castView(view, R.id.pcn_export_file, "field 'pcnExportFile'", LinearLayout.class);
        viewExportFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_book_management, "field 'pcnBookManagement' and method 'onViewClicked'");
        target.pcnBookManagement = Utils.castView(view, R.id.pcn_book_management, "field 'pcnBookManagement'", LinearLayout.class);
        viewBookManagement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_exchange_rate_conversion, "field 'pcnExchangeRateConversion' and method 'onViewClicked'");
        target.pcnExchangeRateConversion = Utils.castView(view, R.id.pcn_exchange_rate_conversion, "field 'pcnExchangeRateConversion'", LinearLayout.class);
        viewExchangeRateConversion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_asset_management, "field 'pcnAssetManagement' and method 'onViewClicked'");
        target.pcnAssetManagement = Utils.castView(view, R.id.pcn_asset_management, "field 'pcnAssetManagement'", LinearLayout.class);
        viewAssetManagement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_invoice_generation, "field 'pcnInvoiceGeneration' and method 'onViewClicked'");
        target.pcnInvoiceGeneration = Utils.castView(view, R.id.pcn_invoice_generation, "field 'pcnInvoiceGeneration'", LinearLayout.class);
        viewInvoiceGeneration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each new clickable view added to this class needs four matching pieces: lookup and cast,
        // a listener field, a listener, and both null assignments in unbind().
        view = Utils.findRequiredView(source, R.id.pcn_calculator, "field 'pcnCalculator' and method 'onViewClicked'");
        target.pcnCalculator = Utils.castView(view, R.id.pcn_calculator, "field 'pcnCalculator'", LinearLayout.class);
        viewCalculator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_password_unlock, "field 'pcnPasswordUnlock' and method 'onViewClicked'");
        target.pcnPasswordUnlock = Utils.castView(view, R.id.pcn_password_unlock, "field 'pcnPasswordUnlock'", LinearLayout.class);
        viewPasswordUnlock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_share_it, "field 'pcnShareIt' and method 'onViewClicked'");
        target.pcnShareIt = Utils.castView(view, R.id.pcn_share_it, "field 'pcnShareIt'", LinearLayout.class);
        viewShareIt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_feedback, "field 'pcnFeedback' and method 'onViewClicked'");
        target.pcnFeedback = Utils.castView(view, R.id.pcn_feedback, "field 'pcnFeedback'", LinearLayout.class);
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_update, "field 'pcnUpdate' and method 'onViewClicked'");
        target.pcnUpdate = Utils.castView(view, R.id.pcn_update, "field 'pcnUpdate'", LinearLayout.class);
        viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_on_app, "field 'pcnOnApp' and method 'onViewClicked'");
        target.pcnOnApp = Utils.castView(view, R.id.pcn_on_app, "field 'pcnOnApp'", LinearLayout.class);
        viewOnApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ImageView, unlike the LinearLayout rows around it; the cast type must match the layout
        // or binding fails at construction.
        view = Utils.findRequiredView(source, R.id.pcn_iv_return, "field 'pcnIvReturn' and method 'onViewClicked'");
        target.pcnIvReturn = Utils.castView(view, R.id.pcn_iv_return, "field 'pcnIvReturn'", ImageView.class);
        viewIvReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_setting, "field 'pcnSetting' and method 'onViewClicked'");
        target.pcnSetting = Utils.castView(view, R.id.pcn_setting, "field 'pcnSetting'", LinearLayout.class);
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored with no listener, like pcnName; the text shown here is set elsewhere.
        target.pcnRemarks = Utils.findRequiredViewAsType(source, R.id.pcn_remarks, "field 'pcnRemarks'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pcn_yszc, "field 'pcnYszc' and method 'onViewClicked'");
        target.pcnYszc = Utils.castView(view, R.id.pcn_yszc, "field 'pcnYszc'", LinearLayout.class);
        viewYszc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_yhxy, "field 'pcnYhxy' and method 'onViewClicked'");
        target.pcnYhxy = Utils.castView(view, R.id.pcn_yhxy, "field 'pcnYhxy'", LinearLayout.class);
        viewYhxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last view that gets both a target field and a listener; the remaining binding below has
        // only a listener.
        view = Utils.findRequiredView(source, R.id.pcn_oneclick_sharing, "field 'pcnOneclickSharing' and method 'onViewClicked'");
        target.pcnOneclickSharing = Utils.castView(view, R.id.pcn_oneclick_sharing, "field 'pcnOneclickSharing'", LinearLayout.class);
        viewOneclickSharing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound for its click only: the description names just the method, nothing is assigned on
        // target, and viewLoginOut is the sole reference used to detach it.
        view = Utils.findRequiredView(source, R.id.login_out, "method 'onViewClicked'");
        viewLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Clicks on login_out reach the same onViewClicked, so that method's id dispatch
                // must also handle R.id.login_out.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy lets the activity's fields be cleared after this.target has already been set
        // to null.
        PersonalCenterActivity target = this.target;
        // Guards a repeated call: the first call sets this.target to null, so a second one throws
        // IllegalStateException instead of failing on the already nulled listener fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Nulls all 25 target fields set in the constructor, so the activity keeps no references
        // to views after unbinding.
        target.pcnName = null;
        target.pcnCustomerService = null;
        target.pcnRlTitle = null;
        target.pcnHeadPortrait = null;
        target.pcnLoginStatusTv = null;
        target.pcCl01 = null;
        target.pcnMemberCentre = null;
        target.pcnDataSynchronization = null;
        target.pcnExportFile = null;
        target.pcnBookManagement = null;
        target.pcnExchangeRateConversion = null;
        target.pcnAssetManagement = null;
        target.pcnInvoiceGeneration = null;
        target.pcnCalculator = null;
        target.pcnPasswordUnlock = null;
        target.pcnShareIt = null;
        target.pcnFeedback = null;
        target.pcnUpdate = null;
        target.pcnOnApp = null;
        target.pcnIvReturn = null;
        target.pcnSetting = null;
        target.pcnRemarks = null;
        target.pcnYszc = null;
        target.pcnYhxy = null;
        target.pcnOneclickSharing = null;

        // Removes each listener, whose anonymous class holds the activity, then drops the view
        // reference; no null check is done, so these fields must all have been set by a
        // constructor that finished.
        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;
        viewHeadPortrait.setOnClickListener(null);
        viewHeadPortrait = null;
        viewLoginStatusTv.setOnClickListener(null);
        viewLoginStatusTv = null;
        viewMemberCentre.setOnClickListener(null);
        viewMemberCentre = null;
        viewDataSynchronization.setOnClickListener(null);
        viewDataSynchronization = null;
        viewExportFile.setOnClickListener(null);
        viewExportFile = null;
        viewBookManagement.setOnClickListener(null);
        viewBookManagement = null;
        viewExchangeRateConversion.setOnClickListener(null);
        viewExchangeRateConversion = null;
        viewAssetManagement.setOnClickListener(null);
        viewAssetManagement = null;
        viewInvoiceGeneration.setOnClickListener(null);
        viewInvoiceGeneration = null;
        viewCalculator.setOnClickListener(null);
        viewCalculator = null;
        viewPasswordUnlock.setOnClickListener(null);
        viewPasswordUnlock = null;
        viewShareIt.setOnClickListener(null);
        viewShareIt = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
        viewOnApp.setOnClickListener(null);
        viewOnApp = null;
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewYszc.setOnClickListener(null);
        viewYszc = null;
        viewYhxy.setOnClickListener(null);
        viewYhxy = null;
        viewOneclickSharing.setOnClickListener(null);
        viewOneclickSharing = null;
        // login_out is detached here even though it has no target field, which brings the count of
        // detached listeners to 22, one per listener field.
        viewLoginOut.setOnClickListener(null);
        viewLoginOut = null;
    }
}
