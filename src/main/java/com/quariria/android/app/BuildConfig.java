package com.quariria.android.app;

/**
 * Stand-in for the BuildConfig that the Android build generates for the Nokey flavour (this build
 * has no Gradle to generate it). FLAVOR is the label of Constant.Flavor.Nokey; the version values
 * follow the build info in EnvironmentServiceImpl.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quariria.nokey";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Nokey";
  public static final int VERSION_CODE = 9014;
  public static final String VERSION_NAME = "3.8.9";
}
