package com.sg.brironor.m233ad;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.sg.brironor.m233ad";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "m233";
  public static final String RWDVd_POS_ID = "999000000";
  public static final String AppKey = "YOUR_APP_KEY";
  public static final String MAIN_ACTIVITY = "demo.AppActivity";
  public static final String orientation = "portrait";
  public static final String INSERT_POS_ID = "999000003";
}
