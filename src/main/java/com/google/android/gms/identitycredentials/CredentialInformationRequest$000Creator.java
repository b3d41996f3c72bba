/*
 * Reads and writes a CredentialInformationRequest as a SafeParcel object whose single field, id 1,
 * holds the list of package names. writeToParcel frames the field with an object header, and
 * finishObjectHeader fills in the length afterwards. createFromParcel uses that length to know
 * where to stop reading.
 */
package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

import java.util.ArrayList;
import java.util.List;

public class CredentialInformationRequest$000Creator implements SafeParcelableCreatorAndWriter<CredentialInformationRequest> {
   public CredentialInformationRequest createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.readObjectHeader(parcel);
      // Stays null if field 1 is missing, so the request is then built with a null list, not an
      // empty one.
      ArrayList<String> packageNames = null;

      String message;
      CredentialInformationRequest request;
      try {
         // Loops until the declared end, so fields from a newer writer fall to the default branch
         // while field 1 is still found.
         while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
            case 1:
               packageNames = SafeParcelReader.readStringList(parcel, header);
               break;
            default:
               Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", SafeParcelReader.getFieldId(header), "com.google.android.gms.identitycredentials.CredentialInformationRequest"));
               SafeParcelReader.skip(parcel, header);
            }
         }

         request = new CredentialInformationRequest(packageNames);
      } catch (Exception e) {
         message = String.format("Error reading %s", "com.google.android.gms.identitycredentials.CredentialInformationRequest");
         throw new RuntimeException(message, e);
      }

      // Rejects the result if a field's encoded length carried the read past the object's declared
      // end.
      if (parcel.dataPosition() <= end) {
         return request;
      } else {
         message = String.format("Overread allowed size end=%d", end);
         throw new RuntimeException(message);
      }
   }

   public CredentialInformationRequest[] newArray(int size) {
      return new CredentialInformationRequest[size];
   }

   public void writeToParcel(CredentialInformationRequest object, Parcel out, int flags) {
      int start = SafeParcelWriter.writeObjectHeader(out);

      try {
         List<String> packageNames = object.packageNames;
         // A null list is left out entirely, and the reader turns its absence back into null.
         SafeParcelWriter.writeStringList(out, 1, packageNames, false);
      } catch (Exception e) {
         String message = String.format("Error writing %s", "com.google.android.gms.identitycredentials.CredentialInformationRequest");
         throw new RuntimeException(message, e);
      }

      SafeParcelWriter.finishObjectHeader(out, start);
   }
}
