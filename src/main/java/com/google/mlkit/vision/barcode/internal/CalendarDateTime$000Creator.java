/*
 * Serializes a date-time of six int parts, a UTC flag and a raw string as a safe parcel under
 * field ids 1 to 8, and rebuilds it from one. createFromParcel reads tagged fields in whatever
 * order they arrive until the object's end, then copies them onto a new CalendarDateTime.
 * writeToParcel writes all eight fields in id order inside an object header whose length is filled
 * in at the end.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes CalendarDateTime instances as safe parcels. */
public class CalendarDateTime$000Creator implements SafeParcelableCreatorAndWriter<CalendarDateTime> {
  @Override
  public CalendarDateTime createFromParcel(Parcel parcel) {
    // Every numeric part starts at 0 and isUtc at false, so a missing field reads back as zero or
    // non-UTC. No ranges are checked here, so a month of 13 or negative seconds passes through
    // unchanged.
    int end = SafeParcelReader.readObjectHeader(parcel);
    int year = 0;
    int month = 0;
    int day = 0;
    int hours = 0;
    int minutes = 0;
    int seconds = 0;
    boolean isUtc = false;
    String rawValue = null;
    CalendarDateTime dateTime;
    try {
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        // If an id repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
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
      dateTime = new CalendarDateTime();
      dateTime.year = year;
      dateTime.month = month;
      dateTime.day = day;
      dateTime.hours = hours;
      dateTime.minutes = minutes;
      dateTime.seconds = seconds;
      dateTime.isUtc = isUtc;
      dateTime.rawValue = rawValue;
    } catch (Exception exception) {
      String message =
          String.format(
              "Error reading %s", "com.google.mlkit.vision.barcode.internal.CalendarDateTime");
      throw new RuntimeException(message, exception);
    }
    // This check sits outside the try, so its exception is not wrapped. For example, with end 64,
    // a string read that leaves the position at 68 throws here even though every field parsed.
    if (parcel.dataPosition() <= end) return dateTime;
    String message = String.format("Overread allowed size end=%d", end);
    throw new RuntimeException(message);
  }

  @Override
  public void writeToParcel(CalendarDateTime dateTime, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      int year = dateTime.year;
      int month = dateTime.month;
      int day = dateTime.day;
      int hours = dateTime.hours;
      int minutes = dateTime.minutes;
      int seconds = dateTime.seconds;
      boolean isUtc = dateTime.isUtc;
      String rawValue = dateTime.rawValue;
      // The ints and the boolean are always written, even when zero or false; only the string at
      // field 8 is omitted when null, because of the false argument.
      SafeParcelWriter.write(parcel, 1, year);
      SafeParcelWriter.write(parcel, 2, month);
      SafeParcelWriter.write(parcel, 3, day);
      SafeParcelWriter.write(parcel, 4, hours);
      SafeParcelWriter.write(parcel, 5, minutes);
      SafeParcelWriter.write(parcel, 6, seconds);
      SafeParcelWriter.write(parcel, 7, isUtc);
      SafeParcelWriter.write(parcel, 8, rawValue, false);
    } catch (Exception exception) {
      String message =
          String.format(
              "Error writing %s", "com.google.mlkit.vision.barcode.internal.CalendarDateTime");
      throw new RuntimeException(message, exception);
    }
    // This must run after all fields so it can back-fill the size at start, which the reader later
    // turns into end.
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public CalendarDateTime[] newArray(int length) {
    return new CalendarDateTime[length];
  }
}
