package com.obritra.muslim.qibla.ui;

import static com.obritra.muslim.qibla.ui.AppScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.Activity.SubscriptionActivity;
import com.obritra.muslim.qibla.ui.Activity.SurahFullQuranActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Quran: the Quran tab's surah list, a surah's ayahs, favourite ayahs and ayah audio. */
@RunWith(RobolectricTestRunner.class)
public class QuranTest {

    private MainActivity main;
    private ListView surahs;

    @Before
    public void openQuranTab() throws Exception {
        AppScreens.freshProcess();
        AppScreens.prepareDatabase();
        main = AppScreens.start(MainActivity.class, new Intent(AppScreens.app(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_quran);
        AppScreens.idle();
        surahs = main.findViewById(R.id.surah_list);
    }

    /** Taps the row at position of the surah list and opens the surah screen it starts. */
    private SurahFullQuranActivity openSurah(int position) {
        surahs.performItemClick(surahs.getAdapter().getView(position, null, surahs), position, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SurahFullQuranActivity.class.getName(), next.getComponent().getClassName());
        return AppScreens.start(SurahFullQuranActivity.class, next);
    }

    private static View ayah(SurahFullQuranActivity surah, int position) {
        ListView list = surah.findViewById(R.id.full_surah_list);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void tabListsTheShippedSurahsAndASurahShowsEveryAyahWithItsThreeTexts() throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < surahs.getAdapter().getCount(); i++) {
            View row = surahs.getAdapter().getView(i, null, surahs);
            names.add(text(row, R.id.txt_surah_id) + " " + text(row, R.id.txt_surah_tans));
        }
        assertEquals(Arrays.asList("1 Al-Fatihah", "103 Al-'Asr", "108 Al-Kawthar", "112 Al-Ikhlas", "113 Al-Falaq", "114 An-Nas"), names);

        // The search keeps the matching surahs; the tapped row opens its own surah.
        ((EditText) main.findViewById(R.id.svQuran)).setText("fal");
        AppScreens.idleUntil(() -> surahs.getAdapter().getCount() == 1);
        SurahFullQuranActivity falaq = openSurah(0);
        ListView ayahs = falaq.findViewById(R.id.full_surah_list);
        assertEquals(5, ayahs.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            View row = ayah(falaq, i);
            assertEquals(String.valueOf(i + 1), text(row, R.id.txt_id));
            assertFalse(text(row, R.id.txt_arbi).isEmpty());
            assertFalse(text(row, R.id.txt_meanings).isEmpty());
            assertFalse(text(row, R.id.txt_trans).isEmpty());
        }
        View first = ayah(falaq, 0);
        // Ayah 1 of Al-Falaq as the database holds it.
        assertEquals("\u0642\u064f\u0644\u06e1 \u0623\u064e\u0639\u064f\u0648\u0630\u064f \u0628\u0650\u0631\u064e\u0628\u0651\u0650 \u0671\u0644\u06e1\u0641\u064e\u0644\u064e\u0642\u0650", text(first, R.id.txt_arbi));
        assertEquals("Qul a'oozu bi Rabbil-falaq", text(first, R.id.txt_meanings));
        assertEquals("Say: I seek refuge in the Lord of the Daybreak", text(first, R.id.txt_trans));
        assertEquals("And from the evil of the envier when he envieth.", text(ayah(falaq, 4), R.id.txt_trans));
    }

    @Test
    public void aFavouriteAyahAppearsInTheBookmarksAndIsGoneAfterRemoval() throws Exception {
        SurahFullQuranActivity ikhlas = openSurah(3);
        ImageView star = ayah(ikhlas, 1).findViewById(R.id.img_fav);
        star.performClick();
        assertEquals(R.mipmap.star_fav, shadowOf(star.getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.ivBookmark).performClick();
        Intent bookmarksIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getString(R.string.title_drawer_Quran_Bookmarks), bookmarksIntent.getStringExtra("title"));
        OpenActivityFragment bookmarks = AppScreens.start(OpenActivityFragment.class, bookmarksIntent);
        ListView list = bookmarks.findViewById(R.id.surah_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("112", text(row, R.id.txt_surah_id));
        assertEquals("Al-Ikhlas", text(row, R.id.txt_surah_tans));

        // The bookmark opens the surah with the favourite ayah starred; a second tap removes it.
        list.performItemClick(row, 0, 0);
        SurahFullQuranActivity again = AppScreens.start(SurahFullQuranActivity.class, shadowOf(bookmarks).getNextStartedActivity());
        ImageView starAgain = ayah(again, 1).findViewById(R.id.img_fav);
        assertEquals(R.mipmap.star_fav, shadowOf(starAgain.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.rate_app, shadowOf(((ImageView) ayah(again, 0).findViewById(R.id.img_fav)).getDrawable()).getCreatedFromResId());
        starAgain.performClick();
        assertEquals(R.mipmap.rate_app, shadowOf(starAgain.getDrawable()).getCreatedFromResId());

        OpenActivityFragment reopened = AppScreens.start(OpenActivityFragment.class, bookmarksIntent);
        assertEquals(0, ((ListView) reopened.findViewById(R.id.surah_list)).getAdapter().getCount());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.tv_no_book_marks).getVisibility());
        assertEquals(main.getString(R.string.No_bookMarks_kalimat), text(reopened.getWindow().getDecorView(), R.id.tv_no_book_marks));
    }

    @Test
    public void ayahsOfOneSurahMakeOneBookmarkWhateverTheirOrder() throws Exception {
        SurahFullQuranActivity ikhlas = openSurah(3);
        ayah(ikhlas, 0).findViewById(R.id.img_fav).performClick();
        ayah(openSurah(1), 0).findViewById(R.id.img_fav).performClick();
        ayah(ikhlas, 1).findViewById(R.id.img_fav).performClick();
        main.findViewById(R.id.ivBookmark).performClick();
        OpenActivityFragment bookmarks = AppScreens.start(OpenActivityFragment.class, shadowOf(main).getNextStartedActivity());
        assertEquals(2, ((ListView) bookmarks.findViewById(R.id.surah_list)).getAdapter().getCount());
    }

    @Test
    public void playIconOpensTheSubscriptionForAnUnpaidUserAndPlaysTheSurahsOwnAyahWhenPaid() throws Exception {
        SurahFullQuranActivity asr = openSurah(1);
        ayah(asr, 0).findViewById(R.id.img_play_ayat).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(asr).getNextStartedActivity().getComponent().getClassName());

        // Paid (the state the purchase stores): the ayah audio of Al-'Asr (surah 103, second row) comes
        // from storage, plays, and is saved for the next time.
        AppScreens.prefs().putBoolean("Ad_Remove_Count", true);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        SurahFullQuranActivity paid = openSurah(1);
        ayah(paid, 0).findViewById(R.id.img_play_ayat).performClick();
        AppScreens.idle();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "HolyQuran/S103A001.amr").isFile());
        assertEquals(1, players.size());
        File audio = new File("stubs/storage/HolyQuran/S103/S103A001.amr").getAbsoluteFile();
        assertEquals(DataSource.toDataSource(Uri.fromFile(audio).toString()), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }
}
