/*
 * Carries one flag override between processes as an immutable safe-parcel value whose four fields
 * are set once by the constructor. Both encoding and decoding go through CREATOR, and
 * IPhenotypeCallbacks rebuilds whole arrays of these with FlagOverride.CREATOR when it receives a
 * list of overrides.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** A flag override of one configuration package and user, pending or committed. */
public class FlagOverride extends AbstractSafeParcelable {
  /**
   * Looked up once when the class loads. It does both the reading and the writing, so
   * writeToParcel below holds no field logic of its own.
   */
  public static final SafeParcelableCreatorAndWriter<FlagOverride> CREATOR = findCreator(FlagOverride.class);

  /**
   * The numbers in these Field annotations identify each value on the wire. Changing one makes a
   * peer that still uses the old number read the value as a different field or skip it.
   */
  @SafeParcelable.Field(2)
  public final String packageName;
  @SafeParcelable.Field(3)
  public final String user;
  @SafeParcelable.Field(4)
  public final Flag flag;
  @SafeParcelable.Field(5)
  public final boolean committed;

  public FlagOverride(String packageName, String user, Flag flag, boolean committed) {
    this.packageName = packageName;
    this.user = user;
    this.flag = flag;
    this.committed = committed;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
