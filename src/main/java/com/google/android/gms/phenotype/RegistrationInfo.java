package com.google.android.gms.phenotype;

/**
 * One entry of a bulk registration: the configuration package and version, its log sources
 * (field3), params (field4), weak flag and weak experiment ids (field6), the client app, the bytes
 * registered as heterodyne info (clientCertHash) and the registration source.
 */
public class RegistrationInfo {
  public String packageName;
  public int version;
  public String[] field3;
  public byte[] field4;
  public boolean weak;
  public int[] field6;
  public String clientPackageName;
  public byte[] clientCertHash;
  public int registrationSource;
  public long field10;
}
