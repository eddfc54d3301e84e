// Stand-in for CountryCodePicker (com.rilixtech), written for this project: shows the chosen dialling code; a tap picks from a short built-in list.
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountryCodePicker extends TextView {
    private static final Country[] COUNTRIES = {
            new Country("IN", "91", "India"), new Country("PK", "92", "Pakistan"), new Country("BD", "880", "Bangladesh"),
            new Country("SA", "966", "Saudi Arabia"), new Country("AE", "971", "United Arab Emirates"), new Country("EG", "20", "Egypt"),
            new Country("TR", "90", "Turkey"), new Country("ID", "62", "Indonesia"), new Country("MY", "60", "Malaysia"),
            new Country("GB", "44", "United Kingdom"), new Country("DE", "49", "Germany"), new Country("US", "1", "United States"),
            new Country("CA", "1", "Canada")};

    private Country selected = COUNTRIES[0];
    private OnCountryChangeListener listener;

    public interface OnCountryChangeListener {
        void onCountrySelected(Country country);
    }

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Country country : COUNTRIES) {
            if (country.getIso().equals(Locale.getDefault().getCountry())) selected = country;
        }
        setText("+" + selected.getPhoneCode());
        setOnClickListener(v -> {
            String[] names = new String[COUNTRIES.length];
            for (int i = 0; i < names.length; i++) names[i] = COUNTRIES[i].getName() + " (+" + COUNTRIES[i].getPhoneCode() + ")";
            new AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> setSelectedCountry(COUNTRIES[which])).show();
        });
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    public Country getSelectedCountry() {
        return selected;
    }

    private void setSelectedCountry(Country country) {
        selected = country;
        setText("+" + country.getPhoneCode());
        if (listener != null) listener.onCountrySelected(country);
    }
}
