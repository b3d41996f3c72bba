package com.google.android.gms.identitycredentials;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

import java.util.List;

/**
 * Request to clear registered creation options. The tree shows only its nested option type, so
 * the request itself holds nothing yet.
 */
public class ClearCreationOptionsRequest {
   /** Clears the creation options of one credential type: all of them, or the listed registry ids. */
   public static class ClearTypedCreationOption extends AbstractSafeParcelable {
      public static final SafeParcelableCreatorAndWriter<ClearTypedCreationOption> CREATOR = findCreator(ClearTypedCreationOption.class);
      @SafeParcelable.Field(getterName = "getDeleteAllForType", value = 1)
      private final boolean deleteAllForType;
      @SafeParcelable.Field(getterName = "getType", value = 2)
      private final String type;
      @SafeParcelable.Field(getterName = "getRegistryIds", value = 3)
      private final List<String> registryIds;

      public ClearTypedCreationOption(boolean deleteAllForType, String type, List<String> registryIds) {
         this.deleteAllForType = deleteAllForType;
         this.type = type;
         this.registryIds = registryIds;
      }

      public boolean getDeleteAllForType() {
         return this.deleteAllForType;
      }

      public String getType() {
         return this.type;
      }

      public List<String> getRegistryIds() {
         return this.registryIds;
      }

      public void writeToParcel(Parcel out, int flags) {
         CREATOR.writeToParcel(this, out, flags);
      }
   }
}
