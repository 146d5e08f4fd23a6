package com.sg.brironor.unity;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String AppKey = "YOUR_APP_KEY";
  public static final String appSecret = "YOUR_APP_SECRET";

  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "m233";
  public static final String LIBRARY_PACKAGE_NAME = "com.sg.brironor.unity";
}
