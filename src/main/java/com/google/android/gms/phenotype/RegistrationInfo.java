package com.google.android.gms.phenotype;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/**
 * One entry of a bulk registration: the configuration package and version, its log sources,
 * params, weak flag and weak experiment ids, the client app, the bytes registered as heterodyne info
 * (clientCertHash) and the registration source.
 */
public class RegistrationInfo extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<RegistrationInfo> CREATOR = findCreator(RegistrationInfo.class);

  @SafeParcelable.Field(1)
  public String packageName;
  @SafeParcelable.Field(2)
  public int version;
  @SafeParcelable.Field(3)
  public String[] logSources;
  @SafeParcelable.Field(4)
  public byte[] params;
  @SafeParcelable.Field(5)
  public boolean weak;
  @SafeParcelable.Field(6)
  public int[] weakExperimentIds;
  @SafeParcelable.Field(7)
  public String clientPackageName;
  @SafeParcelable.Field(8)
  public byte[] clientCertHash;
  @SafeParcelable.Field(9)
  public int registrationSource;
  @SafeParcelable.Field(10)
  public long field10;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
