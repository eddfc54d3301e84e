// Stand-in for the GreedyGame ads SDK, written for this project: init succeeds, no ad ever fills.
package com.greedygame.core.interfaces;

import com.greedygame.core.models.general.InitErrors;

public interface GreedyGameAdsEventsListener {
    void onInitSuccess();

    void onInitFailed(InitErrors initErrors);
}
