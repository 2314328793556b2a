package com.pelsalor.cardkeeper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelsalor.cardwallet";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10105;
  public static final String VERSION_NAME = "1.0.105";
}
