package com.fensazo.jizhangquannengwang.bean;

/** EventBus message: the feedback image selection changed. */
public class ImageEvent {
}
