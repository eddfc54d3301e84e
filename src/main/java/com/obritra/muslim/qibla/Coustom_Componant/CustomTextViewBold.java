/*
 * A TextView subclass whose three constructors each pass their arguments to TextView and then call
 * setType, whose body is empty, so it renders like a plain TextView.
 */
package com.obritra.muslim.qibla.Coustom_Componant;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextViewBold extends TextView {
    public CustomTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public CustomTextViewBold(Context context) {
        super(context);
        setType(context);
    }

    private void setType(Context context) {
    }
}
