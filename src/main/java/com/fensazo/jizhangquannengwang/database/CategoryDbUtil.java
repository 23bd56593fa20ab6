/*
 * Reads and writes category rows through DBFlow's SQLite query builder, with each static method
 * running one query or a short sequence against the CategoryBeanEA table. Lists come back
 * ascending by category_sort, and addCategory uses that order to place a new row after the highest
 * sort. initDefaultCategories seeds two typed sets of defaults only when the table reads as empty.
 * Most methods catch exceptions and return an empty list, false or nothing rather than throwing.
 */
package com.fensazo.jizhangquannengwang.database;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA_Table;

import java.util.ArrayList;
import java.util.List;

public class CategoryDbUtil {
    
    // 删除分类
    public static void deleteCategory(int categoryId) {
        try {
            // Removes every row whose category_id matches, so an unknown id deletes nothing; any
            // exception is caught here, and callers get no signal of failure.
            SQLite.delete(CategoryBeanEA.class).where(CategoryBeanEA_Table.category_id.eq(categoryId)).execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }
    
    // 更新分类排序
    public static void updateCategorySort(int categoryId, int newSort) {
        // There is no try block here, so a database exception reaches the caller, unlike the other
        // update method.
        SQLite.update(CategoryBeanEA.class).set(CategoryBeanEA_Table.category_sort.eq(newSort)).where(CategoryBeanEA_Table.category_id.eq(categoryId)).execute();
    }
    
    // 获取所有分类
    public static List<CategoryBeanEA> getAllCategories() {
        try {
            // The true flag sorts ascending by category_sort, so the list follows display order;
            // on failure an empty list is returned, never null.
            return SQLite.select().from(CategoryBeanEA.class).orderBy(CategoryBeanEA_Table.category_sort,true).queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<CategoryBeanEA>();
    }
    
    // 按类型和状态获取分类
    public static List<CategoryBeanEA> getCategoriesByTypeAndState(int type, int displayState) {
        try {
            // is() and eq() both build an equality test, and the two conditions are joined with
            // AND, so only rows matching both type and display state come back.
            Where selectOn = SQLite.select().from(CategoryBeanEA.class).where(CategoryBeanEA_Table.category_type.is(type), CategoryBeanEA_Table.category_display_state.eq(displayState));
            selectOn.orderBy(CategoryBeanEA_Table.category_sort, true);
            return selectOn.queryList();
        } catch (Exception e) {
            e.getMessage();
            // On failure the message is logged and an empty list is returned, so callers can
            // iterate without a null check.
            List<CategoryBeanEA> mList = new ArrayList<>();
            Logger.log(e.getMessage());
            return mList;
        }
    }
    
    // 添加新分类
    public static boolean addCategory(String name, int type, int displayState, boolean customize, String avatar) {
        try {
            // All categories of every type are loaded, so the new sort continues after the highest
            // sort overall, not within the given type.
            List<CategoryBeanEA> categoryBeaLists = SQLite.select().from(CategoryBeanEA.class).orderBy(CategoryBeanEA_Table.category_sort,true).queryList();
            // The new sort is the last row's sort plus one; for example, a last sort of 7 gives 8.
            // With no rows, the new category takes sort 0.
            int mSort = categoryBeaLists.isEmpty() ? 0 : categoryBeaLists.get(categoryBeaLists.size() - 1).getCategory_sort() + 1;
            Logger.log("当前创建的" + mSort);
            
            CategoryBeanEA categoryBeanEA = new CategoryBeanEA();
            categoryBeanEA.setCategory_name(name);
            categoryBeanEA.setCategory_timestamp(System.currentTimeMillis());
            categoryBeanEA.setCategory_type(type);
            categoryBeanEA.setCategory_sort(mSort);
            categoryBeanEA.setCategory_customize(customize);
            categoryBeanEA.setCategory_avatar(avatar);
            categoryBeanEA.setCategory_display_state(displayState);
            // The result of save() is passed back; an exception before or during it yields false
            // instead.
            return categoryBeanEA.save();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    // 更新分类显示状态
    public static void updateCategoryDisplayState(int categoryId, int displayState) {
        try {
            // Only category_display_state changes; exceptions are caught and not reported.
            SQLite.update(CategoryBeanEA.class).set(CategoryBeanEA_Table.category_display_state.eq(displayState)).where(CategoryBeanEA_Table.category_id.eq(categoryId)).execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }
    
    // 初始化默认分类
    public static void initDefaultCategories(String[] leftDataList, String[] rightDataList) {
        // Seeding runs only when the table is empty; because getAllCategories returns an empty
        // list on error, a failed read also leads here.
        List<CategoryBeanEA> categoryBeaLists = getAllCategories();
        if (categoryBeaLists == null || categoryBeaLists.size() <= 0) {
            long currentTimestamp = System.currentTimeMillis();
            // Left entries become type 0 and right entries type 1, all non-custom with display
            // state 0 and no avatar set.
            for (int i = 0; i < leftDataList.length; i++) {
                try {
                    CategoryBeanEA categoryBeanEA = new CategoryBeanEA();
                    categoryBeanEA.setCategory_name(leftDataList[i]);
                    // Adding i keeps timestamps distinct and in list order; base t gives t, t+1,
                    // t+2 for three names.
                    categoryBeanEA.setCategory_timestamp(currentTimestamp + i);
                    categoryBeanEA.setCategory_type(0);
                    categoryBeanEA.setCategory_customize(false);
                    categoryBeanEA.setCategory_display_state(0);
                    categoryBeanEA.setCategory_sort(i);
                    // Each save has its own try, so one failing row does not stop the rest.
                    categoryBeanEA.save();
                } catch (Exception e) {
                    e.getMessage();
                    Logger.log(e.getMessage());
                }
            }
            
            // Moves past the left batch with a gap of one; with three left names the right batch
            // starts at t+4.
            currentTimestamp += leftDataList.length + 1;
            for (int i = 0; i < rightDataList.length; i++) {
                try {
                    CategoryBeanEA categoryBeanEA = new CategoryBeanEA();
                    categoryBeanEA.setCategory_name(rightDataList[i]);
                    categoryBeanEA.setCategory_timestamp(currentTimestamp + i);
                    categoryBeanEA.setCategory_type(1);
                    categoryBeanEA.setCategory_customize(false);
                    categoryBeanEA.setCategory_display_state(0);
                    // Sort restarts at 0 for the second type, so the same sort values appear in
                    // both types.
                    categoryBeanEA.setCategory_sort(i);
                    categoryBeanEA.save();
                } catch (Exception e) {
                    e.getMessage();
                    Logger.log(e.getMessage());
                }
            }
        }
    }
    
    // 检查分类名称是否存在
    public static boolean isCategoryExists(String categoryName) {
        try {
            // Matches the exact name across all types and display states.
            Where selectOn = SQLite.select().from(CategoryBeanEA.class).where(CategoryBeanEA_Table.category_name.eq(categoryName));
            selectOn.orderBy(CategoryBeanEA_Table.category_id, true);
            return selectOn.queryList().size() > 0;
        } catch (Exception e) {
            e.getMessage();
            // A query error is reported the same as "does not exist".
            return false;
        }
    }
}
