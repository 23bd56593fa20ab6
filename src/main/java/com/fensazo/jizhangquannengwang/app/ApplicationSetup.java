/*
 * Declares an empty public class with no fields or methods.
 */
package com.fensazo.jizhangquannengwang.app;

public class ApplicationSetup {}
