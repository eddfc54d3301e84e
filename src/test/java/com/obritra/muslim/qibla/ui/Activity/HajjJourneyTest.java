package com.obritra.muslim.qibla.ui.Activity;

import com.obritra.muslim.qibla.ui.AppScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The Hajj guide's steps open their details and the place on the map. */
@RunWith(RobolectricTestRunner.class)
public class HajjJourneyTest {

    @Before
    public void setUp() throws Exception {
        AppScreens.freshProcess();
        // Picasso's provider, which a device starts from the library's manifest.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.obritra.muslim.qibla.com.squareup.picasso");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void stepOpensItsDetailsAndThePlaceMap() {
        Activity guide = Robolectric.buildActivity(HajjJourneyActivity.class).setup().get();
        ViewPager2 pager = guide.findViewById(R.id.pager);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) pager.getAdapter();
        assertEquals(16, adapter.getItemCount());
        RecyclerView.ViewHolder page = adapter.onCreateViewHolder((RecyclerView) pager.getChildAt(0), 0);
        adapter.onBindViewHolder(page, 0);
        String title = ((TextView) page.itemView.findViewById(R.id.title)).getText().toString();
        assertEquals(guide.getString(R.string.hajj_meeqat_img_1_title), title);
        // A tap counts once the screen has been shown for a while (taps within 2 s are dropped).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        page.itemView.performClick();
        Intent toDetails = shadowOf(guide).getNextStartedActivity();
        assertEquals(HajjJourneyDetailsActivity.class.getName(), toDetails.getComponent().getClassName());

        Activity details = Robolectric.buildActivity(HajjJourneyDetailsActivity.class, toDetails).setup().get();
        assertEquals(title, ((TextView) details.findViewById(R.id.tvSubTitle)).getText().toString());
        assertEquals(guide.getString(R.string.hajj_meeqat), ((TextView) details.findViewById(R.id.txt_header_title)).getText().toString());
        TextView desc = details.findViewById(R.id.tvDesc);
        assertEquals(View.VISIBLE, desc.getVisibility());
        assertEquals(true, desc.getText().length() > 0);
        View mapRow = details.findViewById(R.id.llShowMap);
        assertEquals(true, AppScreens.shownTexts(mapRow).contains(details.getString(R.string.show_on_map)));
        mapRow.performClick();
        Intent toPlace = shadowOf(details).getNextStartedActivity();
        assertEquals(HajjPlaceLocationActivity.class.getName(), toPlace.getComponent().getClassName());

        FragmentActivity place = Robolectric.buildActivity(HajjPlaceLocationActivity.class, toPlace).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toPlace.getStringExtra("TITLE"), ((TextView) place.findViewById(R.id.txt_header_title)).getText().toString());
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) place.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(map[0]);
        LatLng marker = map[0].getMarkers().get(0).getPosition();
        assertEquals(Double.parseDouble(toPlace.getStringExtra("Latitude")), marker.latitude, 1e-9);
        assertEquals(Double.parseDouble(toPlace.getStringExtra("Longitude")), marker.longitude, 1e-9);

        // Maqam Ibrahim (6) and Marwa (8) stand in the Haram, at 21.42 N 39.83 E; the miqat Al Juhfah
        // (3) lies inland of Rabigh, and Muzdalifah (11) between Mina and Arafat.
        double[][] places = {{6, 21.42, 39.83}, {8, 21.42, 39.83}, {3, 22.70, 39.15}, {11, 21.38, 39.92}};
        for (double[] stop : places) {
            Activity step = Robolectric.buildActivity(HajjJourneyDetailsActivity.class, new Intent(toDetails).putExtra("position", (int) stop[0])).setup().get();
            step.findViewById(R.id.llShowMap).performClick();
            Intent toStepPlace = shadowOf(step).getNextStartedActivity();
            assertEquals(stop[1], Double.parseDouble(toStepPlace.getStringExtra("Latitude")), 0.01);
            assertEquals(stop[2], Double.parseDouble(toStepPlace.getStringExtra("Longitude")), 0.01);
        }
    }
}
