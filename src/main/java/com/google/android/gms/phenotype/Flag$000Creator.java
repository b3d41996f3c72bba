/*
 * Maps a Flag to parcel fields 2 to 9 and back. Because Flag's fields are final, the reader
 * gathers each value into a local and calls the package-private all-fields constructor once the
 * loop ends. Every value slot is written whatever dataType says, so a Flag built with the long
 * constructor still carries false and 0.0, while its null string and bytes are left out.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes Flag instances as safe parcels. */
public class Flag$000Creator implements SafeParcelableCreatorAndWriter<Flag> {
  @Override
  public Flag createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    // The locals start at the values an absent field should get: null for string and bytes, zero
    // or false otherwise. An absent dataType or flagType thus reads as 0, which no typed
    // constructor of Flag sets.
    String name = null;
    long longValue = 0;
    boolean boolValue = false;
    double doubleValue = 0;
    String stringValue = null;
    byte[] bytesValue = null;
    int dataType = 0;
    int flagType = 0;
    Flag flag;
    try {
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        // Any field order is accepted, and a repeated id overwrites the earlier value.
        switch (fieldId) {
          case 2:
            name = SafeParcelReader.readString(parcel, header);
            break;
          case 3:
            longValue = SafeParcelReader.readLong(parcel, header);
            break;
          case 4:
            boolValue = SafeParcelReader.readBool(parcel, header);
            break;
          case 5:
            doubleValue = SafeParcelReader.readDouble(parcel, header);
            break;
          case 6:
            stringValue = SafeParcelReader.readString(parcel, header);
            break;
          case 7:
            bytesValue = SafeParcelReader.readByteArray(parcel, header);
            break;
          case 8:
            dataType = SafeParcelReader.readInt(parcel, header);
            break;
          case 9:
            flagType = SafeParcelReader.readInt(parcel, header);
            break;
          default:
            // An unknown id is logged and skipped, leaving its local at the default.
            Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", fieldId, "com.google.android.gms.phenotype.Flag"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
      // Built inside the try, so a constructor failure gets the same wrapped error as a read
      // failure.
      flag = new Flag(name, longValue, boolValue, doubleValue, stringValue, bytesValue, dataType, flagType);
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.phenotype.Flag"), exception);
    }
    // A position past end means the fields overran the declared size, and the built Flag is
    // discarded.
    if (parcel.dataPosition() <= end) return flag;
    throw new RuntimeException(String.format("Overread allowed size end=%d", end));
  }

  @Override
  public void writeToParcel(Flag flag, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      SafeParcelWriter.write(parcel, 2, flag.name, false);
      // longValue, boolValue and doubleValue are always written, even when dataType selects
      // another slot.
      SafeParcelWriter.write(parcel, 3, flag.longValue);
      SafeParcelWriter.write(parcel, 4, flag.boolValue);
      SafeParcelWriter.write(parcel, 5, flag.doubleValue);
      // A null stringValue or bytesValue is omitted, so the reader keeps its null default.
      SafeParcelWriter.write(parcel, 6, flag.stringValue, false);
      SafeParcelWriter.write(parcel, 7, flag.bytesValue, false);
      SafeParcelWriter.write(parcel, 8, flag.dataType);
      SafeParcelWriter.write(parcel, 9, flag.flagType);
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.phenotype.Flag"), exception);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public Flag[] newArray(int length) {
    return new Flag[length];
  }
}
