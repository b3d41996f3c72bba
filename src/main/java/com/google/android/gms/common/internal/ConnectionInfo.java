/*
 * Carries the Feature array that a service reports, as the single @Field with id 1 that
 * ConnectionInfo$000Creator reads and writes. The field is mutable and starts null, and
 * writeToParcel delegates to the creator, which writes the array as it stands.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** What a service tells a client along with its binder: the features it offers. */
public class ConnectionInfo extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<ConnectionInfo> CREATOR = findCreator(ConnectionInfo.class);

  @SafeParcelable.Field(1)
  public Feature[] features;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
