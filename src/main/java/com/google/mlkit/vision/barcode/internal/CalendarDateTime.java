/*
 * Holds one date and time broken into separate int parts, a UTC flag and the source text. The
 * fields are public, mutable and start at zero, false or null. writeToParcel passes the object to
 * CREATOR, and the Field numbers 1 to 8 label each part.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** A date and time of a decoded calendar event. */
public class CalendarDateTime extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<CalendarDateTime> CREATOR = findCreator(CalendarDateTime.class);
  /**
   * The parts are not checked against each other. For example, month 2 with day 31 is stored
   * exactly as given.
   */
  @SafeParcelable.Field(1)
  public int year;
  @SafeParcelable.Field(2)
  public int month;
  @SafeParcelable.Field(3)
  public int day;
  @SafeParcelable.Field(4)
  public int hours;
  @SafeParcelable.Field(5)
  public int minutes;
  @SafeParcelable.Field(6)
  public int seconds;
  @SafeParcelable.Field(7)
  public boolean isUtc;
  /**
   * Kept alongside the parsed parts, and nothing here keeps the two in agreement.
   */
  @SafeParcelable.Field(8)
  public String rawValue;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
