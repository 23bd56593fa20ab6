package com.fensazo.jizhangquannengwang.ui;

/** The image engine handed to the image picker. */
public class ImageEngine implements com.zhihu.matisse.engine.ImageEngine {
}
