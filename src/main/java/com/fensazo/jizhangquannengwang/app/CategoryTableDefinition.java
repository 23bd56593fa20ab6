package com.fensazo.jizhangquannengwang.app;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooO0o_2;

import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;

public class CategoryTableDefinition extends OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0O.OooO00o_2<CategoryBeanEA> {

    public CategoryTableDefinition(Class<CategoryBeanEA> databaseHolderClass) {
        super(databaseHolderClass);
    }

    /**
     * Declares three CategoryBeanEA columns, each call pairing a SQL type with a name:
     * category_sort is INTEGER, the other two TEXT.
     */
    @Override
    public void OooO0OO() {
        OooO0Oo(OooO0o_2.INTEGER, "category_sort");
        OooO0Oo(OooO0o_2.TEXT, "category_customize");
        OooO0Oo(OooO0o_2.TEXT, "category_avatar");
    }
}
