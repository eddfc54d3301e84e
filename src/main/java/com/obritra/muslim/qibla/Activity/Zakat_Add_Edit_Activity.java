/*
 * Runs a zakat calculator screen with eighteen numeric inputs: thirteen are summed as assets and
 * five as liabilities, and the screen shows the net assets and 2.5 percent of them as the amount
 * due. A text watcher on every input sets a shared edited flag and calls display_zakat_value,
 * which parses all inputs into the long fields and writes both totals to the screen. When the
 * screen starts with a non-zero "zakat_id" extra, get_zakat_data fills the inputs from that row of
 * the "zakat" table, and later saves update that row; otherwise saves insert a new row. Leaving by
 * back press or the back arrow asks to save only while the edited flag is set.
 */
package com.obritra.muslim.qibla.Activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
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
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.ZakatActivityBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.util.Calendar;

/**
 * Acts as its own listener for the header icons and for keyboard editor actions. The parsed input
 * values live in fields, so the save paths read whatever the last recompute produced.
 */
public class Zakat_Add_Edit_Activity extends AppCompatActivity implements TextView.OnEditorActionListener, View.OnClickListener {
    private QCP_SharedPreference qcp_sharedPreference;
    private AdView mAdView;

    private LinearLayout adContainerView;


    /**
     * Parsed input values, one per input, each 0 when its text is empty or does not parse as a
     * long. Total_assets and Total_liabilities are the two sums. finnal_Assets is their
     * difference, clamped to at least 0, and zakat is the amount due. The save paths write these
     * fields as they stand, so a recompute must run before them.
     */
    private long str_edt_Cash_in_hands = 0,
            str_edt_Cash_in_Bank_accounts = 0,
            str_edt_Cash_in_Business_accounts = 0,
            str_edt_Gold_Value = 0,
            str_edt_Silver_Value = 0,
            str_edt_Precious_Stones = 0,
            str_edt_zakat_Properties = 0,
            str_edt_Rent_Income = 0,
            str_edt_Shares_Mutual_Funds = 0,
            str_edt_Other_Investments = 0,
            str_edt_Loan_to_Family_Friends = 0,
            str_edt_Pension_Income = 0,
            str_edt_Other_Assets = 0,
            str_edt_Car_Payment = 0,
            str_edt_Loan_Payment = 0,
            str_edt_Home_Payment = 0,
            str_edt_Credit_Card_Payment = 0,
            str_edt_Debt_to_Family_others = 0,
            zakat = 0, Total_assets, Total_liabilities, finnal_Assets = 0;
    /**
     * edit_flag chooses update over insert on save, and is true only when a non-zero zakat_id
     * arrived in the extras. Ad_Remove_Flag is read from preferences and suppresses the banner.
     */
    private boolean edit_flag = false, Ad_Remove_Flag = false;
    /**
     * zakat_id is the key of the row being edited, or 0 for a new record.
     */
    private int theme_color_selected = 0, zakat_id = 0, devicesize_flag;
    public ZakatActivityBinding binding;
    private String str_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new screen starts unedited; edits made before a pause still bring up the save prompt.
        after_text_changed = false;
        binding = ZakatActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);
        devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag", 0);

        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);

        binding.llHeaderZakatcal.imgOption.setVisibility(View.VISIBLE);
        binding.llHeaderZakatcal.imgOption.setImageResource(R.mipmap.save);
        binding.llHeaderZakatcal.imgOption.setOnClickListener(this);
        binding.llHeaderZakatcal.imgBackArrow.setOnClickListener(this);

        // The banner is requested and its container shown only when the ad-removal preference is
        // false. Otherwise the container keeps the visibility it has in the layout.
        adContainerView = findViewById(R.id.ad_view_container);
        if (!Ad_Remove_Flag) {
            ViewUtils.banners_Ads(Zakat_Add_Edit_Activity.this, this, Ad_Remove_Flag, adContainerView);
            adContainerView.setVisibility(View.VISIBLE);
        }
        // The database adapter is a static held by ConstantData. It is created and opened here
        // only if no earlier screen has done so, and every query and write below goes through it.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(this);
            ConstantData.dbAdapter.open();
        }

        final Bundle extras = getIntent().getExtras();

        binding.llHeaderZakatcal.txtHeaderTitle.setText(R.string.title_drawer_Zakat);

        // Watchers are attached before any saved record is loaded, so the setText calls in
        // get_zakat_data fire them. That is why loading clears the edited flag afterwards.
        binding.edtCashInBankAccounts.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtCashInBankAccounts));
        binding.edtCashInHands.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtCashInHands));
        binding.edtCashInBusinessAccounts.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtCashInBusinessAccounts));
        binding.edtGoldValue.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtGoldValue));
        binding.edtSilverValue.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtSilverValue));
        binding.edtPreciousStones.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtPreciousStones));
        binding.edtZakatProperties.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtZakatProperties));
        binding.edtRentIncome.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtRentIncome));
        binding.edtSharesMutualFunds.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtSharesMutualFunds));
        binding.edtOtherInvestments.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtOtherInvestments));
        binding.edtLoanToFamilyFriends.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtLoanToFamilyFriends));
        binding.edtPensionIncome.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtPensionIncome));
        binding.edtOtherAssets.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtOtherAssets));
        binding.edtCarPayment.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtCarPayment));
        binding.edtLoanPayment.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtLoanPayment));
        binding.edtHomePayment.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtHomePayment));
        binding.edtCreditCardPayment.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtCreditCardPayment));
        binding.edtDebtToFamilyOthers.addTextChangedListener(new AddListenerOnTextChange(this, binding.edtDebtToFamilyOthers));

        // Without extras the screen stays in new-record mode. Bundle.getInt returns 0 for a
        // missing key, so a launch with extras but no "zakat_id" also counts as new.
        if (extras != null) {
            zakat_id = extras.getInt("zakat_id");
            // A key of 0 is read as "new record", so a row saved under key 0 could not be opened
            // for editing through this path.
            if (zakat_id == 0) {
                edit_flag = false;
            } else {
                edit_flag = true;
                get_zakat_data(zakat_id);
            }
        }
    }

    /**
     * Static, so the edited state is shared by every instance of this activity. Any text change
     * sets it; onCreate and loading saved values clear it. It decides whether leaving asks to
     * save.
     */
    private static boolean after_text_changed = false;

    /**
     * Text watcher given to each input. Every instance does the same thing: it recomputes from all
     * inputs, not just mEdittextview, so it makes no difference which input fired.
     */
    public class AddListenerOnTextChange implements TextWatcher {
        private Context mContext;
        EditText mEdittextview;

        public AddListenerOnTextChange(Context mContext, EditText edittext) {
            this.mContext = mContext;
            this.mEdittextview = edittext;
        }

        public void addTextChangedListener(AddListenerOnTextChange addListenerOnTextChange) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Set for any change, including setText from code, so filling inputs programmatically
            // also marks the screen as edited.
            after_text_changed = true;
            try {
                display_zakat_value();
            } catch (Exception e) {
                e.toString();
            }
        }

    }

    /**
     * Loads one saved record by its id and copies it into the inputs and totals. The int id is
     * concatenated into the SQL. If several rows matched, each would overwrite the inputs in turn,
     * leaving the last one shown.
     */
    public void get_zakat_data(int zakat_id) {
        try {
            String sql = "SELECT * from zakat where zakat_id=" + zakat_id;
            Cursor cursor = ConstantData.dbAdapter.execQuery(sql, null);
            Log.e("sql", sql + "");

            // An empty result leaves every input blank. edit_flag stays true, so a later save
            // still targets this id as an update.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    cursor.getInt(cursor.getColumnIndex("zakat_id"));
                    cursor.getString(cursor.getColumnIndex("time_stamp"));
                    String cash_in_hands = cursor.getString(cursor.getColumnIndex("cash_in_hands"));
                    String cash_in_bank_accounts = cursor.getString(cursor.getColumnIndex("cash_in_bank_accounts"));
                    String cash_in_business_accounts = cursor.getString(cursor.getColumnIndex("cash_in_business_accounts"));
                    String gold_value = cursor.getString(cursor.getColumnIndex("gold_value"));
                    String silver_value = cursor.getString(cursor.getColumnIndex("silver_value"));
                    String precious_stones = cursor.getString(cursor.getColumnIndex("precious_stones"));
                    String zakat_properties = cursor.getString(cursor.getColumnIndex("zakat_properties"));
                    String rent_income = cursor.getString(cursor.getColumnIndex("rent_income"));
                    String shares_mutual_funds = cursor.getString(cursor.getColumnIndex("shares_mutual_funds"));
                    String other_investments = cursor.getString(cursor.getColumnIndex("other_investments"));
                    String loan_to_family_friends = cursor.getString(cursor.getColumnIndex("loan_to_family_friends"));
                    String pension_income = cursor.getString(cursor.getColumnIndex("pension_income"));
                    String other_assets = cursor.getString(cursor.getColumnIndex("other_assets"));
                    String car_payment = cursor.getString(cursor.getColumnIndex("car_payment"));
                    String loan_payment = cursor.getString(cursor.getColumnIndex("loan_payment"));
                    String home_payment = cursor.getString(cursor.getColumnIndex("home_payment"));
                    String credit_card_payment = cursor.getString(cursor.getColumnIndex("credit_card_payment"));
                    String debt_to_family_others = cursor.getString(cursor.getColumnIndex("debt_to_family_others"));
                    String zakat_amount = cursor.getString(cursor.getColumnIndex("zakat_amount"));
                    String total_assets = cursor.getString(cursor.getColumnIndex("total_assets"));

                    // Zero values are not set, so those inputs stay empty rather than showing 0.
                    // Long.parseLong throws on a null or non-numeric column. The outer catch then
                    // logs it and stops loading, so inputs after the failing one stay empty.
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

                    // Each setText above has already run display_zakat_value through the watchers.
                    // These two lines then overwrite the computed totals with the values stored in
                    // the row.
                    binding.txtTOTALASSETS.setText(total_assets);
                    binding.txtZAKATDUE.setText(zakat_amount);

                    // Loading saved values is not a user edit
                    after_text_changed = false;

                    // Every input and both totals give up focus, and the main layout takes it, so
                    // no input holds focus after loading. The layout must be made focusable first,
                    // or requestFocus would have no effect.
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
                    binding.llZakatMain.setFocusable(true);
                    binding.llZakatMain.setFocusableInTouchMode(true);
                    binding.llZakatMain.requestFocus();

                }
            }
            // Closed after the loop, whether or not any row was found.
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("record_isExits", "" + e.toString());
        }
    }

    /**
     * Recomputes both totals from scratch on every call. Each of the eighteen inputs is parsed
     * again, and empty text or a number outside the long range throws NumberFormatException, which
     * is mapped to 0. The results go to txtTOTALASSETS and txtZAKATDUE.
     */
    private void display_zakat_value() {
        try {
            // For example, "" or "abc" becomes 0, and "99999999999999999999" exceeds the long
            // range and also becomes 0.
            str_edt_Cash_in_hands = Long.parseLong(binding.edtCashInHands.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Cash_in_hands = 0;
        }
        try {
            str_edt_Cash_in_Bank_accounts = Long.parseLong(binding.edtCashInBankAccounts.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Cash_in_Bank_accounts = 0;
        }
        try {
            str_edt_Cash_in_Business_accounts = Long.parseLong(binding.edtCashInBusinessAccounts.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Cash_in_Business_accounts = 0;
        }

        try {
            str_edt_Gold_Value = Long.parseLong(binding.edtGoldValue.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Gold_Value = 0;
        }

        try {
            str_edt_Silver_Value = Long.parseLong(binding.edtSilverValue.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Silver_Value = 0;
        }

        try {
            str_edt_Precious_Stones = Long.parseLong(binding.edtPreciousStones.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Precious_Stones = 0;
        }

        try {
            str_edt_zakat_Properties = Long.parseLong(binding.edtZakatProperties.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_zakat_Properties = 0;
        }

        try {
            str_edt_Rent_Income = Long.parseLong(binding.edtRentIncome.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Rent_Income = 0;
        }

        try {
            str_edt_Shares_Mutual_Funds = Long.parseLong(binding.edtSharesMutualFunds.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Shares_Mutual_Funds = 0;
        }

        try {
            str_edt_Other_Investments = Long.parseLong(binding.edtOtherInvestments.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Other_Investments = 0;
        }

        try {
            str_edt_Loan_to_Family_Friends = Long.parseLong(binding.edtLoanToFamilyFriends.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Loan_to_Family_Friends = 0;
        }

        try {
            str_edt_Pension_Income = Long.parseLong(binding.edtPensionIncome.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Pension_Income = 0;
        }

        try {
            str_edt_Other_Assets = Long.parseLong(binding.edtOtherAssets.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Other_Assets = 0;
        }

        try {
            str_edt_Car_Payment = Long.parseLong(binding.edtCarPayment.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Car_Payment = 0;
        }

        try {
            str_edt_Loan_Payment = Long.parseLong(binding.edtLoanPayment.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Loan_Payment = 0;
        }

        try {
            str_edt_Home_Payment = Long.parseLong(binding.edtHomePayment.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Home_Payment = 0;
        }

        try {
            str_edt_Credit_Card_Payment = Long.parseLong(binding.edtCreditCardPayment.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Credit_Card_Payment = 0;
        }

        try {
            str_edt_Debt_to_Family_others = Long.parseLong(binding.edtDebtToFamilyOthers.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Debt_to_Family_others = 0;
        }


        // Thirteen inputs count as assets. For example, cash in hand 10000 and gold 5000, with all
        // else empty, give Total_assets 15000.
        Total_assets = str_edt_Cash_in_hands +
                str_edt_Cash_in_Bank_accounts +
                str_edt_Cash_in_Business_accounts +
                str_edt_Gold_Value +
                str_edt_Silver_Value +
                str_edt_Precious_Stones +
                str_edt_zakat_Properties +
                str_edt_Rent_Income +
                str_edt_Shares_Mutual_Funds +
                str_edt_Other_Investments +
                str_edt_Loan_to_Family_Friends +
                str_edt_Pension_Income +
                str_edt_Other_Assets;

        // Five inputs count as liabilities. A credit card payment of 3000 alone gives
        // Total_liabilities 3000.
        Total_liabilities =     str_edt_Car_Payment +
                str_edt_Loan_Payment +
                str_edt_Home_Payment +
                str_edt_Credit_Card_Payment +
                str_edt_Debt_to_Family_others;

        // Continuing the example, 15000 - 3000 = 12000. That is positive, so zakat becomes 300.
        finnal_Assets = Total_assets - Total_liabilities;

        // Liabilities at or above assets, say 20000 against 15000, give -5000. The net is then
        // shown as 0 and no zakat is due.
        if (finnal_Assets <= 0) {
            finnal_Assets = 0;
            zakat = 0;
        } else {
            zakat = Zakat_calculation_method(finnal_Assets);
        }
        // The clamped net, not Total_assets, is what appears in the total-assets view and what the
        // save paths store as total_assets.
        binding.txtTOTALASSETS.setText(String.valueOf(finnal_Assets));
        binding.txtZAKATDUE.setText(String.valueOf(zakat));

    }

    /**
     * Hides the keyboard for whichever view has focus. If no view has focus, getCurrentFocus
     * returns null, and the resulting exception is caught and logged, leaving the keyboard as it
     * is.
     */
    public static void hideSoftKeyboard(Activity activity) {
        try {
            IBinder binder = activity.getCurrentFocus().getWindowToken();
            if (binder != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(binder, 0);
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    // Reads the fields and recomputes the totals without touching the views;
    // the zakat amount is kept from the last display_zakat_value() unless assets are not positive
    private void display_value() {
        try {
            str_edt_Cash_in_hands = Long.parseLong(binding.edtCashInHands.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Cash_in_hands = 0;
        }
        try {
            str_edt_Cash_in_Bank_accounts = Long.parseLong(binding.edtCashInBankAccounts.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Cash_in_Bank_accounts = 0;
        }
        try {
            str_edt_Cash_in_Business_accounts = Long.parseLong(binding.edtCashInBusinessAccounts.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Cash_in_Business_accounts = 0;
        }

        try {
            str_edt_Gold_Value = Long.parseLong(binding.edtGoldValue.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Gold_Value = 0;
        }

        try {
            str_edt_Silver_Value = Long.parseLong(binding.edtSilverValue.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Silver_Value = 0;
        }

        try {
            str_edt_Precious_Stones = Long.parseLong(binding.edtPreciousStones.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Precious_Stones = 0;
        }

        try {
            str_edt_zakat_Properties = Long.parseLong(binding.edtZakatProperties.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_zakat_Properties = 0;
        }

        try {
            str_edt_Rent_Income = Long.parseLong(binding.edtRentIncome.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Rent_Income = 0;
        }

        try {
            str_edt_Shares_Mutual_Funds = Long.parseLong(binding.edtSharesMutualFunds.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Shares_Mutual_Funds = 0;
        }

        try {
            str_edt_Other_Investments = Long.parseLong(binding.edtOtherInvestments.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Other_Investments = 0;
        }

        try {
            str_edt_Loan_to_Family_Friends = Long.parseLong(binding.edtLoanToFamilyFriends.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Loan_to_Family_Friends = 0;
        }

        try {
            str_edt_Pension_Income = Long.parseLong(binding.edtPensionIncome.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Pension_Income = 0;
        }

        try {
            str_edt_Other_Assets = Long.parseLong(binding.edtOtherAssets.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Other_Assets = 0;
        }

        try {
            str_edt_Car_Payment = Long.parseLong(binding.edtCarPayment.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Car_Payment = 0;
        }

        try {
            str_edt_Loan_Payment = Long.parseLong(binding.edtLoanPayment.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Loan_Payment = 0;
        }

        try {
            str_edt_Home_Payment = Long.parseLong(binding.edtHomePayment.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Home_Payment = 0;
        }

        try {
            str_edt_Credit_Card_Payment = Long.parseLong(binding.edtCreditCardPayment.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Credit_Card_Payment = 0;
        }

        try {
            str_edt_Debt_to_Family_others = Long.parseLong(binding.edtDebtToFamilyOthers.getText().toString());
        } catch (NumberFormatException e) {
            str_edt_Debt_to_Family_others = 0;
        }

        try {
            Total_assets = str_edt_Cash_in_hands +
                    str_edt_Cash_in_Bank_accounts +
                    str_edt_Cash_in_Business_accounts +
                    str_edt_Gold_Value +
                    str_edt_Silver_Value +
                    str_edt_Precious_Stones +
                    str_edt_zakat_Properties +
                    str_edt_Rent_Income +
                    str_edt_Shares_Mutual_Funds +
                    str_edt_Other_Investments +
                    str_edt_Loan_to_Family_Friends +
                    str_edt_Pension_Income +
                    str_edt_Other_Assets;

            Total_liabilities = str_edt_Car_Payment +
                    str_edt_Loan_Payment +
                    str_edt_Home_Payment +
                    str_edt_Credit_Card_Payment +
                    str_edt_Debt_to_Family_others;

            finnal_Assets = Total_assets - Total_liabilities;

            // Only the non-positive case touches zakat. A positive net keeps the zakat set by the
            // last display_zakat_value, which is why save_record calls that method before this one
            // runs.
            if (finnal_Assets <= 0) {
                finnal_Assets = 0;
                zakat = 0;
            }


        } catch (Exception e) {
        }
    }


    /**
     * Writes the current inputs over the row whose zakat_id equals item_id. display_value runs
     * first so the fields match the inputs; zakat itself comes from the display_zakat_value call
     * in save_record. Any exception is dropped, so a failed update gives no sign on screen or in
     * the log.
     */
    private void update_zakat_data(int item_id) {
        try {
            display_value();

            // Seconds since the epoch, stored as a decimal string. For example, 12345678 ms
            // becomes "12345".
            String time_stamp = Long.valueOf(Calendar.getInstance().getTimeInMillis() / 1000).toString();

            ContentValues contentValues = new ContentValues();
            contentValues.put("time_stamp", time_stamp);
            // Every amount is stored as text in the same columns that get_zakat_data reads back
            // with Long.parseLong, so the column names and number format here must stay in step
            // with that method.
            contentValues.put("cash_in_hands", String.valueOf(str_edt_Cash_in_hands));
            contentValues.put("cash_in_bank_accounts", String.valueOf(str_edt_Cash_in_Bank_accounts));
            contentValues.put("cash_in_business_accounts", String.valueOf(str_edt_Cash_in_Business_accounts));
            contentValues.put("gold_value", String.valueOf(str_edt_Gold_Value));
            contentValues.put("silver_value", String.valueOf(str_edt_Silver_Value));
            contentValues.put("precious_stones", String.valueOf(str_edt_Precious_Stones));
            contentValues.put("zakat_properties", String.valueOf(str_edt_zakat_Properties));
            contentValues.put("rent_income", String.valueOf(str_edt_Rent_Income));
            contentValues.put("shares_mutual_funds", String.valueOf(str_edt_Shares_Mutual_Funds));
            contentValues.put("other_investments", String.valueOf(str_edt_Other_Investments));
            contentValues.put("loan_to_family_friends", String.valueOf(str_edt_Loan_to_Family_Friends));
            contentValues.put("pension_income", String.valueOf(str_edt_Pension_Income));
            contentValues.put("other_assets", String.valueOf(str_edt_Other_Assets));

            contentValues.put("car_payment", String.valueOf(str_edt_Car_Payment));
            contentValues.put("loan_payment", String.valueOf(str_edt_Loan_Payment));
            contentValues.put("home_payment", String.valueOf(str_edt_Home_Payment));
            contentValues.put("credit_card_payment", String.valueOf(str_edt_Credit_Card_Payment));
            contentValues.put("debt_to_family_others", String.valueOf(str_edt_Debt_to_Family_others));

            // The zakat and the clamped net are stored too. Loading shows these stored values in
            // place of freshly computed ones.
            contentValues.put("zakat_amount", String.valueOf(zakat));
            contentValues.put("total_assets", String.valueOf(finnal_Assets));


            // The id is passed as a bound argument rather than concatenated into the SQL.
            String whereClause = "zakat_id" + "=?";
            String[] whereArgs = new String[]{String.valueOf(item_id)};
            ConstantData.dbAdapter.updateTableData("zakat", contentValues, whereClause, whereArgs);

        } catch (Exception e) {
            e.toString();
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        boolean flag = true;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {

            try {
                display_zakat_value();
            } catch (Exception e) {
            }

            flag = true;

        } else {
            flag = false;
        }

        return flag;
    }

    @Override
    public void onBackPressed() {
        if (after_text_changed) {
            save_before_exit_Dialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Asks whether to save before leaving. Save stores the record and closes the screen; Cancel
     * closes it without saving. Neither button sets the "Is_updated" preference that the toolbar
     * save sets.
     */
    private void save_before_exit_Dialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.Save_Before_Exit));
        alert.setMessage(getString(R.string.Existing_changes_will_be_discarded));
        alert.setPositiveButton(this.getString(R.string.Save_QCP), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                try {

                    save_record();
                    // The keyboard is hidden before finish, while a view may still hold focus.
                    hideSoftKeyboard(Zakat_Add_Edit_Activity.this);
                    finish();
                } catch (Exception e) {

                }
            }
        });
        alert.setNegativeButton(this.getString(R.string.Cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                try {
                    hideSoftKeyboard(Zakat_Add_Edit_Activity.this);
                    finish();

                } catch (Exception e) {

                }
            }
        });
        alert.show();

    }

    /**
     * Saves the screen as a record: it updates row zakat_id when editing and inserts otherwise.
     * display_zakat_value runs first because display_value, which both paths use, does not
     * recompute a positive zakat.
     */
    private void save_record() {
        display_zakat_value();
        if (edit_flag) {
            update_zakat_data(zakat_id);
        } else {
            try {
                // Insert path. It builds the same columns as update_zakat_data, without zakat_id,
                // and errors are only logged.
                String time_stamp = Long.valueOf(Calendar.getInstance().getTimeInMillis() / 1000).toString();

                display_value();

                ContentValues contentValues = new ContentValues();
                contentValues.put("time_stamp", time_stamp);
                contentValues.put("cash_in_hands", String.valueOf(str_edt_Cash_in_hands));
                contentValues.put("cash_in_bank_accounts", String.valueOf(str_edt_Cash_in_Bank_accounts));
                contentValues.put("cash_in_business_accounts", String.valueOf(str_edt_Cash_in_Business_accounts));
                contentValues.put("gold_value", String.valueOf(str_edt_Gold_Value));
                contentValues.put("silver_value", String.valueOf(str_edt_Silver_Value));
                contentValues.put("precious_stones", String.valueOf(str_edt_Precious_Stones));
                contentValues.put("zakat_properties", String.valueOf(str_edt_zakat_Properties));
                contentValues.put("rent_income", String.valueOf(str_edt_Rent_Income));
                contentValues.put("shares_mutual_funds", String.valueOf(str_edt_Shares_Mutual_Funds));
                contentValues.put("other_investments", String.valueOf(str_edt_Other_Investments));
                contentValues.put("loan_to_family_friends", String.valueOf(str_edt_Loan_to_Family_Friends));
                contentValues.put("pension_income", String.valueOf(str_edt_Pension_Income));
                contentValues.put("other_assets", String.valueOf(str_edt_Other_Assets));

                contentValues.put("car_payment", String.valueOf(str_edt_Car_Payment));
                contentValues.put("loan_payment", String.valueOf(str_edt_Loan_Payment));
                contentValues.put("home_payment", String.valueOf(str_edt_Home_Payment));
                contentValues.put("credit_card_payment", String.valueOf(str_edt_Credit_Card_Payment));
                contentValues.put("debt_to_family_others", String.valueOf(str_edt_Debt_to_Family_others));

                contentValues.put("zakat_amount", String.valueOf(zakat));
                contentValues.put("total_assets", String.valueOf(finnal_Assets));

                ConstantData.dbAdapter.insertTableData("zakat", contentValues);

            } catch (Exception e) {
                Log.e("NAME_zakat_title", e.toString());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The back arrow behaves like a back press, but it also hides the keyboard before
        // finishing when nothing was edited.
        if (view.getId() == binding.llHeaderZakatcal.imgBackArrow.getId()) {
            if (after_text_changed) {
                save_before_exit_Dialog();
            } else {
                hideSoftKeyboard(Zakat_Add_Edit_Activity.this);
                finish();
            }

        } else if (view.getId() == binding.llHeaderZakatcal.imgOption.getId()) {
            // The save icon saves even when nothing was edited, then sets the "Is_updated"
            // preference and closes the screen.
            save_record();
            QCP_SharedPreference.putBoolean("Is_updated", true);
            hideSoftKeyboard(Zakat_Add_Edit_Activity.this);
            finish();
        }
    }

    /**
     * Returns 2.5 percent of final_assets. The value is computed in double and truncated toward
     * zero by the cast; for example, 12345 gives 308.625, which becomes 308. Callers pass only
     * positive values.
     */
    private long Zakat_calculation_method(long final_assets) {
        long zakat_cal = 0;
        zakat_cal = (long) (final_assets * 2.5 / 100);
        return zakat_cal;
    }

}
