/*
 * Holds the package names for a credential information query as a parcelable value. All of its
 * serialization is delegated to the creator found for this class, which stores the list as field
 * id 1.
 */
package com.google.android.gms.identitycredentials;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

import java.util.List;

public class CredentialInformationRequest extends AbstractSafeParcelable {
   public static final SafeParcelableCreatorAndWriter<CredentialInformationRequest> CREATOR = findCreator(CredentialInformationRequest.class);
   @SafeParcelable.Field(1)
   public final List<String> packageNames;

   public CredentialInformationRequest(List<String> packageNames) {
      this.packageNames = packageNames;
   }

   /**
    * Flags pass through unchanged; the creator does the header framing.
    */
   public void writeToParcel(Parcel out, int flags) {
      CREATOR.writeToParcel(this, out, flags);
   }
}
