package com.fensazo.jizhangquannengwang.network;

import OooO0OO.OooO0o.OooO00o.OooO0OO.OooO0O0.OooO00o_2;

/**
 * API客户端管理类
 * 统一管理网络请求的单例类
 */
public class ApiClient {

    private static ApiClient instance;
    /**
     * Every path is appended with no separator, so baseUrl must keep its trailing slash.
     */
    public static String baseUrl = "https://api.ledger.example/app/";

    /**
     * This field is static, so every constructor call replaces the client that all instances
     * share.
     */
    private static OooO0OO.OooO0o.OooO00o.OooO0OO.OooO0OO.OooO_2 client;

    public ApiClient() {
        try {
            // A failure here is only printed, and client keeps its previous value, which is null
            // on first construction.
            client = OooO0OO.OooO0o.OooO00o.OooO0OO.OooO0OO.OooO_2.OooOO0o();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is not synchronized, so the first call should come from a single thread.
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
    public void wechatLogin(String openid, String nickname, String headimg, String unionid, OooO00o_2 callback) {
        client.OooOo0(baseUrl + ApiConstants.wechatLogin, RequestParams.buildOpenLoginParams(openid, nickname, headimg, unionid), callback);
    }

    /**
     * 检查更新
     */
    public void checkUpdate(OooO00o_2 callback) {
        // Uses the same endpoint and parameters as checkAppUpdate.
        client.OooOo0(baseUrl + "update", RequestParams.buildUserKeyParams(), callback);
    }

    /**
     * 检查更新
     */
    public void checkAppUpdate(OooO00o_2 callback) {
        // This is the variant PaymentManager calls after a successful payment.
        client.OooOo0(baseUrl + "update", RequestParams.buildUserKeyParams(), callback);
    }

    /**
     * 创建账本
     */
    public void createAccountBook(String bookName, int accountBookId, OooO00o_2 callback) {
        client.OooOo0(baseUrl + ApiConstants.createAccountBook, RequestParams.buildBookParams(bookName, accountBookId), callback);
    }

    /**
     * 获取所有账本
     */
    public void getAccountBooks(OooO00o_2 callback) {
        client.OooOo0(baseUrl + ApiConstants.allAccountBooks, RequestParams.buildUserParams(), callback);
    }

    /**
     * 删除账本
     */
    public void deleteAccountBook(String bookId, OooO00o_2 callback) {
        client.OooOo0(baseUrl + ApiConstants.deleteAccountBook, RequestParams.buildBookIdParams(bookId), callback);
    }

    /**
     * 更新账本名称
     */
    public void updateBookName(String bookId, String newName, OooO00o_2 callback) {
        client.OooOo0(baseUrl + ApiConstants.updateBookName, RequestParams.buildBookRenameParams(bookId, newName), callback);
    }

    /**
     * 获取账本成员
     */
    public void getBookMembers(String bookId, OooO00o_2 callback) {
        client.OooOo0(baseUrl + ApiConstants.bookMembers, RequestParams.buildBookQueryParams(bookId), callback);
    }

    /**
     * 移除账本成员
     */
    public void removeBookMember(String accountBookId, String accountId, String userName, OooO00o_2 callback) {
        client.OooOo0(baseUrl + ApiConstants.removeBookMember, RequestParams.buildRemoveParams(accountBookId, accountId, userName), callback);
    }

    /**
     * 微信绑定
     */
    public void wechatBind(String openid, String uppadWechatId, String wechatName, String wechatHeadImg, OooO00o_2 callback) {
        client.OooOo0(baseUrl + ApiConstants.wechatBind, RequestParams.buildOpenLoginParamsCopy(openid, uppadWechatId, wechatName, wechatHeadImg), callback);
    }

    /**
     * 获取所有账单
     */
    public void getAllBill(String bookId, OooO00o_2 callback) {
        // The bill list is requested with the starting-time parameter set built from bookId.
        client.OooOo0(baseUrl + ApiConstants.allBill, RequestParams.buildStartingTimeParams(bookId), callback);
    }

    /**
     * 上传账单
     */
    public void uploadBill(String bookId, String wpTimestamp, String wpAmountMoney, String wpType, String wpSourceUse, String wpRemark, String wpData, String uppadWechatId, OooO00o_2 callback) {
        client.OooOo0(baseUrl + ApiConstants.uploadBill, RequestParams.buildWpRecordParams(bookId, wpTimestamp, wpAmountMoney, wpType, wpSourceUse, wpRemark, wpData, uppadWechatId), callback);
    }

    /**
     * 删除单个账单
     */
    public void deleteBillSingle(String wpTimestamp, String bookId, OooO00o_2 callback) {
        // The timestamp comes before bookId here, unlike uploadBill, matching the builder's order.
        client.OooOo0(baseUrl + ApiConstants.deleteBillSingle, RequestParams.buildWpTimestampParams(wpTimestamp, bookId), callback);
    }

    /**
     * 获取所有发票
     */
    public void getAllInvoices(OooO00o_2 callback) {
        client.OooOo0(baseUrl + ApiConstants.allInvoices, RequestParams.buildUserAuthParams(), callback);
    }

    /**
     * 删除发票
     */
    public void deleteInvoice(String mInvoceTimestamp, OooO00o_2 callback) {
        client.OooOo0(baseUrl + ApiConstants.deleteInvoice, RequestParams.buildInvoiceTimestampParams(mInvoceTimestamp), callback);
    }

    /**
     * 添加发票
     */
    public void addInvoice(String mInvoceTimestamp, String mBuyername, String mNsrsbh, String value, String valueData, String mKpr, String mRemark, String mImgUrl, OooO00o_2 callback) {
        // The eight strings are passed to the builder in the same order they are declared.
        client.OooOo0(baseUrl + ApiConstants.addInvoice, RequestParams.buildUseInvoiceParams(mInvoceTimestamp, mBuyername, mNsrsbh, value, valueData, mKpr, mRemark, mImgUrl), callback);
    }

    /**
     * 获取微信分享信息
     */
    public void getWechatShare(OooO00o_2 callback) {
        client.OooOo0(baseUrl + ApiConstants.wechatShare, RequestParams.buildUserSessionParams(), callback);
    }


}
