// Stands in for the vendor SDK's update info: goods, switches, membership, contact, share URL.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class UpdateBean extends ResultBean {
    private List<Gds> gds;
    private List<Swt> swt;
    private Vip vip;
    private Contract contract;
    private String share_url;

    public List<Gds> getGds() { return gds; }

    public List<Swt> getSwt() { return swt; }

    public Vip getVip() { return vip; }

    public Contract getContract() { return contract; }

    public String getShare_url() { return share_url; }
}
