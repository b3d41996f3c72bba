package com.google.android.gms.identitycredentials;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/**
 * One element of CredentialInformationResponse. Nothing in the tree reads or sets a field of it,
 * so it carries none; its creator skips whatever fields a writer sends.
 */
public class CredentialInformation extends AbstractSafeParcelable {
   public static final SafeParcelableCreatorAndWriter<CredentialInformation> CREATOR = findCreator(CredentialInformation.class);

   public void writeToParcel(Parcel out, int flags) {
      CREATOR.writeToParcel(this, out, flags);
   }
}
