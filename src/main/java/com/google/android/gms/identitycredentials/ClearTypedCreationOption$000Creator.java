/*
 * Converts a ClearTypedCreationOption to and from the SafeParcel format. writeToParcel emits an
 * object header, then field 1 as a boolean, field 2 as a string and field 3 as a string list, and
 * finally patches the header with the length. createFromParcel reads that header to learn where
 * the object ends, then walks the tagged fields in whatever order they appear until it reaches
 * that point. The field ids are the contract between the two methods, so both sides must change
 * together.
 */
package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

import java.util.ArrayList;
import java.util.List;

public class ClearTypedCreationOption$000Creator implements SafeParcelableCreatorAndWriter<ClearCreationOptionsRequest.ClearTypedCreationOption> {
   public ClearCreationOptionsRequest.ClearTypedCreationOption createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.readObjectHeader(parcel);
      // These defaults survive when a field is absent from the parcel: false, null and null.
      boolean deleteAllForType = false;
      String type = null;
      ArrayList<String> registryIds = null;

      String message;
      ClearCreationOptionsRequest.ClearTypedCreationOption option;
      try {
         while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
            case 1:
               deleteAllForType = SafeParcelReader.readBool(parcel, header);
               break;
            case 2:
               type = SafeParcelReader.readString(parcel, header);
               break;
            case 3:
               registryIds = SafeParcelReader.readStringList(parcel, header);
               break;
            // Unknown ids are skipped by their encoded size rather than rejected, so a parcel that
            // carries extra fields still reads.
            default:
               Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", SafeParcelReader.getFieldId(header), "com.google.android.gms.identitycredentials.ClearCreationOptionsRequest.ClearTypedCreationOption"));
               SafeParcelReader.skip(parcel, header);
            }
         }

         option = new ClearCreationOptionsRequest.ClearTypedCreationOption(deleteAllForType, type, registryIds);
      } catch (Exception e) {
         message = String.format("Error reading %s", "com.google.android.gms.identitycredentials.ClearCreationOptionsRequest.ClearTypedCreationOption");
         throw new RuntimeException(message, e);
      }

      // A position past end means a field's length ran beyond the object's declared size; landing
      // exactly on end is the normal case.
      if (parcel.dataPosition() <= end) {
         return option;
      } else {
         message = String.format("Overread allowed size end=%d", end);
         throw new RuntimeException(message);
      }
   }

   public ClearCreationOptionsRequest.ClearTypedCreationOption[] newArray(int size) {
      return new ClearCreationOptionsRequest.ClearTypedCreationOption[size];
   }

   public void writeToParcel(ClearCreationOptionsRequest.ClearTypedCreationOption object, Parcel out, int flags) {
      int start = SafeParcelWriter.writeObjectHeader(out);

      try {
         boolean deleteAllForType = object.getDeleteAllForType();
         String type = object.getType();
         List<String> registryIds = object.getRegistryIds();
         SafeParcelWriter.write(out, 1, Boolean.valueOf(deleteAllForType));
         // The false argument leaves a null type or list out of the parcel instead of writing a
         // null marker, so the reader keeps its null default.
         SafeParcelWriter.write(out, 2, type, false);
         SafeParcelWriter.writeStringList(out, 3, registryIds, false);
      } catch (Exception e) {
         String message = String.format("Error writing %s", "com.google.android.gms.identitycredentials.ClearCreationOptionsRequest.ClearTypedCreationOption");
         throw new RuntimeException(message, e);
      }

      SafeParcelWriter.finishObjectHeader(out, start);
   }
}
