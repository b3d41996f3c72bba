/*
 * Holds one interaction request, made of raw bytes and two callback binders, as a SafeParcelable
 * whose field numbers match the ids used by its creator; writing delegates to CREATOR so the
 * encoding lives in one place.
 */
package com.google.android.gms.home.interaction;

import android.os.Parcel;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;
import com.google.android.gms.home.interaction.internal.ICompletionCallback;

public class OnRequestParams
  extends AbstractSafeParcelable
{
  public static final SafeParcelableCreatorAndWriter<OnRequestParams> CREATOR = findCreator(OnRequestParams.class);
  /**
   * Field numbers 1–3 must stay in step with the ids read and written by
   * OnRequestParams$000Creator, or fields land in the wrong member.
   */
  @SafeParcelable.Field(1)
  public byte[] request;
  @SafeParcelable.Field(2)
  public IStatusCallback statusCallback;
  @SafeParcelable.Field(3)
  public ICompletionCallback completionCallback;
  
  /**
   * Stores the array and callbacks as given, with no null checks; the creator's writer later fails
   * if either callback is null.
   */
  public OnRequestParams(byte[] request, IStatusCallback statusCallback, ICompletionCallback completionCallback) {
    this.request = request;
    this.statusCallback = statusCallback;
    this.completionCallback = completionCallback;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
