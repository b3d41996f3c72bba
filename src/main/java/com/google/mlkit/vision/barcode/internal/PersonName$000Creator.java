/*
 * Carries a PersonName's seven string parts across a Parcel in the SafeParcel layout. The parts
 * are the formatted name, pronunciation, prefix, first, middle, last and suffix, as field ids 1 to
 * 7. writeToParcel emits them inside an object header, and createFromParcel reads headers until
 * the recorded end, routing each value by its id. A value is stored under the id it was written
 * with, so both methods must keep the same numbering.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/**
 * <p>
 * SafeParcelable Creator implementation for PersonName
 * </p>
 *
 *
 * @hide
 */
public class PersonName$000Creator implements SafeParcelableCreatorAndWriter<PersonName> {
    /**
     * An id absent from the parcel leaves that part null, and when an id repeats, the last value
     * read wins.
     */
    @Override
    public PersonName createFromParcel(final Parcel parcelIn) {
        /* Container for parsed values from parcel. */
        PersonName returnValue;
        String className = "com.google.mlkit.vision.barcode.internal.PersonName";
        /* Parsed parcel data storage.*/
        String __formattedName = null;
        String __pronunciation = null;
        String __prefix = null;
        String __first = null;
        String __middle = null;
        String __last = null;
        String __suffix = null;
        int endPosition = SafeParcelReader.readObjectHeader(parcelIn);
        try {
            while (parcelIn.dataPosition() < endPosition) {
                int header = SafeParcelReader.readHeader(parcelIn);
                int fieldId = SafeParcelReader.getFieldId(header);
                switch (fieldId) {
                    case 1:
                        __formattedName = SafeParcelReader.readString(parcelIn, header);
                        break;
                    case 2:
                        __pronunciation = SafeParcelReader.readString(parcelIn, header);
                        break;
                    case 3:
                        __prefix = SafeParcelReader.readString(parcelIn, header);
                        break;
                    case 4:
                        __first = SafeParcelReader.readString(parcelIn, header);
                        break;
                    case 5:
                        __middle = SafeParcelReader.readString(parcelIn, header);
                        break;
                    case 6:
                        __last = SafeParcelReader.readString(parcelIn, header);
                        break;
                    case 7:
                        __suffix = SafeParcelReader.readString(parcelIn, header);
                        break;
                    default:
                        // Unknown ids do not fail the read; the header's size tells skip how far
                        // to advance.
                        Log.d("SafeParcel", "Unknown field id " + fieldId + " in " + className + ", skipping.");
                        SafeParcelReader.skip(parcelIn, header);
                        break;
                }
            }
            // The object is built only after the loop completes, so a read that throws partway
            // never returns a partly filled PersonName.
            PersonName name = new PersonName();
            name.formattedName = __formattedName;
            name.pronunciation = __pronunciation;
            name.prefix = __prefix;
            name.first = __first;
            name.middle = __middle;
            name.last = __last;
            name.suffix = __suffix;
            returnValue = name;
        } catch (Exception e) {
            // Exceptions from parsing or assignment come back as a RuntimeException that names the
            // class.
            throw new RuntimeException("Error reading " + className, e);
        }
        // Left outside the try, so it throws its own message. It triggers when a field's declared
        // size carried the position past endPosition.
        if (parcelIn.dataPosition() > endPosition) {
            throw new RuntimeException("Overread allowed size end=" + endPosition);
        }
        return returnValue;
    }

    @Override
    public void writeToParcel(PersonName in, Parcel out, int flag) {
        /* Write object start sentinel. */
        int start = SafeParcelWriter.writeObjectHeader(out);
        try {
            String __formattedName = in.formattedName;
            String __pronunciation = in.pronunciation;
            String __prefix = in.prefix;
            String __first = in.first;
            String __middle = in.middle;
            String __last = in.last;
            String __suffix = in.suffix;
            // Passing false means a null part writes no field at all. For example, a name with
            // only first and last set writes fields 4 and 6, and the reader then leaves the other
            // five parts null.
            SafeParcelWriter.write(out, 1, __formattedName, false);
            SafeParcelWriter.write(out, 2, __pronunciation, false);
            SafeParcelWriter.write(out, 3, __prefix, false);
            SafeParcelWriter.write(out, 4, __first, false);
            SafeParcelWriter.write(out, 5, __middle, false);
            SafeParcelWriter.write(out, 6, __last, false);
            SafeParcelWriter.write(out, 7, __suffix, false);
        } catch (Exception e) {
            throw new RuntimeException("Error writing com.google.mlkit.vision.barcode.internal.PersonName", e);
        }
        // Records the object's length in the header written at start. The reader's endPosition
        // comes from that length, so this call must follow the last field.
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public PersonName[] newArray(int length) {
        return new PersonName[length];
    }
}
