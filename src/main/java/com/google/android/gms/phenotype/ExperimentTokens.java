package com.google.android.gms.phenotype;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/**
 * The experiment tokens a client logs with: the user, the direct token or the direct
 * tokens of several packages, cross-logged tokens by provenance (gaia, pseudo, always, other),
 * weak experiment ids and external tokens.
 */
public class ExperimentTokens extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<ExperimentTokens> CREATOR = findCreator(ExperimentTokens.class);

  @SafeParcelable.Field(2)
  public String user;
  @SafeParcelable.Field(3)
  public byte[] direct;
  @SafeParcelable.Field(4)
  public byte[][] gaia;
  @SafeParcelable.Field(5)
  public byte[][] pseudo;
  @SafeParcelable.Field(6)
  public byte[][] always;
  @SafeParcelable.Field(7)
  public byte[][] other;
  @SafeParcelable.Field(8)
  public int[] weak;
  @SafeParcelable.Field(9)
  public byte[][] directs;
  @SafeParcelable.Field(10)
  public byte[][] external;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
