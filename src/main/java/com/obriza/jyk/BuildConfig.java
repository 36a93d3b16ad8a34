package com.obriza.jyk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obriza.jyk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "0.9";
  public static final String APP_CHANNEL = "oppo";
  public static final String BUILD_TIME = "2021-11-17 13:48:14";
}
