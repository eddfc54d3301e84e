/*
 * An EditText that, once the parent constructor has run, replaces its typeface with the "Dual_W00
 * 500.ttf" font from the app's assets. If loading fails, it logs the exception and the field keeps
 * its default typeface.
 */
package com.obritra.muslim.qibla.Coustom_Componant;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

public class EditText_Dual_500 extends EditText {
    public EditText_Dual_500(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    public EditText_Dual_500(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public EditText_Dual_500(Context context) {
        super(context);
        setType(context);
    }

    /**
     * Called at the end of every constructor, after super, so this font replaces any typeface the
     * XML attributes set. It reads assets through getContext() and does not use the parameter.
     */
    private void setType(Context context) {
        try {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Dual_W00 500.ttf"));
        } catch (Exception e) {
            Log.e("Error setting Typeface", "Error setting Typeface to Roboto-Light.ttf");
        }
    }
}
