package com.google.android.gms.phenotype;

/**
 * The experiment tokens a client logs with: the user (field2), the direct token or the direct
 * tokens of several packages, cross-logged tokens by provenance (gaia, pseudo, always, other),
 * weak experiment ids and external tokens.
 */
public class ExperimentTokens {
  public String field2;
  public byte[] direct;
  public byte[][] gaia;
  public byte[][] pseudo;
  public byte[][] always;
  public byte[][] other;
  public int[] weak;
  public byte[][] directs;
  public byte[][] external;
}
