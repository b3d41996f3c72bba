/*
 * Holds a licence record as fourteen string fields covering identity, address, licence number,
 * dates and issuing country. The fields are public and mutable, and writeToParcel passes the
 * object to CREATOR under ids 1 to 14. None of the values is parsed or validated here.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** A driver licence decoded from a barcode. */
public class DriverLicense extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<DriverLicense> CREATOR = findCreator(DriverLicense.class);
  @SafeParcelable.Field(1)
  public String documentType;
  @SafeParcelable.Field(2)
  public String firstName;
  @SafeParcelable.Field(3)
  public String middleName;
  @SafeParcelable.Field(4)
  public String lastName;
  @SafeParcelable.Field(5)
  public String gender;
  @SafeParcelable.Field(6)
  public String addressStreet;
  @SafeParcelable.Field(7)
  public String addressCity;
  @SafeParcelable.Field(8)
  public String addressState;
  @SafeParcelable.Field(9)
  public String addressZip;
  @SafeParcelable.Field(10)
  public String licenseNumber;
  /**
   * The dates stay strings in whatever format the producer supplied. Nothing here compares them,
   * so an expiry earlier than the issue date is kept as is.
   */
  @SafeParcelable.Field(11)
  public String issueDate;
  @SafeParcelable.Field(12)
  public String expiryDate;
  @SafeParcelable.Field(13)
  public String birthDate;
  @SafeParcelable.Field(14)
  public String issuingCountry;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
