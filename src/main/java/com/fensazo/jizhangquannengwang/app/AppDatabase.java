/*
 * Describes the app's DBFlow database: the name and version that DBFlow reads through the two
 * overrides, the model adapter registered for each bean class, and the migration to run on
 * upgrade.
 */
package com.fensazo.jizhangquannengwang.app;

import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean_Table;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The app's database file jizhangquannengwang.db: its six tables, and at version 2 the category
 * columns that CategoryTableDefinition adds to tables made before them.
 */
public final class AppDatabase extends DatabaseDefinition {
    public static final String NAME = "jizhangquannengwang";
    /**
     * Raising this makes DBFlow run the migrations registered for numbers above an installed
     * file's version; a file already at 2 runs none.
     */
    public static final int VERSION = 2;

    public AppDatabase(DatabaseHolder holder) {
        addModelAdapter(new AssetStewardBeanEA_Table(holder, this), holder);
        addModelAdapter(new WritePenBeanEA_Table(holder, this), holder);
        addModelAdapter(new BookBeanEA_Table(holder, this), holder);
        addModelAdapter(new CategoryBeanEA_Table(holder, this), holder);
        addModelAdapter(new ExchangeRateInformationBean_Table(holder, this), holder);
        addModelAdapter(new InvoiceAssistantBeanEA_Table(holder, this), holder);
        // Keyed to version 2; DBFlow selects it by this number when the stored version is lower.
        addMigration(2, new CategoryTableDefinition(CategoryBeanEA.class));
    }

    @Override
    public String getDatabaseName() {
        return NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return VERSION;
    }
}
