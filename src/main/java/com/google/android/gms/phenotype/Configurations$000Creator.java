/*
 * Maps a Configurations object to parcel fields 2 to 7 and back: snapshotToken, serverToken, the
 * configurations array, isDelta, experimentToken and version. Reading fills a fresh instance in
 * whatever order fields arrive and hands each configuration element to Configuration.CREATOR,
 * whose reader in turn reads that element's Flag array, so one parcel nests three levels of
 * objects. Fields absent from the parcel keep their defaults: null, false or 0.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes Configurations instances as safe parcels. */
public class Configurations$000Creator implements SafeParcelableCreatorAndWriter<Configurations> {
  @Override
  public Configurations createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    Configurations configurations = new Configurations();
    try {
      // The loop stops at end, the position where this object's header says its data finishes, so
      // data after it in the parcel is not consumed here.
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          case 2:
            configurations.snapshotToken = SafeParcelReader.readString(parcel, header);
            break;
          case 3:
            configurations.serverToken = SafeParcelReader.readString(parcel, header);
            break;
          case 4:
            // An error inside a nested Configuration or Flag propagates out of this loop and is
            // rewrapped below under this class's name.
            configurations.configurations = SafeParcelReader.readParcelableArray(parcel, header, Configuration.CREATOR);
            break;
          case 5:
            configurations.isDelta = SafeParcelReader.readBool(parcel, header);
            break;
          case 6:
            configurations.experimentToken = SafeParcelReader.readByteArray(parcel, header);
            break;
          case 7:
            configurations.version = SafeParcelReader.readLong(parcel, header);
            break;
          default:
            // An id outside 2 to 7 is logged and skipped by its size.
            Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", fieldId, "com.google.android.gms.phenotype.Configurations"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.phenotype.Configurations"), exception);
    }
    // Exactly reaching end is accepted; going past it fails.
    if (parcel.dataPosition() <= end) return configurations;
    throw new RuntimeException(String.format("Overread allowed size end=%d", end));
  }

  @Override
  public void writeToParcel(Configurations configurations, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      // The false argument omits a null string instead of writing a null marker, so the reader
      // leaves that field null.
      SafeParcelWriter.write(parcel, 2, configurations.snapshotToken, false);
      SafeParcelWriter.write(parcel, 3, configurations.serverToken, false);
      SafeParcelWriter.write(parcel, 4, configurations.configurations, flags, false);
      // Primitives are always written, so a default false or 0 still takes up a field in the
      // parcel.
      SafeParcelWriter.write(parcel, 5, configurations.isDelta);
      SafeParcelWriter.write(parcel, 6, configurations.experimentToken, false);
      SafeParcelWriter.write(parcel, 7, configurations.version);
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.phenotype.Configurations"), exception);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public Configurations[] newArray(int length) {
    return new Configurations[length];
  }
}
