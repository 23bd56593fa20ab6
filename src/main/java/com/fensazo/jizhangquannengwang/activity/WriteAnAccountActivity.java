/*
 * Runs the screen for entering a new bookkeeping record or editing an existing one. The record is
 * built from several parts: a category chosen from a five-column grid, an amount typed on a custom
 * keypad, a date from a picker, and an asset and a book chosen from bottom popups. The keypad
 * writes into the wnAmount label. That label holds either one number or a "left operator right"
 * expression, and an operator or equals key collapses it to a number. A text watcher switches the
 * confirm key between "OK" and "=", so that key saves a finished number and evaluates an
 * expression. Shared fields (tabIndex, entryType, bookTimestamp, assetName, dateText) are filled
 * by initViews and the pickers, then read by saveRecord.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.core.Builder;
import com.fensazo.jizhangquannengwang.adapter.AssetStewardAdapter;
import com.fensazo.jizhangquannengwang.adapter.BookChooseAdapter;
import com.fensazo.jizhangquannengwang.adapter.CategoryAdapter;
import com.fensazo.jizhangquannengwang.database.AssetDao;
import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.database.CategoryDbUtil;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.ui.AnimationHelper;
import com.fensazo.jizhangquannengwang.ui.AssetTables;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.widget.datepicker.DateTimePicker;
import com.fensazo.jizhangquannengwang.widget.datepicker.DateFormatter;
import com.sm.jz.cy.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Views are bound by ButterKnife in initViews, so none of the annotated fields below may be used
 * before that call.
 */
public class WriteAnAccountActivity extends BaseActivity {

    @BindView(R.id.an_account_carry_out)
    TextView anAccountCarryOut;
    @BindView(R.id.aa_view02)
    View aaView02;
    @BindView(R.id.aa_view01)
    View aaView01;
    @BindView(R.id.an_account_recyclerview)
    RecyclerView anAccountRecyclerview;
    @BindView(R.id.keyboard_tv_date)
    TextView keyboardTvDate;
    @BindView(R.id.keyboard_iv_date)
    ImageView keyboardIvDate;
    @BindView(R.id.keyboard_ll_date)
    LinearLayout keyboardLlDate;
    @BindView(R.id.keyboard_et_remarks)
    EditText keyboardEtRemarks;
    @BindView(R.id.keyboard_tv_1)
    TextView keyboardTv1;
    @BindView(R.id.keyboard_tv_2)
    TextView keyboardTv2;
    @BindView(R.id.keyboard_tv_3)
    TextView keyboardTv3;
    @BindView(R.id.keyboard_tv_delete)
    LinearLayout keyboardTvDelete;
    @BindView(R.id.keyboard_tv_4)
    TextView keyboardTv4;
    @BindView(R.id.keyboard_tv_5)
    TextView keyboardTv5;
    @BindView(R.id.keyboard_tv_6)
    TextView keyboardTv6;
    @BindView(R.id.keyboard_tv_increase)
    TextView keyboardTvIncrease;
    @BindView(R.id.keyboard_tv_7)
    TextView keyboardTv7;
    @BindView(R.id.keyboard_tv_8)
    TextView keyboardTv8;
    @BindView(R.id.keyboard_tv_9)
    TextView keyboardTv9;
    @BindView(R.id.keyboard_tv_cut_back)
    TextView keyboardTvCutBack;
    @BindView(R.id.keyboard_tv_point)
    TextView keyboardTvPoint;
    @BindView(R.id.keyboard_tv_0)
    TextView keyboardTv0;
    @BindView(R.id.keyboard_tv_multiply)
    TextView keyboardTvMultiply;
    @BindView(R.id.keyboard_tv_except)
    TextView keyboardTvExcept;
    @BindView(R.id.keyboard_tv_money_type)
    TextView keyboardTvMoneyType;
    @BindView(R.id.keyboard_tv_bill_type)
    TextView keyboardTvBillType;
    @BindView(R.id.keyboard_tv_ok)
    TextView keyboardTvOk;
    @BindView(R.id.wn_category_img)
    ImageView wnCategoryImg;
    @BindView(R.id.wn_category_name)
    TextView wnCategoryName;
    @BindView(R.id.wn_amount)
    TextView wnAmount;
    @BindView(R.id.an_account_title)
    RelativeLayout anAccountTitle;
    @BindView(R.id.an_account_keyboard)
    LinearLayout anAccountKeyboard;
    @BindView(R.id.an_account_iv_return)
    ImageView anAccountIvReturn;
    @BindView(R.id.an_account_expenditure)
    TextView anAccountExpenditure;
    @BindView(R.id.an_account_income1)
    TextView anAccountIncome1;
    @BindView(R.id.aa_cl1)
    ConstraintLayout aaCl1;
    @BindView(R.id.aa_cl2)
    ConstraintLayout aaCl2;

