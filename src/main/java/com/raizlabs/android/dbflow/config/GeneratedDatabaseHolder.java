package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;

import com.fensazo.jizhangquannengwang.app.AppDatabase;

import java.util.Date;

/**
 * The app's database holder, which FlowManager.init loads by this name: the Date converter and the
 * app's database.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        typeConverters.put(Date.class, new DateConverter());
        new AppDatabase(this);
    }
}
