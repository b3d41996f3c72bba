/*
 * Holds a person's name both as one formatted string and as separate parts: pronunciation, prefix,
 * first, middle, last and suffix. The fields are public and mutable, and writeToParcel passes the
 * object to CREATOR under ids 1 to 7.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** A person's name within a decoded contact card. */
public class PersonName extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<PersonName> CREATOR = findCreator(PersonName.class);
  /**
   * Nothing derives this from the parts or the parts from it, so the two can disagree.
   */
  @SafeParcelable.Field(1)
  public String formattedName;
  @SafeParcelable.Field(2)
  public String pronunciation;
  @SafeParcelable.Field(3)
  public String prefix;
  @SafeParcelable.Field(4)
  public String first;
  @SafeParcelable.Field(5)
  public String middle;
  @SafeParcelable.Field(6)
  public String last;
  @SafeParcelable.Field(7)
  public String suffix;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
