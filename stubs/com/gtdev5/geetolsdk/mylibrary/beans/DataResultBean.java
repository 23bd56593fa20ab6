// Stands in for the vendor SDK's answer carrying one data object.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class DataResultBean<T> extends ResultBean {
    private T data;

    public T getData() { return data; }
}
