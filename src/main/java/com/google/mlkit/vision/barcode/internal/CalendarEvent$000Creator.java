package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes CalendarEvent instances as safe parcels. */
public class CalendarEvent$000Creator implements SafeParcelableCreatorAndWriter<CalendarEvent> {
  /**
   * Reads five strings and two nested CalendarDateTime values by id. Fields that are absent stay
   * null.
   */
  @Override
  public CalendarEvent createFromParcel(Parcel parcel) {
    int endPosition = SafeParcelReader.readObjectHeader(parcel);
    String summary = null;
    String description = null;
    String location = null;
    String organizer = null;
    String status = null;
    CalendarDateTime start = null;
    CalendarDateTime end = null;
    CalendarEvent photo;
    try {
      // endPosition bounds this object only. The nested start and end values are read within it
      // through CalendarDateTime.CREATOR.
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
            start =
                SafeParcelReader.readParcelable(parcel, header, CalendarDateTime.CREATOR);
            break;
          case 7:
            end = SafeParcelReader.readParcelable(parcel, header, CalendarDateTime.CREATOR);
            break;

          // Unknown ids are logged and skipped, so extra fields from a writer do not stop the
          // read.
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
      photo = new CalendarEvent();
      photo.summary = summary;
      photo.description = description;
      photo.location = location;
      photo.organizer = organizer;
      photo.status = status;
      photo.start = start;
      photo.end = end;
    } catch (Exception exception) {
      String message =
          String.format(
              "Error reading %s", "com.google.mlkit.vision.barcode.internal.CalendarEvent");
      throw new RuntimeException(message, exception);
    }
    // A position beyond endPosition means a field read overran this object's size. That is
    // rejected.
    if (parcel.dataPosition() <= endPosition) return photo;
    String message = String.format("Overread allowed size end=%d", endPosition);
    throw new RuntimeException(message);
  }

  @Override
  public void writeToParcel(CalendarEvent bookmark, Parcel bag, int state) {
    // headerStart must be passed to finishObjectHeader after the last field so the size can be
    // filled in.
    int headerStart = SafeParcelWriter.writeObjectHeader(bag);
    try {
      String summary = bookmark.summary;
      String description = bookmark.description;
      String location = bookmark.location;
      String organizer = bookmark.organizer;
      String status = bookmark.status;
      CalendarDateTime start = bookmark.start;
      CalendarDateTime end = bookmark.end;
      SafeParcelWriter.write(bag, 1, summary, false);
      SafeParcelWriter.write(bag, 2, description, false);
      SafeParcelWriter.write(bag, 3, location, false);
      SafeParcelWriter.write(bag, 4, organizer, false);
      SafeParcelWriter.write(bag, 5, status, false);
      // state passes the caller's Parcelable flags on to the nested writes. With false, a null
      // start or end writes nothing and reads back as null.
      SafeParcelWriter.write(bag, 6, start, state, false);
      SafeParcelWriter.write(bag, 7, end, state, false);
    } catch (Exception exception) {
      String message =
          String.format("Error writing %s", "com.google.mlkit.vision.barcode.internal.CalendarEvent");
      throw new RuntimeException(message, exception);
    }
    SafeParcelWriter.finishObjectHeader(bag, headerStart);
  }

  @Override
  public CalendarEvent[] newArray(int length) {
    return new CalendarEvent[length];
  }
}
