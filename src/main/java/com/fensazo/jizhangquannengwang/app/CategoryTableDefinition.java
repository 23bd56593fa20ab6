/*
 * DBFlow migration that, in onPreMigrate, queues three columns to be added to the CategoryBeanEA
 * table: one INTEGER and two TEXT.
 */
package com.fensazo.jizhangquannengwang.app;

import com.raizlabs.android.dbflow.sql.SQLiteType;

import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class CategoryTableDefinition extends AlterTableMigration<CategoryBeanEA> {

    public CategoryTableDefinition(Class<CategoryBeanEA> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // SQLite fills a column added this way with NULL in rows that already exist.
        addColumn(SQLiteType.INTEGER, "category_sort");
        addColumn(SQLiteType.TEXT, "category_customize");
        addColumn(SQLiteType.TEXT, "category_avatar");
    }
}
