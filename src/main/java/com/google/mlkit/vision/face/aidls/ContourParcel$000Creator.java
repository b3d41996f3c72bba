/*
 * Converts contour objects to and from the field-tagged SafeParcel format. writeToParcel writes an
 * object header, then the integer type as field 1 and the point list as field 2, then completes
 * the header. createFromParcel walks fields until the recorded end and sends each one to its
 * target by id, so the order of fields on the wire does not matter to the reader.
 */
package com.google.mlkit.vision.face.aidls;

import android.graphics.PointF;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

import java.util.ArrayList;
import java.util.List;

public class ContourParcel$000Creator implements SafeParcelableCreatorAndWriter<ContourParcel> {
   @Override
   public ContourParcel createFromParcel(Parcel parcel) {
      // end is the parcel position where this object's fields stop. Both the loop condition and
      // the overread check after the try measure against it.
      int end = SafeParcelReader.readObjectHeader(parcel);
      // Fields absent from the parcel keep these defaults, so a parcel carrying only field 1
      // yields a contour whose point list is null.
      ArrayList<PointF> pointsList = null;
      int type = 0;

      ContourParcel contour;
      try {
         while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Example: with fields 1, 3, 2 in that order, field 3 is logged and skipped using its
            // header, and both known fields are still read.
            if (fieldId != 1) {
               if (fieldId != 2) {
                  StringBuilder message = new StringBuilder();
                  message.append("Unknown field id ");
                  message.append(fieldId);
                  message.append(" in ");
                  message.append("com.google.mlkit.vision.face.aidls.ContourParcel");
                  message.append(", skipping.");
                  Log.d("SafeParcel", message.toString());
                  SafeParcelReader.skip(parcel, header);
               } else {
                  pointsList = SafeParcelReader.readParcelableList(parcel, header, PointF.CREATOR);
               }
            } else {
               type = SafeParcelReader.readInt(parcel, header);
            }
         }

         contour = new ContourParcel(type, pointsList);
      } catch (Exception e) {
         StringBuilder message = new StringBuilder();
         message.append("Error reading ");
         message.append("com.google.mlkit.vision.face.aidls.ContourParcel");
         throw new RuntimeException(message.toString(), e);
      }

      // The loop stops once the position reaches end, so a position beyond end means the last
      // field ran past the object's declared size. That is rejected rather than returning a
      // contour built from data outside its bounds.
      if (parcel.dataPosition() <= end) {
         return contour;
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Overread allowed size end=");
         message.append(end);
         throw new RuntimeException(message.toString());
      }
   }

   @Override
   public ContourParcel[] newArray(int size) {
      return new ContourParcel[size];
   }

   @Override
   public void writeToParcel(ContourParcel contour, Parcel dest, int flags) {
      // start marks where the header sits; finishObjectHeader needs it after both fields are
      // written to record the object's size, so that call has to come last.
      int start = SafeParcelWriter.writeObjectHeader(dest);

      try {
         int type = contour.type;
         List pointsList = contour.pointsList;
         SafeParcelWriter.write(dest, 1, type);
         SafeParcelWriter.write(dest, 2, pointsList, flags, false);
      } catch (Exception e) {
         StringBuilder message = new StringBuilder();
         message.append("Error writing ");
         message.append("com.google.mlkit.vision.face.aidls.ContourParcel");
         throw new RuntimeException(message.toString(), e);
      }

      SafeParcelWriter.finishObjectHeader(dest, start);
   }
}
