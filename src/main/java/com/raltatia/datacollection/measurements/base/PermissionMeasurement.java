package com.raltatia.datacollection.measurements.base;

import androidx.annotation.NonNull;

import com.raltatia.datacollection.measurements.AbstractFinishListenable;
import com.raltatia.datacollection.measurements.MeasurementInstruction;
import com.raltatia.datacollection.measurements.MeasurementManager;
import com.raltatia.datacollection.measurements.templates.SingleMeasurement;
import com.raltatia.sdk.current.common.measurements.templates.Saveable;

/**
 * The result is created only in perform(). Calling retrieveResult() first returns null.
 */
public class PermissionMeasurement extends AbstractFinishListenable implements SingleMeasurement {

    public PermissionMeasurementResult result;

    @NonNull
    @Override
    public MeasurementManager.MeasurementClass getType() {
        return MeasurementManager.MeasurementClass.PERMISSION_MEASUREMENT;
    }

    @Override
    public void perform(MeasurementInstruction instruction) {
        // The result holds no data. Permission states are read when it is saved.
        result = new PermissionMeasurementResult();
    }

    @Override
    public int getTimeRequired() {
        return 0;
    }

    @Override
    public Saveable retrieveResult() {

        notifyFinished();

        return result;
    }
}
