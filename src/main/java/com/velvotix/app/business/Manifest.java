/*
 * Holds permission name constants: one app-specific push-message permission and the platform
 * flashlight permission.
 */
package com.velvotix.app.business;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.velvotix.app.business.permission.JPUSH_MESSAGE";
    public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
  }
}
