package com.google.android.gms.common.api;

/** Status codes shared by every API. */
public class CommonStatusCodes {
  public static final int SUCCESS = 0;
}
