// Stand-in for the GreedyGame ads SDK, written for this project: init succeeds, no ad ever fills.
package com.greedygame.core.models.general;

public enum AdErrors {
    NO_FILL
}
