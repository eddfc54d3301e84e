package com.obritra.muslim.qibla.ui;

import static com.obritra.muslim.qibla.ui.AppScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.Activity.ZakatAddEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** Zakat: entries made, edited and deleted from the hub's "Zakat Calculator" screen. */
@RunWith(RobolectricTestRunner.class)
public class ZakatTest {

    private static final int[] ASSETS = {R.id.edt_cash_in_hands, R.id.edt_cash_in_bank_accounts, R.id.edt_cash_in_business_accounts,
            R.id.edt_gold_value, R.id.edt_silver_value, R.id.edt_precious_stones, R.id.edt_zakat_properties, R.id.edt_rent_income,
            R.id.edt_shares_mutual_funds, R.id.edt_other_investments, R.id.edt_loan_to_family_friends, R.id.edt_pension_income,
            R.id.edt_other_assets};
    private static final int[] LIABILITIES = {R.id.edt_car_payment, R.id.edt_loan_payment, R.id.edt_home_payment,
            R.id.edt_credit_card_payment, R.id.edt_debt_to_family_others};

    @Before
    public void fresh() throws Exception {
        AppScreens.freshProcess();
        AppScreens.prepareDatabase();
    }

    private static void type(ZakatAddEditActivity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static String shown(ZakatAddEditActivity screen) {
        return text(screen.getWindow().getDecorView(), R.id.txt_TOTAL_ASSETS) + " / " + text(screen.getWindow().getDecorView(), R.id.txt_ZAKAT_DUE);
    }

    private static String stored() {
        Cursor c = ConstantData.dbAdapter.execQuery("SELECT cash_in_hands, total_assets, zakat_amount FROM zakat", null);
        StringBuilder rows = new StringBuilder();
        while (c.moveToNext()) {
            rows.append(c.getString(0)).append(' ').append(c.getString(1)).append(' ').append(c.getString(2)).append(';');
        }
        c.close();
        return rows.toString();
    }

    private static ListView list(OpenActivityFragment hub) {
        return hub.findViewById(R.id.lst_zakat);
    }

    @Test
    public void anEntryComputesTwoAndAHalfPercentOfTheNetAndIsEditedAndDeleted() {
        OpenActivityFragment hub = AppScreens.openHub(R.string.title_drawer_Zakat);
        assertEquals(Arrays.asList(hub.getString(R.string.no_record_founds)), AppScreens.shownTexts(hub.findViewById(R.id.txtNoData)));
        hub.findViewById(R.id.ll_zakat).performClick();
        ZakatAddEditActivity add = AppScreens.start(ZakatAddEditActivity.class, shadowOf(hub).getNextStartedActivity());
        type(add, R.id.edt_cash_in_hands, "10000");
        type(add, R.id.edt_gold_value, "5000");
        type(add, R.id.edt_loan_payment, "3000");
        assertEquals("12000 / 300", shown(add));
        add.findViewById(R.id.ll_header_zakatcal).findViewById(R.id.img_option).performClick();
        assertTrue(add.isFinishing());
        assertEquals("10000 12000 300;", stored());

        hub = AppScreens.openHub(R.string.title_drawer_Zakat);
        ListView list = list(hub);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Total Assets: 12000", text(row, R.id.txt_total_assets));
        assertEquals("Zakat Due: 300", text(row, R.id.txt_zakat_due));

        // The row opens the entry with its figures; a changed figure is saved into the same entry.
        list.performItemClick(row, 0, 0);
        Intent editIntent = shadowOf(hub).getNextStartedActivity();
        ZakatAddEditActivity edit = AppScreens.start(ZakatAddEditActivity.class, editIntent);
        assertEquals("10000", text(edit.getWindow().getDecorView(), R.id.edt_cash_in_hands));
        assertEquals("12000 / 300", shown(edit));
        type(edit, R.id.edt_cash_in_hands, "20000");
        assertEquals("22000 / 550", shown(edit));
        edit.findViewById(R.id.ll_header_zakatcal).findViewById(R.id.img_option).performClick();
        assertEquals("20000 22000 550;", stored());

        hub = AppScreens.openHub(R.string.title_drawer_Zakat);
        list = list(hub);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppScreens.idle();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.txtNoData).getVisibility());
        assertEquals("", stored());
    }

    @Test
    public void theNetSumsEveryAssetLessEveryLiabilityAndTheZakatIsTruncatedOrZero() {
        ZakatAddEditActivity screen = AppScreens.start(ZakatAddEditActivity.class, new Intent(AppScreens.app(), ZakatAddEditActivity.class));
        // The form asks for the assets, then the liabilities.
        List<Integer> asked = new ArrayList<>();
        ViewGroup form = screen.findViewById(R.id.ll_zakat_main);
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) asked.add(form.getChildAt(i).getId());
        }
        assertEquals(IntStream.concat(Arrays.stream(ASSETS), Arrays.stream(LIABILITIES)).boxed().collect(Collectors.toList()), asked);
        for (int i = 0; i < ASSETS.length; i++) {
            type(screen, ASSETS[i], String.valueOf(1000 * (i + 1)));    // 1000 + 2000 + ... + 13000 = 91000
        }
        for (int i = 0; i < LIABILITIES.length; i++) {
            type(screen, LIABILITIES[i], String.valueOf(100 * (i + 1))); // 100 + ... + 500 = 1500
        }
        assertEquals("89500 / 2237", shown(screen));                    // 2.5% of 89500 is 2237.5
        assertEquals(Arrays.asList(screen.getString(R.string.TOTAL_ASSETS), "89500"),
                AppScreens.shownTexts((View) screen.findViewById(R.id.txt_TOTAL_ASSETS).getParent()));

        type(screen, R.id.edt_debt_to_family_others, "90000");           // liabilities beyond the assets
        assertEquals("0 / 0", shown(screen));

        type(screen, R.id.edt_debt_to_family_others, "12.5");            // not a whole number: counts as 0
        assertEquals("90000 / 2250", shown(screen));
    }

    @Test
    public void editsMadeBeforeThePhoneSleepsStillAskToBeSavedOnBack() {
        ActivityController<ZakatAddEditActivity> controller = Robolectric.buildActivity(ZakatAddEditActivity.class).setup();
        ZakatAddEditActivity screen = controller.get();
        type(screen, R.id.edt_cash_in_hands, "10000");
        controller.pause().stop().start().resume();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(screen.getString(R.string.Save_Before_Exit), ((android.widget.TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }
}
