/*
 * Holds the read and write external storage permissions as one array for permission requests.
 */
package com.fensazo.jizhangquannengwang.feed;

import android.Manifest;

public class StoragePermissions {
    //权限
    public static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
