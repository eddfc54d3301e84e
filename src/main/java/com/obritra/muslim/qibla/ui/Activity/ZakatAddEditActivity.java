/*
 * Lets the user enter thirteen asset amounts and five liability amounts, shows net assets and a
 * 2.5 percent zakat figure that update on every edit, and saves them as one row of the zakat
 * table. onCreate attaches a text watcher to each input. When the launching intent carries a
 * non-zero zakat_id, onCreate loads that row and switches saving from insert to update. Each
 * watcher calls display_zakat_value, which parses all inputs into the long fields, recomputes the
 * totals and writes them to the two result views. Saving runs display_zakat_value and then
 * display_value, so the stored amounts, net assets and zakat all come from the current inputs. A
 * static flag, set by any edit, decides whether leaving brings up a save-or-discard dialog.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.ZakatActivityBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.AppToast;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.Calendar;

/**
 * Serves as click listener for the two header icons and as editor-action listener. The calculation
 * state lives in the long fields below, which each recalculation overwrites rather than adds to.
 */
public class ZakatAddEditActivity extends BaseActivityMain implements TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * This flag is static, so every instance of this screen shares it. Any text change sets it,
     * and it is cleared when the screen is created and after a record loads. It decides whether
     * back shows the save prompt or leaves directly.
     */
    private static boolean after_text_changed = false;
    /**
     * Built in onCreate before anything else touches a view. Every view access goes through it,
     * including the access from the watchers.
     */
    public ZakatActivityBinding binding;
    /**
     * Holds the last parsed amount of each input field, one field per input. Each recalculation
     * overwrites all eighteen, and any text that is empty or not a whole number is stored as 0.
     * The first thirteen are assets and the last five are liabilities. Both save paths write them
     * to the table as strings.
     */
    private long str_edt_Cash_in_hands = 0;
    private long str_edt_Cash_in_Bank_accounts = 0;
    private long str_edt_Cash_in_Business_accounts = 0;
    private long str_edt_Gold_Value = 0;
    private long str_edt_Silver_Value = 0;
    private long str_edt_Precious_Stones = 0;
    private long str_edt_Future_zakat_Properties = 0;
    private long str_edt_Rent_Income = 0;
    private long str_edt_Shares_Mutual_Funds = 0;
    private long str_edt_Other_Investments = 0;
    private long str_edt_Loan_to_Family_Friends = 0;
    private long str_edt_Pension_Income = 0;
    private long str_edt_Other_Assets = 0;
    private long str_edt_Car_Payment = 0;
    private long str_edt_Loan_Payment = 0;
    private long str_edt_Home_Payment = 0;
    private long str_edt_Credit_Card_Payment = 0;
    private long str_edt_Debt_to_Family_others = 0;


    /**
     * Holds the result of the latest display_zakat_value run. display_value resets it only when
     * net assets are not positive, so a save must recompute it first.
     */
    private long zakat = 0;
    /**
     * Sum of the thirteen asset fields. Unlike its neighbours it has no initializer and starts at
     * the default 0.
     */
    private long Total_assets;
    private long Total_liabilities = 0;
    /**
     * Assets minus liabilities, clamped to 0 when the result is zero or negative. This clamped
     * value is what the screen shows and what is stored as total_assets, not the raw asset sum.
     */
    private long finnal_Assets = 0;

    /**
     * Row key passed in by the caller. 0 means a new record.
     */
    private int zakat_id = 0;
    /**
     * True only when a non-zero zakat_id arrived. save_record uses it to choose update over
     * insert.
     */
    private boolean edit_flag = false;

    /*==============================================================================
                                ACTIVITY OVERRIDE METHODS
    ==============================================================================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new screen starts unedited; edits made before a pause still bring up the save prompt.
        after_text_changed = false;
        binding = ZakatActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FBAnalytics.onFirebaseEventLog(this, "zakat_add_edit_page_visit");

        AppSharedPreference.getInstance(this).getBoolean("Ad_Remove_Count", false);

        // The header's option icon becomes the save button. Both header icons route to onClick,
        // which tells them apart by view id.
        binding.llHeaderZakatcal.imgOption.setVisibility(View.VISIBLE);
        binding.llHeaderZakatcal.imgOption.setImageResource(R.mipmap.save);
        binding.llHeaderZakatcal.imgOption.setOnClickListener(this);

        binding.llHeaderZakatcal.imgBackArrow.setOnClickListener(this);
        LinearLayout ll_adContainer = findViewById(R.id.ad_view_container);
        // The adapter is shared through ConstantData and opened only when it does not exist yet.
        // If it already exists, this screen uses it as it is.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(this);
            ConstantData.dbAdapter.open();
        }
        Bundle bundle = getIntent().getExtras();

        binding.llHeaderZakatcal.txtHeaderTitle.setText(R.string.title_drawer_Zakat);

        // Every input gets its own watcher, so typing in any of the eighteen fields recomputes
        // both results. The watchers are attached before a record loads, so the setText calls in
        // get_zakat_data fire them too.
        binding.edtCashInBankAccounts.addTextChangedListener(new AddListenerOnTextChange(binding.edtCashInBankAccounts));
        binding.edtCashInHands.addTextChangedListener(new AddListenerOnTextChange(binding.edtCashInHands));
        binding.edtCashInBusinessAccounts.addTextChangedListener(new AddListenerOnTextChange(binding.edtCashInBusinessAccounts));
        binding.edtGoldValue.addTextChangedListener(new AddListenerOnTextChange(binding.edtGoldValue));
        binding.edtSilverValue.addTextChangedListener(new AddListenerOnTextChange(binding.edtSilverValue));
        binding.edtPreciousStones.addTextChangedListener(new AddListenerOnTextChange(binding.edtPreciousStones));
        binding.edtZakatProperties.addTextChangedListener(new AddListenerOnTextChange(binding.edtZakatProperties));
        binding.edtRentIncome.addTextChangedListener(new AddListenerOnTextChange(binding.edtRentIncome));
        binding.edtSharesMutualFunds.addTextChangedListener(new AddListenerOnTextChange(binding.edtSharesMutualFunds));
        binding.edtOtherInvestments.addTextChangedListener(new AddListenerOnTextChange(binding.edtOtherInvestments));
        binding.edtLoanToFamilyFriends.addTextChangedListener(new AddListenerOnTextChange(binding.edtLoanToFamilyFriends));
        binding.edtPensionIncome.addTextChangedListener(new AddListenerOnTextChange(binding.edtPensionIncome));
        binding.edtOtherAssets.addTextChangedListener(new AddListenerOnTextChange(binding.edtOtherAssets));

        binding.edtCarPayment.addTextChangedListener(new AddListenerOnTextChange(binding.edtCarPayment));
        binding.edtLoanPayment.addTextChangedListener(new AddListenerOnTextChange(binding.edtLoanPayment));
        binding.edtHomePayment.addTextChangedListener(new AddListenerOnTextChange(binding.edtHomePayment));
        binding.edtCreditCardPayment.addTextChangedListener(new AddListenerOnTextChange(binding.edtCreditCardPayment));
        binding.edtDebtToFamilyOthers.addTextChangedListener(new AddListenerOnTextChange(binding.edtDebtToFamilyOthers));


        // Bundle.getInt returns 0 when the key is missing, so a missing zakat_id and an explicit 0
        // both open an empty form for a new record. With no extras at all, the defaults of 0 and
        // false stay.
        if (bundle != null) {
            zakat_id = bundle.getInt("zakat_id");
            if (zakat_id == 0) {
                edit_flag = false;
            } else {
                edit_flag = true;
                get_zakat_data(zakat_id);
            }
        }
    }

    /**
     * Reads the row with the given key and copies its values into the form. Each setText fires
     * that field's watcher, which recalculates and sets the static edit flag, so the flag is
     * cleared once loading ends. A null or non-numeric column makes Long.parseLong throw. The
     * outer catch then logs it, and the fields after that column stay unfilled.
     */
    public void get_zakat_data(int zakat_id) {
        try {
            String select_Qury = "SELECT * from zakat where zakat_id=" + zakat_id;

            Cursor cur = ConstantData.dbAdapter.execQuery(select_Qury, null);
            Log.e("sql", "" + select_Qury);

            if (cur != null) {
                if (cur.getCount() > 0) {
                    // With several matching rows, the loop would fill the form once per row, and
                    // the last row would be what remains on screen.
                    while (cur.moveToNext()) {
                        String cash_in_hands = cur.getString(cur.getColumnIndex("cash_in_hands"));
                        String cash_in_bank_accounts = cur.getString(cur.getColumnIndex("cash_in_bank_accounts"));
                        String cash_in_business_accounts = cur.getString(cur.getColumnIndex("cash_in_business_accounts"));
                        String gold_value = cur.getString(cur.getColumnIndex("gold_value"));
                        String silver_value = cur.getString(cur.getColumnIndex("silver_value"));
                        String precious_stones = cur.getString(cur.getColumnIndex("precious_stones"));
                        String zakat_properties = cur.getString(cur.getColumnIndex("zakat_properties"));
                        String rent_income = cur.getString(cur.getColumnIndex("rent_income"));
                        String shares_mutual_funds = cur.getString(cur.getColumnIndex("shares_mutual_funds"));
                        String other_investments = cur.getString(cur.getColumnIndex("other_investments"));
                        String loan_to_family_friends = cur.getString(cur.getColumnIndex("loan_to_family_friends"));
                        String pension_income = cur.getString(cur.getColumnIndex("pension_income"));
                        String other_assets = cur.getString(cur.getColumnIndex("other_assets"));
                        String car_payment = cur.getString(cur.getColumnIndex("car_payment"));
                        String loan_payment = cur.getString(cur.getColumnIndex("loan_payment"));
                        String home_payment = cur.getString(cur.getColumnIndex("home_payment"));
                        String credit_card_payment = cur.getString(cur.getColumnIndex("credit_card_payment"));
                        String debt_to_family_others = cur.getString(cur.getColumnIndex("debt_to_family_others"));
                        String zakat_amount = cur.getString(cur.getColumnIndex("zakat_amount"));
                        String total_assets = cur.getString(cur.getColumnIndex("total_assets"));
                        // Only amounts above zero are written into the fields, so a stored 0
                        // leaves its field empty rather than showing 0. An empty field still
                        // parses as 0 on the next recalculation.
                        if (Long.parseLong(cash_in_hands) > 0) {
                            binding.edtCashInHands.setText(cash_in_hands);
                        }
                        if (Long.parseLong(cash_in_bank_accounts) > 0) {
                            binding.edtCashInBankAccounts.setText(cash_in_bank_accounts);
                        }
                        if (Long.parseLong(cash_in_business_accounts) > 0) {
                            binding.edtCashInBusinessAccounts.setText(cash_in_business_accounts);
                        }
                        if (Long.parseLong(gold_value) > 0) {
                            binding.edtGoldValue.setText(gold_value);
                        }
                        if (Long.parseLong(silver_value) > 0) {
                            binding.edtSilverValue.setText(silver_value);
                        }
                        if (Long.parseLong(precious_stones) > 0) {
                            binding.edtPreciousStones.setText(precious_stones);
                        }
                        if (Long.parseLong(zakat_properties) > 0) {
                            binding.edtZakatProperties.setText(zakat_properties);
                        }
                        if (Long.parseLong(rent_income) > 0) {
                            binding.edtRentIncome.setText(rent_income);
                        }
                        if (Long.parseLong(shares_mutual_funds) > 0) {
                            binding.edtSharesMutualFunds.setText(shares_mutual_funds);
                        }
                        if (Long.parseLong(other_investments) > 0) {
                            binding.edtOtherInvestments.setText(other_investments);
                        }
                        if (Long.parseLong(loan_to_family_friends) > 0) {
                            binding.edtLoanToFamilyFriends.setText(loan_to_family_friends);
                        }
                        if (Long.parseLong(pension_income) > 0) {
                            binding.edtPensionIncome.setText(pension_income);
                        }
                        if (Long.parseLong(other_assets) > 0) {
                            binding.edtOtherAssets.setText(other_assets);
                        }
                        if (Long.parseLong(car_payment) > 0) {
                            binding.edtCarPayment.setText(car_payment);
                        }
                        if (Long.parseLong(loan_payment) > 0) {
                            binding.edtLoanPayment.setText(loan_payment);
                        }
                        if (Long.parseLong(home_payment) > 0) {
                            binding.edtHomePayment.setText(home_payment);
                        }
                        if (Long.parseLong(credit_card_payment) > 0) {
                            binding.edtCreditCardPayment.setText(credit_card_payment);
                        }
                        if (Long.parseLong(debt_to_family_others) > 0) {
                            binding.edtDebtToFamilyOthers.setText(debt_to_family_others);
                        }


                        // These run after the setText calls above, whose watchers already wrote
                        // recomputed results. The stored totals are therefore what the screen
                        // finally shows.
                        binding.txtTOTALASSETS.setText(total_assets);
                        binding.txtZAKATDUE.setText(zakat_amount);

                        // Loading fired every watcher and set the flag. Resetting it here means
                        // that leaving without further edits exits directly, with no save prompt.
                        after_text_changed = false;
                        binding.edtCashInHands.clearFocus();
                        binding.edtCashInBankAccounts.clearFocus();
                        binding.edtCashInBusinessAccounts.clearFocus();
                        binding.edtGoldValue.clearFocus();
                        binding.edtSilverValue.clearFocus();
                        binding.edtPreciousStones.clearFocus();
                        binding.edtZakatProperties.clearFocus();
                        binding.edtRentIncome.clearFocus();
                        binding.edtSharesMutualFunds.clearFocus();
                        binding.edtOtherInvestments.clearFocus();
                        binding.edtLoanToFamilyFriends.clearFocus();
                        binding.edtPensionIncome.clearFocus();
                        binding.edtOtherAssets.clearFocus();
                        binding.edtCarPayment.clearFocus();
                        binding.edtLoanPayment.clearFocus();
                        binding.edtHomePayment.clearFocus();
                        binding.edtCreditCardPayment.clearFocus();
                        binding.edtDebtToFamilyOthers.clearFocus();

                        binding.txtTOTALASSETS.clearFocus();
                        binding.txtZAKATDUE.clearFocus();
                        // Moving focus to the container takes it off every input field, so no
                        // field stays focused after the load.
                        binding.llZakatMain.setFocusable(true);
                        binding.llZakatMain.setFocusableInTouchMode(true);
                        binding.llZakatMain.requestFocus();
                    }
                }
                cur.close();
            }
        } catch (Exception e) {
            AppLog.e("record_isExits" + e);
        }

    }

    /**
     * Parses all eighteen inputs, computes net assets and zakat, and shows both. It is the only
     * method that refreshes the result views and computes a positive zakat. Example: assets
     * totalling 10000 and liabilities of 2000 give 8000 net and 8000 * 2.5 / 100 = 200 zakat.
     * Assets of 500 against liabilities of 800 give -300, which is shown as 0 with 0 zakat.
     */
    private void display_zakat_value() {
        try {
            // Each field is parsed on its own, so one bad entry only zeroes that amount. An empty
            // field throws NumberFormatException and counts as 0. Text with a decimal point, such
            // as 12.5, also counts as 0.
            str_edt_Cash_in_hands = Long.parseLong(binding.edtCashInHands.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Cash_in_hands = 0;
        }

        try {
            str_edt_Cash_in_Bank_accounts = Long.parseLong(binding.edtCashInBankAccounts.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Cash_in_Bank_accounts = 0;
        }
        try {
            str_edt_Cash_in_Business_accounts = Long.parseLong(binding.edtCashInBusinessAccounts.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Cash_in_Business_accounts = 0;
        }
        try {
            str_edt_Gold_Value = Long.parseLong(binding.edtGoldValue.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Gold_Value = 0;
        }
        try {
            str_edt_Silver_Value = Long.parseLong(binding.edtSilverValue.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Silver_Value = 0;
        }
        try {
            str_edt_Precious_Stones = Long.parseLong(binding.edtPreciousStones.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Precious_Stones = 0;
        }
        try {
            str_edt_Future_zakat_Properties = Long
                    .parseLong(binding.edtZakatProperties.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Future_zakat_Properties = 0;
        }
        try {
            str_edt_Rent_Income = Long.parseLong(binding.edtRentIncome.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Rent_Income = 0;
        }
        try {
            str_edt_Shares_Mutual_Funds = Long.parseLong(binding.edtSharesMutualFunds.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Shares_Mutual_Funds = 0;
        }
        try {
            str_edt_Other_Investments = Long.parseLong(binding.edtOtherInvestments.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Other_Investments = 0;
        }
        try {
            str_edt_Loan_to_Family_Friends = Long
                    .parseLong(binding.edtLoanToFamilyFriends.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Loan_to_Family_Friends = 0;
        }
        try {
            str_edt_Pension_Income = Long.parseLong(binding.edtPensionIncome.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Pension_Income = 0;
        }
        try {
            str_edt_Other_Assets = Long.parseLong(binding.edtOtherAssets.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Other_Assets = 0;
        }
        try {
            str_edt_Car_Payment = Long.parseLong(binding.edtCarPayment.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Car_Payment = 0;
        }
        try {
            str_edt_Loan_Payment = Long.parseLong(binding.edtLoanPayment.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Loan_Payment = 0;
        }
        try {
            str_edt_Home_Payment = Long.parseLong(binding.edtHomePayment.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Home_Payment = 0;
        }
        try {
            str_edt_Credit_Card_Payment = Long
                    .parseLong(binding.edtCreditCardPayment.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Credit_Card_Payment = 0;
        }
        try {
            str_edt_Debt_to_Family_others = Long
                    .parseLong(binding.edtDebtToFamilyOthers.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Debt_to_Family_others = 0;
        }
        try {
            // Adds the thirteen asset amounts. The five liabilities are summed separately on the
            // next line.
            Total_assets = str_edt_Cash_in_hands + str_edt_Cash_in_Bank_accounts + str_edt_Cash_in_Business_accounts + str_edt_Gold_Value + str_edt_Silver_Value + str_edt_Precious_Stones
                    + str_edt_Future_zakat_Properties + str_edt_Rent_Income + str_edt_Shares_Mutual_Funds + str_edt_Other_Investments + str_edt_Loan_to_Family_Friends + str_edt_Pension_Income + str_edt_Other_Assets;
            Total_liabilities = str_edt_Car_Payment + str_edt_Loan_Payment + str_edt_Home_Payment + str_edt_Credit_Card_Payment + str_edt_Debt_to_Family_others;
            finnal_Assets = Total_assets - Total_liabilities;
            Log.e(" Total_assets ", "" + Total_assets);
            Log.e(" Total_liabilities ", "" + Total_liabilities);
            Log.e(" finnal_Assets ", "" + finnal_Assets);

            // Zero or negative net assets are clamped to 0 with no zakat, so the zakat method only
            // receives positive amounts.
            if (finnal_Assets <= 0) {
                finnal_Assets = 0;
                zakat = 0;
            } else {
                zakat = Zakat_calculation_method(finnal_Assets);
            }

            Log.e(" zakat ", "" + zakat);
        } catch (NumberFormatException nfe) {
            Log.e(" zakat ", nfe.toString());
        } catch (Exception e) {
            Log.e(" zakat ", e.toString());
        }

        // These run outside the try block, so the views are updated even if the calculation above
        // threw. In that case they show whatever values the fields held last.
        binding.txtTOTALASSETS.setText(String.valueOf(finnal_Assets));
        binding.txtZAKATDUE.setText(String.valueOf(zakat));

    }

    /*==============================================================================
                                     UTILITY  METHODS
    ==============================================================================*/

    private long Zakat_calculation_method(long net_assets) {

        // The long is widened to double, multiplied, and then truncated toward zero, so fractions
        // are dropped. For example, 1000 gives 25, 999 gives 24.975 and so 24, and any amount
        // below 40 gives 0.
        return (long) ((net_assets * 2.5) / 100);
    }

    /**
     * Hides the keyboard for whichever view has focus in the given activity. If no view has focus,
     * getCurrentFocus returns null, the next line throws, and the catch logs it. The call then has
     * no other effect.
     */
    public static void hideSoftKeyboard(Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            IBinder iBinder = view.getWindowToken();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow needs a window token, so the call is skipped when the
            // focused view has none.
            if (iBinder != null) {
                imm.hideSoftInputFromWindow(iBinder, 0);
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

    }

    /**
     * Parses the same eighteen inputs into the same fields and recomputes the totals, but writes
     * nothing to the screen. It sets zakat only in the non-positive case. For positive net assets,
     * zakat keeps the value from the last display_zakat_value call, which is why save_record runs
     * that method first.
     */
    private void display_value() {
        try {
            str_edt_Cash_in_hands = Long.parseLong(binding.edtCashInHands.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Cash_in_hands = 0;
        }

        try {
            str_edt_Cash_in_Bank_accounts = Long.parseLong(binding.edtCashInBankAccounts.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Cash_in_Bank_accounts = 0;
        }
        try {
            str_edt_Cash_in_Business_accounts = Long.parseLong(binding.edtCashInBusinessAccounts.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Cash_in_Business_accounts = 0;
        }
        try {
            str_edt_Gold_Value = Long.parseLong(binding.edtGoldValue.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Gold_Value = 0;
        }
        try {
            str_edt_Silver_Value = Long.parseLong(binding.edtSilverValue.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Silver_Value = 0;
        }
        try {
            str_edt_Precious_Stones = Long.parseLong(binding.edtPreciousStones.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Precious_Stones = 0;
        }
        try {
            str_edt_Future_zakat_Properties = Long
                    .parseLong(binding.edtZakatProperties.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Future_zakat_Properties = 0;
        }
        try {
            str_edt_Rent_Income = Long.parseLong(binding.edtRentIncome.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Rent_Income = 0;
        }
        try {
            str_edt_Shares_Mutual_Funds = Long.parseLong(binding.edtSharesMutualFunds.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Shares_Mutual_Funds = 0;
        }
        try {
            str_edt_Other_Investments = Long.parseLong(binding.edtOtherInvestments.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Other_Investments = 0;
        }
        try {
            str_edt_Loan_to_Family_Friends = Long
                    .parseLong(binding.edtLoanToFamilyFriends.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Loan_to_Family_Friends = 0;
        }
        try {
            str_edt_Pension_Income = Long.parseLong(binding.edtPensionIncome.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Pension_Income = 0;
        }
        try {
            str_edt_Other_Assets = Long.parseLong(binding.edtOtherAssets.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Other_Assets = 0;
        }
        try {
            str_edt_Car_Payment = Long.parseLong(binding.edtCarPayment.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Car_Payment = 0;
        }
        try {
            str_edt_Loan_Payment = Long.parseLong(binding.edtLoanPayment.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Loan_Payment = 0;
        }
        try {
            str_edt_Home_Payment = Long.parseLong(binding.edtHomePayment.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Home_Payment = 0;
        }
        try {
            str_edt_Credit_Card_Payment = Long
                    .parseLong(binding.edtCreditCardPayment.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Credit_Card_Payment = 0;
        }
        try {
            str_edt_Debt_to_Family_others = Long
                    .parseLong(binding.edtDebtToFamilyOthers.getText().toString());
        } catch (NumberFormatException nfe) {
            str_edt_Debt_to_Family_others = 0;
        }

        try {
            // Builds the same sums as display_zakat_value, one step at a time. The order of the
            // additions does not change the result.
            Total_assets = str_edt_Cash_in_hands + str_edt_Cash_in_Bank_accounts + str_edt_Cash_in_Business_accounts;
            Total_assets += str_edt_Gold_Value + str_edt_Silver_Value + str_edt_Precious_Stones;
            Total_assets += str_edt_Future_zakat_Properties + str_edt_Rent_Income;
            Total_assets += str_edt_Shares_Mutual_Funds + str_edt_Other_Investments;
            Total_assets += str_edt_Loan_to_Family_Friends + str_edt_Pension_Income;
            Total_assets += str_edt_Other_Assets;
            Total_liabilities = str_edt_Car_Payment + str_edt_Loan_Payment + str_edt_Home_Payment + str_edt_Credit_Card_Payment;
            Total_liabilities += str_edt_Debt_to_Family_others;
            finnal_Assets = Total_assets - Total_liabilities;
            // Applies the same clamp as display_zakat_value, so the stored total_assets is never
            // negative.
            if (finnal_Assets <= 0) {
                finnal_Assets = 0;
                zakat = 0;
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }

    /*==============================================================================
                                    DATABASE METHODS
    ==============================================================================*/

    /**
     * This function is used to update record in database zakat table
     */
    private void update_zakat_data(int zakat_id) {

        // display_value refreshes the amounts from the form. zakat itself was set by the
        // display_zakat_value call that save_record makes before calling this method.
        try {
            display_value();
            // Seconds since the epoch, truncated from milliseconds and stored as text.
            String time_stamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000);
            ContentValues reminder_Values;
            reminder_Values = new ContentValues();
            reminder_Values.put("time_stamp", time_stamp);
            reminder_Values.put("cash_in_hands", String.valueOf(str_edt_Cash_in_hands));
            reminder_Values.put("cash_in_bank_accounts", String.valueOf(str_edt_Cash_in_Bank_accounts));
            reminder_Values.put("cash_in_business_accounts", String.valueOf(str_edt_Cash_in_Business_accounts));
            reminder_Values.put("gold_value", String.valueOf(str_edt_Gold_Value));
            reminder_Values.put("silver_value", String.valueOf(str_edt_Silver_Value));
            reminder_Values.put("precious_stones", String.valueOf(str_edt_Precious_Stones));
            reminder_Values.put("zakat_properties", String.valueOf(str_edt_Future_zakat_Properties));
            reminder_Values.put("rent_income", String.valueOf(str_edt_Rent_Income));
            reminder_Values.put("shares_mutual_funds", String.valueOf(str_edt_Shares_Mutual_Funds));
            reminder_Values.put("other_investments", String.valueOf(str_edt_Other_Investments));
            reminder_Values.put("loan_to_family_friends", String.valueOf(str_edt_Loan_to_Family_Friends));
            reminder_Values.put("pension_income", String.valueOf(str_edt_Pension_Income));
            reminder_Values.put("other_assets", String.valueOf(str_edt_Other_Assets));
            reminder_Values.put("car_payment", String.valueOf(str_edt_Car_Payment));
            reminder_Values.put("loan_payment", String.valueOf(str_edt_Loan_Payment));
            reminder_Values.put("home_payment", String.valueOf(str_edt_Home_Payment));
            reminder_Values.put("credit_card_payment", String.valueOf(str_edt_Credit_Card_Payment));
            reminder_Values.put("debt_to_family_others", String.valueOf(str_edt_Debt_to_Family_others));
            reminder_Values.put("zakat_amount", String.valueOf(zakat));

            reminder_Values.put("total_assets", String.valueOf(finnal_Assets));

            // The key goes in as the selection argument for zakat_id=?. The column names here must
            // match the ones get_zakat_data reads, or a later load would not find the value.
            ConstantData.dbAdapter.updateTableData("zakat", reminder_Values, "zakat_id=?", new String[]{String.valueOf(zakat_id)});

        } catch (Exception e1) {
            AppLog.e("Exception" + e1);
        }

    }

    /**
     * Handles the keyboard's Next action by recalculating. Returning true marks the action
     * handled, so the platform's own move to the next field is skipped. Every other action returns
     * false and keeps its default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            try {
                display_zakat_value();
            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }
            return true;
        }
        return false;
    }

    /**
     * An inner class, so each instance holds the activity and can call its private recalculation.
     * onCreate creates one instance per input field.
     */
    public class AddListenerOnTextChange implements TextWatcher {

        /**
         * The field this watcher was attached to.
         */
        EditText mEdittextview;

        public AddListenerOnTextChange(EditText edittext) {
            mEdittextview = edittext;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Runs after every change, including the setText calls made while loading. Each time it
         * marks the form as edited and recomputes every total.
         */
        @Override
        public void afterTextChanged(Editable s) {
            after_text_changed = true;
            try {
                display_zakat_value();
            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }

        }
    }

    /**
     * Makes the same choice as the header back arrow in onClick. Without edits, it uses the
     * default back handling instead of hiding the keyboard and finishing.
     */
    @Override
    public void onBackPressed() {
        // Unsaved changes: ask first instead of leaving right away
        if (after_text_changed) {
            delete_Dialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Offers to save or discard the edits before leaving. Save stores the record, but unlike the
     * header save button it skips the empty-data check and does not set Is_updated. Cancel leaves
     * without saving. Both buttons hide the keyboard and finish.
     */
    private void delete_Dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.Save_Before_Exit));
        builder.setMessage(getString(R.string.Existing_changes_will_be_discarded));
        // The activity finishes only if save_record returns without throwing. If it throws, the
        // exception is logged and the screen stays open.
        builder.setPositiveButton(getString(R.string.Save_QCP), (dialog, which) -> {
            try {

                save_record();
                hideSoftKeyboard(this);
                finish();
            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }

        });
        builder.setNegativeButton(getString(R.string.Cancel), (dialog, which) -> {
            try {
                hideSoftKeyboard(this);
                finish();
            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }
        });
        builder.show();

    }

    /*==============================================================================
                                UI LISTENER METHODS
    ==============================================================================*/

    private void save_record() {
        // Must run before display_value, because it is the only step that computes zakat for
        // positive net assets. It also refreshes the result views before the row is written.
        display_zakat_value();
        // edit_flag is fixed in onCreate, so each save from this screen either updates the loaded
        // row or inserts a new one.
        if (edit_flag) {
            update_zakat_data(zakat_id);

        } else {
            try {
                String time_stamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000);
                // These values come from the same inputs that display_zakat_value just read, so
                // the row holds one matching set of amounts, net assets and zakat.
                display_value();
                ContentValues reminder_Values;
                reminder_Values = new ContentValues();
                reminder_Values.put("time_stamp", time_stamp);
                reminder_Values.put("cash_in_hands", String.valueOf(str_edt_Cash_in_hands));
                reminder_Values.put("cash_in_bank_accounts", String.valueOf(str_edt_Cash_in_Bank_accounts));
                reminder_Values.put("cash_in_business_accounts", String.valueOf(str_edt_Cash_in_Business_accounts));
                reminder_Values.put("gold_value", String.valueOf(str_edt_Gold_Value));
                reminder_Values.put("silver_value", String.valueOf(str_edt_Silver_Value));
                reminder_Values.put("precious_stones", String.valueOf(str_edt_Precious_Stones));
                reminder_Values.put("zakat_properties", String.valueOf(str_edt_Future_zakat_Properties));
                reminder_Values.put("rent_income", String.valueOf(str_edt_Rent_Income));
                reminder_Values.put("shares_mutual_funds", String.valueOf(str_edt_Shares_Mutual_Funds));
                reminder_Values.put("other_investments", String.valueOf(str_edt_Other_Investments));
                reminder_Values.put("loan_to_family_friends", String.valueOf(str_edt_Loan_to_Family_Friends));
                reminder_Values.put("pension_income", String.valueOf(str_edt_Pension_Income));
                reminder_Values.put("other_assets", String.valueOf(str_edt_Other_Assets));
                reminder_Values.put("car_payment", String.valueOf(str_edt_Car_Payment));
                reminder_Values.put("loan_payment", String.valueOf(str_edt_Loan_Payment));
                reminder_Values.put("home_payment", String.valueOf(str_edt_Home_Payment));
                reminder_Values.put("credit_card_payment", String.valueOf(str_edt_Credit_Card_Payment));
                reminder_Values.put("debt_to_family_others", String.valueOf(str_edt_Debt_to_Family_others));
                reminder_Values.put("zakat_amount", String.valueOf(zakat));
                reminder_Values.put("total_assets", String.valueOf(finnal_Assets));

                // The new row's key is not read back here, and edit_flag stays false.
                ConstantData.dbAdapter.insertTableData("zakat", reminder_Values);
            } catch (Exception e1) {
                Log.e("NAME_zakat_title", e1.toString());
            }
        }

    }

    /**
     * The back arrow shows the prompt if the form was edited; otherwise it hides the keyboard and
     * finishes. The save icon reads the two result views, which display_zakat_value keeps current.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == binding.llHeaderZakatcal.imgBackArrow.getId()) {
            if (after_text_changed) {
                delete_Dialog();
            } else {
                hideSoftKeyboard(this);
                finish();
            }
        } else if (view.getId() == binding.llHeaderZakatcal.imgOption.getId()) {
            try {
                // The click parses the shown results rather than the input fields. If either
                // result text is empty or not a whole number, parsing throws, the click only logs,
                // and nothing is saved.
                Long total_assets = Long.parseLong(binding.txtTOTALASSETS.getText().toString());
                Long zakat_due = Long.parseLong(binding.txtZAKATDUE.getText().toString());
                // Saving is refused only when both shown results are 0; a toast then asks for data
                // and the screen stays open. For example, assets of 500 against liabilities of 500
                // give 0 and 0 and are refused. Non-zero net assets, or a non-zero zakat text,
                // saves and closes the screen.
                if (total_assets == 0) {
                    if (zakat_due == 0) {
                        AppToast.sBottom(this, getString(R.string.please_enter_zaqat_data));
                    } else {
                        save_record();
                        // Written on this save path only, after the record is stored; the dialog's
                        // save path does not write it.
                        AppSharedPreference.putBoolean("Is_updated", true);
                        hideSoftKeyboard(this);
                        finish();
                    }
                } else {
                    save_record();
                    AppSharedPreference.putBoolean("Is_updated", true);
                    hideSoftKeyboard(this);
                    finish();
                }

            } catch (NumberFormatException e) {
                AppLog.e("error" + e);

            }


        }
    }
}
