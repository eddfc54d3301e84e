/*
 * A Runnable that, until its thread is interrupted, reads the traffic counters from the detector's
 * provider and reports the traffic since the loop began to the detector's listener. It sleeps for
 * the detector's interval between reports. It reads trafficStatsProvider, listener and interval
 * directly from the outer detector.
 */
package com.raltatia.sdk.current.common.network;

import com.raltatia.sdk.current.common.utils.ThreadUtils;

import java.util.Locale;

public class ContinuousTrafficStatsDetector$1
implements Runnable {
    public final ContinuousTrafficStatsDetector detector;

    public ContinuousTrafficStatsDetector$1(ContinuousTrafficStatsDetector continuousTrafficStatsDetector) {
        this.detector = continuousTrafficStatsDetector;
    }

    @Override
    public void run() {
        TrafficStats initial = this.detector.trafficStatsProvider.getTrafficStats();
        // The first pass reports a delta of about zero, because current is read right after
        // initial.
        while (!Thread.currentThread().isInterrupted()) {
            TrafficStats current = this.detector.trafficStatsProvider.getTrafficStats();
            // traffic since the detector was started
            TrafficStats delta = new TrafficStats(current.download - initial.download, current.upload - initial.upload);
            // Dividing by 1,048,576 (2^20) gives the MB values for the format string. For example,
            // 3,145,728 becomes 3.00.
            Object[] args = new Object[]{delta.download / 1.048576E06, delta.upload / 1.048576E06};
            String.format(Locale.US, "[DOWNLOAD] %.02f MB - [UPLOAD] %.02f MB", args);
            this.detector.listener.onTrafficStatsUpdated(delta);
            ThreadUtils.sleep(this.detector.interval);
        }
    }
}