    /**
     * Grid adapter for the category list; its selected name is what saveRecord stores as the
     * category.
     */
    private CategoryAdapter categoryAdapter;
    /**
     * Current tab: 0 or 1 (the click handlers label them expenditure and income). It is the type
     * used for category queries and the type saved with the record.
     */
    private int tabIndex = 0;
    /**
     * Last list read by loadCategories or by the edit branch of initViews; replaced whole on each
     * load.
     */
    private List<CategoryBeanEA> categories = new ArrayList<>();
    /**
     * Date string as shown to the picker and as parsed by DateUtil.parseDate when saving;
     * initially the current time as "yyyy-MM-dd HH:mm".
     */
    private String dateText;
    private DateTimePicker datePicker;
    /**
     * 1 means the intent carries a record to edit and saveRecord updates it; any other value
     * creates a new record.
     */
    private int entryType = 0;
    /**
     * In edit mode, the wp_timestamp of the record passed to updateRecord, identifying which
     * record to change.
     */
    private long billTimestamp;
    /**
     * Category name to drawable resource id, used by setCategoryDisplay; replaced by the
     * application's map in initViews.
     */
    private HashMap<String, Integer> categoryIcons = new HashMap<>();
    private BookChooseAdapter bookAdapter;
    /**
     * Book id of the chosen book. It stays 0 until a book is matched or picked, and saveRecord
     * treats 0 as "fall back to the stored book id".
     */
    private long bookTimestamp;

