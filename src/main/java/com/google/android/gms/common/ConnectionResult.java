package com.google.android.gms.common;

/** Result codes with which a service answers a client's connection. */
public class ConnectionResult {
  public static final int SUCCESS = 0;
}
