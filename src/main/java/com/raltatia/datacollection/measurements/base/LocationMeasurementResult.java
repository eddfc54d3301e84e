package com.raltatia.datacollection.measurements.base;

import android.content.ContentValues;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.raltatia.datacollection.RaltaTiaNdcSdk;
import com.raltatia.datacollection.configurations.ConfigManager;
import com.raltatia.datacollection.permissions.PermissionsManager;
import com.raltatia.datacollection.utils.PreferenceManager;
import com.raltatia.sdk.current.common.configurations.Config;
import com.raltatia.sdk.current.common.measurements.templates.Saveable;
import com.raltatia.sdk.current.common.schedules.ScheduleManagerEvents;
import com.raltatia.sdk.current.common.utils.CommonDbUtils;
import com.raltatia.sdk.current.common.utils.DbField;

import java.io.Serializable;

/**
 * Holds no location state of its own. Every value is read from the current location store when
 * toContentValues runs, so the saved fix is whatever the store holds at that moment.
 */
public class LocationMeasurementResult implements Saveable, Serializable {

    public LocationMeasurementResult() {

    }

    @Override
    @NonNull
    public ContentValues toContentValues(@NonNull ContentValues contentValues) {
        for(SaveableField field : SaveableField.values()) {
            String fieldName = field.getName();

            // The store is resolved again for each field and follows the current fused-location
            // setting.
            LocationDataStore ldsp = getLocationDataStore();

            Object fieldValue = null;

            // LOC_ENABLED is always written. Every other field is null when the store has no fix.
            if (field == SaveableField.LOC_ENABLED) {

                fieldValue = ldsp.isLocationEnabled();

            } else {
                TimeFixedLocation location = ldsp.getLocation();

                if (location != null) {
                    switch (field) {

                        case LOC_PROVIDER:
                            fieldValue = location.provider;
                            break;
                        case LATITUDE:
                            fieldValue = location.latitude;
                            break;
                        case LONGITUDE:
                            fieldValue = location.longitude;
                            break;
                        case LOC_SPEED:
                            float speed = location.speed;
                            // Zero or negative speed, altitude, bearing, accuracy and satellite
                            // count are saved as null. This also drops altitudes below sea level.
                            if (speed > 0) {
                                fieldValue = speed;
                            }
                            break;
                        case ALTITUDE:
                            double altitude = location.altitude;
                            if (altitude > 0) {
                                fieldValue = altitude;
                            }
                            break;
                        case LOC_BEARING:
                            float bearing = location.bearing;
                            if (bearing > 0) {
                                fieldValue = bearing;
                            }
                            break;
                        case LOC_ACCURACY:
                            float accuracy = location.accuracy;
                            if (accuracy > 0) {
                                fieldValue = accuracy;
                            }
                            break;
                        case LOC_SAT:
                            int sat = location.satellites;
                            if (sat > 0) {
                                fieldValue = sat;
                            }
                            break;
                        case LOC_AGE:
                            // Age uses elapsedRealtime, so wall-clock changes do not affect it.
                            // For example, now 100000 and fix 95000 give 5000 ms.
                            long currentTime = SystemClock.elapsedRealtime();
                            long locationAge = currentTime - location.elapsedRealtimeMillis;
                            fieldValue = locationAge;
                            break;
                        case LOC_MOCKING_ENABLED:
                            fieldValue = location.mockingEnabled;
                            break;
                    }
                }
            }

            CommonDbUtils.putValue(contentValues, fieldName, fieldValue);
        }
        return contentValues;
    }

    public final LocationDataStore getLocationDataStore() {
        Config config = ConfigManager.getInstance().config;

        if (config.useFusedLocation()) {
            return FusedLocationDataStore.getInstance(RaltaTiaNdcSdk.context,
                    PreferenceManager.InstanceHolder.INSTANCE,
                    PermissionsManager.SingletonHolder.INSTANCE,
                    config);
        }

        return GoogleApiLocationDataStore.InstanceHolder.INSTANCE;
    }

    @NonNull
    @Override
    public ScheduleManagerEvents getScheduleEvent() {
        return ScheduleManagerEvents.EMPTY;
    }

    /**
     * Each constant's name is its column name, and version is the SDK version that added the
     * column. Renaming a constant renames the stored column.
     */
    public enum SaveableField implements DbField {
        LOC_ACCURACY       (Float.class, 3000000),
        LOC_AGE            (Integer.class, 3000000),
        ALTITUDE           (Float.class, 3000000),
        LOC_BEARING        (Float.class, 3000000),
        LOC_SPEED          (Float.class, 3000000),
        LATITUDE           (Double.class, 3000000),
        LONGITUDE          (Double.class, 3000000),
        LOC_PROVIDER       (String.class, 3000000),
        LOC_SAT            (Integer.class, 3000000),
        LOC_ENABLED        (Boolean.class, 3008000),
        LOC_MOCKING_ENABLED(Boolean.class, 3009000)
        ;

        public final Class type;

        public final int version;

        SaveableField(Class type, int version){
            this.type = type;
            this.version = version;
        }

        @Override
        public String getName() {
            return this.name();
        }

        @Override
        public Class getType() {
            return type;
        }

        @Override
        public int getVersionAdded() {
            return version;
        }
    }
}
