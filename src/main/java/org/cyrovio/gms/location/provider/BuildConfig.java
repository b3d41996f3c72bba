package org.cyrovio.gms.location.provider;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "org.cyrovio.gms.location.provider";
    public static final String ICHNAEA_USER_AGENT = "microG/7.5.0";
}
