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
      int i = SafeParcelWriter.writeObjectHeader(parcel);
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
          // Each id written here must match its case in createFromParcel.
          SafeParcelWriter.write(parcel, 2, Float.valueOf(medianSpeed));
          SafeParcelWriter.write(parcel, 3, Long.valueOf(avgDur));
          SafeParcelWriter.write(parcel, 4, Long.valueOf(medianDur));
          SafeParcelWriter.write(parcel, 5, Integer.valueOf(avgDist));
          SafeParcelWriter.write(parcel, 6, Integer.valueOf(medianDist));
      }
      catch (Exception e)
      {
        throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.semanticlocationhistory.Persona.TripSummary"), e);
      }
      // Records the size written since the header, which readers use to find the object's end.
      SafeParcelWriter.finishObjectHeader(parcel, i);

    }

    @Override
    public Persona.TripSummary createFromParcel(Parcel parcel)
    {
      // readObjectHeader returns the end offset of this object, and fields are read until the
      // position reaches it.
      int ds = SafeParcelReader.readObjectHeader(parcel);
      // Fields missing from the parcel keep these zero defaults.
      float av1 = 0.0F;
      float av2 = 0.0F;
      long l1 = 0L;
      long l2 = 0L;
      int z1 = 0;
      int z2 = 0;
      Persona.TripSummary summary;
      try
      {
        while (parcel.dataPosition() < ds)
        {
          int s = SafeParcelReader.readHeader(parcel);
          int sId = SafeParcelReader.getFieldId(s);
          switch (sId)
          {
              case 1:
                  av1 = SafeParcelReader.readFloat(parcel, s);
                  break;
              case 2:
                  av2 = SafeParcelReader.readFloat(parcel, s);
                  break;
              case 3:
                  l1 = SafeParcelReader.readLong(parcel, s);
                  break;
              case 4:
                  l2 = SafeParcelReader.readLong(parcel, s);
                  break;
              case 5:
                  z1 = SafeParcelReader.readInt(parcel, s);
                  break;
              case 6:
                  z2 = SafeParcelReader.readInt(parcel, s);
                  break;
            // Unknown ids are skipped by their declared size, so parcels carrying extra fields
            // still read.
            default:
              Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", sId, "com.google.android.gms.semanticlocationhistory.Persona.TripSummary"));
              SafeParcelReader.skip(parcel, s);
          }
        }
        // Arguments follow field ids 1 to 6. Swapping them would silently mix averages with
        // medians.
        summary = new Persona.TripSummary(av1, av2, l1, l2, z1, z2);
      }
      catch (Exception e)
      {
        throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.semanticlocationhistory.Persona.TripSummary"), e);
      }
      // Ending past the object end means a field size overran the object, so the data is rejected.
      if (parcel.dataPosition() > ds) {
        throw new RuntimeException(String.format("Overread allowed size end=%d", ds));
      }

        return summary;
    }

    @Override
    public Persona.TripSummary[] newArray(int size)
    {
      return new Persona.TripSummary[size];
    }
}
