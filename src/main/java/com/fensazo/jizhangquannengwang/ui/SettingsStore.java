/*
 * Wraps one private SharedPreferences file in a lazily created singleton with typed getters and
 * setters, one preference key per setting. The first getInstance call needs MyApplication's
 * appContext and opens the file; the preferences object and a single shared editor are kept in
 * static fields. Each setter writes one key and commits at once, so the value is persisted before
 * the setter returns. Getters return fixed defaults for missing keys, notably user id 0, which the
 * DAO classes replace with the configured appid when they build owner keys.
 */
package com.fensazo.jizhangquannengwang.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.fensazo.jizhangquannengwang.app.MyApplication;

/**
 * The lint suppression covers the editor that the constructor creates without committing; the
 * setters commit it later.
 */
@SuppressLint("CommitPrefEdits")
public class SettingsStore {
    /**
     * 单例
     */
    private static SettingsStore instance = null;
    private static SharedPreferences prefs;
    /**
     * One editor is reused by all setters, and putting a value and committing it are separate
     * calls on it.
     */
    private static SharedPreferences.Editor editor;


    private SettingsStore(Context context) {
        prefs = context.getSharedPreferences("get_jizhangquannengwang", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }


    /**
     * Builds the instance from the application context on the first call and returns the same
     * object on every later call.
     */
    public static SettingsStore getInstance() {
        if (instance == null)
            instance = new SettingsStore(MyApplication.getInstance().appContext);
        return instance;
    }

    public String getPassword() {
        return prefs.getString("password", "");
    }

    public String getMobileNo() {
        // Key names are case-sensitive and must match between getter and setter, such as
        // "mobileNo" here and in setMobileNo, or "AvatarFile" with a capital A.
        return prefs.getString("mobileNo", "");
    }

    public String getAvatarFile() {
        return prefs.getString("AvatarFile", "");
    }

    public String getBillingSynchronizationTime() {
        // Returns the fallback date string "2000-01-01" when no sync time has been stored.
        return prefs.getString("BillingSynchronizationTime", "2000-01-01");
    }

    public String getBookId() {
        return prefs.getString("bookId", "");
    }

    public long getExchangeRate() {
        return prefs.getLong("ExchangeRate",0);
    }

    public boolean isCalculatorSound() {
        return prefs.getBoolean("CalculatorSound", false);
    }


    public void setMobileNo(String mobileNo) {
        editor.putString("mobileNo", mobileNo);
        // commit() writes to storage on the calling thread and returns a success flag, which is
        // not used here.
        editor.commit();
    }


    public void setCalculatorSound(boolean sound) {
        editor.putBoolean("CalculatorSound", sound);
        editor.commit();
    }

    public void setBillingSynchronizationTime(String billingSynchronizationTime) {
        editor.putString("BillingSynchronizationTime", billingSynchronizationTime);
        editor.commit();
    }


    public void setAvatarFile(String avatarFile) {
        editor.putString("AvatarFile", avatarFile);
        editor.commit();
    }

    public void setBookId(String bookId) {
        editor.putString("bookId", bookId);
        editor.commit();
    }

    public void setBookType(int bookType) {
        editor.putInt("bookType", bookType);
        editor.commit();
    }


    public void setNickname(String nickname) {
        editor.putString("nickname", nickname);
        editor.commit();
    }


    public void setExchangeRate(long ExchangeRate) {
        editor.putLong("ExchangeRate", ExchangeRate);
        editor.commit();
    }


    public void setOpenid(String openid) {
        editor.putString("openid", openid);
        editor.commit();
    }


    public void setSoundSwitch(boolean soundSwitch) {
        editor.putBoolean("SoundSwitch", soundSwitch);
        editor.commit();
    }

    public void setPassword(String password) {
        editor.putString("password", password);
        editor.commit();
    }

    public void setUkey(String ukey) {
        editor.putString("ukey", ukey);
        editor.commit();
    }

    public void setUnionid(String unionid) {
        editor.putString("unionid", unionid);
        editor.commit();
    }

    public void setWayLogin(int wayLogin) {
        editor.putInt("WayLogin", wayLogin);
        editor.commit();
    }

    public void setUnlockPassword(String unlockPassword) {
        editor.putString("UnlockPassword", unlockPassword);
        editor.commit();
    }

    public void setUnlockType(int unlockType) {
        editor.putInt("UnlockType", unlockType);
        editor.commit();
    }

    public void setUserId(long userId) {
        editor.putLong("userId", userId);
        editor.commit();

    }

    public void setWriteNote(boolean writenote) {
        editor.putBoolean("WriteNote", writenote);
        editor.commit();

    }

    /**
     * The key is spelled "isFristOpen", and any reader must use that exact spelling.
     */
    public void setFirstOpen(boolean isFristOpen) {
        editor.putBoolean("isFristOpen", isFristOpen);
        editor.commit();
    }

    public String getNickname() {
        return prefs.getString("nickname", "");
    }

    public boolean isSoundSwitch() {
        return prefs.getBoolean("SoundSwitch", false);
    }

    public String getThemeColor() {
        return prefs.getString("themeColor", "#6799f5");
    }

    public String getUkey() {
        return prefs.getString("ukey", "");
    }

    public String getUnlockPassword() {
        return prefs.getString("UnlockPassword", "");
    }

    public String getUnionid() {
        return prefs.getString("unionid", "");
    }

    public int getUnlockType() {
        return prefs.getInt("UnlockType", 0);
    }

    public long getUserId() {
        // 0 is both the default and the value the DAOs test for, which switches the owner key to
        // the configured "appid".
        return prefs.getLong("userId", 0);
    }

    public boolean isWriteNote() {
        // Unlike the other boolean switches, WriteNote defaults to true.
        return prefs.getBoolean("WriteNote", true);
    }

    public int getWayLogin() {
        return prefs.getInt("WayLogin", 0);
    }


}
