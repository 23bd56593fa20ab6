/*
 * Converts an amount between two currencies using each currency's rate to renminbi. initViews
 * binds the layout, sets up the input rules, and calls loadRates. loadRates uses the database
 * rates when they are under an hour old or the device is offline. Otherwise it shows a loading
 * dialog and runs fetchRatesFromWeb on a new thread. That thread parses a web page into the
 * database and rateList, then posts message 3 so messageHandler closes the dialog and fills rate1
 * and rate2. Two text watchers convert each field into the other, and onActivityResult applies a
 * currency picked in SwitchCurrencyActivity.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.jizhangquannengwang.ui.AssetTables;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.database.ExchangeRateDbUtil;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean;
import com.fensazo.jizhangquannengwang.bean.SwitchCurrencyPingyingBean;
import com.fensazo.jizhangquannengwang.widget.CircleImageView;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;
import com.sm.jz.cy.R;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 汇率计算器
 */
public class ExchangeRateCalculatorActivity extends BaseActivity {

    // 绑定注解视图
    @BindView(R.id.erc_rl_name)
    TextView ercRlName;
    @BindView(R.id.erc_iv_return)
    ImageView ercIvReturn;
    @BindView(R.id.erc_rl_title)
    RelativeLayout ercRlTitle;
    @BindView(R.id.erc_img_1)
    CircleImageView ercImg1;
    @BindView(R.id.erc_name_1)
    TextView ercName1;
    @BindView(R.id.erc_abbreviation_1)
    TextView ercAbbreviation1;
    @BindView(R.id.erc_ll_1)
    LinearLayout ercLl1;
    @BindView(R.id.erc_et_1)
    EditText ercEt1;
    @BindView(R.id.erc_1)
    LinearLayout erc1;
    @BindView(R.id.erc_view_1)
    View ercView1;
    @BindView(R.id.erc_img_2)
    CircleImageView ercImg2;
    @BindView(R.id.erc_name_2)
    TextView ercName2;
    @BindView(R.id.erc_abbreviation_2)
    TextView ercAbbreviation2;
    @BindView(R.id.erc_ll_2)
    LinearLayout ercLl2;
    @BindView(R.id.erc_et_2)
    EditText ercEt2;
    @BindView(R.id.erc_2)
    LinearLayout erc2;
    @BindView(R.id.erc_view_2)
    View ercView2;

    // 两种币种兑人民币的汇率
    private double rate1 = 0;
    /**
     * Renminbi value of one unit of the first and second currency. Both stay 0 until a rate is
     * matched by name or picked. A conversion from field 1 to field 2 is amount * rate1 / rate2.
     */
    private double rate2 = 0;

    // 输入框焦点状态
    private boolean firstHasFocus = false;
    /**
     * These flags track which field the user is editing. A watcher skips writing into that field
     * when the other field's programmatic update fires it.
     */
    private boolean secondHasFocus = false;

    // 汇率列表
    private List<ExchangeRateInformationBean> rateList = new ArrayList<>();

    // 名称到 ID 的映射
    private HashMap<String, Integer> resourceIdMap = new HashMap<>();

