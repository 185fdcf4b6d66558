/*
 * Holds shared ad settings; the height is final, the unit ID reassignable.
 */
package com.talredor.travelly.en.utils;

public class Const {
    public static final int NATIVE_EXPRESS_AD_HEIGHT = 150;
    public static String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
}
