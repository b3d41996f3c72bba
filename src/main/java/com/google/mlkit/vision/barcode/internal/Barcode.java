package com.google.mlkit.vision.barcode.internal;

/** A barcode decoded from a camera frame. */
public class Barcode {
  /** The text that the barcode encodes. */
  public String rawValue;
}
