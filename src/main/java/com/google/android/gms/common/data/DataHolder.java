package com.google.android.gms.common.data;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/**
 * Tabular result that a callback hands back (ICompletionCallback.onComplete). Nothing in the tree
 * reads or sets its contents, so it carries none; its creator skips whatever fields a writer sends.
 */
public class DataHolder extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<DataHolder> CREATOR = findCreator(DataHolder.class);

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
