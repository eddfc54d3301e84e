package com.obritra.muslim.qibla.ui.model;

/**
 * Static-only helper. The private constructor stops instances from being made.
 */
public class LowPassFilter {

    // ~ static attributes

    private static final float ALPHA = 0.05f;

    // ~ constructors

    private LowPassFilter() {
        // NOP
    }

    // ~ methods

    /**
     * Perform low-pass filter
     *
     * @param input Input array
     * @param prev Previous array
     *
     * @return Filtered array
     */
    public static float[] filter(float[] input, float[] prev) {
        if (input == null || prev == null) {
            throw new NullPointerException("input and prev float arrays must be non-NULL");
        }
        if (input.length != prev.length) {
            throw new IllegalArgumentException("input and prev must be the same length");
        }

        for (int i = 0; i < input.length; i++) {
            // Each call moves prev 5% of the way toward input. Example: prev 0, input 10 gives
            // 0.5, and the next call gives 0.975.
            prev[i] = prev[i] + ALPHA * (input[i] - prev[i]);
        }
        // prev is changed in place and returned, so the caller's array holds the new smoothed
        // values.
        return prev;
    }

}
