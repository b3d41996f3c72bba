/*
 * Names which service a client wants and, in a mutable field that may stay null, the package
 * asking for it; the @Field ids 1 and 2 match GetServiceRequest$000Creator. The constructor sets
 * only serviceId, so callers set packageName afterwards, and writeToParcel delegates to the
 * creator.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** A client's request for one service's binder: which service, and the package asking for it. */
public class GetServiceRequest extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<GetServiceRequest> CREATOR = findCreator(GetServiceRequest.class);

  @SafeParcelable.Field(1)
  public final int serviceId;
  @SafeParcelable.Field(2)
  public String packageName;

  public GetServiceRequest(int serviceId) {
    this.serviceId = serviceId;
  }

  @Override
  public String toString() {
    // A null package prints as the word null.
    return "GetServiceRequest{serviceId=" + serviceId + ", packageName=" + packageName + "}";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
