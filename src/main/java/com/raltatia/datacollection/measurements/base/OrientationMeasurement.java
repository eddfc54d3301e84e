package com.raltatia.datacollection.measurements.base;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltatia.datacollection.RaltaTiaNdcSdk;
import com.raltatia.datacollection.measurements.AbstractFinishListenable;
import com.raltatia.datacollection.measurements.MeasurementInstruction;
import com.raltatia.datacollection.measurements.MeasurementManager;
import com.raltatia.datacollection.measurements.templates.SingleMeasurement;
import com.raltatia.sdk.current.common.measurements.templates.Saveable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listens to the accelerometer and the magnetic field sensor until one rotation matrix succeeds.
 * It then stores azimuth, pitch and roll in radians and unregisters itself.
 */
public class OrientationMeasurement extends AbstractFinishListenable implements
    SingleMeasurement, SensorEventListener
{
    @NonNull public final AtomicBoolean running = new AtomicBoolean(false);
    public OrientationMeasurementResult result;
    @Nullable public SensorManager sensorManager;

    /**
     * Both arrays start as zero vectors, not null. The null check therefore always passes, but
     * getRotationMatrix fails until both sensors have reported a real reading.
     */
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];

    @NonNull
    @Override
    public MeasurementManager.MeasurementClass getType() {
        return MeasurementManager.MeasurementClass.SCREEN_ON_OFF;
    }

    @Override
    public void onSensorChanged(@NonNull SensorEvent sensorEvent) {
        String message = "onSensorChanged() called with: event = [" + sensorEvent + "]";

        int sensorType = sensorEvent.sensor.getType();

        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            gravity = sensorEvent.values;
        }

        if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = sensorEvent.values;
        }

        // One orientation is computed from the latest reading of each sensor, so readings arriving
        // in either order are paired.
        if (gravity != null && geomagnetic != null) {

            float[] R = new float[9];
            float[] I = new float[9];
            boolean success = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic);

            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(R, orientation);

                result.setOrientation(
                    orientation[0],
                    orientation[1],
                    orientation[2]
                );

                // Unregister from SensorManager from each sensor to prevent continued updates.
                if (sensorManager != null) {
                    sensorManager.unregisterListener(this);
                }

                // Set status to not running.
                running.set(false);

            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void perform(MeasurementInstruction instruction) {
        String message = "perform() called with: instruction = [" + instruction + "]";

        // A new result is created on every call, even when the sensors are still registered from
        // an earlier call.
        result = new OrientationMeasurementResult();

        // The running flag keeps a second perform from registering the listener twice.
        if (!running.get()) {

            Context context = RaltaTiaNdcSdk.context;
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

            if (sensorManager != null) {

                Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);

                Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);

                // Set status to running.
                running.set(true);
            }
        }
    }

    @Override
    public int getTimeRequired() {
        return 1000;
    }

    /**
     * If no rotation matrix succeeded before this call, the result is returned without an
     * orientation set.
     */
    @Override
    public Saveable retrieveResult() {

        // Unregister from SensorManager from each sensor to prevent continued updates.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

        // Set status to not running.
        running.set(false);
        notifyFinished();

        return result;
    }
}
