package com.google.android.gms.common.internal;

/** The encoded bytes of a certificate that an app is signed with. */
public class CertData {
  public final byte[] bytes;

  public CertData(byte[] bytes) {
    this.bytes = bytes;
  }
}
