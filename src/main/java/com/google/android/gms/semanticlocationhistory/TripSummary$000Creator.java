/*
 * Converts Persona.TripSummary objects to and from Android Parcels in the SafeParcel format.
 * writeToParcel writes six tagged fields between an object header and its finishing call: two
 * float speeds, two long durations and two int distances. createFromParcel reads tagged fields up
 * to the end position stored in that header and then builds the summary. Field ids 1 to 6 must
 * match on both sides, but the reader accepts them in any order.
 */
package com.google.android.gms.semanticlocationhistory;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

public class TripSummary$000Creator
  implements SafeParcelableCreatorAndWriter<Persona.TripSummary>
{
    @Override
    public void writeToParcel(Persona.TripSummary summary, Parcel parcel, int flags)
    {
      // The returned start position is needed by finishObjectHeader to record the object's length,
      // which the reader later uses as its end bound.
      int start = SafeParcelWriter.writeObjectHeader(parcel);
      try
      {
          float avgSpeed = summary.avgSpeedMetersPerSecond; // 1
          float medianSpeed = summary.medianSpeedMetersPerSecond; // 2
          long avgDur = summary.avgDurationSeconds; // 3
          long medianDur = summary.medianDurationSeconds; // 4
          int avgDist = summary.avgDistanceMeters; // 5
          int medianDist = summary.medianDistanceMeters; // 6

          // Write data
          SafeParcelWriter.write(parcel, 1, Float.valueOf(avgSpeed));
          // Each id here must equal the case label that reads it back; swapping ids would silently
          // exchange values such as average and median speed.
          SafeParcelWriter.write(parcel, 2, Float.valueOf(medianSpeed));
          SafeParcelWriter.write(parcel, 3, Long.valueOf(avgDur));
          SafeParcelWriter.write(parcel, 4, Long.valueOf(medianDur));
          SafeParcelWriter.write(parcel, 5, Integer.valueOf(avgDist));
          SafeParcelWriter.write(parcel, 6, Integer.valueOf(medianDist));
      }
      catch (Exception e)
      {
        // Any write failure is rethrown with the type name attached so the cause keeps its
        // context.
        throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.semanticlocationhistory.Persona.TripSummary"), e);
      }
      SafeParcelWriter.finishObjectHeader(parcel, start);

    }

    @Override
    public Persona.TripSummary createFromParcel(Parcel parcel)
    {
      int end = SafeParcelReader.readObjectHeader(parcel);
      // These zero defaults survive for any field absent from the parcel; a parcel lacking id 5
      // gives an average distance of 0.
      float avgSpeed = 0.0F;
      float medianSpeed = 0.0F;
      long avgDuration = 0L;
      long medianDuration = 0L;
      int avgDistance = 0;
      int medianDistance = 0;
      Persona.TripSummary summary;
      try
      {
        // Each read or skip advances dataPosition past its field, so the loop ends once the
        // recorded end is reached.
        while (parcel.dataPosition() < end)
        {
          int header = SafeParcelReader.readHeader(parcel);
          int fieldId = SafeParcelReader.getFieldId(header);
          switch (fieldId)
          {
              case 1:
                  avgSpeed = SafeParcelReader.readFloat(parcel, header);
                  break;
              case 2:
                  medianSpeed = SafeParcelReader.readFloat(parcel, header);
                  break;
              case 3:
                  avgDuration = SafeParcelReader.readLong(parcel, header);
                  break;
              case 4:
                  medianDuration = SafeParcelReader.readLong(parcel, header);
                  break;
              case 5:
                  avgDistance = SafeParcelReader.readInt(parcel, header);
                  break;
              case 6:
                  medianDistance = SafeParcelReader.readInt(parcel, header);
                  break;
            // A field with an id this reader doesn't know is logged and skipped by its header's
            // size rather than failing the read.
            default:
              Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", fieldId, "com.google.android.gms.semanticlocationhistory.Persona.TripSummary"));
              SafeParcelReader.skip(parcel, header);
          }
        }
        summary = new Persona.TripSummary(avgSpeed, medianSpeed, avgDuration, medianDuration, avgDistance, medianDistance);
      }
      catch (Exception e)
      {
        throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.semanticlocationhistory.Persona.TripSummary"), e);
      }
      // If a field's size carried reading past end, the data was misaligned, so the read fails
      // instead of returning the summary.
      if (parcel.dataPosition() > end) {
        throw new RuntimeException(String.format("Overread allowed size end=%d", end));
      }

        return summary;
    }

    @Override
    public Persona.TripSummary[] newArray(int size)
    {
      // Elements start as null; Parcelable creators need this to build typed arrays.
      return new Persona.TripSummary[size];
    }
}
