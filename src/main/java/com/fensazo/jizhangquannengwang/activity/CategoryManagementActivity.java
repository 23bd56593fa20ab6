/*
 * Lets the user manage the expense or income categories stored through CategoryDbUtil. A visible
 * list can be dragged to reorder it, and tapping a row hides or deletes it; tapping a row in the
 * hidden list shows it again; two tabs switch currentType; a popup adds a custom category. Every
 * action writes to the database first and then has loadCategories reread the affected list. This
 * keeps the in-memory lists a copy of the stored rows for the current type, and switching tabs
 * rereads both lists.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.jizhangquannengwang.adapter.CategoryAdapter2;
import com.fensazo.jizhangquannengwang.adapter.CategoryHideAdapter;
import com.fensazo.jizhangquannengwang.adapter.EditTitleAdapter;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.fensazo.jizhangquannengwang.bean.EditTitleBean;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.database.CategoryDbUtil;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryManagementActivity extends BaseActivity {

    @BindView(R.id.category_management_iv_return)
    ImageView categoryManagementIvReturn;
    @BindView(R.id.category_management_carry_out)
    TextView categoryManagementCarryOut;
    @BindView(R.id.category_management_title)
    RelativeLayout categoryManagementTitle;
    @BindView(R.id.category_management_expenditure)
    TextView categoryManagementExpenditure;
    @BindView(R.id.category_management_income)
    TextView categoryManagementIncome;
    @BindView(R.id.category_management_ll)
    LinearLayout categoryManagementLl;
    @BindView(R.id.category_management_recyclerview)
    RecyclerView categoryManagementRecyclerview;
    @BindView(R.id.category_management_vi)
    View categoryManagementVi;
    @BindView(R.id.category_management_add_category)
    LinearLayout categoryManagementAddCategory;
    @BindView(R.id.category_management_ll_hide)
    LinearLayout categoryManagementLlHide;
    @BindView(R.id.category_management_hide)
    RecyclerView categoryManagementHide;
    /**
     * Rows of the visible list (display state 0). loadCategories replaces this reference on each
     * reload and hands the new list to the adapter, so code that reads it by position always sees
     * the latest query result.
     */
    private List<CategoryBeanEA> categoryList = new ArrayList<>();
    /**
     * Rows of the hidden list (display state 1), replaced by loadCategories the same way as
     * categoryList.
     */
    private List<CategoryBeanEA> hiddenCategoryList = new ArrayList<>();
    private int currentType = 0; // 0-支出, 1-收入
    /**
     * Adapter for the visible, draggable list.
     */
    private CategoryHideAdapter categoryAdapter;
    /**
     * Adapter for the hidden list, whose rows can only be tapped to show them again.
     */
    private CategoryAdapter2 hiddenCategoryAdapter;
    /**
     * Set to the hidden row the user last tapped to show again.
     */
    private CategoryBeanEA selectedCategory = new CategoryBeanEA();

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_category_management);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        // Must run before loadCategories, which calls setNewData on both adapters created here.
        initRecyclerViews();
        loadCategories(3); // options: 1-reload normal, 2-reload hidden, 3-reload both
    }

    private void initRecyclerViews() {
        // Normal categories RecyclerView
        categoryAdapter = new CategoryHideAdapter(R.layout.category_management_item, categoryList);
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(categoryAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(categoryManagementRecyclerview);
        // Rows may only be dragged vertically, matching the vertical LinearLayoutManager below.
        callback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        categoryManagementRecyclerview.setLayoutManager(layoutManager);
        categoryManagementRecyclerview.setAdapter(categoryAdapter);
        categoryAdapter.enableDragItem(helper, R.id.cm_itemView, true);
        categoryAdapter.setOnItemDragListener(new OnItemDragListener() {
            // Start position of the drag in progress, kept between onItemDragStart and
            // onItemDragEnd. It stays -1 until the first drag.
            int dragFrom = -1;


            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // nothing
            }


            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                dragFrom = pos;
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // At drag end, categoryList holds the rows in their dropped order, but each bean
                // still carries its old sort value. Only the span between the start and end
                // positions changes, so only those rows are rewritten. If dragFrom equals pos,
                // neither branch runs and nothing is written.
                List<CategoryBeanEA> temList = new ArrayList<>();
                int size;
                // Moving up, e.g. from 3 to 1. Rows 1..3 now hold [old3 (s3), old1 (s1), old2
                // (s2)]. The dragged row sits at index 0 of temList, and the row pushed to the
                // bottom sits at the end.
                if (dragFrom > pos) {
                    //从下向上移动
                    for (int i = pos; i <= dragFrom; i++) {
                        temList.add(categoryList.get(i));
                    }
                    if (temList.size() >= 1) {
                        int end = temList.size() - 1;
                        CategoryBeanEA footBean = temList.get(0);
                        CategoryBeanEA headBean = temList.get(end);

                        // The row now at the bottom takes the largest sort in the span, carried by
                        // the dragged row. In the example, old2 gets s3. Each earlier row then
                        // takes the sort of the row after it: old3 gets s1 and old1 gets s2, so
                        // the sorts rise in the new order again.
                        CategoryDbUtil.updateCategorySort(headBean.getCategory_id(), footBean.getCategory_sort());
                        for (int i = 0; i < end; i++) {
                            CategoryDbUtil.updateCategorySort(temList.get(i).getCategory_id(), temList.get(i + 1).getCategory_sort());
                        }
                    }
                } else if (dragFrom < pos) {
                    //从上向下移动
                    for (int i = dragFrom; i <= pos; i++) {
                        temList.add(categoryList.get(i));
                    }

                    if (temList.size() >= 1) {
                        size = temList.size();
                        CategoryBeanEA headBean = temList.get(0);
                        CategoryBeanEA footBean = temList.get(size - 1);

                        // The top row takes the smallest sort, carried by the dragged row, so old2
                        // gets s1. Each later row then takes its predecessor's sort: old3 gets s2
                        // and old1 gets s3.
                        CategoryDbUtil.updateCategorySort(headBean.getCategory_id(), footBean.getCategory_sort());
                        for (int i = 1; i < size; i++) {
                            CategoryDbUtil.updateCategorySort(temList.get(i).getCategory_id(), temList.get(i - 1).getCategory_sort());
                        }
                    }

                }
                // Reloaded so the beans carry the stored sorts for the next drag.
                loadCategories(1);
            }
        });

        categoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SoundPlayer.getInstance(CategoryManagementActivity.this).playBulingSound();
                switch (view.getId()) {
                    case R.id.cm_gn:
                        // A custom category is deleted only if WritePenDataAccess reports no
                        // records using its name. Otherwise it is hidden and a toast tells the
                        // user why. A built-in category is always hidden, never deleted.
                        CategoryBeanEA categoryBean = categoryList.get(position);
                        if (categoryBean.isCategory_customize()) {
                            //说明为自定义类别
                            String categoryDbName = categoryBean.getCategory_name();
                            boolean existsBySourceUse = WritePenDataAccess.existsBySourceUse(categoryDbName);
                            int category_id = categoryBean.getCategory_id();
                            if (existsBySourceUse) {
                                // Display state 1 moves the category to the hidden list.
                                CategoryDbUtil.updateCategoryDisplayState(category_id, 1);
                                showToast("该类别以存在数据，无法删除，已为您隐藏");
                            } else {
                                CategoryDbUtil.deleteCategory(category_id);
                            }
                        } else {
                            CategoryDbUtil.updateCategoryDisplayState(categoryBean.getCategory_id(), 1);
                        }
                        // The row is removed from the adapter directly rather than by rereading
                        // the visible list. Only the hidden list is reread, so a hidden category
                        // appears there.
                        categoryAdapter.remove(position);
                        loadCategories(2);
                        break;
                }
            }
        });

        // Hidden categories RecyclerView
        hiddenCategoryAdapter = new CategoryAdapter2(R.layout.category_management_item, hiddenCategoryList);
        ItemDragAndSwipeCallback callback2 = new ItemDragAndSwipeCallback(hiddenCategoryAdapter);
        ItemTouchHelper helper2 = new ItemTouchHelper(callback2);
        helper2.attachToRecyclerView(categoryManagementHide);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        categoryManagementHide.setLayoutManager(layoutManager2);
        categoryManagementHide.setAdapter(hiddenCategoryAdapter);
        hiddenCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SoundPlayer.getInstance(CategoryManagementActivity.this).playBulingSound();
                switch (view.getId()) {
                    case R.id.cm_gn:
                        selectedCategory = hiddenCategoryList.get(position);
                        // Display state 0 moves the category back to the visible list.
                        CategoryDbUtil.updateCategoryDisplayState(selectedCategory.getCategory_id(), 0);
                        // If this was the last hidden row, both lists are reread, so
                        // loadCategories also hides the empty hidden section. Otherwise the
                        // visible list is reread and the row is removed from the hidden adapter.
                        if (hiddenCategoryList.size() <= 1) {
                            loadCategories(3);
                        } else {
                            loadCategories(1);
                            hiddenCategoryAdapter.remove(position);
                        }
                        break;

                }
            }
        });

    }




    /**
     * Rereads categories of currentType from the database: 1 rereads the visible list (state 0), 2
     * rereads the hidden list (state 1), and any other value, such as 3, rereads both. Whenever
     * the hidden list is reread, the hidden header and list are shown only if it has at least one
     * row.
     */
    private void loadCategories(int i) {
        switch (i) {
            // The default branch is what callers reach with 3.
            default:
                categoryList.clear();
                categoryList = CategoryDbUtil.getCategoriesByTypeAndState(currentType, 0);
                categoryAdapter.setNewData(categoryList);
                hiddenCategoryList.clear();
                hiddenCategoryList = CategoryDbUtil.getCategoriesByTypeAndState(currentType, 1);
                hiddenCategoryAdapter.setNewData(hiddenCategoryList);
                // The null check guards the query result. Both the header and the RecyclerView are
                // hidden together when there is nothing hidden.
                if (hiddenCategoryList != null && hiddenCategoryList.size() > 0) {
                    categoryManagementLlHide.setVisibility(View.VISIBLE);
                    categoryManagementHide.setVisibility(View.VISIBLE);
                } else {
                    categoryManagementLlHide.setVisibility(View.GONE);
                    categoryManagementHide.setVisibility(View.GONE);
                }
                break;
            case 2:
                hiddenCategoryList.clear();
                hiddenCategoryList = CategoryDbUtil.getCategoriesByTypeAndState(currentType, 1);
                hiddenCategoryAdapter.setNewData(hiddenCategoryList);
                if (hiddenCategoryList != null && hiddenCategoryList.size() > 0) {
                    categoryManagementLlHide.setVisibility(View.VISIBLE);
                    categoryManagementHide.setVisibility(View.VISIBLE);
                } else {
                    categoryManagementLlHide.setVisibility(View.GONE);
                    categoryManagementHide.setVisibility(View.GONE);
                }
                break;
            case 1:
                categoryList.clear();
                categoryList = CategoryDbUtil.getCategoriesByTypeAndState(currentType, 0);
                categoryAdapter.setNewData(categoryList);
                break;
        }


    }

    /**
     * Bound to four views in the binding class. The two tab cases restyle both tabs on every
     * click, whether or not the type changes.
     */
    @OnClick({R.id.category_management_add_category, R.id.category_management_expenditure, R.id.category_management_income, R.id.category_management_iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.category_management_add_category:
                SoundPlayer.getInstance(this).playBulingSound();
                showAddCategoryPopup();
                break;
            case R.id.category_management_expenditure:
                SoundPlayer.getInstance(this).playBulingSound();
                // The selected tab gets the rounded background and is tinted at runtime with the
                // theme color. The other tab gets a white background and theme-colored text.
                categoryManagementExpenditure.setBackgroundResource(R.drawable.theme_color_left_bg);
                GradientDrawable gradientDrawable = (GradientDrawable) categoryManagementExpenditure.getBackground();
                gradientDrawable.setColor(Color.parseColor(SettingsStore.getInstance().getThemeColor()));
                categoryManagementExpenditure.setTextColor(getResources().getColor(R.color.white));
                categoryManagementIncome.setBackgroundResource(R.drawable.white_right_bg);
                categoryManagementIncome.setTextColor(Color.parseColor(SettingsStore.getInstance().getThemeColor()));
                // Lists are reread only when the type actually changes, so tapping the current tab
                // again does no database work.
                if (currentType != 0) {
                    currentType = 0;
                    loadCategories(3);
                }
                break;
            case R.id.category_management_income:
                SoundPlayer.getInstance(this).playBulingSound();
                categoryManagementExpenditure.setBackgroundResource(R.drawable.white_left_bg);
                categoryManagementExpenditure.setTextColor(Color.parseColor(SettingsStore.getInstance().getThemeColor()));
                categoryManagementIncome.setBackgroundResource(R.drawable.theme_color_right_bg);
                GradientDrawable gradientDrawable1 = (GradientDrawable) categoryManagementIncome.getBackground();
                gradientDrawable1.setColor(Color.parseColor(SettingsStore.getInstance().getThemeColor()));
                categoryManagementIncome.setTextColor(getResources().getColor(R.color.white));
                if (currentType != 1) {
                    currentType = 1;
                    loadCategories(3);
                }
                break;
            case R.id.category_management_iv_return:
                SoundPlayer.getInstance(CategoryManagementActivity.this).playBulingSound();
                finish();
                break;
        }
    }

    private void showAddCategoryPopup() {
        // The first child of the content root is used as the anchor view for showAtLocation.
        ViewGroup parent = findViewById(android.R.id.content);//获取根View
        View full = parent.getChildAt(0);
        View viw = View.inflate(CategoryManagementActivity.this, R.layout.edit_title_popwindow, null);
        CardView etpChuo = viw.findViewById(R.id.etp_chuo);
        CardView etpDuei = viw.findViewById(R.id.etp_duei);
        ImageView etpCategoryAvatar = viw.findViewById(R.id.etp_category_avatar);
        EditText etpCategoryLink = viw.findViewById(R.id.etp_category_link);
        RecyclerView etpRecycler = viw.findViewById(R.id.etp_recycler);
        // A one-element array lets the icon click listener below change the value captured by the
        // confirm listener. It holds the default until an icon is picked.
        final String[] name = {"其他"};
        // Icon choices are laid out five per row.
        etpRecycler.setLayoutManager(new GridLayoutManager(CategoryManagementActivity.this, 5));
        BaseQuickAdapter<EditTitleBean, BaseViewHolder> editTitleAdapter = new EditTitleAdapter(R.layout.edit_title_item, MyApplication.getInstance().getEditTitles());
        etpRecycler.setAdapter(editTitleAdapter);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The popup is the full display size, so it covers the activity.
        PopupWindow popupWindow = new PopupWindow(viw, width, height);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Focusable so the EditText can take keyboard input. Outside touches do not dismiss the
        // popup; only the two buttons close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A translucent dark background dims everything outside the popup content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popupWindow.showAtLocation(full, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        etpChuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(CategoryManagementActivity.this).playBulingSound();
                popupWindow.dismiss();
            }
        });
        etpDuei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(CategoryManagementActivity.this).playBulingSound();
                String categoryName = etpCategoryLink.getText().toString();
                // An empty name keeps the popup open. A duplicate name also keeps it open, since
                // dismiss is only called in the last branch. The duplicate check passes the name
                // alone, without currentType.
                if (TextUtils.isEmpty(categoryName)) {
                    showToast("名字不能为空");
                    return;
                } else if (CategoryDbUtil.isCategoryExists(categoryName)) {
                    showToast("已存在此类别，无需新增");
                } else {
                    // Arguments: current type, display state 0 (visible), custom flag true, and
                    // the name of the chosen icon. The popup is dismissed whether or not the
                    // insert succeeds, but the lists are reread only on success.
                    boolean isAdd = CategoryDbUtil.addCategory(categoryName, currentType, 0, true, name[0]);
                    if (isAdd) {
                        showToast("新增成功");
                        loadCategories(3);
                    }
                    popupWindow.dismiss();
                }


            }
        });
        editTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Shows the tapped icon in the preview and records its name for the confirm
                // handler.
                EditTitleBean editTitleBean = (EditTitleBean) adapter.getData().get(position);
                etpCategoryAvatar.setImageDrawable(getResources().getDrawable(editTitleBean.getImg()));
                name[0] = editTitleBean.getName();
            }
        });

    }
}
