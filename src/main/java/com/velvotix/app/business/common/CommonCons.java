package com.velvotix.app.business.common;

/**
 * Values shared across screens.
 */
public class CommonCons {

    /**
     * Random mark set after a new shop logo is uploaded.
     */
    public static String IMG_FLAG = "";
}
