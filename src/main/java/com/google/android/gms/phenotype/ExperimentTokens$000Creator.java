/*
 * Maps ExperimentTokens to parcel fields 2 to 10 and back: a user string, one direct byte array,
 * an int array for weak, and six arrays of byte arrays (gaia, pseudo, always, other, directs,
 * external). The reader and writer agree only through these ids, so an id changed on one side
 * alone is skipped as unknown or read into the wrong member. Fields absent from the parcel read as
 * null.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes ExperimentTokens instances as safe parcels. */
public class ExperimentTokens$000Creator implements SafeParcelableCreatorAndWriter<ExperimentTokens> {
  @Override
  public ExperimentTokens createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    ExperimentTokens tokens = new ExperimentTokens();
    try {
      // Each pass reads one field header and dispatches on its id; fields may come in any order.
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          case 2:
            tokens.user = SafeParcelReader.readString(parcel, header);
            break;
          case 3:
            tokens.direct = SafeParcelReader.readByteArray(parcel, header);
            break;
          case 4:
            // A byte[][] keeps each inner array's own length, so tokens of different sizes fit in
            // one field.
            tokens.gaia = SafeParcelReader.readByteArrayArray(parcel, header);
            break;
          case 5:
            tokens.pseudo = SafeParcelReader.readByteArrayArray(parcel, header);
            break;
          case 6:
            tokens.always = SafeParcelReader.readByteArrayArray(parcel, header);
            break;
          case 7:
            tokens.other = SafeParcelReader.readByteArrayArray(parcel, header);
            break;
          case 8:
            // weak is the only int-typed field and is read with the int-array reader.
            tokens.weak = SafeParcelReader.readIntArray(parcel, header);
            break;
          case 9:
            tokens.directs = SafeParcelReader.readByteArrayArray(parcel, header);
            break;
          case 10:
            tokens.external = SafeParcelReader.readByteArrayArray(parcel, header);
            break;
          default:
            // Ids outside 2 to 10 are logged and skipped by size, leaving the matching member
            // null.
            Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", fieldId, "com.google.android.gms.phenotype.ExperimentTokens"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
    } catch (Exception exception) {
      // Any read failure, including a bad nested length, is rethrown with this class's name.
      throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.phenotype.ExperimentTokens"), exception);
    }
    // A position past end means a field overran the object's declared size, so no object is
    // returned.
    if (parcel.dataPosition() <= end) return tokens;
    throw new RuntimeException(String.format("Overread allowed size end=%d", end));
  }

  @Override
  public void writeToParcel(ExperimentTokens tokens, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      // Each reference member is written with false, so a null member is omitted and reads back as
      // null; an empty array is not null and is still written.
      SafeParcelWriter.write(parcel, 2, tokens.user, false);
      SafeParcelWriter.write(parcel, 3, tokens.direct, false);
      SafeParcelWriter.write(parcel, 4, tokens.gaia, false);
      SafeParcelWriter.write(parcel, 5, tokens.pseudo, false);
      SafeParcelWriter.write(parcel, 6, tokens.always, false);
      SafeParcelWriter.write(parcel, 7, tokens.other, false);
      // weak uses the int-array overload, matching readIntArray in the reader.
      SafeParcelWriter.write(parcel, 8, tokens.weak, false);
      SafeParcelWriter.write(parcel, 9, tokens.directs, false);
      SafeParcelWriter.write(parcel, 10, tokens.external, false);
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.phenotype.ExperimentTokens"), exception);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public ExperimentTokens[] newArray(int length) {
    return new ExperimentTokens[length];
  }
}
