/*
 * Builds the parameter maps sent with the app's network requests. Every method fills a fresh
 * HashMap from ParamUtils.getBaseParams() and then adds its own fields, so a request-specific key
 * replaces any base key of the same name. Most methods also read the current user ID and key from
 * the SettingsStore singleton at call time, so the map reflects whichever user is set at that
 * moment. buildUserIdParams sends only the ID, under "userid", and the open-login and WeChat-bind
 * builders read no settings at all. Each call returns a new map that the caller may change freely.
 */
package com.fensazo.jizhangquannengwang.network;

import com.gtdev5.geetolsdk.mylibrary.util.ParamUtils;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求参数构建工具类
 */
public class RequestParams {

    /**
     * 构建带发票时间戳的参数
     */
    public static Map<String, String> buildInvoiceTimestampParams(String timestamp) {
        // The settings are read on every call rather than cached, so a login or logout between two
        // calls shows up in the next map built.
        SettingsStore settings = SettingsStore.getInstance();
        Map<String, String> param = new HashMap<>();
        // Base parameters go in first, so the puts below overwrite any base entry with the same
        // key.
        param.putAll(ParamUtils.getBaseParams());
        // A user ID of zero is sent as an empty value; any other ID is turned into text, e.g. 1024
        // becomes "1024". Every builder that sends the ID repeats this rule.
        param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        param.put("user_key", settings.getUkey());
        // The timestamp is stored as given. A null argument becomes a null value, which HashMap
        // permits.
        param.put("use_invoice_timestamp", timestamp);
        return param;
    }

    /**
     * 构建原始参数（包含基础参数 + 用户ID + 用户密钥）
     */
    public static Map<String, String> buildUserParams() {
                SettingsStore settings = SettingsStore.getInstance();
                Map<String, String> param = new HashMap<>();
                param.putAll(ParamUtils.getBaseParams());
                // Gives the same keys as buildUserSessionParams, buildUserAuthParams and
                // buildUserKeyParams, but each is a separate copy, so editing one leaves the
                // others unchanged.
                param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
                param.put("user_key", settings.getUkey());
                return param;
    }

