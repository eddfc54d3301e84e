// Stand-in for the Places SDK, written for this project: the picker searches by name in the places file stubs/places.json.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The place picker: a search box over the places file (system property stubs.dir, default "stubs");
 * a tap returns the place as the real picker does, a file that can't be read returns RESULT_ERROR. */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private JSONArray places;
    private final List<JSONObject> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            places = new JSONArray(new String(Files.readAllBytes(
                    Paths.get(System.getProperty("stubs.dir", "stubs"), "places.json")), StandardCharsets.UTF_8));
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, e.toString()));
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint("Search");
        search.setSingleLine(true);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(search, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject place = shown.get(position);
            setResult(RESULT_OK, new Intent()
                    .putExtra(Autocomplete.EXTRA_ID, place.optString("id"))
                    .putExtra(Autocomplete.EXTRA_NAME, place.optString("name"))
                    .putExtra(Autocomplete.EXTRA_ADDRESS, place.optString("address"))
                    .putExtra(Autocomplete.EXTRA_LAT, place.optDouble("lat"))
                    .putExtra(Autocomplete.EXTRA_LNG, place.optDouble("lng")));
            finish();
        });
        filter("");
    }

    /** Lists the places whose name contains the query, ignoring case. */
    private void filter(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        adapter.clear();
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.optJSONObject(i);
            if (place != null && place.optString("name").toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(place);
                adapter.add(place.optString("name") + "\n" + place.optString("address"));
            }
        }
    }
}
