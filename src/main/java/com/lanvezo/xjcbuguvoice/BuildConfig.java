package com.lanvezo.xjcbuguvoice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvezo.xjcbuguvoice";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "VV";
  public static final int VERSION_CODE = 104;
  public static final String VERSION_NAME = "V1.0.4";
}
