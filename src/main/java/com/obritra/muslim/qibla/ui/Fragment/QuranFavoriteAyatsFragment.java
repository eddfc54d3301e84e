/*
 * Shows surahs that have entries in the favorite_ayat table, one row per surah, and opens the
 * tapped surah in the full Quran screen. onResume drives the screen: it reloads the static list
 * with get_surah_title, builds a new adapter, attaches the click listener, then switches between
 * the list with an optional banner ad and an empty-state message. The adapter reads the static
 * list directly, so the reload must finish before the adapter is set. The banner is shown only
 * when the list is non-empty and the stored Ad_Remove_Count flag is false.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.QcpQuranAyatsBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Activity.SurahFullQuranActivity;
import com.obritra.muslim.qibla.ui.model.SurahData;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.ArrayList;
import java.util.HashSet;

public class QuranFavoriteAyatsFragment extends Fragment {
    /**
     * Static and shared with the loader and the adapter; get_surah_title replaces it with a new
     * list on each load.
     */
    private static ArrayList<SurahData> surah_data_list = new ArrayList<SurahData>();
    private QcpQuranAyatsBinding binding;
    private AppSharedPreference qcp_sharedPreference;
    private boolean Ad_Remove_Flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FBAnalytics.onFirebaseEventLog(getActivity(),"fav_quran_surah_page_visit");
        // The shared database adapter is opened here only if no other screen opened it first; the
        // loader depends on it.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = QcpQuranAyatsBinding.inflate(getLayoutInflater());
        qcp_sharedPreference = AppSharedPreference.getInstance(requireActivity());
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        // Runs before onResume reloads, so it judges emptiness by whatever the previous load left
        // in the static list; onResume repeats the check after reloading.
        display_banners_Ads();
        return binding.getRoot();
    }

    public void display_banners_Ads() {

        // Re-read on each call so a change to the stored flag since the view was created takes
        // effect on the next resume.
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        // Three outcomes: flag set hides the ad; flag clear with favorites loads a banner; flag
        // clear with no favorites hides the container.
        if (!Ad_Remove_Flag) {

            if (surah_data_list.size() > 0) {
                binding.adContainerView.getRoot().setVisibility(View.VISIBLE);

                AppAdmob.Companion.loadBannerAds(requireActivity(), binding.adContainerView.adViewContainer, "high");

            } else {
                binding.adContainerView.getRoot().setVisibility(View.GONE);
            }
        } else {
            binding.adContainerView.getRoot().setVisibility(View.GONE);
        }


    }

    private void manageListItemClick() {
        binding.surahList.setOnItemClickListener((parent, view, position, id) -> {
            Intent i = new Intent(getActivity(), SurahFullQuranActivity.class);
            Bundle b = new Bundle();
            b.putString("meaning_id", surah_data_list.get(position).getSurah_id());
            b.putString("title", surah_data_list.get(position).getGet_name_tran());
            b.putString("title_arabic", surah_data_list.get(position).getGet_name_arbic());
            b.putString("title_meaning", surah_data_list.get(position).getSura_meaning());
            // pos is the surah number parsed from the id, not the row index; the id came from an
            // integer column, so parsing succeeds, for example "5" gives 5.
            b.putInt("pos", Integer.parseInt(surah_data_list.get(position).getSurah_id()));
            // The detail screen is opened at scroll position 0, and is_from is empty here, unlike
            // the value the chapter list sends.
            b.putInt("Scrolling_pos", 0);
            b.putString("is_from", "");
            i.putExtras(b);
            startActivity(i);
        });
    }

    private void manageAdapter() {

        // A new adapter on each resume; its rows come from the static list, not from the
        // constructor argument.
        Quran_Adapter quran_adapter = new Quran_Adapter(getActivity(), surah_data_list);
        binding.surahList.setAdapter(quran_adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: the list must be reloaded before the adapter is attached and before
        // emptiness decides which views show.
        get_surah_title();
        manageAdapter();
        manageListItemClick();
        if (surah_data_list.size() > 0) {
            display_banners_Ads();
            binding.tvNoBookMarks.setVisibility(View.GONE);
            binding.imgNoreults.setVisibility(View.GONE);
            binding.surahList.setVisibility(View.VISIBLE);
        } else {
            // With no favorites the ad container is hidden directly, without reading the ad flag.
            binding.adContainerView.getRoot().setVisibility(View.GONE);
            binding.tvNoBookMarks.setVisibility(View.VISIBLE);
            binding.imgNoreults.setVisibility(View.VISIBLE);
            binding.surahList.setVisibility(View.GONE);
        }
    }


    /**
     * Reads every favorite_ayat row into a temporary list, turning the integer surah id into text,
     * then copies to the static list only the first row seen for each id, in cursor order. An
     * exception is logged; if it happens while reading, the static list stays empty.
     */
    public static void get_surah_title() {
        surah_data_list = new ArrayList<SurahData>();
        ArrayList<SurahData> surah_data_list_list = new ArrayList<SurahData>();
        Cursor c;
        try {
            String sql = "SELECT * from favorite_ayat";
            c = ConstantData.dbAdapter.execQuery(sql,
                    null);
            Log.e("sql", sql);
            if (c != null) {
                if (c.getCount() > 0) {
                    SurahData surah_data = null;
                    while (c.moveToNext()) {
                        surah_data = new SurahData();
                        String get_name_tran = c.getString(c.getColumnIndex("favorite_surah_title"));
                        String get_name_arbic = c.getString(c.getColumnIndex("favorite_surah_title_arabic"));
                        String get_sura_meaning = c.getString(c.getColumnIndex("favorite_surah_title_meaning"));
                        String get_name_surah_id = String.valueOf(c.getInt(c.getColumnIndex("favorite_surah_meaning_id")));
                        surah_data.setSurah_id(get_name_surah_id);
                        surah_data.setGet_name_tran(get_name_tran);
                        surah_data.setGet_name_arbic(get_name_arbic);
                        surah_data.setSura_meaning(get_sura_meaning);

                        surah_data_list_list.add(surah_data);
                        Log.e("get_name_surah_id", "" + get_name_surah_id);
                        Log.e("get_name_tran", "" + get_name_tran);
                        Log.e("get_name_arbic", "" + get_name_arbic);

                    }
                }
                c.close();
            }

            // Keep one entry per surah: ids 2,2,3,2 become 2,3.
            HashSet<String> seen_ids = new HashSet<>();
            for (int i = 0; i < surah_data_list_list.size(); i++) {
                // HashSet.add returns false for an id already present, so later rows with that id
                // are skipped.
                if (seen_ids.add(surah_data_list_list.get(i).getSurah_id())) {
                    surah_data_list.add(surah_data_list_list.get(i));
                }
            }
            Log.e("surah_data_list.size", "" + surah_data_list.size());
        } catch (Exception e) {
            Log.e("record_isExits", "" + e);
        }
    }


    /**
     * Renders the static list with the same row layout as the chapter list and keeps no list of
     * its own.
     */
    public static class Quran_Adapter extends BaseAdapter {
        private final LayoutInflater layoutInflater;

        public Quran_Adapter(Context context, ArrayList<SurahData> Data_list) {
            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return surah_data_list.size();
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
            // Each call inflates a new row and fills id, Arabic name, transliteration and meaning
            // for that position.
            if (surah_data_list.get(position) != null) {
                ViewHolder holder = new ViewHolder();
                convertView = layoutInflater.inflate(
                        R.layout.row_quran_data, null);
                holder.txt_surah_title = convertView.findViewById(R.id.txt_surah_title);
                holder.txt_surah_id = convertView.findViewById(R.id.txt_surah_id);
                holder.txt_surah_tans = convertView.findViewById(R.id.txt_surah_tans);
                holder.txt_surah_counts = convertView.findViewById(R.id.txt_surah_counts);

                convertView.setTag(holder);

                holder.txt_surah_id.setText(surah_data_list.get(position).getSurah_id());
                holder.txt_surah_title.setText(surah_data_list.get(position).getGet_name_arbic());
                holder.txt_surah_tans.setText(surah_data_list.get(position).getGet_name_tran());
                holder.txt_surah_counts.setText(surah_data_list.get(position).getSura_meaning());

            }
            return convertView;
        }

        public static class ViewHolder {
            TextView txt_surah_id, txt_surah_title, txt_surah_tans, txt_surah_counts;

        }
    }
}
