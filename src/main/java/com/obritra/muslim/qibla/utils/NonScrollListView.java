/*
 * Subclasses ListView with the three standard constructors, including the Context and AttributeSet
 * one used for XML inflation; it overrides nothing, so it behaves like a ListView.
 */
package com.obritra.muslim.qibla.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NonScrollListView extends ListView {

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NonScrollListView(Context context) {
        super(context);
    }

}
