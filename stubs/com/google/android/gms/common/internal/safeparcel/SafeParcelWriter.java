// Stand-in for the SafeParcel library's writer (outside code). Layout inside an android.os.Parcel:
// an object is a header int (0xFFFF0000 | 0x4F45) and a size int, then its fields. Each field
// starts with a header int: field id in the low 16 bits, payload size in the high 16 bits; for
// variable-length payloads the high half is 0xFFFF and the size follows as a second int.
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {
  static final int OBJECT_HEADER = 0x4F45;

  private SafeParcelWriter() {}

  private static void writeHeader(Parcel parcel, int id, int size) {
    parcel.writeInt(size << 16 | id);
  }

  /** Writes a long-form header with a size placeholder; returns where the payload starts. */
  private static int begin(Parcel parcel, int id) {
    parcel.writeInt(0xFFFF0000 | id);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  /** Back-patches the size placeholder in front of start with the bytes written since. */
  private static void finish(Parcel parcel, int start) {
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  /** A null value writes nothing, or an empty field when writeNull is set; returns true if null. */
  private static boolean isNull(Parcel parcel, int id, Object value, boolean writeNull) {
    if (value != null) return false;
    if (writeNull) writeHeader(parcel, id, 0);
    return true;
  }

  public static int writeObjectHeader(Parcel parcel) {
    return begin(parcel, OBJECT_HEADER);
  }

  public static void finishObjectHeader(Parcel parcel, int start) {
    finish(parcel, start);
  }

  public static void write(Parcel parcel, int id, int value) {
    writeHeader(parcel, id, 4);
    parcel.writeInt(value);
  }

  public static void write(Parcel parcel, int id, boolean value) {
    writeHeader(parcel, id, 4);
    parcel.writeInt(value ? 1 : 0);
  }

  public static void write(Parcel parcel, int id, long value) {
    writeHeader(parcel, id, 8);
    parcel.writeLong(value);
  }

  public static void write(Parcel parcel, int id, float value) {
    writeHeader(parcel, id, 4);
    parcel.writeFloat(value);
  }

  public static void write(Parcel parcel, int id, double value) {
    writeHeader(parcel, id, 8);
    parcel.writeDouble(value);
  }

  public static void write(Parcel parcel, int id, String value, boolean writeNull) {
    if (isNull(parcel, id, value, writeNull)) return;
    int start = begin(parcel, id);
    parcel.writeString(value);
    finish(parcel, start);
  }

  public static void write(Parcel parcel, int id, byte[] value, boolean writeNull) {
    if (isNull(parcel, id, value, writeNull)) return;
    int start = begin(parcel, id);
    parcel.writeByteArray(value);
    finish(parcel, start);
  }

  public static void write(Parcel parcel, int id, int[] value, boolean writeNull) {
    if (isNull(parcel, id, value, writeNull)) return;
    int start = begin(parcel, id);
    parcel.writeIntArray(value);
    finish(parcel, start);
  }

  /** The count, then each array as Parcel writes a byte[] (a null one as length -1). */
  public static void write(Parcel parcel, int id, byte[][] value, boolean writeNull) {
    if (isNull(parcel, id, value, writeNull)) return;
    int start = begin(parcel, id);
    parcel.writeInt(value.length);
    for (byte[] item : value) parcel.writeByteArray(item);
    finish(parcel, start);
  }

  public static void write(Parcel parcel, int id, String[] value, boolean writeNull) {
    if (isNull(parcel, id, value, writeNull)) return;
    int start = begin(parcel, id);
    parcel.writeStringArray(value);
    finish(parcel, start);
  }

  public static void write(Parcel parcel, int id, IBinder value, boolean writeNull) {
    if (isNull(parcel, id, value, writeNull)) return;
    int start = begin(parcel, id);
    parcel.writeStrongBinder(value);
    finish(parcel, start);
  }

  public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
    if (isNull(parcel, id, value, writeNull)) return;
    int start = begin(parcel, id);
    parcel.writeStringList(value);
    finish(parcel, start);
  }

  /** A single Parcelable is written as it writes itself, with no presence marker. */
  public static void write(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
    if (isNull(parcel, id, value, writeNull)) return;
    int start = begin(parcel, id);
    value.writeToParcel(parcel, flags);
    finish(parcel, start);
  }

  public static <T extends Parcelable> void write(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
    if (isNull(parcel, id, value, writeNull)) return;
    int start = begin(parcel, id);
    parcel.writeInt(value.length);
    for (T item : value) writeItem(parcel, item, flags);
    finish(parcel, start);
  }

  public static <T extends Parcelable> void write(Parcel parcel, int id, List<T> value, int flags, boolean writeNull) {
    if (isNull(parcel, id, value, writeNull)) return;
    int start = begin(parcel, id);
    parcel.writeInt(value.size());
    for (T item : value) writeItem(parcel, item, flags);
    finish(parcel, start);
  }

  /**
   * An array or list element: 0 for null, else its byte length and the element. Parcel's
   * createTypedArray and createTypedArrayList read any non-zero int as "present".
   */
  private static void writeItem(Parcel parcel, Parcelable item, int flags) {
    if (item == null) {
      parcel.writeInt(0);
      return;
    }
    int lengthAt = parcel.dataPosition();
    parcel.writeInt(1);
    int start = parcel.dataPosition();
    item.writeToParcel(parcel, flags);
    int end = parcel.dataPosition();
    parcel.setDataPosition(lengthAt);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
