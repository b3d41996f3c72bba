/*
 * Serializes a CredentialInformationResponse as a SafeParcel object with one field, id 1, a list
 * of CredentialInformation parcelables. Writing takes the list through the getter, while reading
 * rebuilds each element with CredentialInformation.CREATOR before calling the constructor. The
 * object header written first records the length that bounds the read loop.
 */
package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

import java.util.ArrayList;
import java.util.List;

public class CredentialInformationResponse$000Creator implements SafeParcelableCreatorAndWriter<CredentialInformationResponse> {
   public CredentialInformationResponse createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.readObjectHeader(parcel);
      // Stays null when field 1 is absent, and the response is then constructed with a null list.
      ArrayList<CredentialInformation> credentialInformationList = null;

      String message;
      CredentialInformationResponse response;
      try {
         while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
            case 1:
               // Each element is decoded by the element type's own creator, so this list's layout
               // depends on what that type writes.
               credentialInformationList = SafeParcelReader.readParcelableList(parcel, header, CredentialInformation.CREATOR);
               break;
            default:
               Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", SafeParcelReader.getFieldId(header), "com.google.android.gms.identitycredentials.CredentialInformationResponse"));
               SafeParcelReader.skip(parcel, header);
            }
         }

         response = new CredentialInformationResponse(credentialInformationList);
      } catch (Exception e) {
         message = String.format("Error reading %s", "com.google.android.gms.identitycredentials.CredentialInformationResponse");
         throw new RuntimeException(message, e);
      }

      // Overreading past end is fatal; a position equal to end is accepted.
      if (parcel.dataPosition() <= end) {
         return response;
      } else {
         message = String.format("Overread allowed size end=%d", end);
         throw new RuntimeException(message);
      }
   }

   public CredentialInformationResponse[] newArray(int size) {
      return new CredentialInformationResponse[size];
   }

   public void writeToParcel(CredentialInformationResponse object, Parcel out, int flags) {
      int start = SafeParcelWriter.writeObjectHeader(out);

      try {
         List<CredentialInformation> credentialInformationList = object.getCredentialInformationList();
         // The flags are forwarded to each element's own writeToParcel, and false drops a null
         // list from the parcel so that it reads back as null.
         SafeParcelWriter.write(out, 1, credentialInformationList, flags, false);
      } catch (Exception e) {
         String message = String.format("Error writing %s", "com.google.android.gms.identitycredentials.CredentialInformationResponse");
         throw new RuntimeException(message, e);
      }

      SafeParcelWriter.finishObjectHeader(out, start);
   }
}
