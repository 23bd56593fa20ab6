/*
 * Shows categories in a RecyclerView with one highlighted choice and an "添加" entry kept at the
 * end. setCategories swaps in the caller's list and appends that entry, marked by id -100.
 * onBindViewHolder colors the row at selectedPosition and reports its name to the listener.
 * Clicking the add entry opens CategoryManagementActivity. Clicking any other row moves the
 * highlight by repainting the old and new holders directly. selectedPosition and
 * selectedCategoryName are shared between binding and clicks, and the list stays empty until
 * setCategories is called.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.activity.CategoryManagementActivity;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private List<CategoryBeanEA> categories;
    private Context context;
    private OnCategorySelectedListener categoryListener;
    private RecyclerView recyclerView;

    /**
     * Maps a category name to a drawable resource id; the constructor replaces the empty map with
     * the application's shared map.
     */
    private HashMap<String, Integer> categoryIconMap;
    // For previously selected category index 之前被点击的
    private int selectedPosition = 0;

    /**
     * Parsed once from the theme color string, so rows keep the color in effect when the adapter
     * was built; Color.parseColor throws IllegalArgumentException on an unparseable string.
     */
    private int selectedColor;//主体颜色
    //当前选中的类别名称
    private String selectedCategoryName;


    public CategoryAdapter(Context context, RecyclerView recyclerView) {
        this.categories = new ArrayList<>();
        this.categoryIconMap = new HashMap<>();

        this.recyclerView = recyclerView;
        this.context = context;

        context.getResources().getColor(R.color.light_gray);
        this.selectedColor = Color.parseColor(SettingsStore.getInstance().getThemeColor());
        this.categoryIconMap = MyApplication.getInstance().getTitleIconMap();

    }

    /**
     * Returns "" rather than null before any selected row has bound.
     */
    public String getSelectedCategoryName() {
        if(selectedCategoryName == null){
            return "";
        }
        return selectedCategoryName;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Positions include the trailing add entry, so the last position is always the -100 item.
        CategoryBeanEA category = categories.get(position);
        if (category != null) {


            // The -100 sentinel from setCategories gets a fixed icon and label and no selection
            // coloring.
            if (category.getCategory_id() == -100) {
                holder.categoryIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.category_add));
                holder.categoryName.setText("添加");
            } else {
                // Update the UI based on whether this category is selected
                if (selectedPosition == position) {
                    // This runs on every rebind of the selected row, so the listener can receive
                    // the same name many times, for example after notifyDataSetChanged.
                    selectedCategoryName = category.getCategory_name();
                    holder.categoryName.setTextColor(selectedColor);
                    holder.categoryIcon.setColorFilter(context.getResources().getColor(R.color.themeColor));
                    if (categoryListener != null) {
                        categoryListener.onCategorySelected(selectedCategoryName);
                    }
                } else {
                    holder.categoryName.setTextColor(Color.BLACK);
                    holder.categoryIcon.setColorFilter(context.getResources().getColor(R.color.black));
                }
                String name = category.getCategory_name();
                // Set even when blank, so a recycled cell does not keep another category's name.
                holder.categoryName.setText(name);
                // The icon is the mapped resource for this name, or z_32 when the name is unmapped
                // or the map is null or empty.
                if (name != null && !"".equals(name)) {

                    if (categoryIconMap != null && !categoryIconMap.isEmpty()) {
                        Integer storedDrawable = categoryIconMap.get(name);
                        if (storedDrawable != null) {
                            holder.categoryIcon.setImageDrawable(context.getResources().getDrawable(storedDrawable));
                        } else {
                            holder.categoryIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.z_32));
                        }
                    } else {
                        holder.categoryIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.z_32));
                    }
                }

            }

            // The listener is replaced on each bind, so it always captures this binding's category
            // and position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onClick(View v) {

                    // The add entry navigates away and leaves the selection unchanged.
                    if (category.getCategory_id() == -100) {
                        Intent intent = new Intent(context, CategoryManagementActivity.class);
                        context.startActivity(intent);
                    } else {

                        // 如果当前位置不等于已经选择的位置，则执行转换操作
                        if (selectedPosition != position) {
                            // 将之前选择的项取消选择

                            CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                            // A visible old row is repainted in place. An offscreen one is marked
                            // changed so that onBindViewHolder paints it black when it next binds.
                            if (holder != null) {
                                holder.categoryName.setTextColor(Color.BLACK);
                                holder.categoryIcon.setColorFilter(context.getResources().getColor(R.color.black));
                            }else {

                                notifyItemChanged(selectedPosition);
                            }

                            // 更新选择项的位置
                            selectedPosition = position;

                            // The clicked row is looked up after selectedPosition moves, and only
                            // these two rows are repainted instead of rebinding the whole list.
                            holder = (CategoryAdapter.CategoryViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);

                            holder.categoryName.setTextColor(selectedColor);
                            holder.categoryIcon.setColorFilter(context.getResources().getColor(R.color.themeColor));

                            // The name and callback are updated only after the highlight has
                            // moved.
                            selectedCategoryName = category.getCategory_name();

                            if (categoryListener != null) {
                                categoryListener.onCategorySelected(selectedCategoryName);
                            }

                        }
                    }

                }
            });
        }

    }

    /**
     * Clears the previously held list, then keeps the caller's list itself, so the add entry is
     * appended to the caller's list. Example: with 5 categories and a selection at 5 (the old add
     * entry), the selection resets to 0.
     */
    public void setCategories(List<CategoryBeanEA> categories) {
        Logger.log("当前的大小" + categories.size());
        this.categories.clear();
        this.categories = categories;
        // A position past the new categories (the add entry appended at index size, or beyond)
        // goes back to 0, and the old name is dropped until that row binds.
        if(selectedPosition >= categories.size()){
            selectedPosition = 0;
            selectedCategoryName = null;
        }

        // Always added last, so getItemCount is the caller's original size plus one.
        CategoryBeanEA addItem = new CategoryBeanEA();
        addItem.setCategory_name("添加");
        addItem.setCategory_id(-100);
        this.categories.add(addItem);
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.write_account_aategory_item, parent, false);
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView categoryIcon;
        private TextView categoryName;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryIcon = itemView.findViewById(R.id.write_account_aategory_item_civ);
            categoryName = itemView.findViewById(R.id.write_account_aategory_item_name);
        }
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(String name);
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.categoryListener = listener;
    }

    /**
     * No bounds check is done; the full rebind lets onBindViewHolder set the name and fire the
     * listener once that row binds.
     */
    public void setSelectedPosition(int i) {
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Includes the add entry.
        return categories.size();
    }
}
