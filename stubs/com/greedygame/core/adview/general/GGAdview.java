// Stand-in for the GreedyGame ads SDK, written for this project: init succeeds, no ad ever fills.
package com.greedygame.core.adview.general;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An ad slot that stays empty. */
public class GGAdview extends FrameLayout {
    public GGAdview(Context context) {
        super(context);
    }

    public GGAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
