package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

/**
 * Typed references to zakat_activity: the asset and liability inputs and the two totals.
 */
public final class ZakatActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCarPayment;

  @NonNull
  public final EditText edtCashInBankAccounts;

  @NonNull
  public final EditText edtCashInBusinessAccounts;

  @NonNull
  public final EditText edtCashInHands;

  @NonNull
  public final EditText edtCreditCardPayment;

  @NonNull
  public final EditText edtDebtToFamilyOthers;

  @NonNull
  public final EditText edtGoldValue;

  @NonNull
  public final EditText edtHomePayment;

  @NonNull
  public final EditText edtLoanPayment;

  @NonNull
  public final EditText edtLoanToFamilyFriends;

  @NonNull
  public final EditText edtOtherAssets;

  @NonNull
  public final EditText edtOtherInvestments;

  @NonNull
  public final EditText edtPensionIncome;

  @NonNull
  public final EditText edtPreciousStones;

  @NonNull
  public final EditText edtRentIncome;

  @NonNull
  public final EditText edtSharesMutualFunds;

  @NonNull
  public final EditText edtSilverValue;

  @NonNull
  public final EditText edtZakatProperties;

  @NonNull
  public final DarkThemeHeaderBinding llHeaderZakatcal;

  @NonNull
  public final LinearLayout llZakatMain;

  @NonNull
  public final TextView txtTOTALASSETS;

  @NonNull
  public final TextView txtZAKATDUE;

  private ZakatActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCarPayment,
      @NonNull EditText edtCashInBankAccounts, @NonNull EditText edtCashInBusinessAccounts,
      @NonNull EditText edtCashInHands, @NonNull EditText edtCreditCardPayment,
      @NonNull EditText edtDebtToFamilyOthers, @NonNull EditText edtGoldValue,
      @NonNull EditText edtHomePayment, @NonNull EditText edtLoanPayment,
      @NonNull EditText edtLoanToFamilyFriends, @NonNull EditText edtOtherAssets,
      @NonNull EditText edtOtherInvestments, @NonNull EditText edtPensionIncome,
      @NonNull EditText edtPreciousStones, @NonNull EditText edtRentIncome,
      @NonNull EditText edtSharesMutualFunds, @NonNull EditText edtSilverValue,
      @NonNull EditText edtZakatProperties, @NonNull DarkThemeHeaderBinding llHeaderZakatcal,
      @NonNull LinearLayout llZakatMain, @NonNull TextView txtTOTALASSETS,
      @NonNull TextView txtZAKATDUE) {
    this.rootView = rootView;
    this.edtCarPayment = edtCarPayment;
    this.edtCashInBankAccounts = edtCashInBankAccounts;
    this.edtCashInBusinessAccounts = edtCashInBusinessAccounts;
    this.edtCashInHands = edtCashInHands;
    this.edtCreditCardPayment = edtCreditCardPayment;
    this.edtDebtToFamilyOthers = edtDebtToFamilyOthers;
    this.edtGoldValue = edtGoldValue;
    this.edtHomePayment = edtHomePayment;
    this.edtLoanPayment = edtLoanPayment;
    this.edtLoanToFamilyFriends = edtLoanToFamilyFriends;
    this.edtOtherAssets = edtOtherAssets;
    this.edtOtherInvestments = edtOtherInvestments;
    this.edtPensionIncome = edtPensionIncome;
    this.edtPreciousStones = edtPreciousStones;
    this.edtRentIncome = edtRentIncome;
    this.edtSharesMutualFunds = edtSharesMutualFunds;
    this.edtSilverValue = edtSilverValue;
    this.edtZakatProperties = edtZakatProperties;
    this.llHeaderZakatcal = llHeaderZakatcal;
    this.llZakatMain = llZakatMain;
    this.txtTOTALASSETS = txtTOTALASSETS;
    this.txtZAKATDUE = txtZAKATDUE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZakatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZakatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zakat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZakatActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_car_payment;
      EditText edtCarPayment = ViewBindings.findChildViewById(rootView, id);
      if (edtCarPayment == null) {
        break missingId;
      }

      id = R.id.edt_cash_in_bank_accounts;
      EditText edtCashInBankAccounts = ViewBindings.findChildViewById(rootView, id);
      if (edtCashInBankAccounts == null) {
        break missingId;
      }

      id = R.id.edt_cash_in_business_accounts;
      EditText edtCashInBusinessAccounts = ViewBindings.findChildViewById(rootView, id);
      if (edtCashInBusinessAccounts == null) {
        break missingId;
      }

      id = R.id.edt_cash_in_hands;
      EditText edtCashInHands = ViewBindings.findChildViewById(rootView, id);
      if (edtCashInHands == null) {
        break missingId;
      }

      id = R.id.edt_credit_card_payment;
      EditText edtCreditCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardPayment == null) {
        break missingId;
      }

      id = R.id.edt_debt_to_family_others;
      EditText edtDebtToFamilyOthers = ViewBindings.findChildViewById(rootView, id);
      if (edtDebtToFamilyOthers == null) {
        break missingId;
      }

      id = R.id.edt_gold_value;
      EditText edtGoldValue = ViewBindings.findChildViewById(rootView, id);
      if (edtGoldValue == null) {
        break missingId;
      }

      id = R.id.edt_home_payment;
      EditText edtHomePayment = ViewBindings.findChildViewById(rootView, id);
      if (edtHomePayment == null) {
        break missingId;
      }

      id = R.id.edt_loan_payment;
      EditText edtLoanPayment = ViewBindings.findChildViewById(rootView, id);
      if (edtLoanPayment == null) {
        break missingId;
      }

      id = R.id.edt_loan_to_family_friends;
      EditText edtLoanToFamilyFriends = ViewBindings.findChildViewById(rootView, id);
      if (edtLoanToFamilyFriends == null) {
        break missingId;
      }

      id = R.id.edt_other_assets;
      EditText edtOtherAssets = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherAssets == null) {
        break missingId;
      }

      id = R.id.edt_other_investments;
      EditText edtOtherInvestments = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherInvestments == null) {
        break missingId;
      }

      id = R.id.edt_pension_income;
      EditText edtPensionIncome = ViewBindings.findChildViewById(rootView, id);
      if (edtPensionIncome == null) {
        break missingId;
      }

      id = R.id.edt_precious_stones;
      EditText edtPreciousStones = ViewBindings.findChildViewById(rootView, id);
      if (edtPreciousStones == null) {
        break missingId;
      }

      id = R.id.edt_rent_income;
      EditText edtRentIncome = ViewBindings.findChildViewById(rootView, id);
      if (edtRentIncome == null) {
        break missingId;
      }

      id = R.id.edt_shares_mutual_funds;
      EditText edtSharesMutualFunds = ViewBindings.findChildViewById(rootView, id);
      if (edtSharesMutualFunds == null) {
        break missingId;
      }

      id = R.id.edt_silver_value;
      EditText edtSilverValue = ViewBindings.findChildViewById(rootView, id);
      if (edtSilverValue == null) {
        break missingId;
      }

      id = R.id.edt_zakat_properties;
      EditText edtZakatProperties = ViewBindings.findChildViewById(rootView, id);
      if (edtZakatProperties == null) {
        break missingId;
      }

      id = R.id.ll_header_zakatcal;
      View llHeaderZakatcal = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderZakatcal == null) {
        break missingId;
      }
      DarkThemeHeaderBinding binding_llHeaderZakatcal = DarkThemeHeaderBinding.bind(llHeaderZakatcal);

      id = R.id.ll_zakat_main;
      LinearLayout llZakatMain = ViewBindings.findChildViewById(rootView, id);
      if (llZakatMain == null) {
        break missingId;
      }

      id = R.id.txt_TOTAL_ASSETS;
      TextView txtTOTALASSETS = ViewBindings.findChildViewById(rootView, id);
      if (txtTOTALASSETS == null) {
        break missingId;
      }

      id = R.id.txt_ZAKAT_DUE;
      TextView txtZAKATDUE = ViewBindings.findChildViewById(rootView, id);
      if (txtZAKATDUE == null) {
        break missingId;
      }

      return new ZakatActivityBinding((LinearLayout) rootView, edtCarPayment, edtCashInBankAccounts,
          edtCashInBusinessAccounts, edtCashInHands, edtCreditCardPayment, edtDebtToFamilyOthers,
          edtGoldValue, edtHomePayment, edtLoanPayment, edtLoanToFamilyFriends, edtOtherAssets,
          edtOtherInvestments, edtPensionIncome, edtPreciousStones, edtRentIncome,
          edtSharesMutualFunds, edtSilverValue, edtZakatProperties, binding_llHeaderZakatcal,
          llZakatMain, txtTOTALASSETS, txtZAKATDUE);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
