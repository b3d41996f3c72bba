/*
 * Holds a feature's name, version and supported flag as final fields whose @Field ids 1, 2 and 3
 * match the ids Feature$000Creator reads and writes. CREATOR is found by class, and writeToParcel
 * delegates to it, so the wire layout is kept only in the creator.
 */
package com.google.android.gms.common;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** A named, versioned capability that a service tells its clients it offers. */
public class Feature extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<Feature> CREATOR = findCreator(Feature.class);

  @SafeParcelable.Field(1)
  public final String name;
  @SafeParcelable.Field(2)
  public final long version;
  @SafeParcelable.Field(3)
  public final boolean supported;

  public Feature(String name, long version, boolean supported) {
    this.name = name;
    this.version = version;
    this.supported = supported;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
