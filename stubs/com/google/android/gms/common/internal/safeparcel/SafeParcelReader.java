// Stand-in for the SafeParcel library's reader (outside code). It reads the layout that
// SafeParcelWriter describes; the creators loop over field headers up to the object's end.
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

public final class SafeParcelReader {
  private SafeParcelReader() {}

  /** Thrown when a parcel does not hold the layout that the reader expects. */
  public static class ParseException extends RuntimeException {
    public ParseException(String message, Parcel parcel) {
      super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
  }

  public static int readHeader(Parcel parcel) {
    return parcel.readInt();
  }

  public static int getFieldId(int header) {
    return header & 0xFFFF;
  }

  private static int readSize(Parcel parcel, int header) {
    return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
  }

  public static void skip(Parcel parcel, int header) {
    int size = readSize(parcel, header);
    parcel.setDataPosition(parcel.dataPosition() + size);
  }

  /** Reads an object header and returns the position where the object ends. */
  public static int readObjectHeader(Parcel parcel) {
    int header = readHeader(parcel);
    int size = readSize(parcel, header);
    int start = parcel.dataPosition();
    if (getFieldId(header) != SafeParcelWriter.OBJECT_HEADER) {
      throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
    }
    int end = start + size;
    if (size < 0 || end > parcel.dataSize()) {
      throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
    }
    return end;
  }

  private static void checkSize(Parcel parcel, int header, int expected) {
    int size = readSize(parcel, header);
    if (size != expected) {
      throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
    }
  }

  public static int readInt(Parcel parcel, int header) {
    checkSize(parcel, header, 4);
    return parcel.readInt();
  }

  public static boolean readBool(Parcel parcel, int header) {
    checkSize(parcel, header, 4);
    return parcel.readInt() != 0;
  }

  public static long readLong(Parcel parcel, int header) {
    checkSize(parcel, header, 8);
    return parcel.readLong();
  }

  public static float readFloat(Parcel parcel, int header) {
    checkSize(parcel, header, 4);
    return parcel.readFloat();
  }

  public static double readDouble(Parcel parcel, int header) {
    checkSize(parcel, header, 8);
    return parcel.readDouble();
  }

  /** An empty field reads as null; after the payload the position moves to the field's end. */
  private static <T> T readField(Parcel parcel, int header, Function<Parcel, T> read) {
    int size = readSize(parcel, header);
    int start = parcel.dataPosition();
    if (size == 0) return null;
    T value = read.apply(parcel);
    parcel.setDataPosition(start + size);
    return value;
  }

  public static String readString(Parcel parcel, int header) {
    return readField(parcel, header, Parcel::readString);
  }

  public static byte[] readByteArray(Parcel parcel, int header) {
    return readField(parcel, header, Parcel::createByteArray);
  }

  public static int[] readIntArray(Parcel parcel, int header) {
    return readField(parcel, header, Parcel::createIntArray);
  }

  public static byte[][] readByteArrayArray(Parcel parcel, int header) {
    return readField(parcel, header, p -> {
      byte[][] value = new byte[p.readInt()][];
      for (int i = 0; i < value.length; i++) value[i] = p.createByteArray();
      return value;
    });
  }

  public static String[] readStringArray(Parcel parcel, int header) {
    return readField(parcel, header, Parcel::createStringArray);
  }

  public static ArrayList<String> readStringList(Parcel parcel, int header) {
    return readField(parcel, header, Parcel::createStringArrayList);
  }

  public static IBinder readBinder(Parcel parcel, int header) {
    return readField(parcel, header, Parcel::readStrongBinder);
  }

  public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    return readField(parcel, header, creator::createFromParcel);
  }

  public static <T extends Parcelable> T[] readParcelableArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    return readField(parcel, header, p -> p.createTypedArray(creator));
  }

  public static <T extends Parcelable> ArrayList<T> readParcelableList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    return readField(parcel, header, p -> p.createTypedArrayList(creator));
  }
}
