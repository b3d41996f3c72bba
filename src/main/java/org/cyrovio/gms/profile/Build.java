package org.cyrovio.gms.profile;

/**
 * The device description that the services send to Google's servers, in the fields of
 * android.os.Build. It starts with the device's own values; ProfileManager sets it up.
 */
@SuppressWarnings("deprecation")
public class Build {
  public static String BOARD = android.os.Build.BOARD;
  public static String BOOTLOADER = android.os.Build.BOOTLOADER;
  public static String BRAND = android.os.Build.BRAND;
  public static String DEVICE = android.os.Build.DEVICE;
  public static String DISPLAY = android.os.Build.DISPLAY;
  public static String FINGERPRINT = android.os.Build.FINGERPRINT;
  public static String HARDWARE = android.os.Build.HARDWARE;
  public static String ID = android.os.Build.ID;
  public static String MANUFACTURER = android.os.Build.MANUFACTURER;
  public static String MODEL = android.os.Build.MODEL;
  public static String PRODUCT = android.os.Build.PRODUCT;
  public static String RADIO = android.os.Build.RADIO;
}
