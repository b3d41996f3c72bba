/*
 * Serializes face detection results with the SafeParcel scheme. writeToParcel writes eleven
 * numbered fields between an object header and its recorded size: the id, bounding box, three
 * angles, four float scores, and the landmark and contour lists. createFromParcel reads them back
 * by id into locals and then builds one FaceParcel. The two lists are decoded through
 * LandmarkParcel.CREATOR and ContourParcel.CREATOR, so each element goes through that creator's
 * own header, field loop and overread check.
 */
package com.google.mlkit.vision.face.aidls;

import android.graphics.Rect;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

import java.util.ArrayList;
import java.util.List;

public class FaceParcel$000Creator implements SafeParcelableCreatorAndWriter<FaceParcel> {
   @Override
   public FaceParcel createFromParcel(Parcel parcel) {
      // end bounds the field loop below and the overread check after it.
      int end = SafeParcelReader.readObjectHeader(parcel);
      // Missing fields keep these defaults: 0 for the int and floats, null for the Rect and both
      // lists.
      int id = 0;
      Rect boundingBox = null;
      float rollAngle = 0.0F;
      float panAngle = 0.0F;
      float tiltAngle = 0.0F;
      float leftEyeOpenProbability = 0.0F;
      float rightEyeOpenProbability = 0.0F;
      float smileProbability = 0.0F;
      float confidenceScore = 0.0F;
      ArrayList<LandmarkParcel> landmarkParcelList = null;
      ArrayList<ContourParcel> contourParcelList = null;

      FaceParcel face;
      try {
         while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Each known case reads one field and continues the loop. Case 11 uses break, which
            // leaves only the switch, so the loop goes on just as it would with continue.
            switch(fieldId) {
            case 1:
               id = SafeParcelReader.readInt(parcel, header);
               continue;
            case 2:
               boundingBox = SafeParcelReader.readParcelable(parcel, header, Rect.CREATOR);
               continue;
            case 3:
               rollAngle = SafeParcelReader.readFloat(parcel, header);
               continue;
            case 4:
               panAngle = SafeParcelReader.readFloat(parcel, header);
               continue;
            case 5:
               tiltAngle = SafeParcelReader.readFloat(parcel, header);
               continue;
            case 6:
               leftEyeOpenProbability = SafeParcelReader.readFloat(parcel, header);
               continue;
            case 7:
               rightEyeOpenProbability = SafeParcelReader.readFloat(parcel, header);
               continue;
            case 8:
               smileProbability = SafeParcelReader.readFloat(parcel, header);
               continue;
            case 9:
               confidenceScore = SafeParcelReader.readFloat(parcel, header);
               continue;
            case 10:
               landmarkParcelList = SafeParcelReader.readParcelableList(parcel, header, LandmarkParcel.CREATOR);
               continue;
            case 11:
               contourParcelList = SafeParcelReader.readParcelableList(parcel, header, ContourParcel.CREATOR);
               break;
            // Unknown ids are logged and skipped by the size in their header, so the fields after
            // them stay aligned.
            default:
               StringBuilder message = new StringBuilder();
               message.append("Unknown field id ");
               message.append(fieldId);
               message.append(" in ");
               message.append("com.google.mlkit.vision.face.aidls.FaceParcel");
               message.append(", skipping.");
               Log.d("SafeParcel", message.toString());
               SafeParcelReader.skip(parcel, header);
            }
         }

         // The argument order here must match the FaceParcel constructor's parameters, since the
         // float fields share one type and a swap would still compile.
         face = new FaceParcel(id, boundingBox, rollAngle, panAngle, tiltAngle, leftEyeOpenProbability,
               rightEyeOpenProbability, smileProbability, confidenceScore, landmarkParcelList, contourParcelList);
      } catch (Exception e) {
         StringBuilder message = new StringBuilder();
         message.append("Error reading ");
         message.append("com.google.mlkit.vision.face.aidls.FaceParcel");
         throw new RuntimeException(message.toString(), e);
      }

      // A position past end means the last field, possibly a nested list, overran this object's
      // declared size.
      if (parcel.dataPosition() <= end) {
         return face;
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Overread allowed size end=");
         message.append(end);
         throw new RuntimeException(message.toString());
      }
   }

   @Override
   public FaceParcel[] newArray(int size) {
      return new FaceParcel[size];
   }

   @Override
   public void writeToParcel(FaceParcel face, Parcel dest, int flags) {
      // start is kept so that finishObjectHeader can later write the total size of all eleven
      // fields into this header.
      int start = SafeParcelWriter.writeObjectHeader(dest);

      try {
         int id = face.id;
         Rect boundingBox = face.boundingBox;
         float rollAngle = face.rollAngle;
         float panAngle = face.panAngle;
         float tiltAngle = face.tiltAngle;
         float leftEyeOpenProbability = face.leftEyeOpenProbability;
         float rightEyeOpenProbability = face.rightEyeOpenProbability;
         float smileProbability = face.smileProbability;
         float confidenceScore = face.confidenceScore;
         List landmarkParcelList = face.landmarkParcelList;
         List contourParcelList = face.contourParcelList;
         // Ids 1 to 11 must stay in step with the cases in createFromParcel. Renumbering only one
         // side makes the reader skip or misassign that field.
         SafeParcelWriter.write(dest, 1, id);
         SafeParcelWriter.write(dest, 2, boundingBox, flags, false);
         SafeParcelWriter.write(dest, 3, rollAngle);
         SafeParcelWriter.write(dest, 4, panAngle);
         SafeParcelWriter.write(dest, 5, tiltAngle);
         SafeParcelWriter.write(dest, 6, leftEyeOpenProbability);
         SafeParcelWriter.write(dest, 7, rightEyeOpenProbability);
         SafeParcelWriter.write(dest, 8, smileProbability);
         SafeParcelWriter.write(dest, 9, confidenceScore);
         SafeParcelWriter.write(dest, 10, landmarkParcelList, flags, false);
         SafeParcelWriter.write(dest, 11, contourParcelList, flags, false);
      } catch (Exception e) {
         StringBuilder message = new StringBuilder();
         message.append("Error writing ");
         message.append("com.google.mlkit.vision.face.aidls.FaceParcel");
         throw new RuntimeException(message.toString(), e);
      }

      SafeParcelWriter.finishObjectHeader(dest, start);
   }
}
