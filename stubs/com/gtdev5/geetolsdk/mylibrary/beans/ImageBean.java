// Stands in for the vendor SDK's image entry.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ImageBean {
    private String path;

    public String getPath() { return path; }
}
