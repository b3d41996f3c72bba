/*
 * Converts RegistrationInfo to and from the safe-parcel format by hand, mapping field ids 1 to 10
 * onto its public fields. Writing opens an object header, emits each field tagged with its id, and
 * then finishes the header. Reading takes the end position from that header and loops over tagged
 * fields until it reaches that position. The ids in both methods must match each other and
 * RegistrationInfo's Field annotations, because the reader decides where a value goes by its id
 * alone.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes RegistrationInfo instances as safe parcels. */
public class RegistrationInfo$000Creator implements SafeParcelableCreatorAndWriter<RegistrationInfo> {
  @Override
  public RegistrationInfo createFromParcel(Parcel parcel) {
    // end is the parcel position where this object's fields stop. Any data that follows in the
    // same parcel lies beyond it and is left unread.
    int end = SafeParcelReader.readObjectHeader(parcel);
    // Starts from a default instance, so an id missing from the parcel leaves its field null, 0 or
    // false.
    RegistrationInfo info = new RegistrationInfo();
    try {
      while (parcel.dataPosition() < end) {
        // Each header carries the field id and the size of its value. The read and skip calls
        // below use that size.
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          case 1:
            info.packageName = SafeParcelReader.readString(parcel, header);
            break;
          case 2:
            info.version = SafeParcelReader.readInt(parcel, header);
            break;
          case 3:
            info.logSources = SafeParcelReader.readStringArray(parcel, header);
            break;
          case 4:
            info.params = SafeParcelReader.readByteArray(parcel, header);
            break;
          case 5:
            info.weak = SafeParcelReader.readBool(parcel, header);
            break;
          case 6:
            info.weakExperimentIds = SafeParcelReader.readIntArray(parcel, header);
            break;
          case 7:
            info.clientPackageName = SafeParcelReader.readString(parcel, header);
            break;
          case 8:
            info.clientCertHash = SafeParcelReader.readByteArray(parcel, header);
            break;
          case 9:
            info.registrationSource = SafeParcelReader.readInt(parcel, header);
            break;
          case 10:
            info.field10 = SafeParcelReader.readLong(parcel, header);
            break;
          // An unknown id, for example 11 from a writer with more fields, is logged and its value
          // skipped by size, so the known fields around it still load.
          default:
            Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", fieldId, "com.google.android.gms.phenotype.RegistrationInfo"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
    } catch (Exception exception) {
      // Any failure while decoding a field surfaces as a single RuntimeException naming the type,
      // with the original exception as its cause.
      throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.phenotype.RegistrationInfo"), exception);
    }
    // Returns only if reading stopped at or before end. A value that ran past end fails here
    // instead of being returned.
    if (parcel.dataPosition() <= end) return info;
    throw new RuntimeException(String.format("Overread allowed size end=%d", end));
  }

  @Override
  public void writeToParcel(RegistrationInfo info, Parcel parcel, int flags) {
    // start marks the header that finishObjectHeader completes after every field is written, which
    // gives the reader its end bound.
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      SafeParcelWriter.write(parcel, 1, info.packageName, false);
      SafeParcelWriter.write(parcel, 2, info.version);
      SafeParcelWriter.write(parcel, 3, info.logSources, false);
      SafeParcelWriter.write(parcel, 4, info.params, false);
      SafeParcelWriter.write(parcel, 5, info.weak);
      SafeParcelWriter.write(parcel, 6, info.weakExperimentIds, false);
      SafeParcelWriter.write(parcel, 7, info.clientPackageName, false);
      SafeParcelWriter.write(parcel, 8, info.clientCertHash, false);
      SafeParcelWriter.write(parcel, 9, info.registrationSource);
      SafeParcelWriter.write(parcel, 10, info.field10);
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.phenotype.RegistrationInfo"), exception);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public RegistrationInfo[] newArray(int length) {
    // Called when a typed array is rebuilt, such as by createTypedArray in IPhenotypeService's
    // Stub, to allocate the result before the elements are read.
    return new RegistrationInfo[length];
  }
}
