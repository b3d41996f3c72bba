/*
 * Converts ConnectionInfo to and from the safe-parcel layout, where its single field, id 1, is an
 * array of Feature. Reading loops to the object header's end, parses the array element by element
 * through Feature.CREATOR, and then sets it on a new ConnectionInfo. Writing emits the array with
 * the caller's flags and finishes the header.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes ConnectionInfo instances as safe parcels. */
public class ConnectionInfo$000Creator implements SafeParcelableCreatorAndWriter<ConnectionInfo> {
  @Override
  public ConnectionInfo createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    // Stays null when field 1 is absent, so a ConnectionInfo read from such a parcel has null
    // features, not an empty array.
    Feature[] features = null;
    ConnectionInfo info;
    try {
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          case 1:
            features = SafeParcelReader.readParcelableArray(parcel, header, Feature.CREATOR);
            break;
          default:
            Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", fieldId, "com.google.android.gms.common.internal.ConnectionInfo"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
      // ConnectionInfo has only its default constructor, so the array is assigned after
      // construction.
      info = new ConnectionInfo();
      info.features = features;
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.common.internal.ConnectionInfo"), exception);
    }
    if (parcel.dataPosition() <= end) return info;
    throw new RuntimeException(String.format("Overread allowed size end=%d", end));
  }

  @Override
  public void writeToParcel(ConnectionInfo info, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      // flags is passed on, so each Feature element is written with the same flags as the outer
      // call.
      SafeParcelWriter.write(parcel, 1, info.features, flags, false);
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.common.internal.ConnectionInfo"), exception);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public ConnectionInfo[] newArray(int length) {
    return new ConnectionInfo[length];
  }
}
