/*
 * Reads and writes a UrlBookmark's title and URL as SafeParcel fields 1 and 2, framed by an object
 * header. createFromParcel loops over field headers until the end offset that the object header
 * gives. writeToParcel writes the matching layout, and neither method keeps state between calls.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/**
 * <p>
 * SafeParcelable Creator implementation for UrlBookmark
 * </p>
 *
 *
 * @hide
 */
public class UrlBookmark$000Creator implements SafeParcelableCreatorAndWriter<UrlBookmark> {
    /**
     * Either string that the parcel lacks remains null, and a duplicated id keeps the later value.
     */
    @Override
    public UrlBookmark createFromParcel(final Parcel parcelIn) {
        /* Container for parsed values from parcel. */
        UrlBookmark returnValue;
        String className = "com.google.mlkit.vision.barcode.internal.UrlBookmark";
        /* Parsed parcel data storage.*/
        String __title = null;
        String __url = null;
        int endPosition = SafeParcelReader.readObjectHeader(parcelIn);
        try {
            while (parcelIn.dataPosition() < endPosition) {
                int header = SafeParcelReader.readHeader(parcelIn);
                int fieldId = SafeParcelReader.getFieldId(header);
                switch (fieldId) {
                    case 1:
                        __title = SafeParcelReader.readString(parcelIn, header);
                        break;
                    case 2:
                        __url = SafeParcelReader.readString(parcelIn, header);
                        break;
                    default:
                        // Extra ids are logged and skipped over by their encoded length, so the
                        // title and URL can still be read.
                        Log.d("SafeParcel", "Unknown field id " + fieldId + " in " + className + ", skipping.");
                        SafeParcelReader.skip(parcelIn, header);
                        break;
                }
            }
            UrlBookmark bookmark = new UrlBookmark();
            bookmark.title = __title;
            bookmark.url = __url;
            returnValue = bookmark;
        } catch (Exception e) {
            // Any exception during parsing is wrapped with the class name.
            throw new RuntimeException("Error reading " + className, e);
        }
        // Outside the try, this check catches a field that claimed more bytes than the object
        // holds, which leaves the position past endPosition.
        if (parcelIn.dataPosition() > endPosition) {
            throw new RuntimeException("Overread allowed size end=" + endPosition);
        }
        return returnValue;
    }

    @Override
    public void writeToParcel(UrlBookmark in, Parcel out, int flag) {
        /* Write object start sentinel. */
        int start = SafeParcelWriter.writeObjectHeader(out);
        try {
            String __title = in.title;
            String __url = in.url;
            // False makes a null string write nothing. A bookmark with a url but no title writes
            // only field 2, and on reading, the title stays null.
            SafeParcelWriter.write(out, 1, __title, false);
            SafeParcelWriter.write(out, 2, __url, false);
        } catch (Exception e) {
            throw new RuntimeException("Error writing com.google.mlkit.vision.barcode.internal.UrlBookmark", e);
        }
        // Completes the header begun at start by recording the total length.
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public UrlBookmark[] newArray(int length) {
        return new UrlBookmark[length];
    }
}
