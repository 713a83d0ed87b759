package net.draridor.apps.rappiso.smartarchivo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.draridor.apps.rappiso.smartarchivo";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2911;
  public static final String VERSION_NAME = "1.29.11";
}
