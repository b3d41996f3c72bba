/*
 * Groups trip statistics under Persona. TripSummary holds average and median values for speed,
 * duration and distance. All six are set once in the constructor and are final afterwards.
 * writeToParcel passes the object to CREATOR, which findCreator returns for the class. The numbers
 * in the Field annotations label each value for the parcel. A creator that reads by id matches on
 * those numbers, as the Phone creator in this package tree does, so renumbering a field breaks
 * reading parcels written with the old ids.
 */
package com.google.android.gms.semanticlocationhistory;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/**
 * A user's location persona. The tree shows only its nested trip statistics, so Persona itself
 * holds nothing yet.
 */
public class Persona {
    /** Speed, duration and distance statistics over a user's trips. */
    public static class TripSummary extends AbstractSafeParcelable {
        public static final SafeParcelableCreatorAndWriter<TripSummary> CREATOR = findCreator(TripSummary.class);
        @SafeParcelable.Field(1)
        public final float avgSpeedMetersPerSecond;
        @SafeParcelable.Field(2)
        public final float medianSpeedMetersPerSecond;
        @SafeParcelable.Field(3)
        public final long avgDurationSeconds;
        @SafeParcelable.Field(4)
        public final long medianDurationSeconds;
        @SafeParcelable.Field(5)
        public final int avgDistanceMeters;
        @SafeParcelable.Field(6)
        public final int medianDistanceMeters;

        /**
         * The six values are taken in field-id order. Speeds are floats, durations are longs and
         * distances are ints, and none of them is range-checked.
         */
        public TripSummary(float avgSpeedMetersPerSecond, float medianSpeedMetersPerSecond, long avgDurationSeconds,
                long medianDurationSeconds, int avgDistanceMeters, int medianDistanceMeters) {
            this.avgSpeedMetersPerSecond = avgSpeedMetersPerSecond;
            this.medianSpeedMetersPerSecond = medianSpeedMetersPerSecond;
            this.avgDurationSeconds = avgDurationSeconds;
            this.medianDurationSeconds = medianDurationSeconds;
            this.avgDistanceMeters = avgDistanceMeters;
            this.medianDistanceMeters = medianDistanceMeters;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // All writing is delegated to CREATOR, so this class holds no field-by-field writing
            // code of its own.
            CREATOR.writeToParcel(this, parcel, flags);
        }
    }
}
