package com.fensazo.jizhangquannengwang.network;

/**
 * API接口常量class
 * 存储所有API地址常量
 */
public class ApiConstants {

    // 微信登录
    public static String wechatLogin = "pub_wechat_login";
    
    // 微信绑定
    public static String wechatBind = "pub_wechat_band";
    
    // 检查更新 - 已在ApiClient中定义baseUrl + "update"

    // 创建账本
    public static String createAccountBook = "bookkeeping.create_account_book";
    
    // 获取所有账本
    public static String allAccountBooks = "bookkeeping.get_all_account_book";
    
    // 删除账本
    public static String deleteAccountBook = "bookkeeping.delete_account_book";
    
    // 更新账本名称
    public static String updateBookName = "bookkeeping.update_book_name";
    
    // 获取账本成员
    public static String bookMembers = "bookkeeping.get_book_member";
    
    // 移除账本成员
    public static String removeBookMember = "bookkeeping.remove_book_member";

    // 获取所有账单
    public static String allBill = "bookkeeping.get_all_bill";
    
    // 上传账单
    public static String uploadBill = "bookkeeping.upload_bill";
    
    // 删除单个账单
    public static String deleteBillSingle = "bookkeeping.delete_bill_single";

    // 获取所有发票
    public static String allInvoices = "bookkeeping.get_all_invoice";
    
    // 删除发票
    public static String deleteInvoice = "bookkeeping.del_invoice";
    
    // 添加发票
    public static String addInvoice = "bookkeeping.add_invoice";
    
    // 获取微信分享信息
    public static String wechatShare = "bookkeeping.get_wechat_share";

 
}
