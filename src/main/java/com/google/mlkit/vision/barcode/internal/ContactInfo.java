/*
 * Holds a contact card that nests other parcelables from this package: a PersonName and arrays of
 * Phone, Email and Address, alongside plain strings. The fields are public and set after
 * construction. writeToParcel passes the object to CREATOR, which covers the nested objects
 * through their own types.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** A contact card decoded from a barcode. */
public class ContactInfo extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<ContactInfo> CREATOR = findCreator(ContactInfo.class);
  @SafeParcelable.Field(1)
  public PersonName name;
  @SafeParcelable.Field(2)
  public String organization;
  @SafeParcelable.Field(3)
  public String title;
  /**
   * Each array can have any length, including zero, and stays null if never set.
   */
  @SafeParcelable.Field(4)
  public Phone[] phones;
  @SafeParcelable.Field(5)
  public Email[] emails;
  @SafeParcelable.Field(6)
  public String[] urls;
  @SafeParcelable.Field(7)
  public Address[] addresses;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
