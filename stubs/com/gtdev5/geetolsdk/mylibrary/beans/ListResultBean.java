// Stands in for the vendor SDK's answer carrying a data list.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class ListResultBean<T> extends ResultBean {
    private List<T> data;

    public List<T> getData() { return data; }
}
