package com.obritra.muslim.qibla.materialhijricalendarview;

import java.util.ArrayList;
import java.util.List;

/** What a {@link DayViewDecorator} may change on a day: spans laid over the day's label. */
public class DayViewFacade {

    final List<Object> spans = new ArrayList<>();

    public void addSpan(Object span) {
        spans.add(span);
    }
}
