package com.obritra.muslim.qibla.ui;

import static com.obritra.muslim.qibla.ui.AppScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The 99 names: the hub's "Asmaul Husna" list and each name's audio. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifViewUtils.class, instrumentedPackages = "pl.droidsonroids.gif")
public class AllahNamesTest {

    @Before
    public void fresh() throws Exception {
        AppScreens.freshProcess();
    }

    private static DataSource clip(String name) {
        String pkg = AppScreens.app().getPackageName();
        assertNotEquals(0, AppScreens.app().getResources().getIdentifier(name, "raw", pkg));
        return DataSource.toDataSource(AppScreens.app(), Uri.parse("android.resource://" + pkg + "/raw/" + name));
    }

    @Test
    public void aNamesAudioStartsRunsOnToTheNextNameAndStopsOnASecondTap() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.addMediaInfo(clip("a_2"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(clip("a_3"), new ShadowMediaPlayer.MediaInfo(1000, 0));

        OpenActivityFragment hub = AppScreens.openHub(R.string.Allah_name);
        ListView list = hub.findViewById(R.id.name_list);
        assertEquals(100, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Ar-Rahman", text(row, R.id.txt_name));
        assertEquals("The Most Gracious", text(row, R.id.txt_meaning));

        row.findViewById(R.id.play_img).performClick();
        assertEquals(1, players.size());
        assertEquals(clip("a_2"), players.get(0).getDataSource());
        assertEquals(State.STARTED, players.get(0).getState());

        // When the clip ends the next name plays; tapping that row then stops it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(2, players.size());
        assertEquals(clip("a_3"), players.get(1).getDataSource());
        assertEquals(State.STARTED, players.get(1).getState());
        list.getAdapter().getView(2, null, list).findViewById(R.id.play_img).performClick();
        assertEquals(State.END, players.get(1).getState());
        assertEquals(2, players.size());
    }
}
