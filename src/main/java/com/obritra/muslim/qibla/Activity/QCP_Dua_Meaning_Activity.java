/*
 * Shows the entries of one dua as a numbered list. onCreate reads a title and a JSON array string
 * from the launching intent's extras and parses each array object into a MeaningDuaData. It then
 * hands the list to the inner adapter, which builds one row per entry. The adapter reads the
 * activity's Meaning_Dua_list field directly, so the list has to be filled before setAdapter is
 * called. The ad-removal flag is read from shared preferences, and a banner ad is requested only
 * when that flag is false.
 */
package com.obritra.muslim.qibla.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_500;
import com.obritra.muslim.qibla.ui.model.MeaningDuaData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.MeaningDuaActivityBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QCP_Dua_Meaning_Activity extends Activity {

    private String Dua_title, Dua_Array;
    private int title_id = 0;
    private ArrayList<MeaningDuaData> Meaning_Dua_list = new ArrayList<>();
    private boolean Ad_Remove_Flag = false;
    private int theme_color_selected = 0;
    private MeaningDuaActivityBinding binding;
    private QCP_SharedPreference qcp_sharedPreference;
    private LinearLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MeaningDuaActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);
        // Defaults to false when the key was never stored, so ads show until the flag is set to
        // true.
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);

        // With no extras, Dua_title and Dua_Array stay null and title_id stays 0, so the header
        // keeps its layout text and the list ends up empty.
        Bundle getdata = getIntent().getExtras();
        if (getdata != null) {
            title_id = getdata.getInt("id");
            Dua_title = getdata.getString("title");
            Dua_Array = getdata.getString("dua_array");
            Log.e("title_id", "" + title_id);
            Log.e("Dua_title", "" + Dua_title);
            Log.e("Dua_Array", "" + Dua_Array);
        }

        adContainerView = findViewById(R.id.ad_view_container);
        // When ads have been removed, the container keeps whatever visibility the layout gives it.
        if (!Ad_Remove_Flag) {
            ViewUtils.banners_Ads(QCP_Dua_Meaning_Activity.this, QCP_Dua_Meaning_Activity.this, Ad_Remove_Flag, adContainerView);
            adContainerView.setVisibility(View.VISIBLE);
        }


        if (Dua_title != null) {
            binding.llHeaderDuadetail.txtHeaderTitle.setText(Dua_title);
        }

        binding.llHeaderDuadetail.imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            // Each element is expected to be an object with the optional keys id, meaning, arabic
            // and transliteration; a missing key leaves that setter uncalled.
            JSONArray jsonArray_ar_trans_mean = new JSONArray(Dua_Array);
            for (int i = 0; i < jsonArray_ar_trans_mean.length(); i++) {
                JSONObject obj = (JSONObject) jsonArray_ar_trans_mean.get(i);
                MeaningDuaData de = new MeaningDuaData();
                if (obj.has("id")) {
                    int dua_id = obj.getInt("id");
                    Log.e("" + i, " " + dua_id);
                    de.setDua_id(dua_id);
                }
                if (obj.has("meaning")) {
                    String meaning = obj.getString("meaning");
                    Log.e("" + i, " " + meaning);
                    de.setMeaning(meaning);
                }
                if (obj.has("arabic")) {
                    String arabic = obj.getString("arabic");
                    // A lone "." counts the same as an empty string, and both are stored as "",
                    // which makes the adapter hide that row's Arabic view.
                    if (arabic.equalsIgnoreCase(".") || arabic.equalsIgnoreCase("")) {
                        arabic = "";
                    }
                    Log.e("" + i, " " + arabic);
                    de.setArabic(arabic);
                }
                if (obj.has("transliteration")) {
                    String transliteration = obj.getString("transliteration");
                    if (transliteration.equalsIgnoreCase(".") || transliteration.equalsIgnoreCase("")) {
                        transliteration = "";
                    }
                    Log.e("" + i, " " + transliteration);
                    de.setTransliteration(transliteration);
                }

                // Each entry is added only after its own fields are read. The catch sits outside
                // the loop, so an exception at element k keeps elements 0 to k-1 and drops the
                // rest.
                Meaning_Dua_list.add(de);
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }


        Meaning_Dua_Adapter callmeaning_dua_adapter = new Meaning_Dua_Adapter(QCP_Dua_Meaning_Activity.this, Meaning_Dua_list);
        // The adapter counts and reads Meaning_Dua_list through the outer instance, so the list
        // must be complete by this point.
        binding.meaningDuaList.setAdapter(callmeaning_dua_adapter);

    }


    public class Meaning_Dua_Adapter extends BaseAdapter {
        private LayoutInflater li;

        public Meaning_Dua_Adapter(QCP_Dua_Meaning_Activity qcp_dua_meaning_activity, ArrayList<MeaningDuaData> meaning_dua_list) {
            // The inflater comes from the enclosing activity's system services.
            li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return Meaning_Dua_list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Every call inflates a new row and ignores the view passed in, then looks up its four
            // text views.
            ViewHolder vh = new ViewHolder();
            view = li.inflate(R.layout.row_meaning_dua_data, null);
            vh.txt_dua_arbic = view.findViewById(R.id.txt_dua_arbic);
            vh.txt_dua_transliteration = view.findViewById(R.id.txt_dua_transliteration);
            vh.txt_dua_meaning = view.findViewById(R.id.txt_dua_meaning);
            vh.txt_no = view.findViewById(R.id.txt_no);
            view.setTag(vh);
            String number = "";
            // Numbers start at 1 and are zero-padded below 10. Position 0 becomes "01", position 8
            // becomes "09", and position 9 becomes "10".
            int num = (i + 1);
            if (num < 10) {
                number = "0" + num;
            } else {
                number = "" + num;
            }


            // An empty Arabic text hides its view, so rows without Arabic take no space for it.
            if (Meaning_Dua_list.get(i).getArabic().equalsIgnoreCase("")) {
                vh.txt_dua_arbic.setVisibility(View.GONE);
            } else {
                vh.txt_dua_arbic.setVisibility(View.VISIBLE);
            }

            if (Meaning_Dua_list.get(i).getTransliteration().equalsIgnoreCase("")) {
                vh.txt_dua_transliteration.setVisibility(View.GONE);
            } else {
                vh.txt_dua_transliteration.setVisibility(View.VISIBLE);
            }

            // Every text is parsed as HTML, so tags inside the JSON strings show up as formatting.
            vh.txt_dua_arbic.setText(Html.fromHtml(Meaning_Dua_list.get(i).getArabic()));
            vh.txt_dua_transliteration.setText(Html.fromHtml(Meaning_Dua_list.get(i).getTransliteration()));
            vh.txt_dua_meaning.setText(Html.fromHtml(Meaning_Dua_list.get(i).getMeaning()));
            // The padded number gets a trailing dot, for example "01.".
            vh.txt_no.setText(String.valueOf(number + "."));

            return view;
        }

        public class ViewHolder {
            TextView_Dual_300 txt_dua_meaning, txt_dua_transliteration;
            TextView_Dual_500 txt_dua_arbic, txt_no;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home action finishes the activity, the same as the header's back arrow.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
