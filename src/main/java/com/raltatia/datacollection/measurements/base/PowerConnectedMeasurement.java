package com.raltatia.datacollection.measurements.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.raltatia.datacollection.RaltaTiaNdcSdk;
import com.raltatia.datacollection.measurements.AbstractFinishListenable;
import com.raltatia.datacollection.measurements.MeasurementInstruction;
import com.raltatia.datacollection.measurements.MeasurementManager;
import com.raltatia.datacollection.measurements.templates.SingleMeasurement;
import com.raltatia.sdk.current.common.measurements.base.CurrentBatteryStatus;
import com.raltatia.sdk.current.common.measurements.templates.Saveable;

public class PowerConnectedMeasurement extends AbstractFinishListenable implements
    SingleMeasurement
{

    public PowerConnectedMeasurementResult result;

    /**
     * Synchronized lazy creation, so perform() and retrieveResult() always share one result
     * instance.
     */
    public final synchronized PowerConnectedMeasurementResult getResult() {
        if (result == null) {
            result = new PowerConnectedMeasurementResult();
        }

        return result;
    }

    @NonNull
    @Override
    public MeasurementManager.MeasurementClass getType() {
        return MeasurementManager.MeasurementClass.POWER_ON_OFF;
    }

    @Override
    synchronized public void perform(MeasurementInstruction instruction) {
        String message = "perform() called with: instruction = [" + instruction + "]";

        Context context = RaltaTiaNdcSdk.context;

        CurrentBatteryStatus status = new CurrentBatteryStatus(context);
        getResult().setBatteryStatus(status);
    }

    @Override
    public int getTimeRequired() {
        return 0;
    }

    /**
     * Never returns null. Called before perform(), it returns a result with no battery status set.
     */
    @Override
    public Saveable retrieveResult() {
        notifyFinished();

        return getResult();
    }
}
