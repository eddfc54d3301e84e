/*
 * Lists the ayat saved as favorites for one surah and opens the full surah reader at a chosen
 * ayah. onCreate reads the surah meaning id and title from the launching intent, and it creates
 * and opens the shared database adapter if none exists yet. Each onResume does four things in
 * order: it reloads the matching favorite_ayat rows into a static list, copies them into a second
 * static list, attaches a new adapter and wires item clicks. The nested adapter and the click
 * handler both read that second list directly, so it must be built before either one is used. The
 * empty-state label is shown only when that list has no rows.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.FavQuranAayatActivityBinding;
import com.obritra.muslim.qibla.ui.model.FavoriteAyatData;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.ArrayList;

public class QuranFavoriteAayatActivity extends BaseActivityMain {

    /**
     * Holds the rows loaded straight from the database; each load replaces it with a new list
     * rather than clearing it.
     */
    private static ArrayList<FavoriteAyatData> Favoritr_ayat_data_list = new ArrayList<>();
    /**
     * Holds the list that the adapter and the click handler index into. It is null until
     * manageListForNativAd first runs, so onResume builds it before reading its size.
     */
    private static ArrayList<FavoriteAyatData> ad_Favoritr_ayat_data_list;
    /**
     * onResume parses this with Integer.parseInt, so the launching intent is expected to carry a
     * numeric string under meaning_id.
     */
    private String meaning_id = "";

    private FavQuranAayatActivityBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FavQuranAayatActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FBAnalytics.onFirebaseEventLog(this, "fav_quran_surah_details_page_visit");
        binding.tvNoBookMarks.setText(getResources().getString(R.string.No_bookMarks_kalimat));
        // The database adapter is a static field shared across screens; it is created and opened
        // here only when no earlier screen has done so, and the query in onResume depends on it.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(this);
            ConstantData.dbAdapter.open();
        }

        // Extras are optional here; without them meaning_id keeps its empty default and the header
        // title is left unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            meaning_id = bundle.getString("meaning_id");
            String title = bundle.getString("title");
            Log.e("meaning_id", "" + meaning_id);
            binding.llHeavderQuranFav.txtHeaderTitle.setText(title);

        }

        binding.llHeavderQuranFav.imgBackArrow.setOnClickListener(view -> finish());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button closes the screen; every other menu item goes to the base class.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Order matters: the query fills the raw list, the copy step builds the list the adapter
        // reads, and only then is a fresh adapter attached.
        get_favorite_ayat_list(Integer.parseInt(meaning_id));
        manageListForNativAd();

        settingAdapter();

        manageClickOfListItem();
        if (ad_Favoritr_ayat_data_list.size() > 0) {
            binding.tvNoBookMarks.setVisibility(View.GONE);
        } else {
            binding.tvNoBookMarks.setVisibility(View.VISIBLE);
        }
    }

    private void manageClickOfListItem() {
        // position indexes ad_Favoritr_ayat_data_list, the same list getView draws rows from.
        binding.surahList.setOnItemClickListener((parent, view, position, id) -> {

            Intent intent = new Intent(QuranFavoriteAayatActivity.this, SurahFullQuranActivity.class);
            Bundle b = new Bundle();
            b.putString("meaning_id", String.valueOf(ad_Favoritr_ayat_data_list.get(position).getFavorite_surah_meaning_id()));
            b.putString("title", ad_Favoritr_ayat_data_list.get(position).getFavorite_surah_title());
            b.putString("title_arabic", ad_Favoritr_ayat_data_list.get(position).getFavorite_surah_title_arabic());
            b.putString("title_meaning", ad_Favoritr_ayat_data_list.get(position).getFavorite_surah_title_meaning());
            // pos carries the surah meaning id as an int, alongside the string form already put
            // under meaning_id.
            b.putInt("pos", ad_Favoritr_ayat_data_list.get(position).getFavorite_surah_meaning_id());
            // The stored ayah id is shifted down by one for Scrolling_pos, so ayah 7 is sent as 6.
            b.putInt("Scrolling_pos", ad_Favoritr_ayat_data_list.get(position).getFavorite_ayat_id() - 1);
            b.putString("is_from", "QCP_Quran_Favorite_surah_aayat_activity");
            intent.putExtras(b);
            startActivity(intent);
        });
    }

    private void settingAdapter() {
        // A new adapter is made on each resume; it keeps no list of its own and reads the static
        // list directly.
        Quran_Adapter adapter = new Quran_Adapter(QuranFavoriteAayatActivity.this);
        binding.surahList.setAdapter(adapter);


    }

    /**
     * Builds the display list as an element-by-element copy of the loaded rows in the same order.
     * When nothing was loaded, the list stays empty but non-null, which the size check in onResume
     * needs.
     */
    private void manageListForNativAd() {
        try {
            // The list is created before the size check so that it exists even when no rows were
            // loaded.
            ad_Favoritr_ayat_data_list = new ArrayList<>();
            if (Favoritr_ayat_data_list.size() > 0) {
                boolean isInternetAvailable = ConstantData.isInternetConnectionAvailable(this);
                Log.e("mosqueDatas.size " , "" + Favoritr_ayat_data_list.size());
                for (int i = 0; i < Favoritr_ayat_data_list.size(); i++) {
                    if (isInternetAvailable) {
                        if (i % 20 == 0) {
                            Log.e("i " , "" + i);
                        }
                    }
                    ad_Favoritr_ayat_data_list.add(Favoritr_ayat_data_list.get(i));
                }
                AppLog.e("mosqueDatas_Ads.size " + ad_Favoritr_ayat_data_list.size());
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }

    /**
     * Static, so it needs no instance. It replaces the raw list with one FavoriteAyatData per row
     * whose favorite_surah_meaning_id equals the argument, in cursor order. Any exception is
     * logged, and the list then holds only the rows read up to that point.
     */
    public static void get_favorite_ayat_list(int fav_surah_meaning_id) {

        Favoritr_ayat_data_list = new ArrayList<>();

        try {
            // SELECT * returns every column of favorite_ayat, and each field below is looked up by
            // column name rather than by position.
            String sql = "SELECT * from favorite_ayat WHERE favorite_surah_meaning_id=" + fav_surah_meaning_id;
            Cursor cursor = ConstantData.dbAdapter.execQuery(sql, null);
            Log.e("sql", "" + sql);
            // A null cursor skips both the loop and the close, which leaves the list empty.
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {

                        FavoriteAyatData data = new FavoriteAyatData();

                        String get_id = "";
                        String get_name_tran = "";
                        String get_name_arbic = "";

                        // The surah fields set here are what the click handler forwards to the
                        // reader; the ayah id, Arabic text and English text are what getView
                        // shows.
                        data.setFavorite_id(cursor.getInt(cursor.getColumnIndex("favorite_id")));
                        data.setFavorite_surah_title(cursor.getString(cursor.getColumnIndex("favorite_surah_title")));
                        data.setFavorite_surah_title_arabic(cursor.getString(cursor.getColumnIndex("favorite_surah_title_arabic")));
                        data.setFavorite_surah_title_meaning(cursor.getString(cursor.getColumnIndex("favorite_surah_title_meaning")));

                        data.setFavorite_ayat_id(cursor.getInt(cursor.getColumnIndex("favorite_ayat_id")));
                        data.setFavorite_ayat_arabic(cursor.getString(cursor.getColumnIndex("favorite_ayat_arabic")));
                        data.setFavorite_ayat_eng(cursor.getString(cursor.getColumnIndex("favorite_ayat_eng")));
                        data.setFavorite_ayat_trans(cursor.getString(cursor.getColumnIndex("favorite_ayat_trans")));
                        data.setFavorite_surah_meaning_id(cursor.getInt(cursor.getColumnIndex("favorite_surah_meaning_id")));


                        Favoritr_ayat_data_list.add(data);

                        Log.e("get_name_surah_id", "" + get_id);
                        Log.e("get_name_tran", "" + get_name_tran);
                        Log.e("get_name_arbic", "" + get_name_arbic);

                    }

                }
                // The cursor can be closed here because every row has already been copied into its
                // own object.
                cursor.close();
            }

            AppLog.e("surah_data_list.size" + Favoritr_ayat_data_list.size());
        } catch (Exception e) {
            AppLog.e("record_isExits" + e);
        }
    }

    // aayat_Adapter
    public static class Quran_Adapter extends BaseAdapter {

        private final LayoutInflater layoutInflater;

        /**
         * Holds the three text views of one row; it is stored as the row's tag.
         */
        public static class ViewHolder {
            TextView txt_id;
            TextView txt_arbi;
            TextView txt_meanings;
        }

        // this is the constructor for initializing
        public Quran_Adapter(Context context) {
            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The count comes from the shared static display list, so that list must exist before
            // the list view asks for it.
            return ad_Favoritr_ayat_data_list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position; the click handler reads items from the static list
            // by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Each call inflates a new row rather than reusing the passed-in view, then fills in
            // the ayah id, its Arabic text and its English text.
            if (ad_Favoritr_ayat_data_list.get(position) != null) {
                ViewHolder holder = new ViewHolder();
                view = layoutInflater.inflate(R.layout.row_favorite_quran_ayat, null);
                holder.txt_id = view.findViewById(R.id.txt_id);
                holder.txt_arbi = view.findViewById(R.id.txt_arbi);
                holder.txt_meanings = view.findViewById(R.id.txt_meanings);


                view.setTag(holder);
                // The ayah id is an int, so it is turned into a string with an empty-string
                // prefix; passing the int itself to setText would make Android treat it as a
                // string resource id.
                holder.txt_id.setText("" + ad_Favoritr_ayat_data_list.get(position).getFavorite_ayat_id());
                holder.txt_arbi.setText(ad_Favoritr_ayat_data_list.get(position).getFavorite_ayat_arabic());
                holder.txt_meanings.setText(ad_Favoritr_ayat_data_list.get(position).getFavorite_ayat_eng());

            }
            return view;
        }
    }

}
