// Stand-in for InkPageIndicator (com.fjoglar), written for this project: the same page dots as the DotsIndicator stand-in.
package com.fjoglar.inkpageindicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class InkPageIndicator extends DotsIndicator {
    public InkPageIndicator(Context context) {
        super(context);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager2 pager) {
        setViewPager2(pager);
    }
}
