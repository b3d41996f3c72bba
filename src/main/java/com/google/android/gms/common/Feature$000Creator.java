/*
 * Converts Feature objects to and from the safe-parcel layout: an object header that marks where
 * the object's data ends, then fields tagged by numeric id. createFromParcel reads fields until
 * that end and keeps the defaults for ids that never appear. writeToParcel writes ids 1 to 3 in
 * order and then finishes the header at the position writeObjectHeader returned.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes Feature instances as safe parcels. */
public class Feature$000Creator implements SafeParcelableCreatorAndWriter<Feature> {
  @Override
  public Feature createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    // Defaults for absent ids: a parcel holding only field 1 yields version 0 and supported false.
    String name = null;
    long version = 0;
    boolean supported = false;
    Feature feature;
    try {
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          case 1:
            name = SafeParcelReader.readString(parcel, header);
            break;
          case 2:
            version = SafeParcelReader.readLong(parcel, header);
            break;
          case 3:
            supported = SafeParcelReader.readBool(parcel, header);
            break;
          // An unknown id is logged and skipped by its header, so extra fields from a writer do
          // not stop the read.
          default:
            Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", fieldId, "com.google.android.gms.common.Feature"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
      feature = new Feature(name, version, supported);
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.common.Feature"), exception);
    }
    // A field that ran past end leaves dataPosition beyond it, and that is thrown as an error
    // rather than returned as a result.
    if (parcel.dataPosition() <= end) return feature;
    throw new RuntimeException(String.format("Overread allowed size end=%d", end));
  }

  @Override
  public void writeToParcel(Feature feature, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      SafeParcelWriter.write(parcel, 1, feature.name, false);
      SafeParcelWriter.write(parcel, 2, feature.version);
      SafeParcelWriter.write(parcel, 3, feature.supported);
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.common.Feature"), exception);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public Feature[] newArray(int length) {
    return new Feature[length];
  }
}
