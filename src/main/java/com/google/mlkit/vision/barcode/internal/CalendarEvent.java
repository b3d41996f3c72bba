/*
 * Holds a calendar event as five text fields plus a start and an end. The start and end are nested
 * CalendarDateTime objects that travel inside the same parcel. The fields are public and set after
 * construction, and writeToParcel passes the object to CREATOR.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** A calendar event decoded from a barcode. */
public class CalendarEvent extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<CalendarEvent> CREATOR = findCreator(CalendarEvent.class);
  @SafeParcelable.Field(1)
  public String summary;
  @SafeParcelable.Field(2)
  public String description;
  @SafeParcelable.Field(3)
  public String location;
  @SafeParcelable.Field(4)
  public String organizer;
  @SafeParcelable.Field(5)
  public String status;
  /**
   * start and end are independent objects and nothing here orders them, so an end earlier than the
   * start passes through unchanged. Either one is null until assigned.
   */
  @SafeParcelable.Field(6)
  public CalendarDateTime start;
  @SafeParcelable.Field(7)
  public CalendarDateTime end;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
