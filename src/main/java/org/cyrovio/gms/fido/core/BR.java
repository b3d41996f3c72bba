package org.cyrovio.gms.fido.core;

/** Ids of the variables of the fido.core data-binding layouts. */
public class BR {
  public static final int data = 1;

  public static final int onBackClick = 2;

  public static final int onCancel = 3;

  public static final int onEnterPin = 4;

  public static final int onInputChange = 5;

  public static final int status = 6;
}
