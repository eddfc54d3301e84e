package com.obritra.muslim.qibla.ui.islamicEducation;

import com.obritra.muslim.qibla.ui.AppScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;

import com.obritra.muslim.qibla.ui.islamicEducation.salah.SalahDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The Wudu, Salah and Five Pillars pages open from Islamic Education with text and picture. */
@RunWith(RobolectricTestRunner.class)
public class IslamicEducationTest {

    @Before
    public void setUp() throws Exception {
        AppScreens.freshProcess();
    }

    /** Opens what a tap on view id of activity a starts. */
    private static Activity follow(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        return open(shadowOf(a).getNextStartedActivity());
    }

    private static Activity open(Intent next) throws Exception {
        Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity opened = Robolectric.buildActivity(c, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /** The page the pager's adapter shows at position i. */
    @SuppressWarnings("unchecked")
    private static View page(Activity a, int pagerId, int i) {
        ViewPager2 pager = a.findViewById(pagerId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) pager.getAdapter();
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder((RecyclerView) pager.getChildAt(0), adapter.getItemViewType(i));
        adapter.onBindViewHolder(h, i);
        return h.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void wuduSalahAndPillarPagesOpenWithTextAndPicture() throws Exception {
        Activity education = Robolectric.buildActivity(IslamicEducationActivity.class).setup().get();

        Activity wuduSteps = follow(follow(education, R.id.cvWudu), R.id.btnStartWudu);
        View step = page(wuduSteps, R.id.pagerWudu, 0);
        assertEquals(education.getString(R.string.wudu_detail_1), text(step, R.id.tvWuduDetail));
        assertNotNull(((ImageView) step.findViewById(R.id.ivWuduImages)).getDrawable());
        assertEquals(true, text(wuduSteps.getWindow().getDecorView(), R.id.tvStartingSupplication).startsWith(education.getString(R.string.title_starting_supplication)));

        Activity salah = follow(education, R.id.cvSalah);
        RecyclerView prayers = salah.findViewById(R.id.rvSalah);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = prayers.getAdapter();
        RecyclerView.ViewHolder row = rows.onCreateViewHolder(prayers, 0);
        rows.onBindViewHolder(row, 0);
        assertEquals(education.getString(R.string.fajr_2_rakaat_sunnah), text(row.itemView, R.id.tvPrayerName));
        row.itemView.performClick();
        Activity salahDetail = open(shadowOf(salah).getNextStartedActivity());
        assertEquals(education.getString(R.string.Fajr) + ": " + education.getString(R.string.fajr_2_rakaat_sunnah),
                text(salahDetail.getWindow().getDecorView(), R.id.txt_header_title));
        View salahPage = page(salahDetail, R.id.pagerSalah, 0);
        assertEquals(true, text(salahPage, R.id.tvSalahDetail).length() > 0);
        assertNotNull(((ImageView) salahPage.findViewById(R.id.ivSalhImages)).getDrawable());

        // A two-rakat Dhuhr ends on the tasleem, not on a third rakat.
        Activity dhuhr = open(new Intent(salah, SalahDetailActivity.class).putExtra("PrayerName", education.getString(R.string.Dhuhr))
                .putExtra("PrayerNameDetail", education.getString(R.string.duhur_2_rakaat_sunnah)));
        ViewPager2 steps = dhuhr.findViewById(R.id.pagerSalah);
        steps.setCurrentItem(steps.getAdapter().getItemCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(education.getString(R.string.tasleem) + " [17 of 17]", text(dhuhr.getWindow().getDecorView(), R.id.tvStartingSupplication));

        Activity pillars = follow(education, R.id.cvFasting);
        ViewPager2 pager = pillars.findViewById(R.id.pagerWudu);
        assertEquals(5, pager.getAdapter().getItemCount());
        assertEquals(2, pager.getCurrentItem());
        View fasting = page(pillars, R.id.pagerWudu, 2);
        assertEquals(education.getString(R.string.title_fasting), text(fasting, R.id.tvFivePillarTitle));
        assertEquals(education.getString(R.string.fasting_detail), text(fasting, R.id.tvFivePillarDetail));
        assertNotNull(((ImageView) fasting.findViewById(R.id.ivFivePillarImage)).getDrawable());
    }
}
