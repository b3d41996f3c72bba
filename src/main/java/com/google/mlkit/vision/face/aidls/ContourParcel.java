/*
 * Holds one contour as an int type and a list of points. Both are final and set only through the
 * constructor. writeToParcel passes the object to CREATOR under ids 1 and 2.
 */
package com.google.mlkit.vision.face.aidls;

import android.graphics.PointF;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

import java.util.List;

/** A face contour found by detection: its type and the points along it. */
public class ContourParcel extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<ContourParcel> CREATOR = findCreator(ContourParcel.class);
  @SafeParcelable.Field(1)
  public final int type;
  @SafeParcelable.Field(2)
  public final List<PointF> pointsList;

  /**
   * Keeps the caller's list object itself rather than a copy. Later changes the caller makes to
   * that list show through this parcel.
   */
  public ContourParcel(int type, List<PointF> pointsList) {
    this.type = type;
    this.pointsList = pointsList;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
