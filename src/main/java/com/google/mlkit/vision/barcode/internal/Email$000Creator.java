/*
 * Converts an Email to and from a Parcel in the SafeParcel layout. writeToParcel wraps the type,
 * address, subject and body, as field ids 1 to 4, inside an object header. createFromParcel reads
 * headers up to the end offset that the object header recorded, and chooses the target by field
 * id. The two methods share no state, so they agree only through the id-to-field mapping; an id
 * must change in both methods at once.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/**
 * <p>
 * SafeParcelable Creator implementation for Email
 * </p>
 *
 *
 * @hide
 */
public class Email$000Creator implements SafeParcelableCreatorAndWriter<Email> {
    /**
     * Fields may arrive in any order, and a repeated id overwrites the earlier value. An id that
     * never appears keeps its default, which is 0 for type and null for each string.
     */
    @Override
    public Email createFromParcel(final Parcel parcelIn) {
        /* Container for parsed values from parcel. */
        Email returnValue;
        String className = "com.google.mlkit.vision.barcode.internal.Email";
        /* Parsed parcel data storage.*/
        int __type = 0;
        String __address = null;
        String __subject = null;
        String __body = null;
        int endPosition = SafeParcelReader.readObjectHeader(parcelIn);
        try {
            while (parcelIn.dataPosition() < endPosition) {
                int header = SafeParcelReader.readHeader(parcelIn);
                int fieldId = SafeParcelReader.getFieldId(header);
                switch (fieldId) {
                    case 1:
                        __type = SafeParcelReader.readInt(parcelIn, header);
                        break;
                    case 2:
                        __address = SafeParcelReader.readString(parcelIn, header);
                        break;
                    case 3:
                        __subject = SafeParcelReader.readString(parcelIn, header);
                        break;
                    case 4:
                        __body = SafeParcelReader.readString(parcelIn, header);
                        break;
                    default:
                        // Skipping by the size encoded in the header lets a parcel that carries
                        // extra ids still be read.
                        Log.d("SafeParcel", "Unknown field id " + fieldId + " in " + className + ", skipping.");
                        SafeParcelReader.skip(parcelIn, header);
                        break;
                }
            }
            Email email = new Email();
            email.type = __type;
            email.address = __address;
            email.subject = __subject;
            email.body = __body;
            returnValue = email;
        } catch (Exception e) {
            // Any exception raised by the reads or by building the object is rethrown unchecked,
            // with the class name added.
            throw new RuntimeException("Error reading " + className, e);
        }
        // This check sits outside the try, so its message is not wrapped. A field whose encoded
        // size ran past the object's end leaves the position beyond endPosition.
        if (parcelIn.dataPosition() > endPosition) {
            throw new RuntimeException("Overread allowed size end=" + endPosition);
        }
        return returnValue;
    }

    @Override
    public void writeToParcel(Email in, Parcel out, int flag) {
        /* Write object start sentinel. */
        int start = SafeParcelWriter.writeObjectHeader(out);
        try {
            int __type = in.type;
            String __address = in.address;
            String __subject = in.subject;
            String __body = in.body;
            SafeParcelWriter.write(out, 1, Integer.valueOf(__type));
            // With false, a null string produces no field. For example, a null subject writes only
            // fields 1, 2 and 4, and the reader then leaves subject null.
            SafeParcelWriter.write(out, 2, __address, false);
            SafeParcelWriter.write(out, 3, __subject, false);
            SafeParcelWriter.write(out, 4, __body, false);
        } catch (Exception e) {
            throw new RuntimeException("Error writing com.google.mlkit.vision.barcode.internal.Email", e);
        }
        // Fills in the length at start, which the reader turns into endPosition, so this call must
        // come after the last field is written.
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public Email[] newArray(int length) {
        return new Email[length];
    }
}
