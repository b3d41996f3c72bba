/*
 * Moves a GeoPoint's latitude and longitude through a Parcel, as SafeParcel fields 1 and 2 inside
 * an object header. createFromParcel walks the fields up to the header's end offset, and
 * writeToParcel produces the same layout. The only link between the two methods is this id
 * numbering.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/**
 * <p>
 * SafeParcelable Creator implementation for GeoPoint
 * </p>
 *
 *
 * @hide
 */
public class GeoPoint$000Creator implements SafeParcelableCreatorAndWriter<GeoPoint> {
    /**
     * Any coordinate missing from the parcel stays 0.0. For example, a parcel with only field 1
     * gives a point whose lng is 0.0.
     */
    @Override
    public GeoPoint createFromParcel(final Parcel parcelIn) {
        /* Container for parsed values from parcel. */
        GeoPoint returnValue;
        String className = "com.google.mlkit.vision.barcode.internal.GeoPoint";
        /* Parsed parcel data storage.*/
        double __lat = 0.0;
        double __lng = 0.0;
        int endPosition = SafeParcelReader.readObjectHeader(parcelIn);
        try {
            while (parcelIn.dataPosition() < endPosition) {
                int header = SafeParcelReader.readHeader(parcelIn);
                int fieldId = SafeParcelReader.getFieldId(header);
                switch (fieldId) {
                    case 1:
                        __lat = SafeParcelReader.readDouble(parcelIn, header);
                        break;
                    case 2:
                        __lng = SafeParcelReader.readDouble(parcelIn, header);
                        break;
                    default:
                        // An unrecognised id is logged and stepped over by its encoded size, and
                        // the loop then continues.
                        Log.d("SafeParcel", "Unknown field id " + fieldId + " in " + className + ", skipping.");
                        SafeParcelReader.skip(parcelIn, header);
                        break;
                }
            }
            GeoPoint point = new GeoPoint();
            point.lat = __lat;
            point.lng = __lng;
            returnValue = point;
        } catch (Exception e) {
            // Wraps any failure during the reads in an unchecked exception that names the class.
            throw new RuntimeException("Error reading " + className, e);
        }
        // If a field's size carried the read past the object's end, this check fails, and it fails
        // outside the try.
        if (parcelIn.dataPosition() > endPosition) {
            throw new RuntimeException("Overread allowed size end=" + endPosition);
        }
        return returnValue;
    }

    @Override
    public void writeToParcel(GeoPoint in, Parcel out, int flag) {
        /* Write object start sentinel. */
        int start = SafeParcelWriter.writeObjectHeader(out);
        try {
            double __lat = in.lat;
            double __lng = in.lng;
            // Both coordinates are written unconditionally, boxed as Double, so a round trip
            // restores both values.
            SafeParcelWriter.write(out, 1, Double.valueOf(__lat));
            SafeParcelWriter.write(out, 2, Double.valueOf(__lng));
        } catch (Exception e) {
            throw new RuntimeException("Error writing com.google.mlkit.vision.barcode.internal.GeoPoint", e);
        }
        // Back-fills the header opened at start with the object's length, after every field has
        // been written.
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public GeoPoint[] newArray(int length) {
        return new GeoPoint[length];
    }
}
