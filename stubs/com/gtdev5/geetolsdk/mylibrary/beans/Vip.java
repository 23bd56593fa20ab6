// Stands in for the vendor SDK's membership state: isout = out/expired, time = end date "yyyy-MM-dd".
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Vip {
    private boolean isout;
    private String time;

    public boolean isIsout() { return isout; }

    public String getTime() { return time; }
}
