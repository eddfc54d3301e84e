/*
 * Shows the entries of one dua as a numbered list, taken from a JSON array string passed in the
 * launching intent. onCreate reads the extras, loads a banner ad unless the ad-removal preference
 * is set, and parses each array object into a MeaningDuaData in Meaning_Dua_list. The inner
 * adapter then renders that list, one row per entry, with its number, Arabic, transliteration and
 * meaning. Back arrow and home both finish the activity.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.MeaningDuaActivityBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.model.MeaningDuaData;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DuaMeaningActivity extends BaseActivityMain {

    /**
     * Both are filled only from intent extras and stay null when the intent has none.
     */
    private String Dua_title, Dua_Array;
    /**
     * Filled once in onCreate before the adapter is attached. The inner adapter reads this field
     * directly.
     */
    private final ArrayList<MeaningDuaData> Meaning_Dua_list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MeaningDuaActivityBinding binding = MeaningDuaActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.llHeaderDuadetail.txtHeaderTitle.setSelected(true);
        FBAnalytics.onFirebaseEventLog(this,"dua_meaning_page_visit");

        AppSharedPreference preferenceManager = AppSharedPreference.getInstance(DuaMeaningActivity.this);
        // Defaults to false, so the banner shows unless the preference was stored as true.
        boolean ad_Remove = preferenceManager.getBoolean("Ad_Remove_Count", false);

        // Expected extras are "id", "title" and "dua_array". The id is only logged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int title_id = bundle.getInt("id");
            Dua_title = bundle.getString("title");
            Dua_Array = bundle.getString("dua_array");

            Log.e("title_id", "" + title_id);
            Log.e("Dua_title", "" + Dua_title);
            Log.e("Dua_Array", "" + Dua_Array);
        }
        LinearLayout adViewContainer = findViewById(R.id.ad_view_container);
        if (!ad_Remove) {
            AppAdmob.Companion.loadBannerAds(DuaMeaningActivity.this, adViewContainer, "high");
            adViewContainer.setVisibility(View.VISIBLE);
        }
        // Without a title extra, the header keeps the layout's own text.
        if (Dua_title != null)
            binding.llHeaderDuadetail.txtHeaderTitle.setText(Dua_title);

        binding.llHeaderDuadetail.imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any exception while parsing is logged and swallowed. Entries added before the failure
        // stay in the list, so the screen shows whatever parsed.
        try {
            JSONArray j_array_Dua = new JSONArray(Dua_Array);

            for (int i = 0; i < j_array_Dua.length(); i++) {
                JSONObject c = (JSONObject) j_array_Dua.get(i);

                MeaningDuaData mData = new MeaningDuaData();

                // Each key is optional. A missing key leaves that setter uncalled on the entry.
                if (c.has("id")) {
                    int dua_id = c.getInt("id");
                    Log.e("" + i, " " + dua_id);
                    mData.setDua_id(dua_id);
                }

                if (c.has("meaning")) {
                    String dua_meaning = c.getString("meaning");
                    Log.e("" + i, " " + dua_meaning);
                    mData.setMeaning(dua_meaning);
                }

                if (c.has("arabic")) {
                    String dua_arabic = c.getString("arabic");
                    // "." and "" both count as no text. For example, "arabic": "." is stored as
                    // "", and getView then hides the Arabic view for that row.
                    if (dua_arabic.equalsIgnoreCase(".") || dua_arabic.equalsIgnoreCase("")) {

                        dua_arabic = "";
                    }
                    Log.e("" + i, " " + dua_arabic);
                    mData.setArabic(dua_arabic);
                }

                if (c.has("transliteration")) {
                    String transliteration = c.getString("transliteration");
                    if (transliteration.equalsIgnoreCase(".") || transliteration.equalsIgnoreCase("")) {

                        transliteration = "";
                    }
                    Log.e("" + i, " " + transliteration);
                    mData.setTransliteration(transliteration);
                }

                Meaning_Dua_list.add(mData);

            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
        // Created after parsing, so the adapter sees the full list, or the partial list if parsing
        // failed.
        Meaning_Dua_Adapter adapter = new Meaning_Dua_Adapter(this, Meaning_Dua_list);

        binding.meaningDuaList.setAdapter(adapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home button behaves like the header back arrow.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish(); // close this activity and return to the previous activity (if there is any)
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The count is the size of the activity's Meaning_Dua_list, which each row reads by position.
     */
    public class Meaning_Dua_Adapter extends BaseAdapter {

        private final LayoutInflater layoutInflater;

        public Meaning_Dua_Adapter(DuaMeaningActivity duaMeaningActivity, ArrayList<MeaningDuaData> meaning_dua_list) {
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return Meaning_Dua_list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row, finds its four text views and stores the holder as the
            // row's tag.
            ViewHolder holder = new ViewHolder();

            convertView = layoutInflater.inflate(R.layout.row_meaning_dua_data, null);

            holder.txt_dua_arbic = convertView.findViewById(R.id.txt_dua_arbic);
            holder.txt_dua_transliteration = convertView.findViewById(R.id.txt_dua_transliteration);
            holder.txt_dua_meaning = convertView.findViewById(R.id.txt_dua_meaning);
            holder.txt_no = convertView.findViewById(R.id.txt_no);
            convertView.setTag(holder);
            String str = "";

            // Numbers start at 1 and are zero-padded to two digits. Position 0 gives "01",
            // position 8 gives "09" and position 9 gives "10".
            if (position + 1 < 10) {
                str = "0" + (position + 1);
            } else {
                str = "" + (position + 1);
            }
            // Empty text hides the view so the row leaves no blank gap. Non-empty text sets it
            // visible again explicitly.
            if (Meaning_Dua_list.get(position).getArabic().equalsIgnoreCase("")) {
                holder.txt_dua_arbic.setVisibility(View.GONE);
            } else {
                holder.txt_dua_arbic.setVisibility(View.VISIBLE);

            }
            if (Meaning_Dua_list.get(position).getTransliteration().equalsIgnoreCase("")) {
                holder.txt_dua_transliteration.setVisibility(View.GONE);
            } else {
                holder.txt_dua_transliteration.setVisibility(View.VISIBLE);
            }

            // The texts are parsed as HTML, so markup inside the JSON strings shows as styled
            // text.
            holder.txt_dua_arbic.setText(Html.fromHtml(Meaning_Dua_list.get(position).getArabic()));
            holder.txt_dua_transliteration.setText(Html.fromHtml(Meaning_Dua_list.get(position).getTransliteration()));
            holder.txt_dua_meaning.setText(Html.fromHtml(Meaning_Dua_list.get(position).getMeaning()));
            // Shows the number with a trailing dot, for example "01.".
            holder.txt_no.setText(str + ".");


            return convertView;
        }

        /**
         * Holds the row's four text views looked up in getView.
         */
        public class ViewHolder {

            TextView txt_dua_arbic, txt_dua_transliteration, txt_dua_meaning, txt_no;
        }
    }
}
