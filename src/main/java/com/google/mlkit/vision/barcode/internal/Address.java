/*
 * Holds one postal address as an int type code plus its text lines. The fields are public and
 * mutable and are set after default construction. writeToParcel passes the object to CREATOR under
 * field ids 1 and 2.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** A postal address of a decoded barcode: its type and its lines. */
public class Address extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<Address> CREATOR = findCreator(Address.class);
  @SafeParcelable.Field(1)
  public int type;
  /**
   * Stays null until a caller assigns it. Null and an empty array are different values here.
   */
  @SafeParcelable.Field(2)
  public String[] addressLines;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