    // 弹出：选择账本
    private void showBookPicker() {
        // Builds a full-screen popup listing books. Picking one updates the book label and
        // bookTimestamp, which saveRecord later reads.
        View view = LayoutInflater.from(this).inflate(R.layout.choose_book_item, null);
        RecyclerView rv = view.findViewById(R.id.choose_book_item_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        bookAdapter = new BookChooseAdapter(this, rv);
        rv.setAdapter(bookAdapter);
        // 定位当前账本
        int initPos = 0;
        // The loop does not break, so if several books share the timestamp the last one wins; with
        // no match the first row (0) is preselected.
        for (int i = 0; i < books.size(); i++) {
            if (bookTimestamp == books.get(i).getBook_timestamp()) initPos = i;
        }
        bookAdapter.updateBooks(books, initPos);

        TextView tvCancel = view.findViewById(R.id.choose_book_item_cancel);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Width and height come from the display metrics, so the popup covers the whole screen and
        // its own layout places the list at the bottom.
        PopupWindow popupWindow = new PopupWindow(view, width, height);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Focusable plus outside-touchable with a background drawable lets a touch outside the
        // content dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance(WriteAnAccountActivity.this).playBulingSound();
                popupWindow.dismiss();
            }
        });
        // Selecting a book only changes state held by this activity; nothing is saved until
        // saveRecord runs.
        bookAdapter.setSelectListener(new BookChooseAdapter.BookSelectListener() {
            @Override
            public void onBookSelected(String name, long timestamp) {
                SoundPlayer.getInstance(WriteAnAccountActivity.this).playBulingSound();
                keyboardTvBillType.setText(name);
                bookTimestamp = timestamp;
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Loaded once in initViews and shared by both pickers and the edit-mode book lookup.
     */
    private List<BookBeanEA> books;
    private List<AssetStewardBeanEA> assets;
    /**
     * Name used to preselect a row in the asset picker: the record's account type in edit mode,
     * the first asset otherwise.
     */
    private String assetName;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_an_account);
        ButterKnife.bind(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        anAccountRecyclerview.setLayoutManager(layoutManager);
        // The default date is now; in edit mode it is overwritten by the record's date below.
        dateText = DateUtil.currentTime("yyyy-MM-dd HH:mm");
        setDateText(keyboardTvDate, dateText);
        categoryIcons = MyApplication.getInstance().getTitleIconMap();
        wnCategoryImg.setColorFilter(getResources().getColor(R.color.themeColor));
        categoryAdapter = new CategoryAdapter(this, anAccountRecyclerview);
        anAccountRecyclerview.setAdapter(categoryAdapter);
        // Tapping a category shows its name and icon and brings the keypad back if it was hidden.
        categoryAdapter.setOnCategorySelectedListener(new CategoryAdapter.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(String category) {
                SoundPlayer.getInstance(WriteAnAccountActivity.this).playBulingSound();
                setCategoryDisplay(category);
                //显示键盘
                setLayoutVisible(anAccountKeyboard, true);
            }
        });
        // The default categories and assets are set up before the book and asset queries that
        // follow.
        CategoryDbUtil.initDefaultCategories(AssetTables.expenditureTitles, AssetTables.incomeTitles);
        AssetDao.initDefaultAssets(AssetTables.defaultAssetNames);
        books = BookDao.queryBooks();
        assets = AssetDao.queryAllAssets();
        //获取类型
        entryType = getIntent().getIntExtra("type", 0);
        //如果是修改
        if (entryType == 1) {
            // The record arrives as a Serializable extra; if it is missing, nothing is prefilled
            // and the fields keep their defaults.
            WritePenBeanEA writePenBean = (WritePenBeanEA) getIntent().getSerializableExtra("writePenBean");
            if (null != writePenBean) {
                billTimestamp = writePenBean.getWp_timestamp();
                dateText = DateUtil.convertDate(writePenBean.getWp_data(), "yyyy-MM-dd HH:mm");
                setDateText(keyboardTvDate, dateText);
                wnAmount.setText(writePenBean.getWp_amount_money() + "");
                keyboardEtRemarks.setText(writePenBean.getWp_remarks());
                // The stored book id is parsed into bookTimestamp here. The label lookup below
                // compares the string forms of the ids.
                bookTimestamp = Long.parseLong(writePenBean.getWp_book_id());
                assetName = writePenBean.getWp_saccount_type();
                keyboardTvMoneyType.setText(writePenBean.getWp_saccount_type());
                if (null != books && books.size() > 0) {
                    for (int i = 0; i < books.size(); i++) {
                        if ((writePenBean.getWp_book_id() + "").equals(books.get(i).getBook_timestamp() + "")) {
                            keyboardTvBillType.setText(books.get(i).getBook_name());
                        }
                    }
                }
                int type = writePenBean.getWp_type();
                // switchTab only reloads when the tab actually changes. The explicit query on the
                // next lines therefore makes sure the list matches the record's type even when
                // that type is already 0.
                switchTab(type);
                //修改分类数据显示
                String category = writePenBean.getWp_source_use();
                setCategoryDisplay(category);
                categories = CategoryDbUtil.getCategoriesByTypeAndState(writePenBean.getWp_type(), 0);
                int len = categories.size();
                for (int i = 0; i < len; i++) {
                    if (categories.get(i).getCategory_name().equals(category)) {
                        // The matching index is selected before the list is handed to the adapter
                        // on the next statement.
                        categoryAdapter.setSelectedPosition(i);
                        anAccountRecyclerview.scrollToPosition(i); // bound, so the adapter records the name
                        break;
                    }
                }
                categoryAdapter.setCategories(categories);
            }
        } else {
            //获取当前账本Id
            String bookId = SettingsStore.getInstance().getBookId();
            try {
                // In new mode billTimestamp takes the stored book id; a value that does not parse
                // leaves it at 0 and is only logged.
                billTimestamp = Long.parseLong(bookId);
            } catch (Exception e) {
                Logger.log("BookId值异常");
            }
            loadCategories(categoryAdapter, tabIndex);
            setLayoutVisible(anAccountKeyboard, true);
            if (null != books && books.size() > 0) {
                // The label and bookTimestamp take the book whose timestamp equals the stored id.
                // If none matches, bookTimestamp stays 0 and saveRecord falls back to the stored
                // id.
                for (BookBeanEA book : books) {
                    if (SettingsStore.getInstance().getBookId().equals(book.getBook_timestamp() + "")) {
                        keyboardTvBillType.setText(book.getBook_name());
                        bookTimestamp = book.getBook_timestamp();
                    }
                }
            }
            if (null != assets && assets.size() > 0) {
                assetName = assets.get(0).getAs_name();
            }
        }
        //显示键盘
        setLayoutVisible(anAccountKeyboard, true);
        // The picker is built once here and reused each time the date row is tapped.
        showDatePicker();
        // 添加金额输入监听器
        addAmountWatcher();
        // 首次记账时显示引导页
        if (SettingsStore.getInstance().isWriteNote()) {
            Builder builder = NewbieGuide.with(this);
            builder.setLabel("page");
            builder.alwaysShow(false);
            GuidePage simpleComponent = GuidePage.newInstance();
            simpleComponent.addHighLight(keyboardLlDate);
            simpleComponent.setLayoutRes(R.layout.view_guide_simple);
            builder.addGuidePage(simpleComponent);
            GuidePage simpleComponent1 = GuidePage.newInstance();
            simpleComponent1.addHighLight(keyboardTvMoneyType);
            simpleComponent1.setLayoutRes(R.layout.view_guide_simple_1);
            simpleComponent1.setEverywhereCancelable(true);
            builder.addGuidePage(simpleComponent1);
            GuidePage simpleComponent2 = GuidePage.newInstance();
            simpleComponent2.addHighLight(keyboardTvBillType);
            simpleComponent2.setLayoutRes(R.layout.view_guide_simple_2);
            simpleComponent2.setEverywhereCancelable(true);
            builder.addGuidePage(simpleComponent2);
            builder.show();
            SettingsStore.getInstance().setWriteNote(false);
        }
    }

    //保存账单
    private void saveRecord() {
        //播放声音
        if (tabIndex == 0) {
            // The sound plays before validation, so it is heard even when the save is rejected.
            SoundPlayer.getInstance(this).playBulingSound();
        } else {
            //添加金币声音
            SoundPlayer.getInstance(this).playSound(R.raw.jbdl);
        }
        String str = wnAmount.getText().toString();
        // The amount must be a single number. An unfinished expression such as "12+3" fails to
        // parse and gets the data-error toast; this path is reached by the carry-out button, which
        // skips the OK/= check.
        if (str == null || "".equals(str)) {
            showToast("金额不能为空");
            return;
        } else {
            double amount;
            try {
                amount = Double.parseDouble(str);
                // Zero is rejected, including the "0.00" text that delete and the operator keys
                // write; a negative amount such as "-5" passes.
                if (amount == 0) {
                    showToast("金额不能为零");
                    return;
                }
            } catch (Exception e) {
                e.getMessage();
                showToast("数据异常");
                return;
            }
            String category = null;
            if (null != categoryAdapter) {
                // The category comes from the adapter's selection rather than the label, so an
                // unselected grid gives null and the category toast.
                category = categoryAdapter.getSelectedCategoryName();
            }
            if (null == category || "".equals(category)) {
                showToast("类别不能为空");
                return;
            }

            if (entryType == 1) {
                // A bookTimestamp of 0 means no book was matched or picked. Saving then falls back
                // to the book id in SettingsStore; one that does not parse (none stored) keeps 0.
                if (bookTimestamp == 0) {
                    try {
                        bookTimestamp = Long.parseLong(SettingsStore.getInstance().getBookId());
                    } catch (NumberFormatException e) {
                        Logger.log("BookId值异常");
                    }
                }
                // The asset saved is whatever the asset label reads, and the book id is saved as a
                // string.
                WritePenDataAccess.updateRecord(billTimestamp, amount, tabIndex, category, keyboardTvMoneyType.getText().toString(), bookTimestamp + "", keyboardEtRemarks.getText().toString(), DateUtil.parseDate(dateText));
                showToast("修改成功");
            } else {
                if (bookTimestamp == 0) {
                    try {
                        bookTimestamp = Long.parseLong(SettingsStore.getInstance().getBookId());
                    } catch (NumberFormatException e) {
                        Logger.log("BookId值异常");
                    }
                }
                // On failure the screen stays open so the entry is not lost; only success reaches
                // finish.
                boolean isSave = WritePenDataAccess.saveRecord(amount, tabIndex, category, keyboardTvMoneyType.getText().toString(), DateUtil.parseDate(dateText), bookTimestamp + "", keyboardEtRemarks.getText().toString());
                if (!isSave) {
                    showToast("记账失败");
                    return;
                }
            }
            finish();
        }
    }

    // 处理按数字键时，基于当前金额和操作状态
    private void appendAmountDigit(String str, TextView textView, String mathStr, int type, boolean isMinus) {
        // "".endsWith(mathStr) is true only for an empty operand. There a 0 key starts "0." and
        // any other digit is appended; e.g. "12+" with 0 gives "12+0.", with 5 gives "12+5".
        if (mathStr == null || "".endsWith(mathStr)) {
            if (type == 0) {
                textView.setText(isMinus ? "-" + (str + "0.") : (str + "0."));
            } else {
                textView.setText(isMinus ? "-" + (str + type) : (str + type));
            }
        } else if (mathStr.contains(".")) {
            // A decimal operand takes digits only while it has fewer than two decimals: "12+3.4"
            // with 5 gives "12+3.45", and a further digit is ignored.
            int index = mathStr.indexOf(".") + 1;
            String substring = mathStr.substring(index);
            if (substring.length() < 2) {
                textView.setText(isMinus ? "-" + (str + type) : (str + type));
            }
        } else {
            // A whole-number operand is capped at eight characters, so a ninth digit is dropped.
            if (mathStr.length() >= 8) {
                return;
            } else {
                textView.setText(isMinus ? "-" + (str + type) : (str + type));
            }
        }
    }

    // 日期选择器
    private void showDatePicker() {
        // The picker's range runs from the fixed start "2009-01-01 00:00" up to the moment it is
        // built; the chosen time replaces dateText and the label.
        String initDateTime = DateFormatter.format(System.currentTimeMillis(), true);
        datePicker = new DateTimePicker(this, new DateTimePicker.OnDateSetListener() {
            @Override
            public void onDateSet(long timestamp) {
                dateText = DateFormatter.format(timestamp, true);
                setDateText(keyboardTvDate, dateText);
            }
        }, "2009-01-01 00:00", initDateTime);
        datePicker.setScrollLoop(true);
        datePicker.setCanShowPreciseTime(true);
        datePicker.setCanShowAnim(true);
        datePicker.setShowTime(true);
    }

    /**
     * Queries categories of the given type with state 0 and replaces both the field and the
     * adapter's list.
     */
    private void loadCategories(CategoryAdapter adapter, int type) {
        categories = CategoryDbUtil.getCategoriesByTypeAndState(type, 0);
        adapter.setCategories(categories);
    }


    /**
     * Shows only the date part of a "yyyy-MM-dd HH:mm" string, without zero padding, so month 3 is
     * shown as "3". A string that does not parse leaves the label unchanged and prints the stack
     * trace.
     */
    private void setDateText(TextView dateTextView, String dateString) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            dateTextView.setText(year + "-" + month + "-" + day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //显示或隐藏键盘
    private void setLayoutVisible(LinearLayout layout, boolean visible) {
        // Animates only on a real change between GONE and VISIBLE, so repeated calls are no-ops; a
        // layout that is INVISIBLE is left as it is.
        if (visible) {
            if (layout.getVisibility() == View.GONE) {
                Animation animation = AnimationHelper.showAnimation();
                layout.startAnimation(animation);
                layout.setVisibility(View.VISIBLE);
            }
        } else {
            if (layout.getVisibility() == View.VISIBLE) {
                Animation animation = AnimationHelper.hideAnimation();
                layout.startAnimation(animation);
                layout.setVisibility(View.GONE);
            }
        }
    }

    // 显示选中的分类名称和图标
    private void setCategoryDisplay(String categoryName) {
        // A null or empty name is ignored. Otherwise the icon comes from the map by exact name,
        // with z_32 used when the map is empty or has no entry.
        if (null != categoryName && !"".equals(categoryName)) {
            wnCategoryName.setText(categoryName);
            if (null == categoryIcons || categoryIcons.isEmpty()) {
                wnCategoryImg.setImageDrawable(getResources().getDrawable(R.mipmap.z_32));
            } else {
                Integer resourceId = categoryIcons.get(categoryName);
                if (null != resourceId) {
                    wnCategoryImg.setImageDrawable(getResources().getDrawable(resourceId));
                } else {
                    wnCategoryImg.setImageDrawable(getResources().getDrawable(R.mipmap.z_32));
                }
            }
        }
    }

    // 切换标签并更新状态
    private void switchTab(int type) {
        // Any type other than 0 selects tab 1. Re-selecting the current tab does nothing, so the
        // category list is not reloaded.
        if (type == 0) {
            if (tabIndex != 0) {
                aaView01.setVisibility(View.VISIBLE);
                aaView02.setVisibility(View.GONE);
                tabIndex = 0;
                loadCategories(categoryAdapter, 0);
            }
        } else {
            if (tabIndex != 1) {
                aaView01.setVisibility(View.GONE);
                aaView02.setVisibility(View.VISIBLE);
                tabIndex = 1;
                loadCategories(categoryAdapter, 1);
            }
        }
    }

    // 输入数字1-9
    private void appendDigit(int index) {
        try {
            String amountStr = wnAmount.getText().toString();
            boolean isMinus = false;
            // On empty text substring(0, 1) throws; the catch below logs it and the text is left
            // empty.
            String firstChar = amountStr.substring(0, 1);
            if ("-".equals(firstChar)) {
                amountStr = amountStr.substring(1, amountStr.length());
                isMinus = true;
            }
            if (amountStr.contains("+")) {
                int position = amountStr.indexOf("+");
                String substring = amountStr.substring(position + 1);
                appendAmountDigit(amountStr, wnAmount, substring, index, isMinus);
            } else if (amountStr.contains("-")) {
                int position = amountStr.indexOf("-");
                String substring = amountStr.substring(position + 1);
                appendAmountDigit(amountStr, wnAmount, substring, index, isMinus);
            } else if (amountStr.contains("×")) {
                int position = amountStr.indexOf("×");
                String substring = amountStr.substring(position + 1);
                appendAmountDigit(amountStr, wnAmount, substring, index, isMinus);
            } else if (amountStr.contains("÷")) {
                int position = amountStr.indexOf("÷");
                String substring = amountStr.substring(position + 1);
                appendAmountDigit(amountStr, wnAmount, substring, index, isMinus);
            } else if (amountStr.contains(".")) {
                // A plain decimal that equals zero is replaced by the digit, e.g. "0.00" with 7
                // gives "7". A non-zero one takes digits only while it has fewer than two
                // decimals: "3.5" with 2 gives "3.52".
                double parseDouble = Double.parseDouble(amountStr);
                if (parseDouble == 0) {
                    wnAmount.setText(index + "");
                } else {
                    int position = amountStr.indexOf(".") + 1;
                    String substring = amountStr.substring(position);
                    if (substring.length() < 2) {
                        if (isMinus) {
                            wnAmount.setText("-" + amountStr + index);
                        } else {
                            wnAmount.setText(amountStr + index);
                        }
                    }
                }
            } else {
                // A plain whole number is capped at eight characters without the minus, and a zero
                // value is replaced rather than extended; e.g. "12" with 3 gives "123".
                if (amountStr.length() >= 8) {
                    return;
                } else {
                    double parseDouble = Double.parseDouble(amountStr);
                    if (parseDouble == 0) {
                        wnAmount.setText(index + "");
                    } else {
                        if (isMinus) {
                            wnAmount.setText("-" + amountStr + index);
                        } else {
                            wnAmount.setText(amountStr + index);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
            Logger.log("异常" + e.toString());
        }
    }

    // 编辑金额：type 表示操作（0数字,6删除,7小数点）
    private void editAmount(TextView wnAmount, int type) {
        try {
            String amountStr = wnAmount.getText().toString();
            boolean isMinus = false;
            String mathStr;
            if (type == 0) {
                String firstChar = amountStr.substring(0, 1);
                if ("-".equals(firstChar)) {
                    amountStr = amountStr.substring(1, amountStr.length());
                    isMinus = true;
                }
                if (amountStr.contains("+")) {
                    int position = amountStr.indexOf("+");
                    mathStr = amountStr.substring(position + 1);
                    appendAmountDigit(amountStr, wnAmount, mathStr, type, isMinus);
                    return;
                } else if (amountStr.contains("-")) {
                    int position = amountStr.indexOf("-");
                    mathStr = amountStr.substring(position + 1);
                    appendAmountDigit(amountStr, wnAmount, mathStr, type, isMinus);
                    return;
                } else if (amountStr.contains("×")) {
                    int position = amountStr.indexOf("×");
                    mathStr = amountStr.substring(position + 1);
                    appendAmountDigit(amountStr, wnAmount, mathStr, type, isMinus);
                    return;
                } else if (amountStr.contains("÷")) {
                    int position = amountStr.indexOf("÷");
                    mathStr = amountStr.substring(position + 1);
                    appendAmountDigit(amountStr, wnAmount, mathStr, type, isMinus);
                    return;
                } else if (amountStr.contains(".")) {
                    int position = amountStr.indexOf(".") + 1;
                    String substring = amountStr.substring(position);
                    // Unlike appendDigit, the 0 key never replaces a zero value: "0.00" already
                    // has two decimals, so the key is ignored, while "5" becomes "50".
                    if (substring.length() >= 2) {
                        return;
                    } else {
                        amountStr = isMinus ? ("-" + amountStr + type) : (amountStr + type);
                    }
                } else {
                    if (amountStr.length() >= 8) {
                        return;
                    } else {
                        amountStr = isMinus ? ("-" + amountStr + type) : (amountStr + type);
                    }
                }
            } else if (type == 6) {
                // Deleting from empty text or a single character resets to "0.00".
                if ("".equals(amountStr) || amountStr.length() == 1) {
                    amountStr = "0.00";
                } else {
                    // No leading minus is stripped here, so "-5" takes this branch and becomes
                    // "-"; in an expression the last character goes, e.g. "12+3" gives "12+" and
                    // then "12".
                    if (amountStr.contains("+") || amountStr.contains("-") || amountStr.contains("×") || amountStr.contains("÷")) {
                        amountStr = amountStr.substring(0, amountStr.length() - 1);
                    } else {
                        double parseDouble = Double.parseDouble(amountStr);
                        // A plain zero value such as "0.00" has nothing to delete, so the text is
                        // kept; otherwise one character goes, e.g. "12.5" gives "12.".
                        if (parseDouble == 0) {
                            return;
                        } else {
                            amountStr = amountStr.substring(0, amountStr.length() - 1);
                        }
                    }
                }
            } else if (type == 7) {
                String firstChar = amountStr.substring(0, 1);
                if ("-".equals(firstChar)) {
                    amountStr = amountStr.substring(1, amountStr.length());
                    isMinus = true;
                }
                if (amountStr.contains("+")) {
                    int position = amountStr.indexOf("+");
                    mathStr = amountStr.substring(position + 1);
                    appendDecimalPoint(amountStr, mathStr, wnAmount, isMinus);
                    return;
                } else if (amountStr.contains("-")) {
                    int position = amountStr.indexOf("-");
                    mathStr = amountStr.substring(position + 1);
                    appendDecimalPoint(amountStr, mathStr, wnAmount, isMinus);
                    return;
                } else if (amountStr.contains("×")) {
                    int position = amountStr.indexOf("×");
                    mathStr = amountStr.substring(position + 1);
                    appendDecimalPoint(amountStr, mathStr, wnAmount, isMinus);
                    return;
                } else if (amountStr.contains("÷")) {
                    int position = amountStr.indexOf("÷");
                    mathStr = amountStr.substring(position + 1);
                    appendDecimalPoint(amountStr, mathStr, wnAmount, isMinus);
                    return;
                } else {
                    // amountStr cannot be null here; an empty plain value becomes "0.", and a
                    // value that already holds a point is left alone.
                    if (amountStr == null || "".equals(amountStr)) {
                        amountStr = isMinus ? ("-" + amountStr + "0.") : (amountStr + "0.");
                    } else {
                        if (amountStr.contains(".")) {
                            return;
                        }
                        amountStr = isMinus ? ("-" + amountStr + ".") : (amountStr + ".");
                    }
                }
            } else {
                return;
            }
            wnAmount.setText(amountStr);
        } catch (Exception e) {
            e.getLocalizedMessage();
            Logger.log("异常" + e.toString());
        }
    }

    // 添加金额输入监听器方法
    private void addAmountWatcher() { // 根据金额更新按钮文字
        // After each change the confirm key reads "OK" when the text is one non-zero number, and
        // "=" when it does not parse (an expression such as "12+" or "12+3"). A zero value leaves
        // the key as it was, so after "5-5" is evaluated to "0.00" it still reads "=".
        wnAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = wnAmount.getText().toString();
                try {
                    double amount = Double.parseDouble(text);
                    if (amount != 0) {
                        keyboardTvOk.setText("OK");
                    }
                } catch (Exception e) {
                    e.getMessage();
                    keyboardTvOk.setText("=");
                }
            }
        });
    }

    /**
     * Adds a point to the operand after an operator: an empty operand gets "0." ("12+" gives
     * "12+0."), an operand that already has a point is left alone, and otherwise "." is appended
     * ("12+3" gives "12+3.").
     */
    private void appendDecimalPoint(String str, String mathStr, TextView wnAmount, boolean isMinus) {
        if (mathStr == null || "".equals(mathStr)) {
            wnAmount.setText(isMinus ? ("-" + str + "0.") : (str + "0."));
        } else {
            if (mathStr.contains(".")) {
                return;
            }
            wnAmount.setText(isMinus ? ("-" + str + ".") : (str + "."));
        }
    }

    // 运算键：1=+,2=-,3=×,4=÷,5=等号/OK
    private void applyOperator(TextView popTextView, int keyCode) {
        double amount;
        // When the key reads "OK" the text is a single non-zero number, so it is saved instead of
        // evaluated; saveRecord plays its own sound.
        if (keyCode == 5) { // 从=/OK键保存
            if ("OK".equals(keyboardTvOk.getText().toString())) {
                saveRecord();
                return;
            }
        }
        SoundPlayer.getInstance(this).playBulingSound();
        try {
            String str = popTextView.getText().toString();
            boolean isMinus = false;
            String firstChar = str.substring(0, 1);
            String substring;
            String mathStr;
            // The leading minus is stripped so indexOf finds the operator; only the left operand
            // is negated. E.g. "-5+3" evaluates to -5 + 3 = -2.
            if ("-".equals(firstChar)) {
                str = str.substring(1, str.length());
                isMinus = true;
            }
            if (str.contains("+")) {
                int position = str.indexOf("+");
                mathStr = str.substring(position + 1);
                substring = str.substring(0, str.indexOf("+"));
                // With an operator but no right operand the left value stands alone: "12+" pressed
                // with × gives "12.0×".
                if (mathStr == null || "".equals(mathStr)) {
                    amount = Double.parseDouble(substring);
                    if (isMinus) {
                        amount = -amount;
                    }
                } else {
                    double mathNum = Double.parseDouble(mathStr);
                    double sourceNum = Double.parseDouble(substring);
                    if (isMinus) {
                        amount = -sourceNum + mathNum;
                    } else {
                        amount = sourceNum + mathNum;
                    }
                }
            } else if (str.contains("-")) {
                int position = str.indexOf("-");
                mathStr = str.substring(position + 1);
                substring = str.substring(0, str.indexOf("-"));
                if (mathStr == null || "".equals(mathStr)) {
                    amount = Double.parseDouble(substring);
                    if (isMinus) {
                        amount = -amount;
                    }
                } else {
                    double mathNum = Double.parseDouble(mathStr);
                    double sourceNum = Double.parseDouble(substring);
                    if (isMinus) {
                        amount = -sourceNum - mathNum;
                    } else {
                        amount = sourceNum - mathNum;
                    }
                }
            } else if (str.contains("×")) {
                int position = str.indexOf("×");
                mathStr = str.substring(position + 1);
                substring = str.substring(0, str.indexOf("×"));
                if (mathStr == null || "".equals(mathStr)) {
                    amount = Double.parseDouble(substring);
                    if (isMinus) {
                        amount = -amount;
                    }
                } else {
                    double mathNum = Double.parseDouble(mathStr);
                    double sourceNum = Double.parseDouble(substring);
                    // A zero on either side gives 0 for both × and ÷, so dividing by zero gives 0
                    // rather than an infinity. Otherwise the product or quotient is passed through
                    // DateUtil's NumberFormat and parsed back before the sign is applied.
                    if (mathNum == 0 || sourceNum == 0) {
                        amount = 0;
                    } else {
                        if (!isMinus) {
                            double mathResult = sourceNum * mathNum;
                            NumberFormat numberFormat = DateUtil.getNumberFormat();
                            String format = numberFormat.format(mathResult);
                            amount = Double.parseDouble(format);
                        } else {
                            double mathResult = sourceNum * mathNum;
                            NumberFormat numberFormat = DateUtil.getNumberFormat();
                            String formatResult = numberFormat.format(mathResult);
                            amount = -Double.parseDouble(formatResult);
                        }
                    }
                }
            } else if (str.contains("÷")) {
                int position = str.indexOf("÷");
                mathStr = str.substring(position + 1);
                substring = str.substring(0, str.indexOf("÷"));
                if (mathStr == null || "".equals(mathStr)) {
                    amount = Double.parseDouble(substring);
                    if (isMinus) {
                        amount = -amount;
                    }
                } else {
                    double mathNum = Double.parseDouble(mathStr);
                    double sourceNum = Double.parseDouble(substring);
                    if (mathNum == 0 || sourceNum == 0) {
                        amount = 0;
                    } else {
                        if (!isMinus) {
                            double mathResult = sourceNum / mathNum;
                            NumberFormat numberFormat = DateUtil.getNumberFormat();
                            String format = numberFormat.format(mathResult);
                            amount = Double.parseDouble(format);
                        } else {
                            double mathResult = sourceNum / mathNum;
                            NumberFormat numberFormat = DateUtil.getNumberFormat();
                            String format = numberFormat.format(mathResult);
                            amount = -Double.parseDouble(format);
                        }
                    }
                }
            } else {
                if (isMinus) {
                    amount = Double.parseDouble(str);
                    amount = -amount;
                } else {
                    amount = Double.parseDouble(str);
                }
            }
            // Double.toString writes the result, so whole numbers gain ".0": "12+3" with key 5
            // gives "15.0". A zero result always becomes "0.00", whatever the key.
            if (amount != 0) {
                if (keyCode == 1) {
                    popTextView.setText(amount + "+");
                } else if (keyCode == 2) {
                    popTextView.setText(amount + "-");
                } else if (keyCode == 3) {
                    popTextView.setText(amount + "×");
                } else if (keyCode == 4) {
                    popTextView.setText(amount + "÷");
                } else if (keyCode == 5) {
                    popTextView.setText(amount + "");
                }
            } else {
                popTextView.setText("0.00");
            }
        } catch (Exception e) {
            // Text that cannot be parsed, such as an empty label, leaves the display unchanged;
            // the error is only logged.
            e.getMessage();
            Logger.log("异常" + e.toString());
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly; super is not called and false is returned for every
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current tab's categories each time the screen comes back to the front, so
        // changes made elsewhere meanwhile show up.
        loadCategories(categoryAdapter, tabIndex);
    }

    @OnClick({R.id.an_account_carry_out, R.id.keyboard_ll_date, R.id.keyboard_tv_1, R.id.keyboard_tv_2, R.id.keyboard_tv_3, R.id.keyboard_tv_0, R.id.keyboard_tv_4, R.id.keyboard_tv_5, R.id.keyboard_tv_6, R.id.keyboard_tv_7, R.id.keyboard_tv_8, R.id.keyboard_tv_9, R.id.keyboard_tv_delete, R.id.keyboard_tv_point, R.id.keyboard_tv_cut_back, R.id.keyboard_tv_except, R.id.keyboard_tv_increase, R.id.keyboard_tv_multiply, R.id.keyboard_tv_money_type, R.id.keyboard_tv_bill_type, R.id.keyboard_tv_ok, R.id.an_account_iv_return, R.id.aa_cl1, R.id.aa_cl2})
    public void onViewClicked(View view) {
        // Every key plays its own sound first. The operator keys then also get the generic sound
        // inside applyOperator, unless the confirm key saves.
        switch (view.getId()) {
            case R.id.an_account_carry_out:
                saveRecord();
                break;
            case R.id.keyboard_ll_date:
                SoundPlayer.getInstance(this).playBulingSound();
                datePicker.show(dateText);
                break;
            case R.id.aa_cl1:
                //切换为支出
                SoundPlayer.getInstance(this).playBulingSound();
                switchTab(0);
                break;
            case R.id.aa_cl2:
                //切换为收入
                SoundPlayer.getInstance(this).playBulingSound();
                switchTab(1);
                break;
            //数字
            case R.id.keyboard_tv_0:
                SoundPlayer.getInstance(this).playSound(R.raw.num0);
                editAmount(wnAmount, 0);
                break;
            case R.id.keyboard_tv_1:
                SoundPlayer.getInstance(this).playSound(R.raw.num1);
                appendDigit(1);
                break;
            case R.id.keyboard_tv_2:
                SoundPlayer.getInstance(this).playSound(R.raw.num2);
                appendDigit(2);
                break;
            case R.id.keyboard_tv_3:
                SoundPlayer.getInstance(this).playSound(R.raw.num3);
                appendDigit(3);
                break;
            case R.id.keyboard_tv_4:
                SoundPlayer.getInstance(this).playSound(R.raw.num4);
                appendDigit(4);
                break;
            case R.id.keyboard_tv_5:
                SoundPlayer.getInstance(this).playSound(R.raw.num5);
                appendDigit(5);
                break;
            case R.id.keyboard_tv_6:
                SoundPlayer.getInstance(this).playSound(R.raw.num6);
                appendDigit(6);
                break;
            case R.id.keyboard_tv_7:
                SoundPlayer.getInstance(this).playSound(R.raw.num7);
                appendDigit(7);
                break;
            case R.id.keyboard_tv_8:
                SoundPlayer.getInstance(this).playSound(R.raw.num8);
                appendDigit(8);
                break;
            case R.id.keyboard_tv_9:
                SoundPlayer.getInstance(this).playSound(R.raw.num9);
                appendDigit(9);
                break;
            case R.id.keyboard_tv_delete:
                SoundPlayer.getInstance(this).playSound(R.raw.delete);
                editAmount(wnAmount, 6);
                break;
            case R.id.keyboard_tv_point:
                SoundPlayer.getInstance(this).playSound(R.raw.point);
                editAmount(wnAmount, 7);
                break;
            case R.id.keyboard_tv_increase:
                SoundPlayer.getInstance(this).playSound(R.raw.add);
                applyOperator(wnAmount, 1);
                break;
            case R.id.keyboard_tv_cut_back:
                SoundPlayer.getInstance(this).playSound(R.raw.minus);
                applyOperator(wnAmount, 2);
                break;
            // The "except" key is division (code 4) and the multiply key is code 3.
            case R.id.keyboard_tv_except:
                SoundPlayer.getInstance(this).playSound(R.raw.divide);
                applyOperator(wnAmount, 4);
                break;
            case R.id.keyboard_tv_multiply:
                SoundPlayer.getInstance(this).playSound(R.raw.multiply);
                applyOperator(wnAmount, 3);
                break;
            case R.id.keyboard_tv_money_type:
                //播放声音
                SoundPlayer.getInstance(this).playBulingSound();
                showAssetPicker();
                break;
            case R.id.keyboard_tv_bill_type:
                //播放声音
                SoundPlayer.getInstance(this).playBulingSound();
                showBookPicker();
                break;
            // The confirm key either saves or evaluates, depending on the text the watcher last
            // gave it.
            case R.id.keyboard_tv_ok:
                applyOperator(wnAmount, 5);
                break;
            //关闭记账页面
            case R.id.an_account_iv_return:
                //播放声音
                SoundPlayer.getInstance(this).playBulingSound();
                finish();
                break;
        }
    }

    /**
     * Builds a full-screen asset list like the book picker. Picking one sets the asset label,
     * which saveRecord stores, and assetName, which preselects the row next time.
     */
    private void showAssetPicker() {
        View view = LayoutInflater.from(this).inflate(R.layout.asset_stewar_book_item, null);
        RecyclerView rv = view.findViewById(R.id.asb_item_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        AssetStewardAdapter adapter = new AssetStewardAdapter(this, rv);
        rv.setAdapter(adapter);
        // 定位当前资产
        int initPos = 0;
        // Matches by name with no break, so the last equal name wins; with no match row 0 is
        // preselected.
        for (int i = 0; i < assets.size(); i++) {
            if (assetName.equals(assets.get(i).getAs_name())) initPos = i;
        }
        adapter.updateAssets(assets, initPos);

        TextView tvCancel = view.findViewById(R.id.asb_item_cancel);
        TextView tvAdd = view.findViewById(R.id.asb_item_add);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        PopupWindow popupWindow = new PopupWindow(view, width, height);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance(WriteAnAccountActivity.this).playBulingSound();
                popupWindow.dismiss();
            }
        });
        // The add button only plays the sound and dismisses the popup, just like cancel.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance(WriteAnAccountActivity.this).playBulingSound();
                popupWindow.dismiss();
            }
        });
        adapter.setSelectListener(new AssetStewardAdapter.AssetSelectListener() {
            @Override
            public void onAssetSelected(String name) {
                SoundPlayer.getInstance(WriteAnAccountActivity.this).playBulingSound();
                keyboardTvMoneyType.setText(name);
                assetName = name;
                popupWindow.dismiss();
            }
        });
    }
}
