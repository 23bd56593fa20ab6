// Stands in for the vendor SDK's feature switch of the update info.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Swt {
    private String name;
    private String code;
    private int val1;

    public String getName() { return name; }

    public String getCode() { return code; }

    public int getVal1() { return val1; }
}
