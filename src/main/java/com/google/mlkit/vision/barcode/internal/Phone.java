package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** A phone number within a decoded contact card: its type and number, laid out like Email. */
public class Phone extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<Phone> CREATOR = findCreator(Phone.class);
  @SafeParcelable.Field(1)
  public int type;
  @SafeParcelable.Field(2)
  public String number;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
