/*
 * Holds one e-mail entry: an int type code plus address, subject and body strings. The fields are
 * public and set after construction, and writeToParcel passes the object to CREATOR under ids 1 to
 * 4.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** An e-mail message decoded from a barcode. */
public class Email extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<Email> CREATOR = findCreator(Email.class);
  /**
   * An int code whose meaning is not defined in this class. It is 0 until assigned.
   */
  @SafeParcelable.Field(1)
  public int type;
  @SafeParcelable.Field(2)
  public String address;
  @SafeParcelable.Field(3)
  public String subject;
  @SafeParcelable.Field(4)
  public String body;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
