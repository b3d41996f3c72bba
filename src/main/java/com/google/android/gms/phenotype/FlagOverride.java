package com.google.android.gms.phenotype;

/** A flag override of one configuration package and user, pending or committed. */
public class FlagOverride {
  public final String packageName;
  public final String user;
  public final Flag flag;
  public final boolean committed;

  public FlagOverride(String packageName, String user, Flag flag, boolean committed) {
    this.packageName = packageName;
    this.user = user;
    this.flag = flag;
    this.committed = committed;
  }
}
