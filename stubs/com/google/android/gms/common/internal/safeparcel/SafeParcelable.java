// Stand-in for the SafeParcel library's SafeParcelable (outside code): a Parcelable whose fields
// are tagged with ids; the creators beside each class read and write them.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface SafeParcelable extends Parcelable {
  /** Marks a field with its id in the parcel; getterName names the accessor a creator uses. */
  @Retention(RetentionPolicy.CLASS)
  @Target(ElementType.FIELD)
  @interface Field {
    int value();

    String getterName() default "";
  }
}
