package org.cyrovio.tools.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "org.cyrovio.tools.ui";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APP_VERSION_NAME = "7.4.0";
    public static final String GMS_VERSION_NAME = "GMS: 25.50.70";
}
