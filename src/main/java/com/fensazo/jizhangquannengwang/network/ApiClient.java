/*
 * Sends the app's login, update, account-book, bill and invoice requests as POSTs through one
 * shared HttpClient. Each method appends an endpoint name, mostly taken from ApiConstants, to
 * baseUrl. It builds the form parameters with a RequestParams helper and passes the caller's
 * BaseCallback to the client, which receives the response. getInstance lazily creates the single
 * ApiClient, whose constructor fetches the HttpClient, so it must run before any request.
 */
package com.fensazo.jizhangquannengwang.network;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;

/**
 * API客户端管理类
 * 统一管理网络请求的单例类
 */
public class ApiClient {

    /**
     * Created lazily by getInstance, without locking.
     */
    private static ApiClient instance;
    /**
     * Read on every call, so a change affects all later requests; endpoint names are appended to
     * it with no separator added.
     */
    public static String baseUrl = "https://api.ledger.example/app/";

    /**
     * Static and set by the constructor; if HttpClient.getInstance throws, the exception is only
     * printed and the field keeps its previous value, initially null.
     */
    private static HttpClient client;

    public ApiClient() {
        try {
            client = HttpClient.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call constructs the instance and every later call returns that same object.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * 微信登录
     */
    public void wechatLogin(String openid, String nickname, String channelId, String avatarUrl, BaseCallback callback) {
        // Login and bind take the same four arguments but use different endpoints and parameter
        // builders.
        client.post(baseUrl + ApiConstants.wechatLogin, RequestParams.buildOpenLoginParams(openid, nickname, channelId, avatarUrl), callback);
    }

    /**
     * 检查更新
     */
    public void checkUpdate(BaseCallback callback) {
        // Uses the same endpoint and parameters as checkAppUpdate.
        client.post(baseUrl + "update", RequestParams.buildUserKeyParams(), callback);
    }

    /**
     * 检查更新
     */
    public void checkAppUpdate(BaseCallback callback) {
        // Sends the user-key parameters to the literal "update" endpoint, which has no
        // ApiConstants entry; PaymentManager calls this after a successful payment.
        client.post(baseUrl + "update", RequestParams.buildUserKeyParams(), callback);
    }

    /**
     * 创建账本
     */
    public void createAccountBook(String bookName, int bookType, BaseCallback callback) {
        client.post(baseUrl + ApiConstants.createAccountBook, RequestParams.buildBookParams(bookName, bookType), callback);
    }

    /**
     * 获取所有账本
     */
    public void getAccountBooks(BaseCallback callback) {
        // Unlike createAccountBook, this sends only the user parameters built by RequestParams.
        client.post(baseUrl + ApiConstants.allAccountBooks, RequestParams.buildUserParams(), callback);
    }

    /**
     * 删除账本
     */
    public void deleteAccountBook(String bookId, BaseCallback callback) {
        client.post(baseUrl + ApiConstants.deleteAccountBook, RequestParams.buildBookIdParams(bookId), callback);
    }

    /**
     * 更新账本名称
     */
    public void updateBookName(String bookId, String newName, BaseCallback callback) {
        client.post(baseUrl + ApiConstants.updateBookName, RequestParams.buildBookRenameParams(bookId, newName), callback);
    }

    /**
     * 获取账本成员
     */
    public void getBookMembers(String bookId, BaseCallback callback) {
        // Member queries, renames, deletions and member removals all identify the book by its id
        // string.
        client.post(baseUrl + ApiConstants.bookMembers, RequestParams.buildBookQueryParams(bookId), callback);
    }

    /**
     * 移除账本成员
     */
    public void removeBookMember(String bookId, String removeId, String removeType, BaseCallback callback) {
        client.post(baseUrl + ApiConstants.removeBookMember, RequestParams.buildRemoveParams(bookId, removeId, removeType), callback);
    }

    /**
     * 微信绑定
     */
    public void wechatBind(String openid, String nickname, String channelId, String avatarUrl, BaseCallback callback) {
        client.post(baseUrl + ApiConstants.wechatBind, RequestParams.buildWechatBindParams(openid, nickname, channelId, avatarUrl), callback);
    }

    /**
     * 获取所有账单
     */
    public void getAllBill(String startingTime, BaseCallback callback) {
        client.post(baseUrl + ApiConstants.allBill, RequestParams.buildStartingTimeParams(startingTime), callback);
    }

    /**
     * 上传账单
     */
    public void uploadBill(String bookId, String wpTimestamp, String wpDate, String wpAmountMoney, String wpType, String wpSourceUse, String wpSaccountType, String wpRemarks, BaseCallback callback) {
        // All eight bill fields travel as strings in the order buildWpRecordParams takes them, so
        // callers must convert numbers and dates to text first.
        client.post(baseUrl + ApiConstants.uploadBill, RequestParams.buildWpRecordParams(bookId, wpTimestamp, wpDate, wpAmountMoney, wpType, wpSourceUse, wpSaccountType, wpRemarks), callback);
    }

    /**
     * 删除单个账单
     */
    public void deleteBillSingle(String wpTimestamp, String bookId, BaseCallback callback) {
        // A single bill is addressed by its timestamp together with the book id.
        client.post(baseUrl + ApiConstants.deleteBillSingle, RequestParams.buildWpTimestampParams(wpTimestamp, bookId), callback);
    }

    /**
     * 获取所有发票
     */
    public void getAllInvoices(BaseCallback callback) {
        client.post(baseUrl + ApiConstants.allInvoices, RequestParams.buildUserAuthParams(), callback);
    }

    /**
     * 删除发票
     */
    public void deleteInvoice(String timestamp, BaseCallback callback) {
        // An invoice is addressed by its timestamp alone, with no book id.
        client.post(baseUrl + ApiConstants.deleteInvoice, RequestParams.buildInvoiceTimestampParams(timestamp), callback);
    }

    /**
     * 添加发票
     */
    public void addInvoice(String timestamp, String startingTime, String name, String number, String unitAddress, String telephoneNumber, String bank, String silverAccount, BaseCallback callback) {
        client.post(baseUrl + ApiConstants.addInvoice, RequestParams.buildUseInvoiceParams(timestamp, startingTime, name, number, unitAddress, telephoneNumber, bank, silverAccount), callback);
    }

    /**
     * 获取微信分享信息
     */
    public void getWechatShare(BaseCallback callback) {
        client.post(baseUrl + ApiConstants.wechatShare, RequestParams.buildUserSessionParams(), callback);
    }


}
