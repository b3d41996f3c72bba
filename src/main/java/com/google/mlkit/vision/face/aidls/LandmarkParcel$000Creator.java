/*
 * Converts facial landmark objects to and from the SafeParcel format. writeToParcel writes the
 * integer type as field 1 and the point position as field 2 inside a sized object header.
 * createFromParcel reads fields by id until the header's end and then builds one LandmarkParcel;
 * FaceParcel's creator calls it for each list element.
 */
package com.google.mlkit.vision.face.aidls;

import android.graphics.PointF;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

public class LandmarkParcel$000Creator implements SafeParcelableCreatorAndWriter<LandmarkParcel> {
   @Override
   public LandmarkParcel createFromParcel(Parcel parcel) {
      // end is the position just after this landmark's fields. Reading stops there, and a position
      // beyond it is rejected after the loop.
      int end = SafeParcelReader.readObjectHeader(parcel);
      // A parcel without field 2 leaves position null, and one without field 1 leaves type at 0.
      PointF position = null;
      int type = 0;

      LandmarkParcel landmark;
      try {
         while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Only ids 1 and 2 are known. Any other id is logged and skipped by its header's size,
            // so the reader tolerates extra fields.
            if (fieldId != 1) {
               if (fieldId != 2) {
                  StringBuilder message = new StringBuilder();
                  message.append("Unknown field id ");
                  message.append(fieldId);
                  message.append(" in ");
                  message.append("com.google.mlkit.vision.face.aidls.LandmarkParcel");
                  message.append(", skipping.");
                  Log.d("SafeParcel", message.toString());
                  SafeParcelReader.skip(parcel, header);
               } else {
                  position = SafeParcelReader.readParcelable(parcel, header, PointF.CREATOR);
               }
            } else {
               type = SafeParcelReader.readInt(parcel, header);
            }
         }

         landmark = new LandmarkParcel(type, position);
      } catch (Exception e) {
         StringBuilder message = new StringBuilder();
         message.append("Error reading ");
         message.append("com.google.mlkit.vision.face.aidls.LandmarkParcel");
         throw new RuntimeException(message.toString(), e);
      }

      // A position beyond end means field 2 read past the landmark's declared size, so no landmark
      // is returned.
      if (parcel.dataPosition() <= end) {
         return landmark;
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Overread allowed size end=");
         message.append(end);
         throw new RuntimeException(message.toString());
      }
   }

   @Override
   public LandmarkParcel[] newArray(int size) {
      return new LandmarkParcel[size];
   }

   @Override
   public void writeToParcel(LandmarkParcel landmark, Parcel dest, int flags) {
      // start is needed by finishObjectHeader, which must run after both fields are written to
      // record their total length.
      int start = SafeParcelWriter.writeObjectHeader(dest);

      try {
         int type = landmark.type;
         PointF position = landmark.position;
         SafeParcelWriter.write(dest, 1, type);
         SafeParcelWriter.write(dest, 2, position, flags, false);
      } catch (Exception e) {
         StringBuilder message = new StringBuilder();
         message.append("Error writing ");
         message.append("com.google.mlkit.vision.face.aidls.LandmarkParcel");
         throw new RuntimeException(message.toString(), e);
      }

      SafeParcelWriter.finishObjectHeader(dest, start);
   }
}
