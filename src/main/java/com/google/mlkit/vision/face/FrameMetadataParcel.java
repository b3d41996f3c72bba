/*
 * Describes an input frame by format code, width, height, rotation and timestamp. The fields are
 * public and set after construction, and writeToParcel passes the object to CREATOR under ids 1 to
 * 5.
 */
package com.google.mlkit.vision.face;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Describes an input frame for face detection: image format, size, rotation and time. */
public class FrameMetadataParcel extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<FrameMetadataParcel> CREATOR = findCreator(FrameMetadataParcel.class);
  @SafeParcelable.Field(1)
  public int format;
  /**
   * Width and height are taken as given. Nothing here swaps them to account for rotation.
   */
  @SafeParcelable.Field(2)
  public int width;
  @SafeParcelable.Field(3)
  public int height;
  @SafeParcelable.Field(4)
  public int rotation;
  /**
   * A long count of milliseconds with no check on its range.
   */
  @SafeParcelable.Field(5)
  public long timestampMillis;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
