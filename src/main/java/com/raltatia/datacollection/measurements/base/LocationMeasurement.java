package com.raltatia.datacollection.measurements.base;

import android.content.SharedPreferences;
import android.location.Location;

import androidx.annotation.NonNull;

import com.raltatia.datacollection.RaltaTiaNdcSdk;
import com.raltatia.datacollection.configurations.ConfigManager;
import com.raltatia.datacollection.measurements.AbstractFinishListenable;
import com.raltatia.datacollection.measurements.MeasurementInstruction;
import com.raltatia.datacollection.measurements.MeasurementManager;
import com.raltatia.datacollection.measurements.templates.SingleMeasurement;
import com.raltatia.datacollection.permissions.PermissionsManager;
import com.raltatia.datacollection.routines.RoutineService;
import com.raltatia.datacollection.schedules.ScheduleManager;
import com.raltatia.datacollection.schedules.monitors.CheckHasLocationMonitor;
import com.raltatia.datacollection.schedules.monitors.HasLocationMonitor;
import com.raltatia.datacollection.schedules.monitors.LacksLocationMonitor;
import com.raltatia.datacollection.schedules.monitors.SignificantLocationAndTimeChangeReceiver;
import com.raltatia.datacollection.utils.PreferenceManager;
import com.raltatia.sdk.current.common.configurations.Config;
import com.raltatia.sdk.current.common.measurements.templates.Saveable;
import com.raltatia.sdk.current.common.schedules.ScheduleManagerEvents;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Waits up to getTimeRequired() ms for a fix that meets the configured location criteria. It then
 * runs the has-location and significant-change checks and notifies listeners. A valid fix finishes
 * it early; otherwise the timer finishes it.
 */
public class LocationMeasurement extends AbstractFinishListenable implements SingleMeasurement, LocationDataStoreListener {

    public LocationMeasurementResult result;

    public transient Timer timer;

    public LocationMeasurement() {
        result = new LocationMeasurementResult();
    }

    @Override
    public void onLocationChanged2(TimeFixedLocation newLocation) {
        String message = "onLocationChanged() called with: newLocation = [" + newLocation + "]";

        // Only a fix that passes the configured criteria ends the wait early. Other fixes are
        // ignored, and the timer fallback stays armed.
        if (LocationUtils.isValidLocation(newLocation, ConfigManager.getInstance().config.getLocationCriteria())) {
            retrieveResult();
        }
    }

    @NonNull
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

    @Override
    @NonNull
    public MeasurementManager.MeasurementClass getType() {
        return MeasurementManager.MeasurementClass.LOCATION;
    }

    @Override
    public void perform(MeasurementInstruction instruction) {
        hashCode();
        getLocationDataStore().addListener(this);
        // Fallback so the measurement always finishes within 2000 ms when no valid fix arrives.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Abort listening for locations, and return what we have at this point.
                retrieveResult();
            }
        }, getTimeRequired());
    }

    @Override
    public int getTimeRequired() {
        return 2000;
    }

    @Override
    public Saveable retrieveResult() {

        // Cancelled first so that, after an early valid fix, the fallback task does not run a
        // second time later.
        if (timer != null) {
            timer.cancel();
        }

        getLocationDataStore().removeListener(this);

        // Check if there's a current location.
        runHasLocationCheck();

        // Determine if during this routine there is a new significant location.
        evaluateLocationAndTimeSignificantEventOccurrence();

        notifyFinished();
        return result;
    }

    /**
     * HAS_RECENT_LOCATION fires only on the change from no location to location while monitoring.
     * LACKS_RECENT_LOCATION fires on every check that finds no recent location while its monitor
     * is on.
     */
    private void runHasLocationCheck() {
        if (CheckHasLocationMonitor.InstanceHolder.INSTANCE.enabled) {
            HasRecentLocationMeasurement hasRecentLocationMeasurement = new HasRecentLocationMeasurement();
            // The shared empty instruction is created on first use and reused after that.
            if (MeasurementInstruction.emptyInstruction == null) {
                MeasurementInstruction.emptyInstruction = new MeasurementInstruction("empty",
                        MeasurementManager.MeasurementClass.EMPTY, false);
            }
            hasRecentLocationMeasurement.perform(MeasurementInstruction.emptyInstruction);
            ScheduleManagerEvents eventType = hasRecentLocationMeasurement.retrieveResult().getScheduleEvent();
            if (eventType == ScheduleManagerEvents.HAS_RECENT_LOCATION) {

                if (!HasLocationMonitor.hasLocation && HasLocationMonitor.monitoring) {
                    HasLocationMonitor.hasLocation = true;
                    RoutineService.trigger(ScheduleManager.Event.HAS_RECENT_LOCATION);
                }

            } else {

                if (LacksLocationMonitor.monitoring.get()) {
                    RoutineService.trigger(ScheduleManager.Event.LACKS_RECENT_LOCATION);
                }

            }
        }
    }

    /**
     * Fires SIGNIFICANT_LOCATION_AND_TIME_CHANGE only when both limits are passed. The limits are
     * more than 30 m from the stored point and at least 1500000 ms (25 × 60 × 1000) since the
     * stored time. No fix means no check.
     */
    private void evaluateLocationAndTimeSignificantEventOccurrence() {

        SignificantLocationAndTimeChangeReceiver monitor =
            SignificantLocationAndTimeChangeReceiver.getInstance();

        if (monitor.enabled.get()) {

            LocationDataStore locationProvider = getLocationDataStore();
            TimeFixedLocation l = locationProvider.getLocation();

            if (l != null) {
                long now = System.currentTimeMillis();

                double latitude = l.getLatitude();
                double longitude = l.getLongitude();

                PreferenceManager preferenceManager = PreferenceManager.InstanceHolder.INSTANCE;
                double lastLatitude = preferenceManager.getDouble("pref_significant_change_last_lat");
                double lastLongitude = preferenceManager.getDouble("pref_significant_change_last_lng");
                float[] distance = new float[1];
                Location.distanceBetween(latitude, longitude, lastLatitude, lastLongitude, distance);

                // Far enough means more than 30 metres from the last stored position.
                boolean hasTravelledFarEnough = distance[0] > 30.0F;

                // Long enough means at least 25 minutes since the last stored time.
                long lastTime = preferenceManager.getSharedPreferences()
                        .getLong("pref_significant_change_last_time", 0L);
                // With no stored time, lastTime is 0 and the time limit passes. A stored time
                // later than now fails until the clock reaches it, so a clock set backwards cannot
                // produce a negative gap.
                boolean hasWaitedLongEnough = now >= lastTime && now - lastTime >= 1500000L;

                if (hasTravelledFarEnough && hasWaitedLongEnough) {

                    SharedPreferences.Editor editor = preferenceManager.getSharedPreferences().edit();
                    // Coordinates are stored as the raw long bits of the double. The getDouble
                    // reads above must use the same encoding.
                    editor.putLong("pref_significant_change_last_lat", Double.doubleToLongBits(latitude));
                    editor.putLong("pref_significant_change_last_lng", Double.doubleToLongBits(longitude));
                    editor.apply();
                    preferenceManager.getSharedPreferences().edit()
                            .putLong("pref_significant_change_last_time", now).apply();

                    // Triggered after the new point and time are stored, so the next evaluation
                    // measures from this fix.
                    RoutineService.trigger(ScheduleManager.Event.SIGNIFICANT_LOCATION_AND_TIME_CHANGE);
                }
            }
        }
    }
}
