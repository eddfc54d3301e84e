/*
 * Animates ViewPager2 pages as they scroll. Pages within one page-width of the centre shrink
 * toward 85% size, fade toward half opacity and slide inward, while pages further away are hidden.
 */
package com.obritra.muslim.qibla.Coustom_Componant;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.obritra.muslim.qibla.R;

public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(0f);
        } else if (position <= 1) { // [-1,1]
            // At position 0.1 the scale is max(0.85, 0.9) = 0.9; from a distance of 0.15 onward
            // the 0.85 floor holds.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float verticalMargin = view.getResources().getDimensionPixelOffset(R.dimen.space_35);
            float totalMargin = view.getResources().getDimensionPixelOffset(R.dimen.space_35) * 2f;
            // Shifts each page by three times the dimension against its offset, pulling
            // neighbouring pages toward the centre page.
            view.setTranslationX(-(verticalMargin + totalMargin) * position);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Maps scale 0.85..1 linearly onto alpha 0.5..1; for example, scale 0.9 gives 0.5 +
            // (0.05/0.15)*0.5 ≈ 0.67.
            view.setAlpha(MIN_ALPHA + (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA)));
        } else { // (1,+Infinity]
            view.setAlpha(0f);
        }
    }
}
