package com.obritra.muslim.qibla.ui;

import static com.obritra.muslim.qibla.ui.AppScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.ui.Activity.DuaMeaningActivity;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Duas: the hub's "Islamic Dua" list, its search and the meaning screen. */
@RunWith(RobolectricTestRunner.class)
public class DuasTest {

    @Before
    public void fresh() throws Exception {
        AppScreens.freshProcess();
    }

    @Test
    public void searchNarrowsTheListAndADuaOpensWithItsMeaning() throws Exception {
        OpenActivityFragment hub = AppScreens.openHub(R.string.title_drawer_Islamic_dua);
        ListView list = hub.findViewById(R.id.dua_lst);
        assertEquals(8, list.getAdapter().getCount());

        EditText search = hub.findViewById(R.id.svDuas);
        search.setText("PARENTS");
        AppScreens.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Dua for parents", text(row, R.id.txt_dua_title));
        assertEquals("04", text(row, R.id.txt_dua_id));

        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(DuaMeaningActivity.class.getName(), next.getComponent().getClassName());
        DuaMeaningActivity meaning = AppScreens.start(DuaMeaningActivity.class, next);
        ListView lines = meaning.findViewById(R.id.meaning_dua_list);
        View first = lines.getAdapter().getView(0, null, lines);
        assertEquals("رَبِّ ارْحَمْهُمَا كَمَا رَبَّيَانِيْ صَغِيْرًا", text(first, R.id.txt_dua_arbic));
        assertEquals("Rabbir-hamhuma kama rabbayani sagheera", text(first, R.id.txt_dua_transliteration));
        assertTrue(text(first, R.id.txt_dua_meaning).startsWith("My Lord, have mercy upon them"));

        // The cancel icon clears the search and brings every dua back.
        hub.findViewById(R.id.ivCancel).performClick();
        AppScreens.idleUntil(() -> list.getAdapter().getCount() == 8);
        assertEquals(8, list.getAdapter().getCount());
    }

    @Test
    public void hindiUsersGetTheHindiDuas() {
        AppScreens.prefs().putString("Language_code", "hi");
        ListView list = AppScreens.openHub(R.string.title_drawer_Islamic_dua).findViewById(R.id.dua_lst);
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("\u0916\u093e\u0928\u0947 \u0938\u0947 \u092a\u0939\u0932\u0947 \u0914\u0930 \u092c\u093e\u0926 \u0915\u0940 \u0926\u0941\u0906",
                text(list.getAdapter().getView(0, null, list), R.id.txt_dua_title));
    }
}
