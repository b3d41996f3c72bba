/*
 * Holds one typed configuration value in five parallel slots, of which each typed constructor
 * fills one and sets the rest to zero, false or null. The public constructors differ only by value
 * type and route through the package-private one, which the parcel reader also uses to rebuild a
 * Flag exactly as written. The getters return their slot without checking dataType, so getString
 * on a long flag returns null and getLong on a string flag returns 0.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/**
 * One named configuration value. dataType tells which value it holds: 1 long, 2 boolean, 3 double,
 * 4 string, 5 bytes. flagType groups flags into configurations; -1000 marks an override that is
 * committed at once.
 */
public class Flag extends AbstractSafeParcelable {
  public static final SafeParcelableCreatorAndWriter<Flag> CREATOR = findCreator(Flag.class);

  @SafeParcelable.Field(2)
  public final String name;
  @SafeParcelable.Field(3)
  final long longValue;
  @SafeParcelable.Field(4)
  final boolean boolValue;
  @SafeParcelable.Field(5)
  final double doubleValue;
  @SafeParcelable.Field(6)
  final String stringValue;
  @SafeParcelable.Field(7)
  final byte[] bytesValue;
  @SafeParcelable.Field(8)
  public final int dataType;
  @SafeParcelable.Field(9)
  public final int flagType;

  /**
   * Takes every slot directly, so the parcel reader can restore a Flag with whatever mix of values
   * and dataType the parcel held.
   */
  Flag(String name, long longValue, boolean boolValue, double doubleValue, String stringValue, byte[] bytesValue, int dataType, int flagType) {
    this.name = name;
    this.longValue = longValue;
    this.boolValue = boolValue;
    this.doubleValue = doubleValue;
    this.stringValue = stringValue;
    this.bytesValue = bytesValue;
    this.dataType = dataType;
    this.flagType = flagType;
  }

  public Flag(String name, long value, int flagType) {
    // For example, new Flag("n", 5L, t) gives longValue 5 and dataType 1, with false, 0.0, null
    // and null in the other slots.
    this(name, value, false, 0.0, null, null, 1, flagType);
  }

  public Flag(String name, boolean value, int flagType) {
    this(name, 0L, value, 0.0, null, null, 2, flagType);
  }

  public Flag(String name, double value, int flagType) {
    this(name, 0L, false, value, null, null, 3, flagType);
  }

  public Flag(String name, String value, int flagType) {
    this(name, 0L, false, 0.0, value, null, 4, flagType);
  }

  public Flag(String name, byte[] value, int flagType) {
    this(name, 0L, false, 0.0, null, value, 5, flagType);
  }

  public long getLong() {
    return longValue;
  }

  public boolean getBool() {
    return boolValue;
  }

  public double getDouble() {
    return doubleValue;
  }

  public String getString() {
    return stringValue;
  }

  /**
   * Returns the stored array itself, so changes made by the caller show in this Flag.
   */
  public byte[] getBytes() {
    return bytesValue;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CREATOR.writeToParcel(this, parcel, flags);
  }
}
