package com.fensazo.jizhangquannengwang.ui;

import OooO0OO.OooOO0O.OooO00o.OooOOOO;

/** The image engine handed to the image picker. */
public class ImageEngine implements OooOOOO.Engine {
}
