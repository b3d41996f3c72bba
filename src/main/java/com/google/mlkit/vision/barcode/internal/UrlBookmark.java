/*
 * Holds a bookmark as a title string and a URL string. The fields are public and set after
 * construction, and writeToParcel passes the object to CREATOR under ids 1 and 2.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** A URL bookmark decoded from a barcode. */
public class UrlBookmark extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<UrlBookmark> CREATOR = findCreator(UrlBookmark.class);
  @SafeParcelable.Field(1)
  public String title;
  /**
   * Stored as plain text, with no parsing or syntax check in this class.
   */
  @SafeParcelable.Field(2)
  public String url;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
