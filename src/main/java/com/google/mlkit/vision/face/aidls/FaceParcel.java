/*
 * Holds one detected face: an id, a bounding box, three head angles, three probabilities, a
 * confidence score, and lists of landmarks and contours. The contour entries are ContourParcel
 * objects nested in the same parcel. Every field is final and set only through the constructor.
 * writeToParcel passes the object to CREATOR under ids 1 to 11.
 */
package com.google.mlkit.vision.face.aidls;

import android.graphics.Rect;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

import java.util.List;

/** A detected face: its box, head angles, classification scores, landmarks and contours. */
public class FaceParcel extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<FaceParcel> CREATOR = findCreator(FaceParcel.class);
  @SafeParcelable.Field(1)
  public final int id;
  /**
   * A Rect is mutable, so changes to this object after construction alter the face even though the
   * reference itself is final.
   */
  @SafeParcelable.Field(2)
  public final Rect boundingBox;
  @SafeParcelable.Field(3)
  public final float rollAngle;
  @SafeParcelable.Field(4)
  public final float panAngle;
  @SafeParcelable.Field(5)
  public final float tiltAngle;
  /**
   * None of the probabilities or the score is range-checked, so a value such as 1.5 is stored as
   * given.
   */
  @SafeParcelable.Field(6)
  public final float leftEyeOpenProbability;
  @SafeParcelable.Field(7)
  public final float rightEyeOpenProbability;
  @SafeParcelable.Field(8)
  public final float smileProbability;
  @SafeParcelable.Field(9)
  public final float confidenceScore;
  @SafeParcelable.Field(10)
  public final List<LandmarkParcel> landmarkParcelList;
  @SafeParcelable.Field(11)
  public final List<ContourParcel> contourParcelList;

  /**
   * Arguments arrive in field-id order. The Rect and both lists are stored as the same objects the
   * caller passed, not copies, so the caller and this parcel share them afterwards.
   */
  public FaceParcel(int id, Rect boundingBox, float rollAngle, float panAngle, float tiltAngle,
      float leftEyeOpenProbability, float rightEyeOpenProbability, float smileProbability,
      float confidenceScore, List<LandmarkParcel> landmarkParcelList, List<ContourParcel> contourParcelList) {
    this.id = id;
    this.boundingBox = boundingBox;
    this.rollAngle = rollAngle;
    this.panAngle = panAngle;
    this.tiltAngle = tiltAngle;
    this.leftEyeOpenProbability = leftEyeOpenProbability;
    this.rightEyeOpenProbability = rightEyeOpenProbability;
    this.smileProbability = smileProbability;
    this.confidenceScore = confidenceScore;
    this.landmarkParcelList = landmarkParcelList;
    this.contourParcelList = contourParcelList;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
