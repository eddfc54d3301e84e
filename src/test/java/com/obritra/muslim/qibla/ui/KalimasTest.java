package com.obritra.muslim.qibla.ui;

import static com.obritra.muslim.qibla.ui.AppScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.ui.Activity.KalmaDetailActivity;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Kalimas: the hub's "Kalima" list from the kalma table and a kalima's own screen. */
@RunWith(RobolectricTestRunner.class)
public class KalimasTest {

    @Before
    public void fresh() throws Exception {
        AppScreens.freshProcess();
        AppScreens.prepareDatabase();
    }

    @Test
    public void theSixKalimasAreListedAndOneOpensWithItsTexts() {
        OpenActivityFragment hub = AppScreens.openHub(R.string.title_drawer_Kalimas);
        ListView list = hub.findViewById(R.id.kalma_list);
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Third Kalima Tamjeed (Glorification)", text(row, R.id.txt_kalma_title));

        list.performItemClick(row, 2, 0);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(3, next.getIntExtra("kalma_id", 0));
        KalmaDetailActivity kalima = AppScreens.start(KalmaDetailActivity.class, next);
        assertEquals("Third Kalima Tamjeed (Glorification)", AppScreens.text(kalima.findViewById(R.id.ll_header_sixkalimadetails), R.id.txt_header_title));
        assertEquals(next.getStringExtra("kalma_ar"), text(kalima.getWindow().getDecorView(), R.id.txt_kalma_ar));
        assertEquals("Subhanallahi walhamdu lillahi wa la ilaha illallahu wallahu akbar, wa la hawla wa la quwwata illa billahil 'aliyyil 'azeem",
                text(kalima.getWindow().getDecorView(), R.id.txt_kalma_en));
        assertEquals(next.getStringExtra("kalma_meaning"), text(kalima.getWindow().getDecorView(), R.id.txt_kalma_meaning));
    }
}
