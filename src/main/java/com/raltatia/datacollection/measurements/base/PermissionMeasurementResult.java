package com.raltatia.datacollection.measurements.base;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.raltatia.datacollection.permissions.PermissionsManager;
import com.raltatia.sdk.current.common.measurements.templates.Saveable;
import com.raltatia.sdk.current.common.schedules.ScheduleManagerEvents;
import com.raltatia.sdk.current.common.utils.CommonDbUtils;
import com.raltatia.sdk.current.common.utils.DbField;

/**
 * Reads each permission state when saved, not when measured. Each column holds the status integer
 * returned by the checker, or by the manager for background location.
 */
public class PermissionMeasurementResult implements Saveable {

    @NonNull
    @Override
    public ContentValues toContentValues(@NonNull ContentValues contentValues) {

        for (SaveableField field : SaveableField.values()) {
            String fieldName = field.getName();
            PermissionsManager pm = PermissionsManager.SingletonHolder.INSTANCE;

            // A field with no case below is saved as null.
            Integer permissionStatus = null;

            switch (field) {
                case PM_ACCESS_COARSE_LOCATION:
                    permissionStatus = pm.permissionChecker.checkPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION);
                    break;

                case PM_ACCESS_FINE_LOCATION:
                    permissionStatus = pm.permissionChecker.checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
                    break;

                case PM_ACCESS_BACKGROUND_LOCATION:
                    // Background location goes through the manager's own status method instead of
                    // the plain checker used by the others.
                    permissionStatus = pm.getBackgroundLocationPermissionStatus();
                    break;

                case PM_READ_PHONE_STATE:
                    permissionStatus = pm.permissionChecker.checkPermission(android.Manifest.permission.READ_PHONE_STATE);
                    break;
            }

            CommonDbUtils.putValue(contentValues, fieldName, permissionStatus);
        }

        return contentValues;
    }

    @NonNull
    @Override
    public ScheduleManagerEvents getScheduleEvent() {
        return ScheduleManagerEvents.EMPTY;
    }

    /**
     * Constant names are column names. PM_ACCESS_BACKGROUND_LOCATION was added at a later SDK
     * version (3043000) than the other three (3015000).
     */
    public enum SaveableField implements DbField {
        PM_ACCESS_COARSE_LOCATION      (Integer.class, 3015000),
        PM_ACCESS_FINE_LOCATION        (Integer.class, 3015000),
        PM_ACCESS_BACKGROUND_LOCATION  (Integer.class, 3043000),
        PM_READ_PHONE_STATE            (Integer.class, 3015000);

        public final Class type;

        public final int version;

        SaveableField(Class type, int version) {
            this.type = type;
            this.version = version;
        }

        @Override
        public String getName() {
            return this.name();
        }

        @Override
        public Class getType() {
            return this.type;
        }

        @Override
        public int getVersionAdded() {
            return version;
        }
    }
}
