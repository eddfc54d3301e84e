/*
 * Holds one zakat calculation record: asset, income and payment amounts, the computed totals, an
 * int id and a timestamp. All amounts are Strings, so any numeric work requires parsing by the
 * caller, and an unset field reads as null. No method here derives total_assets or zakat_amount
 * from the other fields. Those two keep whatever was last set and can fall out of step if an input
 * field is changed afterwards.
 */
package com.obritra.muslim.qibla.ui.model;

public class ZakatData {

    /**
     * Fields have no access modifier, so code in the same package can read or write them directly,
     * bypassing the getters and setters.
     */
    String home_payment;
    String total_assets;
    String loan_payment;
    String zakat_amount;
    String debt_to_family_others;
    String cash_in_hands;
    String shares_mutual_funds;
    String cash_in_bank_accounts;
    String loan_to_family_friends;
    String precious_stones;
    /**
     * An int rather than a String, so it reads as 0 until setZakat_id is called and cannot signal
     * "not set" with null.
     */
    int zakat_id;
    String time_stamp;

    String cash_in_business_accounts;
    /**
     * The only field with a capital first letter; its setter relies on that case difference to
     * assign without this.
     */
    String Zakat_car_payment;
    String rent_income;
    String zakat_properties;
    String pension_income;
    String other_investments;
    String other_assets;
    String credit_card_payment;
    String gold_value;
    String silver_value;

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getGold_value() {
        return gold_value;
    }

    public void setGold_value(String gold_value) {
        this.gold_value = gold_value;
    }

    public int getZakat_id() {
        return zakat_id;
    }

    public void setZakat_id(int zakat_id) {
        this.zakat_id = zakat_id;
    }

    public String getCash_in_hands() {
        return cash_in_hands;
    }

    public void setCash_in_hands(String cash_in_hands) {
        this.cash_in_hands = cash_in_hands;
    }

    public String getCash_in_bank_accounts() {
        return cash_in_bank_accounts;
    }

    public void setCash_in_bank_accounts(String cash_in_bank_accounts) {
        this.cash_in_bank_accounts = cash_in_bank_accounts;
    }

    public String getCash_in_business_accounts() {
        return cash_in_business_accounts;
    }

    public void setCash_in_business_accounts(String cash_in_business_accounts) {
        this.cash_in_business_accounts = cash_in_business_accounts;
    }

    public String getSilver_value() {
        return silver_value;
    }

    public void setSilver_value(String silver_value) {
        this.silver_value = silver_value;
    }

    public String getPrecious_stones() {
        return precious_stones;
    }

    public void setPrecious_stones(String precious_stones) {
        this.precious_stones = precious_stones;
    }

    public String getZakat_properties() {
        return zakat_properties;
    }

    public void setZakat_properties(String zakat_properties) {
        this.zakat_properties = zakat_properties;
    }

    public String getRent_income() {
        return rent_income;
    }

    public void setRent_income(String rent_income) {
        this.rent_income = rent_income;
    }

    public String getShares_mutual_funds() {
        return shares_mutual_funds;
    }

    public void setShares_mutual_funds(String shares_mutual_funds) {
        this.shares_mutual_funds = shares_mutual_funds;
    }

    public String getOther_investments() {
        return other_investments;
    }

    public void setOther_investments(String other_investments) {
        this.other_investments = other_investments;
    }

    public String getLoan_to_family_friends() {
        return loan_to_family_friends;
    }

    public void setLoan_to_family_friends(String loan_to_family_friends) {
        this.loan_to_family_friends = loan_to_family_friends;
    }

    public String getPension_income() {
        return pension_income;
    }

    public void setPension_income(String pension_income) {
        this.pension_income = pension_income;
    }

    public String getZakat_car_payment() {
        return Zakat_car_payment;
    }

    public void setZakat_car_payment(String zakat_car_payment) {
        // The parameter is lowercase and the field starts with a capital Z, so this assigns the
        // field. A parameter named exactly like the field would shadow it and the assignment would
        // do nothing.
        Zakat_car_payment = zakat_car_payment;
    }

    public String getOther_assets() {
        return other_assets;
    }

    public void setOther_assets(String other_assets) {
        this.other_assets = other_assets;
    }

    public String getLoan_payment() {
        return loan_payment;
    }

    public void setLoan_payment(String loan_payment) {
        this.loan_payment = loan_payment;
    }

    public String getHome_payment() {
        return home_payment;
    }

    public void setHome_payment(String home_payment) {
        this.home_payment = home_payment;
    }

    public String getCredit_card_payment() {
        return credit_card_payment;
    }

    public void setCredit_card_payment(String credit_card_payment) {
        this.credit_card_payment = credit_card_payment;
    }

    public String getDebt_to_family_others() {
        return debt_to_family_others;
    }

    public void setDebt_to_family_others(String debt_to_family_others) {
        this.debt_to_family_others = debt_to_family_others;
    }

    public String getZakat_amount() {
        return zakat_amount;
    }

    public void setZakat_amount(String zakat_amount) {
        this.zakat_amount = zakat_amount;
    }

    public String getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(String total_assets) {
        this.total_assets = total_assets;
    }
}
