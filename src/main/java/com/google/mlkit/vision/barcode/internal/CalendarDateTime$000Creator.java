package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes CalendarDateTime instances as safe parcels. */
public class CalendarDateTime$000Creator implements SafeParcelableCreatorAndWriter<CalendarDateTime> {
  /**
   * Each of the eight fields is optional on read. A missing one keeps its default, so an empty
   * object gives year 0, month 0 and isUtc false.
   */
  @Override
  public CalendarDateTime createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    int year = 0;
    int month = 0;
    int day = 0;
    int hours = 0;
    int minutes = 0;
    int seconds = 0;
    boolean isUtc = false;
    String rawValue = null;
    CalendarDateTime photo;
    try {
      // The reader matches on id, not position, so field order in the parcel does not matter. If
      // an id appears twice, the later value wins.
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          case 1:
            year = SafeParcelReader.readInt(parcel, header);
            break;
          case 2:
            month = SafeParcelReader.readInt(parcel, header);
            break;
          case 3:
            day = SafeParcelReader.readInt(parcel, header);
            break;
          case 4:
            hours = SafeParcelReader.readInt(parcel, header);
            break;
          case 5:
            minutes = SafeParcelReader.readInt(parcel, header);
            break;
          case 6:
            seconds = SafeParcelReader.readInt(parcel, header);
            break;
          case 7:
            isUtc = SafeParcelReader.readBool(parcel, header);
            break;
          case 8:
            rawValue = SafeParcelReader.readString(parcel, header);
            break;

          // Unknown ids are skipped, so a writer with more fields than the cases below can still
          // be read.
          default:
            Log.d(
                "SafeParcel",
                String.format(
                    "Unknown field id %d in %s, skipping.",
                    fieldId, "com.google.mlkit.vision.barcode.internal.CalendarDateTime"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
      photo = new CalendarDateTime();
      photo.year = year;
      photo.month = month;
      photo.day = day;
      photo.hours = hours;
      photo.minutes = minutes;
      photo.seconds = seconds;
      photo.isUtc = isUtc;
      photo.rawValue = rawValue;
    } catch (Exception exception) {
      String message =
          String.format(
              "Error reading %s", "com.google.mlkit.vision.barcode.internal.CalendarDateTime");
      throw new RuntimeException(message, exception);
    }
    // Reading past end means a field overran the object's declared size. That is rejected rather
    // than returned.
    if (parcel.dataPosition() <= end) return photo;
    String message = String.format("Overread allowed size end=%d", end);
    throw new RuntimeException(message);
  }

  @Override
  public void writeToParcel(CalendarDateTime bookmark, Parcel bag, int state) {
    // start marks the header. finishObjectHeader uses it after the last field to fill in the size.
    int start = SafeParcelWriter.writeObjectHeader(bag);
    try {
      int year = bookmark.year;
      int month = bookmark.month;
      int day = bookmark.day;
      int hours = bookmark.hours;
      int minutes = bookmark.minutes;
      int seconds = bookmark.seconds;
      boolean isUtc = bookmark.isUtc;
      String rawValue = bookmark.rawValue;
      // The six ints and the boolean are always written. Only rawValue is left out, when it is
      // null. Ids must stay the same as the cases in createFromParcel.
      SafeParcelWriter.write(bag, 1, year);
      SafeParcelWriter.write(bag, 2, month);
      SafeParcelWriter.write(bag, 3, day);
      SafeParcelWriter.write(bag, 4, hours);
      SafeParcelWriter.write(bag, 5, minutes);
      SafeParcelWriter.write(bag, 6, seconds);
      SafeParcelWriter.write(bag, 7, isUtc);
      SafeParcelWriter.write(bag, 8, rawValue, false);
    } catch (Exception exception) {
      String message =
          String.format(
              "Error writing %s", "com.google.mlkit.vision.barcode.internal.CalendarDateTime");
      throw new RuntimeException(message, exception);
    }
    SafeParcelWriter.finishObjectHeader(bag, start);
  }

  /**
   * Required by Parcelable.Creator for reading arrays of this type.
   */
  @Override
  public CalendarDateTime[] newArray(int length) {
    return new CalendarDateTime[length];
  }
}
