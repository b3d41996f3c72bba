/*
 * Turns parcels into CredentialInformation objects and back under the safe-parcel layout, where an
 * object header records the position at which the object's data ends. Reading consumes and
 * discards every field up to that position; writing emits only an empty header.
 */
package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

public class CredentialInformation$000Creator implements SafeParcelableCreatorAndWriter<CredentialInformation> {
   public CredentialInformation createFromParcel(Parcel parcel) {
      // end is the parcel position where this object's data stops, so the loop below stays inside
      // this object and leaves any following data alone.
      int end = SafeParcelReader.readObjectHeader(parcel);
      try {
         // The class has no fields yet, so every id is unknown and skipped.
         while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", SafeParcelReader.getFieldId(header), "com.google.android.gms.identitycredentials.CredentialInformation"));
            SafeParcelReader.skip(parcel, header);
         }
      } catch (Exception e) {
         throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.identitycredentials.CredentialInformation"), e);
      }

      // If the last skipped field runs past end, the position lands beyond it, and that is
      // reported as an overread instead of returning an object.
      if (parcel.dataPosition() <= end) {
         return new CredentialInformation();
      } else {
         throw new RuntimeException(String.format("Overread allowed size end=%d", end));
      }
   }

   public CredentialInformation[] newArray(int size) {
      return new CredentialInformation[size];
   }

   public void writeToParcel(CredentialInformation object, Parcel out, int flags) {
      // The header is opened and closed at once, so the object takes only a header in the parcel,
      // and createFromParcel reads it back with an empty loop.
      SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.writeObjectHeader(out));
   }
}
