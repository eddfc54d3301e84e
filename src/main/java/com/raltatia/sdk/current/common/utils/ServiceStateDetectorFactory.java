/*
 * Chooses the ServiceStateDetector implementation. With use5g it returns the 5G-aware provider
 * with the given stateKey, and otherwise the plain ServiceStateProvider. Both receive this
 * factory's TelephonyManager.
 */
package com.raltatia.sdk.current.common.utils;

import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ServiceStateDetectorFactory {
    @Nullable
    public TelephonyManager telephonyManager;

    public ServiceStateDetectorFactory(@NonNull TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public ServiceStateDetector createDetector(boolean use5g, String stateKey) {
        if (use5g) {
            return new ServiceStateProvider5g(this.telephonyManager, stateKey);
        }
        return new ServiceStateProvider(this.telephonyManager);
    }

    /**
     * This constructor leaves telephonyManager null, so detectors created through it receive null.
     */
    public ServiceStateDetectorFactory() {
    }
}
