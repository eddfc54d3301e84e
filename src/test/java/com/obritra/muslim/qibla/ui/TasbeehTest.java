package com.obritra.muslim.qibla.ui;

import static com.obritra.muslim.qibla.ui.AppScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.Activity.TasbeehAddActivity;
import com.obritra.muslim.qibla.ui.Activity.TasbeehCounterActivity;
import com.obritra.muslim.qibla.ui.Activity.TasbeehEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** Tasbeeh: add, count to the target, edit, reopen and delete, from the hub's "Tasbih" screen. */
@RunWith(RobolectricTestRunner.class)
public class TasbeehTest {

    @Before
    public void fresh() throws Exception {
        AppScreens.freshProcess();
        AppScreens.prepareDatabase();
    }

    /** A tap on a save button, which ignores taps within 2 s of the last one (and of boot). */
    private static void safeTap(View button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        button.performClick();
        AppScreens.idle();
    }

    /** The count as its digits read, side by side. */
    private static String count(Activity counter) {
        LinearLayout digits = (LinearLayout) counter.findViewById(R.id.txt_counter_one).getParent();
        assertEquals(LinearLayout.HORIZONTAL, digits.getOrientation());
        return String.join("", AppScreens.shownTexts(digits));
    }

    private static ListView list(OpenActivityFragment hub) {
        return hub.findViewById(R.id.lst_tasbeeh);
    }

    private static TasbeehCounterActivity openCounter(OpenActivityFragment hub) {
        ListView list = list(hub);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return AppScreens.start(TasbeehCounterActivity.class, shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void aTasbeehIsAddedCountedToItsTargetEditedKeptAndDeleted() {
        OpenActivityFragment hub = AppScreens.openHub(R.string.title_drawer_Tasbih);
        assertEquals(Arrays.asList(hub.getString(R.string.no_record_founds)), AppScreens.shownTexts(hub.findViewById(R.id.txtNoData)));
        // The add icon above the list opens the add screen, as the header's does.
        hub.findViewById(R.id.img_add_tasbeeh).performClick();
        assertEquals(TasbeehAddActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.ll_header_tasbih).findViewById(R.id.img_option).performClick();
        Intent addIntent = shadowOf(hub).getNextStartedActivity();
        TasbeehAddActivity add = AppScreens.start(TasbeehAddActivity.class, addIntent);
        View save = add.findViewById(R.id.ll_header_tasbihadd).findViewById(R.id.img_option);
        // The type label shows the type a save takes until another is picked.
        assertEquals(add.getString(R.string.Allah_name), text(add.getWindow().getDecorView(), R.id.txt_slect_tasbih_type));

        // An empty title is refused with an alert, and nothing is stored.
        ((EditText) add.findViewById(R.id.edt_target)).setText("3");
        safeTap(save);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(add.getString(R.string.Please_enter_title), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(add.isFinishing());
        alert.dismiss();

        ((EditText) add.findViewById(R.id.edt_title)).setText("Subhanallah");
        safeTap(save);
        assertTrue(add.isFinishing());

        hub = AppScreens.openHub(R.string.title_drawer_Tasbih);
        assertEquals(1, list(hub).getAdapter().getCount());
        assertEquals("Subhanallah", text(list(hub).getAdapter().getView(0, null, list(hub)), R.id.txt_title));

        TasbeehCounterActivity counter = openCounter(hub);
        View add1 = counter.findViewById(R.id.ll_add_counter);
        add1.performClick();
        add1.performClick();
        assertEquals("0002", count(counter));
        assertEquals(View.INVISIBLE, counter.findViewById(R.id.img_target_completed).getVisibility());
        add1.performClick();
        assertEquals("0003", count(counter));
        assertEquals(View.VISIBLE, counter.findViewById(R.id.img_target_completed).getVisibility());

        // The count survives reopening.
        hub = AppScreens.openHub(R.string.title_drawer_Tasbih);
        counter = openCounter(hub);
        assertEquals("0003", count(counter));
        assertEquals(View.VISIBLE, counter.findViewById(R.id.img_target_completed).getVisibility());

        // Editing the target to 5 reopens the counter with the target not reached yet.
        counter.findViewById(R.id.ll_header_tasbih_counter).findViewById(R.id.img_option).performClick();
        TasbeehEditActivity edit = AppScreens.start(TasbeehEditActivity.class, shadowOf(counter).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.edt_target)).setText("5");
        safeTap(edit.findViewById(R.id.ll_header_tasbihadd).findViewById(R.id.img_option));
        TasbeehCounterActivity edited = AppScreens.start(TasbeehCounterActivity.class, shadowOf(edit).getNextStartedActivity());
        assertEquals("5", text(edited.getWindow().getDecorView(), R.id.txt_target));
        assertEquals("0003", count(edited));
        assertEquals(View.INVISIBLE, edited.findViewById(R.id.img_target_completed).getVisibility());

        // A long press offers the delete; confirming it empties the list and the table.
        hub = AppScreens.openHub(R.string.title_drawer_Tasbih);
        ListView list = list(hub);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppScreens.idle();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(0, AppScreens.openHub(R.string.title_drawer_Tasbih).<ListView>findViewById(R.id.lst_tasbeeh).getAdapter().getCount());
    }

    @Test
    public void theCounterShowsFourDigitsWrapsAtTheMaximumAndNeverGoesBelowZero() {
        Intent intent = new Intent(AppScreens.app(), TasbeehCounterActivity.class)
                .putExtra("create_timestamp", "1700000000").putExtra("last_update_timestamp", "1700000000")
                .putExtra("title", "Allahu Akbar").putExtra("target", 33).putExtra("counter", 9999).putExtra("type_id", 1);
        TasbeehCounterActivity counter = AppScreens.start(TasbeehCounterActivity.class, intent);
        assertEquals("9999", count(counter));
        assertEquals(View.VISIBLE, counter.findViewById(R.id.img_target_completed).getVisibility());
        counter.findViewById(R.id.ll_add_counter).performClick();
        assertEquals("0000", count(counter));
        assertEquals(View.INVISIBLE, counter.findViewById(R.id.img_target_completed).getVisibility());
        counter.findViewById(R.id.ll_minus_counter).performClick();
        assertEquals("0000", count(counter));
    }
}
