/*
 * Screen for creating a new invoice-info record or editing an existing one, with the mode chosen
 * by the "type" intent extra read in initViews. In edit mode the record id comes from the "id"
 * extra, and loadInvoice fills the form from the first row InvoiceDao returns. The confirm button
 * requires a name and a tax number, then calls InvoiceDao.addInvoice or updateInvoice depending on
 * the mode. Only the return button and a successful add close the screen; every other outcome
 * shows a toast and keeps the form open.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.ui.database.InvoiceDao;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;
import com.sm.jz.cy.R;

import java.util.List;

public class AddInvoiceAssistantActvity extends BaseActivity {

    @BindView(R.id.aia_iv_return)
    ImageView aiaIvReturn;
    @BindView(R.id.aia_selected_date)
    TextView aiaSelectedDate;
    @BindView(R.id.aia_title)
    RelativeLayout aiaTitle;
    @BindView(R.id.aia_vi)
    View aiaVi;
    @BindView(R.id.aia_name)
    EditText aiaName;
    @BindView(R.id.aia_tax_number)
    EditText aiaTaxNumber;
    @BindView(R.id.aia_unit_address)
    EditText aiaUnitAddress;
    @BindView(R.id.aia_telephone_number)
    EditText aiaTelephoneNumber;
    @BindView(R.id.aia_bank_account)
    EditText aiaBankAccount;
    @BindView(R.id.aia_bank_account_number)
    EditText aiaBankAccountNumber;
    @BindView(R.id.aia_ok)
    Button aiaOk;
    /**
     * 0 selects the add flow and 1 the edit flow; set once from the intent in initViews and read
     * again on every confirm click.
     */
    private int invoiceType = 0;
    /**
     * 0 means no record id; both loadInvoice and the edit branch of onViewClicked treat 0 as an
     * invalid invoice.
     */
    private long invoiceId = 0;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_add_invoice_assistant);
        ButterKnife.bind(this);
        invoiceType = getIntent().getIntExtra("type", 0);

        if (invoiceType == 1) {
            // The id extra is read only in edit mode, so in add mode invoiceId stays 0.
            invoiceId = getIntent().getLongExtra("id", 0);
            // Runs after ButterKnife.bind, because loadInvoice writes into the bound EditText
            // fields.
            loadInvoice();
            aiaSelectedDate.setText("修改发票信息");
        } else {
            aiaSelectedDate.setText("新增发票");
        }
    }


    @OnClick({R.id.aia_iv_return, R.id.aia_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aia_iv_return:
                // After the sound, break falls through to finish() below, so this button closes
                // the screen.
                SoundPlayer.getInstance(this).playBulingSound();
                break;
            case R.id.aia_ok:
                SoundPlayer.getInstance(this).playBulingSound();
                String name = aiaName.getText().toString();
                // TextUtils.isEmpty is true for "" and null, so a name made only of spaces still
                // passes this check.
                if (TextUtils.isEmpty(name)) {
                    showToast("名字不能为空");
                    return;
                }
                String iaTaxNumber = aiaTaxNumber.getText().toString();
                if (TextUtils.isEmpty(iaTaxNumber)) {
                    showToast("税号不能为空");
                    return;
                }
                // Address, phone and bank fields are optional and may be passed to the DAO as
                // empty strings.
                String iaunitaddress = aiaUnitAddress.getText().toString();
                String iatelephonenumber = aiaTelephoneNumber.getText().toString();
                String iabankaccount = aiaBankAccount.getText().toString();
                String iabankaccountnumber = aiaBankAccountNumber.getText().toString();
                String iaContent = "";
                if (invoiceType == 0) {

                    boolean b = InvoiceDao.addInvoice(name, iaTaxNumber, iaunitaddress, iatelephonenumber, iabankaccount, iabankaccountnumber);
                    // On failure the method returns before finish(), so the user keeps the typed
                    // data and can retry.
                    if (!b) {
                        iaContent = "新建发票失败";
                        showToast(iaContent);
                        return;
                    }else {
                        iaContent = "新建发票成功";
                    }
                    showToast(iaContent);
                } else {
                    // 修改模式下只提示结果，不关闭页面
                    if (invoiceId != 0) {
                        // Overwrites all six fields of the record with this id, using the current
                        // form values.
                        boolean b = InvoiceDao.updateInvoice(invoiceId, name, iaTaxNumber, iaunitaddress, iatelephonenumber, iabankaccount, iabankaccountnumber);
                        if (b) {
                            iaContent = "修改成功！";
                        } else {
                            iaContent = "修改失败！";
                        }
                        showToast(iaContent);
                    } else {
                        showToast("发票异常");
                    }
                    return;
                }
                break;
        }
        // Reached only from the return button or after a successful add.
        finish();
    }

    /**
     * Asks InvoiceDao for rows matching invoiceId and copies only the first row into the form; a
     * null or empty result leaves every field blank without a message.
     */
    private void loadInvoice() {
        if (invoiceId == 0) {
            showToast("发票异常");
            return;
        }
        List<InvoiceAssistantBeanEA> invoices = InvoiceDao.getInvoiceById(invoiceId);

        if (invoices != null && invoices.size() > 0) {
            InvoiceAssistantBeanEA invoiceAssistantBeanEA = invoices.get(0);
            aiaName.setText(invoiceAssistantBeanEA.getIa_name());
            aiaTaxNumber.setText(invoiceAssistantBeanEA.getIa_tax_number());
            aiaUnitAddress.setText(invoiceAssistantBeanEA.getIa_unit_address());
            aiaTelephoneNumber.setText(invoiceAssistantBeanEA.getIa_telephone_number());
            aiaBankAccount.setText(invoiceAssistantBeanEA.getIa_bank_account());
            aiaBankAccountNumber.setText(invoiceAssistantBeanEA.getIa_bank_account_number());

        }
    }
}
