/*
 * Maps a FlagOverride to parcel fields 2 to 5: package name, user, one nested Flag and the
 * committed bit. Like the Flag reader, it gathers values in locals and builds the object through
 * its four-argument constructor only after the loop, and only if the position stayed within end.
 * The nested Flag is read through Flag.CREATOR, which checks its own end, so a bad Flag fails
 * inside the loop and is reported as an error reading FlagOverride.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes FlagOverride instances as safe parcels. */
public class FlagOverride$000Creator implements SafeParcelableCreatorAndWriter<FlagOverride> {
  @Override
  public FlagOverride createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    String packageName = null;
    String user = null;
    // An absent field 4 leaves flag null, the same state in which the writer omits it.
    Flag flag = null;
    boolean committed = false;
    try {
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          case 2:
            packageName = SafeParcelReader.readString(parcel, header);
            break;
          case 3:
            user = SafeParcelReader.readString(parcel, header);
            break;
          case 4:
            // The nested reader consumes the whole Flag object, so the loop resumes at the next
            // FlagOverride field.
            flag = SafeParcelReader.readParcelable(parcel, header, Flag.CREATOR);
            break;
          case 5:
            committed = SafeParcelReader.readBool(parcel, header);
            break;
          default:
            Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", fieldId, "com.google.android.gms.phenotype.FlagOverride"));
            // An unknown id is logged and skipped by size.
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.phenotype.FlagOverride"), exception);
    }
    // Construction comes after the overread check, so a parcel that ran past end yields no object.
    if (parcel.dataPosition() <= end) return new FlagOverride(packageName, user, flag, committed);
    throw new RuntimeException(String.format("Overread allowed size end=%d", end));
  }

  @Override
  public void writeToParcel(FlagOverride override, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      SafeParcelWriter.write(parcel, 2, override.packageName, false);
      SafeParcelWriter.write(parcel, 3, override.user, false);
      // The parcelable flags pass on to the nested Flag's write; false omits a null flag, which
      // then reads back as null.
      SafeParcelWriter.write(parcel, 4, override.flag, flags, false);
      // committed is a primitive and is always written, even when false.
      SafeParcelWriter.write(parcel, 5, override.committed);
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.phenotype.FlagOverride"), exception);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public FlagOverride[] newArray(int length) {
    return new FlagOverride[length];
  }
}
