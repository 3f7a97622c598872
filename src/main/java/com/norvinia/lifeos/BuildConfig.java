package com.norvinia.lifeos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norvinia.lifeos";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1887;
  public static final String VERSION_NAME = "1.8.87";
  public static final String OAK = "YOUR_OAK_KEY";
  public static final String UTSVersion = "31414337333742";
}
