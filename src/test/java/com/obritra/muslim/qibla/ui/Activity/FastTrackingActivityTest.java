package com.obritra.muslim.qibla.ui.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.AppScreens;
import com.obritra.muslim.qibla.ui.model.DailyFastCounting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

/** Fast tracking: a fast marked kept stays kept; a future day cannot be marked. */
@RunWith(RobolectricTestRunner.class)
public class FastTrackingActivityTest {
    @Before
    public void freshProcess() throws Exception {
        AppScreens.freshProcess();
    }

    /** Yesterday, today and tomorrow, unmarked, in the form MainActivity.Add_fast_RamdanDate stores. */
    private static void storeFastDays() {
        ArrayList<DailyFastCounting> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        for (int i = 0; i < 3; i++) {
            DailyFastCounting d = new DailyFastCounting();
            d.setFast_status(2);
            d.setDate_time_stamp(String.valueOf(day.getTimeInMillis()));
            d.setFastDate(ConstantData.date_mFormatter_yyyy_mm_dd.format(day.getTime()));
            d.setHijriFullDate((10 + i) + " Ramadan 1448");
            days.add(d);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        AppSharedPreference.getInstance(RuntimeEnvironment.getApplication()).putString("Fasting_Counting_List", new Gson().toJson(days));
    }

    private static View row(FastTrackingActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.fast_tracking_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void todaysFastMarkedKeptStaysKeptAfterReopening() {
        storeFastDays();
        ActivityController<FastTrackingActivity> first = Robolectric.buildActivity(FastTrackingActivity.class).setup();
        row(first.get(), 2).performClick(); // tomorrow
        assertEquals(first.get().getString(R.string.str_future_ramdan), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A past day's dialog asks about that day only.
        row(first.get(), 0).performClick(); // yesterday
        Dialog past = ShadowDialog.getLatestDialog();
        assertTrue(past.findViewById(R.id.txt_past_fast).isShown());
        assertFalse(past.findViewById(R.id.txt_fast_today).isShown());
        past.dismiss();

        row(first.get(), 1).performClick(); // today
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_dialog_OK).performClick();
        shadowOf(getMainLooper()).idle();
        first.pause().stop().destroy();

        FastTrackingActivity reopened = Robolectric.buildActivity(FastTrackingActivity.class).setup().get();
        View today = row(reopened, 1);
        assertEquals(View.VISIBLE, today.findViewById(R.id.img_fast_missed_yes).getVisibility());
        assertEquals(R.mipmap.smile, shadowOf(((ImageView) today.findViewById(R.id.img_fast_missed_yes)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, row(reopened, 0).findViewById(R.id.img_fast_missed_yes).getVisibility());
    }
}
