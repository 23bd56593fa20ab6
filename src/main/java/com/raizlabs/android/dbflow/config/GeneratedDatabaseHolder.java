package com.raizlabs.android.dbflow.config;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0OO.OooOO0_2;

import com.fensazo.jizhangquannengwang.app.AppDatabase;

import java.util.Date;

/**
 * The app's database holder, which FlowManager.init loads by this name: the Date converter and the
 * app's database.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        typeConverters.put(Date.class, new OooOO0_2());
        new AppDatabase(this);
    }
}
