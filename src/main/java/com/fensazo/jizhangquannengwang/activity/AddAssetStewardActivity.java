/*
 * Checks a new asset account form and stores it through AssetDao. Both the return and OK views
 * share one click handler, which plays the click sound first. It then checks the name, the amount
 * and whether the name is taken, in that order, before anything is written.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.fensazo.jizhangquannengwang.database.AssetDao;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

/**
 * 添加资产账户: a name, an opening amount and a kind (as_customize: 1 asset, 2 liability; the seeded
 * accounts hold 0). A name already in use is refused.
 */
public class AddAssetStewardActivity extends BaseActivity implements View.OnClickListener {
    private EditText aasName;
    private EditText aasAmount;
    private RadioGroup aasKind;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_add_asset_steward);
        aasName = findViewById(R.id.aas_name);
        aasAmount = findViewById(R.id.aas_amount);
        aasKind = findViewById(R.id.aas_kind);
        findViewById(R.id.aas_iv_return).setOnClickListener(this);
        findViewById(R.id.aas_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.getInstance(this).playBulingSound();
        if (view.getId() == R.id.aas_iv_return) {
            finish();
            return;
        }
        String name = aasName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("账户名称不能为空");
            return;
        }
        double amount;
        try {
            String text = aasAmount.getText().toString().trim();
            // An empty amount counts as 0, so an account can open with no balance. For example,
            // "12.5" parses to 12.5, while "abc" lands in the catch.
            amount = TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            showToast("请输入正确的金额");
            return;
        }
        // This check runs after parsing, so a bad amount is reported before a duplicate name.
        if (AssetDao.existsByName(name)) {
            showToast("该账户已存在");
            return;
        }
        // Any selection other than the liability button, including no selection, gives kind 1.
        int kind = aasKind.getCheckedRadioButtonId() == R.id.aas_kind_liability ? 2 : 1;
        // On a failed insert the form stays open with its input, so the user can try again.
        if (AssetDao.addAsset(amount, name, kind)) {
            showToast("添加成功");
            finish();
        } else {
            showToast("添加失败");
        }
    }
}
