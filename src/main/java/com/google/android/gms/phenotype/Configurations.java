package com.google.android.gms.phenotype;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/**
 * A snapshot of one configuration package: its configurations, whether it is a delta against
 * the base snapshot, the experiment token, the server token, the serving version and the token
 * that commits it.
 */
public class Configurations extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<Configurations> CREATOR = findCreator(Configurations.class);

  @SafeParcelable.Field(2)
  public String snapshotToken;
  @SafeParcelable.Field(3)
  public String serverToken;
  @SafeParcelable.Field(4)
  public Configuration[] configurations;
  @SafeParcelable.Field(5)
  public boolean isDelta;
  @SafeParcelable.Field(6)
  public byte[] experimentToken;
  @SafeParcelable.Field(7)
  public long version;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
