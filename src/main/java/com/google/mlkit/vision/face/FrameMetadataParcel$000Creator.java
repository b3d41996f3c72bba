/*
 * Converts FrameMetadataParcel objects to and from an Android Parcel in the SafeParcel layout,
 * where each field is tagged with a numeric id. writeToParcel opens an object header, writes
 * format, width, height, rotation and timestamp as fields 1 to 5, then closes the header.
 * createFromParcel reads fields by id up to the header's end position, skipping any id it does not
 * know, and then builds the object. Both directions must agree on the same field ids.
 */
package com.google.mlkit.vision.face;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

public class FrameMetadataParcel$000Creator
    implements SafeParcelableCreatorAndWriter<FrameMetadataParcel> {
  @Override
  public FrameMetadataParcel createFromParcel(Parcel parcel) {
    // Fields missing from the parcel keep these zero defaults, so an object with no fields reads
    // back as all zeros.
    long timestampMillis = 0;
    int rotation = 0;
    int height = 0;
    int width = 0;
    int format = 0;
    int end = SafeParcelReader.readObjectHeader(parcel);
    FrameMetadataParcel frameMetadataParcel;
    try {
      // Each field header carries its own id, so fields are matched by id in the switch, not by
      // their order in the parcel.
      while (parcel.dataPosition() < end) {
        int readHeader = SafeParcelReader.readHeader(parcel);
        switch (SafeParcelReader.getFieldId(readHeader)) {
          case 1:
            format = SafeParcelReader.readInt(parcel, readHeader);
            break;
          case 2:
            width = SafeParcelReader.readInt(parcel, readHeader);
            break;
          case 3:
            height = SafeParcelReader.readInt(parcel, readHeader);
            break;
          case 4:
            rotation = SafeParcelReader.readInt(parcel, readHeader);
            break;
          case 5:
            timestampMillis = SafeParcelReader.readLong(parcel, readHeader);
            break;
          default:
            Log.d(
                "SafeParcel",
                String.format(
                    "Unknown field id %d in %s, skipping.",
                    Integer.valueOf(SafeParcelReader.getFieldId(readHeader)),
                    "com.google.mlkit.vision.face.FrameMetadataParcel"));
            // Skipping uses the size stored in the field's header, so a parcel with extra fields
            // can still be read.
            SafeParcelReader.skip(parcel, readHeader);
            break;
        }
      }
      frameMetadataParcel = new FrameMetadataParcel();
      frameMetadataParcel.format = format;
      frameMetadataParcel.width = width;
      frameMetadataParcel.height = height;
      frameMetadataParcel.rotation = rotation;
      frameMetadataParcel.timestampMillis = timestampMillis;
    } catch (Exception e) {
      // Any failure while reading is rethrown as a RuntimeException that names the type being
      // read.
      throw new RuntimeException(
          String.format("Error reading %s", "com.google.mlkit.vision.face.FrameMetadataParcel"), e);
    }
    // A position past end means a field read ran beyond this object's bounds, so the result is
    // rejected.
    if (parcel.dataPosition() > end) {
      throw new RuntimeException(
          String.format("Overread allowed size end=%d", Integer.valueOf(end)));
    }
    return frameMetadataParcel;
  }

  @Override
  public FrameMetadataParcel[] newArray(int size) {
    return new FrameMetadataParcel[size];
  }

  @Override
  public void writeToParcel(FrameMetadataParcel frameMetadataParcel, Parcel parcel, int flags) {
    int headerStart = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      int format = frameMetadataParcel.format;
      int width = frameMetadataParcel.width;
      int height = frameMetadataParcel.height;
      int rotation = frameMetadataParcel.rotation;
      long timestampMillis = frameMetadataParcel.timestampMillis;
      // These ids must match the cases in createFromParcel, or the reader will assign values to
      // the wrong fields.
      SafeParcelWriter.write(parcel, 1, Integer.valueOf(format));
      SafeParcelWriter.write(parcel, 2, Integer.valueOf(width));
      SafeParcelWriter.write(parcel, 3, Integer.valueOf(height));
      SafeParcelWriter.write(parcel, 4, Integer.valueOf(rotation));
      SafeParcelWriter.write(parcel, 5, Long.valueOf(timestampMillis));
    } catch (Exception e) {
      throw new RuntimeException(
          String.format("Error writing %s", "com.google.mlkit.vision.face.FrameMetadataParcel"), e);
    }
    // This runs after all fields are written so the header can record the object's full size,
    // which the reader uses as end.
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
}
