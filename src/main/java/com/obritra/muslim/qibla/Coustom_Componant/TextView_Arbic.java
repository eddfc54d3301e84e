/*
 * A TextView that, once the parent constructor has run, swaps its typeface for the "me_quran.otf"
 * font loaded from the app's assets. If the asset cannot be loaded, it logs the exception and the
 * view keeps its default typeface.
 */
package com.obritra.muslim.qibla.Coustom_Componant;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class TextView_Arbic extends TextView {
    public TextView_Arbic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    public TextView_Arbic(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public TextView_Arbic(Context context) {
        super(context);
        setType(context);
    }

    /**
     * Called at the end of each constructor, after super, so this font replaces any typeface the
     * XML attributes applied. It reads assets through getContext(), so the parameter goes unused.
     */
    private void setType(Context context) {
        try {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "me_quran.otf");
            setTypeface(tf);
        } catch (Exception e) {
            Log.e("Error setting Typeface", "Error setting Typeface to me_quran.otf");
        }
    }
}
