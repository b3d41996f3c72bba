/*
 * Holds a status code and an optional message as final fields whose @Field ids match the ones
 * Status$000Creator uses, and writeToParcel hands the work to that creator. The shared SUCCESS and
 * INTERNAL_ERROR constants are built through the one-argument constructor, which leaves the
 * message null.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Result of a call that a service hands back to its client: a status code and an optional message. */
public class Status extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<Status> CREATOR = findCreator(Status.class);
  public static final Status SUCCESS = new Status(CommonStatusCodes.SUCCESS);
  public static final Status INTERNAL_ERROR = new Status(8);

  @SafeParcelable.Field(1)
  public final int statusCode;
  @SafeParcelable.Field(2)
  public final String statusMessage;

  public Status(int statusCode) {
    this(statusCode, null);
  }

  /**
   * The code is not checked, so any int, negative ones included, is stored as given.
   */
  public Status(int statusCode, String statusMessage) {
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
