/*
 * Carries the list of CredentialInformation entries returned for a credential information query.
 * The list is exposed through getCredentialInformationList, the getter the creator calls when
 * writing field 1.
 */
package com.google.android.gms.identitycredentials;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

import java.util.List;

public class CredentialInformationResponse extends AbstractSafeParcelable {
   public static final SafeParcelableCreatorAndWriter<CredentialInformationResponse> CREATOR = findCreator(CredentialInformationResponse.class);
   @SafeParcelable.Field(getterName = "getCredentialInformationList", value = 1)
   private final List<CredentialInformation> credentialInformationList;

   public CredentialInformationResponse(List<CredentialInformation> credentialInformationList) {
      this.credentialInformationList = credentialInformationList;
   }

   /**
    * Returns the stored reference itself, not a copy, so changes a caller makes to the list show
    * up in this response.
    */
   public List<CredentialInformation> getCredentialInformationList() {
      return this.credentialInformationList;
   }

   public void writeToParcel(Parcel out, int flags) {
      CREATOR.writeToParcel(this, out, flags);
   }
}
