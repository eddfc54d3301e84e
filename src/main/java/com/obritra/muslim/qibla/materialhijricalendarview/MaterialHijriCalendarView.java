package com.obritra.muslim.qibla.materialhijricalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.obritra.muslim.qibla.materialhijricalendarview.format.DateFormatTitleFormatter;
import com.obritra.muslim.qibla.materialhijricalendarview.format.DayFormatter;
import com.obritra.muslim.qibla.materialhijricalendarview.format.TitleFormatter;
import com.obritra.muslim.qibla.materialhijricalendarview.format.WeekDayFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A month of Umm al-Qura days: a title row (previous arrow, month title, next arrow), a row of
 * weekday labels and a 6 x 7 grid of days. It opens on today's month. One day at a time can be
 * selected; it is drawn on a circle of the selection colour. Tapping a day selects it and tells the
 * {@link OnDateSelectedListener}; the arrows show the previous or next month and tell the
 * {@link OnMonthChangedListener}. Selecting from code tells no listener and keeps the shown month.
 */
public class MaterialHijriCalendarView extends LinearLayout {

    private final TextView title;
    private final ImageView buttonPast;
    private final ImageView buttonFuture;
    private final TextView[] weekDayViews = new TextView[7];
    private final TextView[] dayViews = new TextView[42];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final int firstDayOfWeek;
    private TitleFormatter titleFormatter = new DateFormatTitleFormatter();
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;
    private CalendarDay currentMonth;
    private CalendarDay selectedDate;
    private int selectionColor = 0xFF777777;

    public MaterialHijriCalendarView(Context context) {
        this(context, null);
    }

    public MaterialHijriCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = CalendarUtils.getInstance();
        firstDayOfWeek = today.getFirstDayOfWeek();
        currentMonth = new CalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        TypedValue accent = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            selectionColor = accent.data;
        }
        int cell = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());

        LinearLayout top = new LinearLayout(context);
        buttonPast = arrow(top, cell, -1);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        top.addView(title, new LayoutParams(0, cell, 1));
        buttonFuture = arrow(top, cell, 1);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, cell));

        LinearLayout week = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            weekDayViews[i] = label(week);
            weekDayViews[i].setText(WeekDayFormatter.DEFAULT.format((firstDayOfWeek - 1 + i) % 7 + 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, cell * 3 / 4));

        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                TextView day = label(row);
                day.setOnClickListener(v -> {
                    if (v.getTag() == null) {
                        return; // a blank cell outside the month
                    }
                    selectedDate = (CalendarDay) v.getTag();
                    update();
                    if (dateListener != null) {
                        dateListener.onDateSelected(this, selectedDate, true);
                    }
                });
                dayViews[r * 7 + c] = day;
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, cell));
        }
        update();
    }

    private ImageView arrow(LinearLayout parent, int size, int step) {
        ImageView arrow = new ImageView(getContext());
        arrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        arrow.setPadding(size / 4, size / 4, size / 4, size / 4);
        arrow.setOnClickListener(v -> changeMonth(step));
        parent.addView(arrow, new LayoutParams(size, size));
        return arrow;
    }

    private TextView label(LinearLayout parent) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        parent.addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    private void changeMonth(int step) {
        int month = currentMonth.getMonth() + step;
        int year = currentMonth.getYear();
        if (month < 0) {
            month = 11;
            year--;
        } else if (month > 11) {
            month = 0;
            year++;
        }
        currentMonth = new CalendarDay(year, month, 1);
        update();
        if (monthListener != null) {
            monthListener.onMonthChanged(this, currentMonth);
        }
    }

    /** Redraws the title and the grid of the shown month. */
    private void update() {
        title.setText(titleFormatter.format(currentMonth));
        int year = currentMonth.getYear();
        int month = currentMonth.getMonth();
        int offset = (currentMonth.getCalendar().get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int length = UmmalquraCalendar.lengthOfMonth(year, month);
        for (int i = 0; i < dayViews.length; i++) {
            TextView view = dayViews[i];
            int number = i - offset + 1;
            if (number < 1 || number > length) {
                view.setText("");
                view.setTag(null);
                view.setBackground(null);
                view.setClickable(false);
                continue;
            }
            CalendarDay day = new CalendarDay(year, month, number);
            SpannableString text = new SpannableString(DayFormatter.DEFAULT.format(day));
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(text);
            view.setTag(day);
            view.setClickable(true);
            view.setBackground(day.equals(selectedDate) ? new Circle(selectionColor) : null);
        }
    }

    public void setTitleFormatter(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter == null ? new DateFormatTitleFormatter() : titleFormatter;
        update();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        update();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    /** The selected day, or null when none is. */
    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    /** Selects the day (replacing any other selection), or unselects it if it is the selected one. */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (selected) {
            selectedDate = day;
        } else if (day != null && day.equals(selectedDate)) {
            selectedDate = null;
        }
        update();
    }

    /** As {@link #setDateSelected(CalendarDay, boolean)} for the Hijri day the instant falls on. */
    public void setDateSelected(java.util.Date date, boolean selected) {
        setDateSelected(date == null ? null : CalendarDay.from(date), selected);
    }

    public void clearSelection() {
        selectedDate = null;
        update();
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        update();
    }

    public void setArrowColor(int color) {
        buttonPast.setColorFilter(color);
        buttonFuture.setColorFilter(color);
    }

    public void setLeftArrowMask(Drawable icon) {
        buttonPast.setImageDrawable(icon);
    }

    public void setRightArrowMask(Drawable icon) {
        buttonFuture.setImageDrawable(icon);
    }

    public void setHeaderTextAppearance(int resId) {
        TextViewCompat.setTextAppearance(title, resId);
    }

    public void setWeekDayTextAppearance(int resId) {
        for (TextView view : weekDayViews) {
            TextViewCompat.setTextAppearance(view, resId);
        }
    }

    public void setDateTextAppearance(int resId) {
        for (TextView view : dayViews) {
            TextViewCompat.setTextAppearance(view, resId);
        }
    }

    /** A filled circle centred in its bounds, as large as the shorter side allows. */
    private static final class Circle extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Circle(int color) {
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
