// Stands in for the vendor SDK's new-version info.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class GetNewBean {
    private String downurl;

    public String getDownurl() { return downurl; }
}
