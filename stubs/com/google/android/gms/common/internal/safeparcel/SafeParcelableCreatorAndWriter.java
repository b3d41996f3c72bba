// Stand-in for the SafeParcel library's creator type (outside code): a Parcelable.Creator that
// also writes the object, so a class and its $000Creator share one field layout.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public interface SafeParcelableCreatorAndWriter<T> extends Parcelable.Creator<T> {
  void writeToParcel(T object, Parcel parcel, int flags);
}
