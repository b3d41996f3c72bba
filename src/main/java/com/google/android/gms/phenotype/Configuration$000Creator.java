/*
 * Maps a Configuration to parcel fields 2, 3 and 4 (id, flags, removeNames) and back. Reading
 * fills a fresh Configuration field by field as the ids arrive, so fields absent from the parcel
 * keep Java defaults: 0 for id and null for both arrays. Each Flag element is read through
 * Flag.CREATOR.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes Configuration instances as safe parcels. */
public class Configuration$000Creator implements SafeParcelableCreatorAndWriter<Configuration> {
  @Override
  public Configuration createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    Configuration configuration = new Configuration();
    try {
      // Fields may arrive in any order; each header gives the id and size of one field.
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          case 2:
            configuration.id = SafeParcelReader.readInt(parcel, header);
            break;
          case 3:
            configuration.flags = SafeParcelReader.readParcelableArray(parcel, header, Flag.CREATOR);
            break;
          case 4:
            configuration.removeNames = SafeParcelReader.readStringArray(parcel, header);
            break;
          // An unknown id is logged and skipped by its size, so a parcel carrying extra fields
          // still reads.
          default:
            Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", fieldId, "com.google.android.gms.phenotype.Configuration"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
    } catch (Exception exception) {
      // Any failure inside the loop, such as a malformed header, is rethrown with the class name
      // for context.
      throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.phenotype.Configuration"), exception);
    }
    // Stopping exactly at end is accepted; a position past it means the last field ran beyond the
    // object's declared size.
    if (parcel.dataPosition() <= end) return configuration;
    throw new RuntimeException(String.format("Overread allowed size end=%d", end));
  }

  @Override
  public void writeToParcel(Configuration configuration, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      SafeParcelWriter.write(parcel, 2, configuration.id);
      // The parcelable flags are passed on to each Flag's write; false leaves a null array out of
      // the parcel, so it reads back as null.
      SafeParcelWriter.write(parcel, 3, configuration.flags, flags, false);
      SafeParcelWriter.write(parcel, 4, configuration.removeNames, false);
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.phenotype.Configuration"), exception);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public Configuration[] newArray(int length) {
    return new Configuration[length];
  }
}
