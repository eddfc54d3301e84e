/*
 * Watches the phone's telephony service state on a dedicated HandlerThread and passes it to a
 * listener, first as an initial state and afterwards only on change. start creates the thread and
 * registers a PhoneStateListenerImpl from it, which forwards each ServiceState to the subclass's
 * handleServiceState. The subclass converts that state into an InternalServiceState and calls
 * updateState, which filters out repeats. stop unregisters the listener on the same thread and
 * then quits the thread.
 */
package com.raltatia.sdk.current.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ServiceStateDetector {
    public ServiceStateDetectorListener listener;
    public TelephonyManager telephonyManager;
    public PhoneStateListener phoneStateListener;
    /**
     * This is true until the first updateState. start resets it, so a restart reports an initial
     * state again.
     */
    public AtomicBoolean firstState = new AtomicBoolean(true);
    public InternalServiceState currentState;
    public Handler handler;
    public HandlerThread handlerThread;

    public ServiceStateDetector(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public void setListener(ServiceStateDetectorListener serviceStateDetectorListener) {
        this.listener = serviceStateDetectorListener;
    }

    public void start(@NonNull Context context) {
        String.format("start() called with: context = [%s]", context);
        this.firstState.set(true);
        this.handlerThread = new HandlerThread("service-state-detector");
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        final TelephonyManager telephonyManager = this.telephonyManager;
        // The listener is created on the handler thread. A PhoneStateListener built with the
        // default constructor delivers callbacks on its creating thread's looper, so callbacks
        // arrive there. The flag 1 is TelephonyManager.LISTEN_SERVICE_STATE.
        this.handler.post(new Runnable(){

            @Override
            public void run() {
                phoneStateListener = new PhoneStateListenerImpl(ServiceStateDetector.this);
                telephonyManager.listen(phoneStateListener, 1);
            }
        }
        );
    }

    public void stop() {
        final TelephonyManager telephonyManager = this.telephonyManager;
        // Unregistering, with flag 0 (LISTEN_NONE), is posted before quitSafely. quitSafely still
        // runs messages already queued, so the unregister happens before the looper stops.
        if (this.handler != null && this.handlerThread.isAlive()) {
            this.handler.post(new Runnable(){

                @Override
                public void run() {
                    telephonyManager.listen(phoneStateListener, 0);
                }
            }
            );
        }
        if (this.handlerThread != null) {
            this.handlerThread.quitSafely();
        }
    }

    public void updateState(InternalServiceState internalServiceState) {
        // getAndSet reports the first call as initial whatever its value. For the sequence A, A,
        // B, this gives initial(A), then nothing, then changed(B).
        if (this.firstState.getAndSet(false)) {
            this.currentState = internalServiceState;
            if (this.listener != null) {
                this.listener.onInitialServiceState(this.currentState);
            }
        } else if (!this.currentState.equals(internalServiceState)) {
            this.currentState = internalServiceState;
            if (this.listener != null) {
                this.listener.onServiceStateChanged(this.currentState);
            }
        }
    }

    /**
     * Implementations must turn the platform state into an InternalServiceState and pass it to
     * updateState.
     */
    public abstract void handleServiceState(ServiceState serviceState);

    public static class PhoneStateListenerImpl
    extends PhoneStateListener {
        public ServiceStateDetector detector;

        public PhoneStateListenerImpl(ServiceStateDetector serviceStateDetector) {
            this.detector = serviceStateDetector;
        }

        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            super.onServiceStateChanged(serviceState);
            this.detector.handleServiceState(serviceState);
        }
    }

}
