/*
 * Converts Status objects to and from the safe-parcel layout: an object header that marks the
 * object's end, then id-tagged fields, with id 1 the status code and id 2 the message. Reading
 * loops until the header's end and then builds the Status through its two-argument constructor.
 * Writing emits both fields and then finishes the header.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes Status instances as safe parcels. */
public class Status$000Creator implements SafeParcelableCreatorAndWriter<Status> {
  @Override
  public Status createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    // Absent fields keep these defaults: a parcel with only field 1, set to 3, gives a Status with
    // code 3 and a null message.
    int statusCode = 0;
    String statusMessage = null;
    Status status;
    try {
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          case 1:
            statusCode = SafeParcelReader.readInt(parcel, header);
            break;
          case 2:
            statusMessage = SafeParcelReader.readString(parcel, header);
            break;
          default:
            Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", fieldId, "com.google.android.gms.common.api.Status"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
      status = new Status(statusCode, statusMessage);
    } catch (Exception exception) {
      // Any failure while reading, from the parcel or from the constructor, is rethrown unchecked
      // with the type name attached.
      throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.common.api.Status"), exception);
    }
    // Rejects a read that ended past the header's end.
    if (parcel.dataPosition() <= end) return status;
    throw new RuntimeException(String.format("Overread allowed size end=%d", end));
  }

  @Override
  public void writeToParcel(Status status, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      SafeParcelWriter.write(parcel, 1, status.statusCode);
      SafeParcelWriter.write(parcel, 2, status.statusMessage, false);
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.common.api.Status"), exception);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public Status[] newArray(int length) {
    return new Status[length];
  }
}
