package com.obritra.muslim.qibla.materialhijricalendarview;

import android.text.style.ForegroundColorSpan;

/** Draws the label of every day in one text colour. */
public class TextColorDecorator implements DayViewDecorator {

    private final int color;

    public TextColorDecorator(int color) {
        this.color = color;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
    }
}