    /**
     * 构建带 userid 参数的请求（仅用户ID）
     */
    public static Map<String, String> buildUserIdParams() {
        Map<String, String> param = new HashMap<>();
        SettingsStore settings = SettingsStore.getInstance();
        param.putAll(ParamUtils.getBaseParams());
        // Unlike the other builders, the ID goes under "userid" instead of "user_id", and no user
        // key is added.
        param.put("userid", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        return param;
    }

    /**
     * 构建开放登录参数
     */
    public static Map<String, String> buildOpenLoginParams(String openId, String nickname, String channelId, String avatarUrl) {
        Map<String, String> param = new HashMap<>();
        param.putAll(ParamUtils.getBaseParams());
        // No settings are read here, so the map holds only the base parameters and the given
        // values, even when a user is logged in.
        param.put("open_id", openId);
        param.put("nickname", nickname);
        param.put("", channelId);
        param.put("headurl", avatarUrl);
        return param;
    }

    /**
     * 构建用户参数（用户ID + 用户密钥）
     */
    public static Map<String, String> buildUserSessionParams() {
        SettingsStore settings = SettingsStore.getInstance();
        Map<String, String> param = new HashMap<>();
        param.putAll(ParamUtils.getBaseParams());
        param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        param.put("user_key", settings.getUkey());
        return param;
    }

    /**
     * 构建带账本名称和类型的参数
     */
    public static Map<String, String> buildBookParams(String bookName, int bookType) {
        SettingsStore settings = SettingsStore.getInstance();
        Map<String, String> param = new HashMap<>();
        param.putAll(ParamUtils.getBaseParams());
        param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        param.put("user_key", settings.getUkey());
        param.put("book_name", bookName);
        // The numeric type is sent as its decimal text, e.g. 2 becomes "2".
        param.put("book_type", String.valueOf(bookType));
        return param;
    }

    /**
     * 构建微信绑定参数
     */
    public static Map<String, String> buildWechatBindParams(String openId, String nickname, String channelId, String avatarUrl) {
        Map<String, String> param = new HashMap<>();
        param.putAll(ParamUtils.getBaseParams());
        // For the same arguments, this builds the same keys and values as buildOpenLoginParams.
        param.put("open_id", openId);
        param.put("nickname", nickname);
        param.put("", channelId);
        param.put("headurl", avatarUrl);
        return param;
    }

    /**
     * 构建带账本ID的参数
     */
    public static Map<String, String> buildBookIdParams(String bookId) {
        SettingsStore settings = SettingsStore.getInstance();
        Map<String, String> param = new HashMap<>();
        param.putAll(ParamUtils.getBaseParams());
        param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        param.put("user_key", settings.getUkey());
        // Builds the same map as buildBookQueryParams for the same book ID.
        param.put("book_id", bookId);
        return param;
    }

    /**
     * 构建带 wp 时间戳和账本ID的参数
     */
    public static Map<String, String> buildWpTimestampParams(String wpTimestamp, String bookId) {
        SettingsStore settings = SettingsStore.getInstance();
        Map<String, String> param = new HashMap<>();
        param.putAll(ParamUtils.getBaseParams());
        param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        param.put("user_key", settings.getUkey());
        param.put("wp_timestamp", wpTimestamp);
        param.put("book_id", bookId);
        return param;
    }

    /**
     * 构建带起始时间的参数
     */
    public static Map<String, String> buildStartingTimeParams(String startingTime) {
        SettingsStore settings = SettingsStore.getInstance();
        Map<String, String> param = new HashMap<>();
        param.putAll(ParamUtils.getBaseParams());
        param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        param.put("user_key", settings.getUkey());
        param.put("starting_time", startingTime);
        return param;
    }

    /**
     * 构建用户认证参数（基础版本）
     */
    public static Map<String, String> buildUserAuthParams() {
        SettingsStore settings = SettingsStore.getInstance();
        Map<String, String> param = new HashMap<>();
        param.putAll(ParamUtils.getBaseParams());
        param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        param.put("user_key", settings.getUkey());
        return param;
    }

    /**
     * 构建带账本ID的认证参数
     */
    public static Map<String, String> buildBookQueryParams(String bookId) {
        SettingsStore settings = SettingsStore.getInstance();
        Map<String, String> param = new HashMap<>();
        param.putAll(ParamUtils.getBaseParams());
        param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        param.put("user_key", settings.getUkey());
        param.put("book_id", bookId);
        return param;
    }

    /**
     * 构建删除记录参数
     */
    public static Map<String, String> buildRemoveParams(String bookId, String removeId, String removeType) {
        SettingsStore settings = SettingsStore.getInstance();
        Map<String, String> param = new HashMap<>();
        param.putAll(ParamUtils.getBaseParams());
        param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        param.put("user_key", settings.getUkey());
        param.put("book_id", bookId);
        // The three removal values are put in unchanged, with no checking or conversion.
        param.put("remove_id", removeId);
        param.put("remove_type", removeType);
        return param;
    }

    /**
     * 构建发票使用参数
     */
    public static Map<String, String> buildUseInvoiceParams(String timestamp, String startingTime, String name,
            String number, String unitAddress, String telephoneNumber, String bank, String silverAccount) {
        SettingsStore settings = SettingsStore.getInstance();
        Map<String, String> param = new HashMap<>();
        param.putAll(ParamUtils.getBaseParams());
        param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        param.put("user_key", settings.getUkey());
        // Every invoice field uses the "use_invoice_" key prefix, the same prefix
        // buildInvoiceTimestampParams uses for its timestamp.
        param.put("use_invoice_timestamp", timestamp);
        param.put("use_invoice_starting_time", startingTime);
        param.put("use_invoice_name", name);
        param.put("use_invoice_number", number);
        param.put("use_invoice_unit_address", unitAddress);
        param.put("use_invoice_telephone_number", telephoneNumber);
        param.put("use_invoice_bank", bank);
        param.put("use_invoice_silver_account", silverAccount);
        return param;
    }

    /**
     * 构建带用户密钥的参数
     */
    public static Map<String, String> buildUserKeyParams() {
        Map<String, String> param = new HashMap<>();
        SettingsStore settings = SettingsStore.getInstance();
        param.putAll(ParamUtils.getBaseParams());
        param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        param.put("user_key", settings.getUkey());
        return param;
    }

    /**
     * 构建带账本ID和名称的参数
     */
    public static Map<String, String> buildBookRenameParams(String bookId, String bookName) {
        SettingsStore settings = SettingsStore.getInstance();
        Map<String, String> param = new HashMap<>();
        param.putAll(ParamUtils.getBaseParams());
        param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        param.put("user_key", settings.getUkey());
        param.put("book_id", bookId);
        // Sends a name together with a book ID, while buildBookParams sends a name together with a
        // type and no ID.
        param.put("book_name", bookName);
        return param;
    }

    /**
     * 构建带账本ID的 wp 记录参数
     */
    public static Map<String, String> buildWpRecordParams(String bookId, String wpTimestamp, String wpDate,
            String wpAmountMoney, String wpType, String wpSourceUse, String wpSaccountType, String wpRemarks) {
        SettingsStore settings = SettingsStore.getInstance();
        Map<String, String> param = new HashMap<>();
        param.putAll(ParamUtils.getBaseParams());
        param.put("user_id", settings.getUserId() != 0 ? settings.getUserId() + "" : "");
        param.put("user_key", settings.getUkey());
        // All record fields arrive as strings and are stored unchanged. Amounts and dates are not
        // parsed or checked here, so callers must format them beforehand.
        param.put("book_id", bookId);
        param.put("wp_timestamp", wpTimestamp);
        param.put("wp_date", wpDate);
        param.put("wp_amount_money", wpAmountMoney);
        param.put("wp_type", wpType);
        param.put("wp_source_use", wpSourceUse);
        param.put("wp_saccount_type", wpSaccountType);
        param.put("wp_remarks", wpRemarks);
        return param;
    }
}
