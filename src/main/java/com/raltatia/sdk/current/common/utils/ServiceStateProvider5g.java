/*
 * A ServiceStateDetector that runs each ServiceState through a Samsung and an LG field extractor
 * with the configured stateKey. It keeps the extractor that produced the longest text and passes
 * the platform state, together with that extractor's NR fields, to updateState.
 */
package com.raltatia.sdk.current.common.utils;

import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.raltatia.sdk.current.common.measurements.base.FiveGFieldExtractor;
import com.raltatia.sdk.current.common.measurements.base.FiveGLGExtractor;
import com.raltatia.sdk.current.common.measurements.base.FiveGSamsungExtractor;

import java.util.Arrays;
import java.util.List;

public class ServiceStateProvider5g extends ServiceStateDetector {
    public String stateKey;
    public List<FiveGFieldExtractor> extractors = Arrays.asList(new FiveGFieldExtractor[]{new FiveGSamsungExtractor(), new FiveGLGExtractor()});

    public ServiceStateProvider5g(TelephonyManager telephonyManager, String stateKey) {
        super(telephonyManager);
        this.stateKey = stateKey;
    }

    @Override
    public void handleServiceState(ServiceState serviceState) {
        FiveGFieldExtractor bestExtractor = null;
        String bestText = "";
        // pick the extractor that found the longest text
        for (FiveGFieldExtractor extractor : this.extractors) {
            extractor.extract(serviceState, this.stateKey);
            String text = extractor.getExtractedText();
            // While bestText is empty, any extractor is accepted. After that, a later one wins
            // only if its text is strictly longer. For example, texts of "" then "nr" choose LG,
            // while two 10-character texts keep Samsung.
            if (!bestText.isEmpty() && text.length() <= bestText.length()) continue;
            bestExtractor = extractor;
            bestText = text;
        }
        // bestExtractor is always set by the first iteration because bestText starts empty, so the
        // NR state, availability and frequency range come from the chosen extractor.
        InternalServiceState internalServiceState = new InternalServiceState(serviceState.getState(), bestExtractor.getNrState(), bestExtractor.getNrAvailable(), bestExtractor.getNrFrequencyRange());
        String.format("onNewServiceState() called with: serviceState = [%s]", serviceState.toString());
        this.updateState(internalServiceState);
    }
}
