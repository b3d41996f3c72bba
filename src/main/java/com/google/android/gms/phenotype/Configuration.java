package com.google.android.gms.phenotype;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** The flags of one flag type in a snapshot, with the names that a delta removes. */
public class Configuration extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<Configuration> CREATOR = findCreator(Configuration.class);

  @SafeParcelable.Field(2)
  public int id;
  @SafeParcelable.Field(3)
  public Flag[] flags;
  @SafeParcelable.Field(4)
  public String[] removeNames;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
