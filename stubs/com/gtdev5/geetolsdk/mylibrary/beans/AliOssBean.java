// Stands in for the vendor SDK's object-storage settings.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class AliOssBean {
    private String endpoint;
    private String bucket;

    public String getEndpoint() { return endpoint; }

    public String getBucket() { return bucket; }
}
