/*
 * Parcels a DataHolder, which has no fields of its own. Reading walks every field a writer sent,
 * logging each id and skipping it by its header, and writing emits an empty object header. A read
 * that neither throws nor overruns returns a new empty DataHolder, whatever the parcel held.
 */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes DataHolder instances as safe parcels. */
public class DataHolder$000Creator implements SafeParcelableCreatorAndWriter<DataHolder> {
  @Override
  public DataHolder createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    try {
      // DataHolder has no fields yet, so every id is unknown and skipped.
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", SafeParcelReader.getFieldId(header), "com.google.android.gms.common.data.DataHolder"));
        SafeParcelReader.skip(parcel, header);
      }
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.common.data.DataHolder"), exception);
    }
    // This is checked after the loop, so a skipped field whose size overruns the header's end
    // still fails.
    if (parcel.dataPosition() <= end) return new DataHolder();
    throw new RuntimeException(String.format("Overread allowed size end=%d", end));
  }

  @Override
  public void writeToParcel(DataHolder dataHolder, Parcel parcel, int flags) {
    // The header is opened and finished with nothing between, which gives an object of zero
    // fields.
    SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.writeObjectHeader(parcel));
  }

  @Override
  public DataHolder[] newArray(int length) {
    return new DataHolder[length];
  }
}
