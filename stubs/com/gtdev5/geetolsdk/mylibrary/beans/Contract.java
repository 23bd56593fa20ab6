// Stands in for the vendor SDK's customer-service contact of the update info.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Contract {
    private String num;

    public String getNum() { return num; }
}