    // 消息处理
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 3 is the only one handled. Both the success and the failure path of
            // fetchRatesFromWeb send it, so the dialog is dismissed either way; rates are
            // refreshed only when the list has entries.
            if (msg.what == 3) {
                LoadingDialog.dismiss();
                if (rateList.size() > 0) {
                    String firstName = ercName1.getText().toString();
                    String secondName = ercName2.getText().toString();

                    // Rates are picked by matching the full names currently shown in the two name
                    // views. Because of the else-if, a row matching the first name is never used
                    // for the second, so if both names are the same only rate1 changes.
                    for (ExchangeRateInformationBean rate : rateList) {
                        if (firstName.equals(rate.getErif_name())) {
                            rate1 = rate.getErif_torenminbi();
                        } else if (secondName.equals(rate.getErif_name())) {
                            rate2 = rate.getErif_torenminbi();
                        }
                    }

                    try {
                        // The hint previews what 100 units of the first currency are worth in the
                        // second. With rate1 7.2 and rate2 1 it shows 720, formatted by DateUtil's
                        // number format.
                        double result = (100 * rate1) / rate2;
                        ercEt2.setHint(DateUtil.getNumberFormat().format(result));
                    } catch (Exception e) {
                        Logger.log("错误警告" + e.toString());
                    }
                }
            }
        }
    };

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_exchange_rate_calculator);
        // Binding must follow setContentView and come before the listeners and loadRates, which
        // all use the bound views.
        ButterKnife.bind(this);

        // 加载映射
        String[] keys = AssetTables.currencyNames;
        int[] values = AssetTables.currencyIcons;
        // Names and icons are paired by index, so currencyIcons must be at least as long as
        // currencyNames or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keys.length; i++) {
            resourceIdMap.put(keys[i], values[i]);
        }

        // 设置输入监听
        setupInputListeners();

        // 加载汇率数据
        loadRates();
    }

    /**
     * 加载汇率数据
     */
    private void loadRates() {
        // Reads every cached rate; a null or empty result counts as no cache and goes straight to
        // the network branch.
        rateList = ExchangeRateDbUtil.getAllExchangeRates();
        if (rateList != null && rateList.size() > 0) {
            long exchangeRateTime = SettingsStore.getInstance().getExchangeRate();
            // Age of the last stored fetch in whole minutes. A fetch 90 minutes ago gives 90,
            // which is not under 60, so an online device refetches.
            Long minutes = (System.currentTimeMillis() - exchangeRateTime) / (1000 * 60);

            // Cached rates are used while under an hour old, and at any age when offline, so the
            // else branch runs only for stale data with a network.
            if (minutes < 60 || !DateUtil.isNetworkAvailable(this)) {
                // 使用缓存数据
                String firstName = ercName1.getText().toString();
                String secondName = ercName2.getText().toString();

                // Same name matching and 100-unit hint as in messageHandler, applied at once since
                // no fetch is needed.
                for (ExchangeRateInformationBean rate : rateList) {
                    if (firstName.equals(rate.getErif_name())) {
                        rate1 = rate.getErif_torenminbi();
                    } else if (secondName.equals(rate.getErif_name())) {
                        rate2 = rate.getErif_torenminbi();
                    }
                }

                try {
                    double result = (100 * rate1) / rate2;
                    ercEt2.setHint(DateUtil.getNumberFormat().format(result));
                } catch (Exception e) {
                    Logger.log("错误警告" + e.toString());
                }
            } else {
                // 重新获取网络数据
                if (!DateUtil.isNetworkAvailable(this)) {
                    return;
                }
                LoadingDialog.show(this);
                // Network access runs off the UI thread; the loading dialog shown above is closed
                // only when this thread posts message 3.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        fetchRatesFromWeb();
                    }
                }).start();
            }
        } else {
            // 无缓存，从网络获取
            if (!DateUtil.isNetworkAvailable(this)) {
                // With no cache and no network the method returns, leaving both rates at 0 and no
                // hint set.
                return;
            }
            LoadingDialog.show(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchRatesFromWeb();
                }
            }).start();
        }
    }

    /**
     * 从网络获取汇率
     */
    private void fetchRatesFromWeb() {
        try {
            // jsoup downloads and parses the page; connection errors and timeouts throw into the
            // outer catch.
            org.jsoup.Connection connection = org.jsoup.Jsoup.connect("http://hl.anseo.cn/rate_CNY.aspx"); // 汇率地址
            connection.timeout(10000); // 连接与读取超时 10 秒
            Document document = connection.get(); // 获取网页内容
            // If the page has no element with this id, div is null and the outer catch logs it
            // and posts message 3, which closes the loading dialog.
            Element div = document.getElementById("inverse"); // 选择 id 为 inverse 的元素
            Elements ul = div.select("ul"); // 选择 ul 元素
            // Each ul is read row by row. After its rows, a renminbi row is saved and appended and
            // the fetch time is stored, so this happens once per ul found.
            for (Element uCle : ul) {
                Elements li = uCle.select("li"); // 选择子元素 li
                for (Element liEle : li) {
                    // Each li has its own try, so a failing row, such as one without an a tag, is
                    // logged and the loop moves on to the next li.
                    try {
                        String textE1 = liEle.text(); // 获取 li 标签中的所有文本内容
                        String textE2 = liEle.getElementsByTag("a").first().text(); // 获取该标签下 a 标签中的文本内容
                        String target1 = "1"; // 设置要提取的目标文本前缀
                        String target2 = "("; // 设置要提取的目标文本后缀
                        String substringBetween1 = DateUtil.substringBetween(textE1, target1, target2); // 提取 1 与 ( 之间的币种全称
                        // Removing all whitespace also removes spaces inside a name, so names are
                        // stored, and later matched against the name views, in that compact form.
                        String substringBetween1Replaced = substringBetween1.replaceAll("\\s*", ""); // 去掉文本中的空白
                        String target3 = "="; // 设置要提取的目标文本前缀
                        String target4 = "人民币"; // 设置要提取的目标文本后缀
                        String substringBetween2 = DateUtil.substringBetween(textE1, target3, target4); // 提取 = 与 人民币 之间的汇率
                        String substringBetween2Replaced = substringBetween2.replaceAll("\\s*", ""); // 去掉文本中的空白
                        ExchangeRateDbUtil.saveExchangeRate(substringBetween1Replaced, textE2, "0", substringBetween2Replaced); // 保存到汇率数据库
                        Logger.log("内容：" + textE1);
                        Logger.log("简称：" + textE2 + "=币种全称:" + substringBetween1Replaced + "=币种汇率:" + substringBetween2Replaced);
                        ExchangeRateInformationBean ExchangeRateBean = new ExchangeRateInformationBean();
                        ExchangeRateBean.setErif_abbreviation(textE2);
                        ExchangeRateBean.setErif_name(substringBetween1Replaced);
                        ExchangeRateBean.setErif_renminbi(0.00);
                        // parseDouble is the last step that can throw, so a bean reaches rateList
                        // only with a numeric rate.
                        ExchangeRateBean.setErif_torenminbi(Double.parseDouble(substringBetween2Replaced));
                        rateList.add(ExchangeRateBean);
                    } catch (Exception e) {
                        Logger.log("错误警告" + e.toString());
                    }
                }
                // Renminbi is its own base, so its rate is fixed at 1 rather than read from the
                // page.
                ExchangeRateDbUtil.saveExchangeRate("人民币", "CNY", "0", "1"); // 保存到汇率数据库
                ExchangeRateInformationBean ExchangeRateBean = new ExchangeRateInformationBean();
                ExchangeRateBean.setErif_abbreviation("CNY");
                ExchangeRateBean.setErif_name("人民币");
                ExchangeRateBean.setErif_renminbi(0.00);
                ExchangeRateBean.setErif_torenminbi(1);
                rateList.add(ExchangeRateBean);
                // Storing the time here restarts the one-hour freshness window checked in
                // loadRates.
                SettingsStore.getInstance().setExchangeRate(System.currentTimeMillis());
            }
            // A fetch that reaches this point, like a failed one below, dismisses the loading
            // dialog via message 3.
            Message message = new Message();
            message.what = 3;
            messageHandler.sendMessage(message);
        } catch (Exception e) {
            Logger.log("错误警告" + e.toString());
            messageHandler.sendEmptyMessage(3);
        }
    }

    /**
     * 设置输入监听器
     */
    private void setupInputListeners() {
        // Numeric keyboard with a decimal point; the filter below limits the format.
        ercEt1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The filter reads the current text as dest: null accepts the typed text, "" rejects it,
        // and "0." replaces a point typed into an empty field. For "12.34" the part from the point
        // is ".34", length 3, so nothing more is accepted. Without a point, an 8-character value
        // such as "12345678" accepts no more characters, not even a point.
        ercEt1.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String substr = dest.toString().substring(index);
                    if (substr.length() == 3) {
                        return "";
                    }
                } else if (dest.toString().length() == 8) {
                    return "";
                }
                return null;
            }
        }});

        ercEt2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Same rules as the first field's filter.
        ercEt2.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String substr = dest.toString().substring(index);
                    if (substr.length() == 3) {
                        return "";
                    }
                } else if (dest.toString().length() == 8) {
                    return "";
                }
                return null;
            }
        }});

        ercEt1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                firstHasFocus = hasFocus;
            }
        });

        ercEt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                secondHasFocus = hasFocus;
            }
        });

        ercEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is reset to 0 in both fields instead of being left blank.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        // When field 2 already has text, it is overwritten only if the user is not
                        // editing it. Setting field 2 fires its own watcher, and the focus checks
                        // stop the two watchers from rewriting each other. For example, typing 10
                        // with rate1 7.2 and rate2 1 sets field 2 to 72.
                        if (!TextUtils.isEmpty(ercEt2.getText().toString())) {
                            double result = (Double.parseDouble(s.toString()) * rate1) / rate2;
                            if (secondHasFocus) {
                                return;
                            }
                            ercEt2.setText(DateUtil.getNumberFormat().format(result));
                        } else {
                            // An empty field 2 is always filled, whatever has focus.
                            double result = (Double.parseDouble(s.toString()) * rate1) / rate2;
                            ercEt2.setText(DateUtil.getNumberFormat().format(result));
                        }
                    } catch (Exception e) {
                        // Parse failures are only logged and leave field 2 unchanged.
                        Logger.log("错误警告" + e.toString());
                    }
                } else {
                    // Setting field 1 to "0" fires this watcher again with non-empty text. That
                    // call converts 0 into field 2 unless field 2 has focus, and then field 2 is
                    // set to "0" directly.
                    ercEt1.setText("0");
                    ercEt2.setText("0");
                    ercEt1.setSelection(ercEt1.length()); // typing goes on after the 0
                }
            }
        });

        ercEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the first watcher mirrored with the rates swapped: amount * rate2 /
                // rate1 goes into field 1, and it is skipped while field 1 is being edited.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        if (!TextUtils.isEmpty(ercEt1.getText().toString())) {
                            double result = (Double.parseDouble(s.toString()) * rate2) / rate1;
                            if (firstHasFocus) {
                                return;
                            }
                            ercEt1.setText(DateUtil.getNumberFormat().format(result));
                        } else {
                            double result = (Double.parseDouble(s.toString()) * rate2) / rate1;
                            ercEt1.setText(DateUtil.getNumberFormat().format(result));
                        }
                    } catch (Exception e) {
                        Logger.log("错误警告" + e.toString());
                    }
                } else {
                    ercEt1.setText("0");
                    ercEt2.setText("0");
                    ercEt2.setSelection(ercEt2.length());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10086 and 10082 are the request codes onViewClicked uses for the first and second
        // currency. Only result code 13145 is handled, so any other result, such as a cancel,
        // changes nothing.
        if (requestCode == 10086 && resultCode == 13145) {
            SwitchCurrencyPingyingBean resultBean = (SwitchCurrencyPingyingBean) data.getSerializableExtra("SwitchCurrencyPingyingBean");
            ercName1.setText(resultBean.getErif_name());
            ercAbbreviation1.setText("(" + resultBean.getErif_abbreviation() + ")");
            // The picked rate replaces rate1 directly, without a lookup in rateList.
            rate1 = resultBean.getErif_torenminbi();
            // Field 2 is recomputed from field 1's amount. When field 1 is empty, its hint is used
            // and field 2's hint is updated instead; a missing or non-numeric hint is logged by
            // the catch.
            try {
                if (!TextUtils.isEmpty(ercEt1.getText().toString())) {
                    double result = (Double.parseDouble(ercEt1.getText().toString()) * rate1) / rate2;
                    ercEt2.setText(DateUtil.getNumberFormat().format(result));
                } else {
                    double result = (Double.parseDouble(ercEt1.getHint().toString()) * rate1) / rate2;
                    ercEt2.setHint(DateUtil.getNumberFormat().format(result));
                }
            } catch (Exception e) {
                Logger.log("错误警告" + e.toString());
            }
        } else if (requestCode == 10082 && resultCode == 13145) {
            SwitchCurrencyPingyingBean resultBean = (SwitchCurrencyPingyingBean) data.getSerializableExtra("SwitchCurrencyPingyingBean");
            ercName2.setText(resultBean.getErif_name());
            // For the second currency the amount in field 2 is kept and field 1 is recomputed as
            // amount * rate2 / rate1.
            rate2 = resultBean.getErif_torenminbi();
            ercAbbreviation2.setText("(" + resultBean.getErif_abbreviation() + ")");
            try {
                if (!TextUtils.isEmpty(ercEt2.getText().toString())) {
                    double result = (Double.parseDouble(ercEt2.getText().toString()) * rate2) / rate1;
                    ercEt1.setText(DateUtil.getNumberFormat().format(result));
                } else {
                    double result = (Double.parseDouble(ercEt2.getHint().toString()) * rate2) / rate1;
                    ercEt1.setHint(DateUtil.getNumberFormat().format(result));
                }
            } catch (Exception e) {
                Logger.log("错误警告" + e.toString());
            }
        }
    }

    @OnClick({R.id.erc_iv_return, R.id.erc_ll_1, R.id.erc_ll_2})
    public void onViewClicked(View view) {
        // Each click plays the sound before acting. The two panels open SwitchCurrencyActivity
        // with different request codes so onActivityResult knows which side to update.
        switch (view.getId()) {
            case R.id.erc_iv_return:
                SoundPlayer.getInstance(this).playBulingSound();
                finish();
                break;
            case R.id.erc_ll_1:
                SoundPlayer.getInstance(this).playBulingSound();
                startActivityForResult(new Intent(this,
                        SwitchCurrencyActivity.class), 10086);
                break;
            case R.id.erc_ll_2:
                SoundPlayer.getInstance(this).playBulingSound();
                startActivityForResult(new Intent(this,
                        SwitchCurrencyActivity.class), 10082);
                break;
        }
    }
}
