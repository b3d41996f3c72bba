/*
 * Converts GetServiceRequest to and from the safe-parcel layout, where id 1 is the service id and
 * id 2 the package name. Reading loops until the object header's end, builds the request from the
 * service id and then sets the package name, since only the id goes through the constructor.
 * Writing emits both fields and finishes the header.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes GetServiceRequest instances as safe parcels. */
public class GetServiceRequest$000Creator implements SafeParcelableCreatorAndWriter<GetServiceRequest> {
  @Override
  public GetServiceRequest createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    // Defaults for absent fields: a parcel with only field 2 yields a request with service id 0.
    int serviceId = 0;
    String packageName = null;
    GetServiceRequest request;
    try {
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          case 1:
            serviceId = SafeParcelReader.readInt(parcel, header);
            break;
          case 2:
            packageName = SafeParcelReader.readString(parcel, header);
            break;
          default:
            // Unknown ids are logged with the type name and skipped, so the fields around them
            // still load.
            Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", fieldId, "com.google.android.gms.common.internal.GetServiceRequest"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
      request = new GetServiceRequest(serviceId);
      request.packageName = packageName;
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.common.internal.GetServiceRequest"), exception);
    }
    // A read that passed the header's end is an error, even after the object was built.
    if (parcel.dataPosition() <= end) return request;
    throw new RuntimeException(String.format("Overread allowed size end=%d", end));
  }

  @Override
  public void writeToParcel(GetServiceRequest request, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      SafeParcelWriter.write(parcel, 1, request.serviceId);
      SafeParcelWriter.write(parcel, 2, request.packageName, false);
    } catch (Exception exception) {
      throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.common.internal.GetServiceRequest"), exception);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public GetServiceRequest[] newArray(int length) {
    return new GetServiceRequest[length];
  }
}
