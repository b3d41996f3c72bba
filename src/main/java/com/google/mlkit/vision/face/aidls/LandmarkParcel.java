/*
 * Carries one detected face landmark, an int type and a PointF position, through a Parcel. CREATOR
 * is looked up for this class by findCreator, and writeToParcel hands the whole object to it,
 * which writes both fields under the numbers 1 and 2 given by their annotations.
 */
package com.google.mlkit.vision.face.aidls;

import android.graphics.PointF;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** A face landmark found by detection: its type and position. */
public class LandmarkParcel extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<LandmarkParcel> CREATOR = findCreator(LandmarkParcel.class);
  @SafeParcelable.Field(1)
  public final int type;
  @SafeParcelable.Field(2)
  public final PointF position;

  public LandmarkParcel(int type, PointF position) {
    this.type = type;
    this.position = position;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
