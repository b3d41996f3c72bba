package org.cyrovio.gms.family;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * In Wire's Java form, as DeleteUI reads HEAD_OF_HOUSEHOLD.getValue(). Its value is not known from
 * the tree; 1 is chosen.
 */
public enum FamilyRole implements WireEnum {
  HEAD_OF_HOUSEHOLD(1);

  public static final ProtoAdapter<FamilyRole> ADAPTER = new ProtoAdapter_FamilyRole();

  private final int value;

  FamilyRole(int value) {
    this.value = value;
  }

  public static FamilyRole fromValue(int value) {
    switch (value) {
      case 1: return HEAD_OF_HOUSEHOLD;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_FamilyRole extends EnumAdapter<FamilyRole> {
    ProtoAdapter_FamilyRole() {
      super(FamilyRole.class, Syntax.PROTO_2, null);
    }

    @Override
    protected FamilyRole fromValue(int value) {
      return FamilyRole.fromValue(value);
    }
  }
}
