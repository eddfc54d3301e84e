/*
 * Binds the row_monthly_prayer_time layout, a LinearLayout root with seven TextViews. The root
 * also serves as llMonthlyPrayerMain, so that field and getRoot return the same object. inflate
 * hands the inflated view to bind, which checks each TextView id in order and constructs the
 * binding only when all of them are present. The first missing id ends up in a
 * NullPointerException.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowMonthlyPrayerTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind assigns the root view itself, so this is the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout llMonthlyPrayerMain;

    @NonNull
    public final TextView txtAsr;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDhuhr;

    @NonNull
    public final TextView txtFajr;

    @NonNull
    public final TextView txtIsha;

    @NonNull
    public final TextView txtMaghrib;

    @NonNull
    public final TextView txtSunrise;

    /**
     * Receives the root twice, once as rootView and once as llMonthlyPrayerMain.
     */
    private RowMonthlyPrayerTimeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llMonthlyPrayerMain, @NonNull TextView txtAsr,
            @NonNull TextView txtDate, @NonNull TextView txtDhuhr, @NonNull TextView txtFajr,
            @NonNull TextView txtIsha, @NonNull TextView txtMaghrib,
            @NonNull TextView txtSunrise) {
        this.rootView = rootView;
        this.llMonthlyPrayerMain = llMonthlyPrayerMain;
        this.txtAsr = txtAsr;
        this.txtDate = txtDate;
        this.txtDhuhr = txtDhuhr;
        this.txtFajr = txtFajr;
        this.txtIsha = txtIsha;
        this.txtMaghrib = txtMaghrib;
        this.txtSunrise = txtSunrise;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMonthlyPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMonthlyPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the row root, which bind needs; parent only
        // contributes layout parameters.
        View root = inflater.inflate(R.layout.row_monthly_prayer_time, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMonthlyPrayerTimeBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // This cast runs before any child lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when every child is present, before any missing id can be
            // reported.
            LinearLayout llMonthlyPrayerMain = (LinearLayout) rootView;
            // Checks run in field order; for example, with txt_Asr and txt_Fajr both missing, id
            // stays at txt_Asr and that name is reported.
            id = R.id.txt_Asr;
            TextView txtAsr = ViewBindings.findChildViewById(rootView, id);
            if (txtAsr == null) {
                break missingId;
            }

            id = R.id.txt_Date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_Dhuhr;
            TextView txtDhuhr = ViewBindings.findChildViewById(rootView, id);
            if (txtDhuhr == null) {
                break missingId;
            }

            id = R.id.txt_Fajr;
            TextView txtFajr = ViewBindings.findChildViewById(rootView, id);
            if (txtFajr == null) {
                break missingId;
            }

            id = R.id.txt_Isha;
            TextView txtIsha = ViewBindings.findChildViewById(rootView, id);
            if (txtIsha == null) {
                break missingId;
            }

            id = R.id.txt_Maghrib;
            TextView txtMaghrib = ViewBindings.findChildViewById(rootView, id);
            if (txtMaghrib == null) {
                break missingId;
            }

            id = R.id.txt_Sunrise;
            TextView txtSunrise = ViewBindings.findChildViewById(rootView, id);
            if (txtSunrise == null) {
                break missingId;
            }

            return new RowMonthlyPrayerTimeBinding((LinearLayout) rootView, llMonthlyPrayerMain,
                    txtAsr, txtDate, txtDhuhr, txtFajr, txtIsha, txtMaghrib, txtSunrise);
        }
        // getResourceName expands the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
