/*
 * Holds one coordinate pair as two doubles. The fields are public and zero until set, and
 * writeToParcel passes the object to CREATOR under ids 1 and 2.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** A geographic point decoded from a barcode. */
public class GeoPoint extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<GeoPoint> CREATOR = findCreator(GeoPoint.class);
  /**
   * There is no range check, so a latitude of 95.0 is stored as given.
   */
  @SafeParcelable.Field(1)
  public double lat;
  @SafeParcelable.Field(2)
  public double lng;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
