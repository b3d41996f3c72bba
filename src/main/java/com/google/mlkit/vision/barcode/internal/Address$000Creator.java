/*
 * Converts Address objects to and from the safe-parcel format. writeToParcel emits an object
 * header, then field 1 with the int type and field 2 with the address lines, then patches the
 * header's size. createFromParcel walks fields until the header's end position, assigns what it
 * finds onto a new Address, and rejects reads that run past that end. Both methods rely on the
 * same field numbers.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes Address instances as safe parcels. */
public class Address$000Creator implements SafeParcelableCreatorAndWriter<Address> {
  @Override
  public Address createFromParcel(Parcel parcel) {
    // readObjectHeader yields the position where this object's data stops; the loop and the final
    // overread check both measure against it.
    int end = SafeParcelReader.readObjectHeader(parcel);
    // These defaults stand when a field is absent: a parcel without field 1 gives type 0, and one
    // without field 2 gives null lines.
    int type = 0;
    String[] addressLines = null;
    Address address;
    try {
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          case 1:
            type = SafeParcelReader.readInt(parcel, header);
            break;
          case 2:
            addressLines = SafeParcelReader.readStringArray(parcel, header);
            break;

          // Unknown ids are skipped by their declared size instead of failing, so a parcel
          // carrying extra fields still decodes.
          default:
            Log.d(
                "SafeParcel",
                String.format(
                    "Unknown field id %d in %s, skipping.",
                    fieldId, "com.google.mlkit.vision.barcode.internal.Address"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
      address = new Address();
      address.type = type;
      address.addressLines = addressLines;
    } catch (Exception exception) {
      String message =
          String.format("Error reading %s", "com.google.mlkit.vision.barcode.internal.Address");
      throw new RuntimeException(message, exception);
    }
    if (parcel.dataPosition() <= end) return address;
    String message = String.format("Overread allowed size end=%d", end);
    throw new RuntimeException(message);
  }

  @Override
  public void writeToParcel(Address address, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      int type = address.type;
      String[] addressLines = address.addressLines;
      SafeParcelWriter.write(parcel, 1, type);
      SafeParcelWriter.write(parcel, 2, addressLines, false);
    } catch (Exception exception) {
      String message =
          String.format("Error writing %s", "com.google.mlkit.vision.barcode.internal.Address");
      throw new RuntimeException(message, exception);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public Address[] newArray(int length) {
    return new Address[length];
  }
}
