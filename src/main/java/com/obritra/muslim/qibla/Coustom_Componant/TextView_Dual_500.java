/*
 * A TextView that, after the parent constructor runs, replaces its typeface with "Dual_W00
 * 500.ttf" from the app's assets. If the asset cannot be loaded, it logs the exception and the
 * view keeps its default typeface.
 */
package com.obritra.muslim.qibla.Coustom_Componant;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class TextView_Dual_500 extends TextView {
    public TextView_Dual_500(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    public TextView_Dual_500(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public TextView_Dual_500(Context context) {
        super(context);
        setType(context);
    }

    /**
     * Called at the end of each constructor, after super, so this font overrides any typeface the
     * XML attributes set. It reads assets through getContext(), so the parameter goes unused.
     */
    private void setType(Context context) {
        try {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Dual_W00 500.ttf"));
        } catch (Exception e) {
            Log.e("Error setting Typeface", "Error setting Typeface to MuseoSans-300.otf");
        }
    }
}
