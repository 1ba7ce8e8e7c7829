package com.velvotix.app.business;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velvotix.app.business";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "2.2.0";
  public static final String HOST = "https://api.vendor-app.example/v1/";
  public static final String FS_GOODS = "fs-goods";
  public static final String FS_GOODS_ENDPOINT = "goods.res.vendor-app.example";
  public static final String FS_PROFILE = "fs-profile";
  public static final String FS_PROFILE_ENDPOINT = "prof.res.vendor-app.example";
  public static final String FS_DYNAMIC = "fs-dynamic";
  public static final String FS_DYNAMIC_ENDPOINT = "dyna.res.vendor-app.example";
  public static final String USER_PORTRAIT = "user-portrait";
  public static final String USER_PORTRAIT_ENDPOINT = "port.res.vendor-app.example";
  public static final String UPDATE_URL = "https://www.vendor-app.example/v/check";
  public static final boolean LOG_DEBUG = false;
}
