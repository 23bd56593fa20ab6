// Stands in for the vendor SDK's VIP product of the update info.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Gds {
    private int gid;
    private String name;
    private String payway;
    private double price;
    private double xwprice;
    private double original;

    public int getGid() { return gid; }

    public String getName() { return name; }

    public String getPayway() { return payway; }

    public double getPrice() { return price; }

    public double getXwprice() { return xwprice; }

    public double getOriginal() { return original; }
}
