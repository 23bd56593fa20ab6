/*
 * Builds the currency picker list from every stored exchange rate and hands the chosen one back to
 * the caller. initViews copies each rate into a list bean and sorts the copies. It then walks them
 * once, inserting a type 1 header row each time the uppercased first letter of the name changes.
 * That merged list feeds both the adapter and the click handler.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.jizhangquannengwang.adapter.CurrencySwitchAdapter;
import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean;
import com.fensazo.jizhangquannengwang.bean.SwitchCurrencyPingyingBean;
import com.fensazo.jizhangquannengwang.database.ExchangeRateDbUtil;
import com.fensazo.jizhangquannengwang.ui.PinyinUtil;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择币种: the stored currencies in pinyin order under letter headers (type 1 rows); a tap on a
 * currency returns it to the calculator with result code 13145.
 */
public class SwitchCurrencyActivity extends BaseActivity {
    /**
     * Holds headers and currencies in display order; the adapter is given this same list, so a
     * click position indexes it directly.
     */
    private final List<SwitchCurrencyPingyingBean> items = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_switch_currency);
        List<SwitchCurrencyPingyingBean> currencies = new ArrayList<>();
        for (ExchangeRateInformationBean rate : ExchangeRateDbUtil.getAllExchangeRates()) {
            SwitchCurrencyPingyingBean bean = new SwitchCurrencyPingyingBean();
            bean.setErif_name(rate.getErif_name());
            bean.setErif_abbreviation(rate.getErif_abbreviation());
            bean.setErif_torenminbi(rate.getErif_torenminbi());
            currencies.add(bean);
        }
        Collections.sort(currencies, new SwitchCurrencyNameComparator());
        // Starts null so the first currency always gets a header; for example, names starting A,
        // A, B give header A, two rows, header B, one row.
        String letter = null;
        for (SwitchCurrencyPingyingBean bean : currencies) {
            String first = PinyinUtil.getFirstLetter(bean.getErif_name()).toUpperCase();
            if (!first.equals(letter)) {
                letter = first;
                SwitchCurrencyPingyingBean header = new SwitchCurrencyPingyingBean();
                // Type 1 marks a header row, and its name holds only the letter.
                header.setType(1);
                header.setErif_name(letter);
                items.add(header);
            }
            items.add(bean);
        }
        RecyclerView recyclerView = findViewById(R.id.sc_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CurrencySwitchAdapter adapter = new CurrencySwitchAdapter(items, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SwitchCurrencyPingyingBean bean = items.get(position);
                // Header rows are not selectable, so a tap on one does nothing.
                if (bean.getType() == 1) return;
                SoundPlayer.getInstance(SwitchCurrencyActivity.this).playBulingSound();
                // Returns the whole bean, with its name, abbreviation and rate to renminbi, under
                // this extra key.
                setResult(13145, new Intent().putExtra("SwitchCurrencyPingyingBean", bean));
                finish();
            }
        });
        findViewById(R.id.sc_iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(SwitchCurrencyActivity.this).playBulingSound();
                finish();
            }
        });
    }
}
