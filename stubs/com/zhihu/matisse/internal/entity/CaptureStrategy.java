// Stands in for the Matisse image picker's CaptureStrategy: where camera shots would be stored.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {}
}
