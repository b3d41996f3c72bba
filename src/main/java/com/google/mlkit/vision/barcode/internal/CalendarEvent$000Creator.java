/*
 * Moves a calendar event through a safe parcel: five strings plus optional start and end
 * date-times. Reading loops over tagged fields until the outer object's end and delegates fields 6
 * and 7 to CalendarDateTime.CREATOR, which reads a nested object from the same parcel. Writing
 * mirrors this by writing each nested date-time under its field id. The ids 1 to 7 must agree
 * between the two methods.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes CalendarEvent instances as safe parcels. */
public class CalendarEvent$000Creator implements SafeParcelableCreatorAndWriter<CalendarEvent> {
  @Override
  public CalendarEvent createFromParcel(Parcel parcel) {
    // It is named endPosition because end is taken by the event's end time below; it bounds only
    // this outer object.
    int endPosition = SafeParcelReader.readObjectHeader(parcel);
    String summary = null;
    String description = null;
    String location = null;
    String organizer = null;
    String status = null;
    // Every member stays null when its field is missing, so a parcel holding only a summary yields
    // an event whose other six members are null.
    CalendarDateTime start = null;
    CalendarDateTime end = null;
    CalendarEvent event;
    try {
      while (parcel.dataPosition() < endPosition) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          case 1:
            summary = SafeParcelReader.readString(parcel, header);
            break;
          case 2:
            description = SafeParcelReader.readString(parcel, header);
            break;
          case 3:
            location = SafeParcelReader.readString(parcel, header);
            break;
          case 4:
            organizer = SafeParcelReader.readString(parcel, header);
            break;
          case 5:
            status = SafeParcelReader.readString(parcel, header);
            break;
          case 6:
            // readParcelable hands this field to CalendarDateTime.CREATOR on the same parcel; any
            // exception it throws is caught below and rethrown as an error reading CalendarEvent.
            start =
                SafeParcelReader.readParcelable(parcel, header, CalendarDateTime.CREATOR);
            break;
          case 7:
            end = SafeParcelReader.readParcelable(parcel, header, CalendarDateTime.CREATOR);
            break;

          // Unrecognized ids are logged at debug level and skipped by their recorded size, which
          // leaves the position at the next field header.
          default:
            Log.d(
                "SafeParcel",
                String.format(
                    "Unknown field id %d in %s, skipping.",
                    fieldId, "com.google.mlkit.vision.barcode.internal.CalendarEvent"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
      event = new CalendarEvent();
      event.summary = summary;
      event.description = description;
      event.location = location;
      event.organizer = organizer;
      event.status = status;
      event.start = start;
      event.end = end;
    } catch (Exception exception) {
      String message =
          String.format(
              "Error reading %s", "com.google.mlkit.vision.barcode.internal.CalendarEvent");
      throw new RuntimeException(message, exception);
    }
    // Overread is judged only against this object's end. A position exactly at endPosition is
    // accepted; one past it throws an unwrapped RuntimeException.
    if (parcel.dataPosition() <= endPosition) return event;
    String message = String.format("Overread allowed size end=%d", endPosition);
    throw new RuntimeException(message);
  }

  @Override
  public void writeToParcel(CalendarEvent event, Parcel parcel, int flags) {
    // finishObjectHeader needs headerStart later to write the total size once all seven fields are
    // in.
    int headerStart = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      String summary = event.summary;
      String description = event.description;
      String location = event.location;
      String organizer = event.organizer;
      String status = event.status;
      CalendarDateTime start = event.start;
      CalendarDateTime end = event.end;
      SafeParcelWriter.write(parcel, 1, summary, false);
      SafeParcelWriter.write(parcel, 2, description, false);
      SafeParcelWriter.write(parcel, 3, location, false);
      SafeParcelWriter.write(parcel, 4, organizer, false);
      SafeParcelWriter.write(parcel, 5, status, false);
      // The caller's Parcelable flags are passed on to the nested writes. With false, a null
      // start or end writes nothing and reads back as null.
      SafeParcelWriter.write(parcel, 6, start, flags, false);
      SafeParcelWriter.write(parcel, 7, end, flags, false);
    } catch (Exception exception) {
      String message =
          String.format("Error writing %s", "com.google.mlkit.vision.barcode.internal.CalendarEvent");
      throw new RuntimeException(message, exception);
    }
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }

  @Override
  public CalendarEvent[] newArray(int length) {
    return new CalendarEvent[length];
  }
}
