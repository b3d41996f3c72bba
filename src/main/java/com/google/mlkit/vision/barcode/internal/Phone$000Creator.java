/*
 * Converts Phone to and from the safe-parcel layout. The layout is an object header marking where
 * the object ends, followed by one header-tagged entry per field: id 1 is the int type and id 2 is
 * the string number. Reading walks the entries up to that end, keeps the values of known ids and
 * skips unknown ids, so parcels carrying extra fields still load. Writing emits both fields and
 * then finishes the header.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes Phone instances as safe parcels. */
public class Phone$000Creator implements SafeParcelableCreatorAndWriter<Phone> {
  @Override
  public Phone createFromParcel(Parcel parcel) {
    // Returns the offset where this object's data ends. The loop stops there, so a Phone nested in
    // a larger parcel does not read into the data after it.
    int end = SafeParcelReader.readObjectHeader(parcel);
    // These are the results when an id is absent: type 0 and a null number.
    int type = 0;
    String number = null;
    Phone phone;
    try {
      while (parcel.dataPosition() < end) {
        // The header selects the case and is passed again to read or skip the value that follows.
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          // A repeated id overwrites the earlier value, so the last occurrence wins.
          case 1:
            type = SafeParcelReader.readInt(parcel, header);
            break;
          case 2:
            number = SafeParcelReader.readString(parcel, header);
            break;
          default:
            Log.d(
                "SafeParcel",
                String.format(
                    "Unknown field id %d in %s, skipping.",
                    fieldId, "com.google.mlkit.vision.barcode.internal.Phone"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
      // The Phone is created only after the loop ends, so a read error leaves no partly filled
      // object.
      phone = new Phone();
      phone.type = type;
      phone.number = number;
    } catch (Exception exception) {
      String message =
          String.format("Error reading %s", "com.google.mlkit.vision.barcode.internal.Phone");
      // Any read error is rethrown with the type's name attached, so the failure shows which class
      // broke.
      throw new RuntimeException(message, exception);
    }
    // Final check that reading did not run past the object. For example, with end 40 and the
    // position at 44 after the loop, this throws instead of returning.
    if (parcel.dataPosition() <= end) return phone;
    String message = String.format("Overread allowed size end=%d", end);
    throw new RuntimeException(message);
  }

  @Override
  public void writeToParcel(Phone phone, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      SafeParcelWriter.write(parcel, 1, phone.type);
      SafeParcelWriter.write(parcel, 2, phone.number, false);
    } catch (Exception exception) {
      String message =
          String.format("Error writing %s", "com.google.mlkit.vision.barcode.internal.Phone");
      throw new RuntimeException(message, exception);
    }
    // Runs after both fields are written, so the header can record where the object ends. That is
    // the end value createFromParcel reads back.
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public Phone[] newArray(int length) {
    // Part of the Parcelable.Creator contract. The returned array's entries start out null.
    return new Phone[length];
  }
}
