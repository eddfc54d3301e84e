/*
 * Shows the favourite ayat saved for one surah and opens the full surah at a chosen ayah when a
 * row is tapped. onCreate reads the launching extras and makes sure the shared DBAdapter is open.
 * Each onResume then runs four steps in order. It queries favorite_ayat into the static
 * Favoritr_ayat_data_list, copies that list into the static ad_Favoritr_ayat_data_list, binds the
 * inner adapter and sets the click handler. The adapter and the click handler both read the copied
 * static list, so the steps must run in that order.
 */
package com.obritra.muslim.qibla.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Arbic;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_500;
import com.obritra.muslim.qibla.ui.model.FavoriteAyatData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.FavQuranAayatActivityBinding;

import java.util.ArrayList;

public class QCP_Quran_Favorite_surah_aayat_activity extends AppCompatActivity {

    /**
     * Defaults to an empty string; onResume parses it as an int, so the launching intent must
     * supply "meaning_id" as a numeric string.
     */
    private String meaning_id = "";
    private String title = "";
    private String title_meaning;
    private String title_arabic;
    private int possition;
    private FavQuranAayatActivityBinding binding;
    private QCP_SharedPreference qcp_sharedPreference;
    private Quran_Adapter quran_adapter;
    private String str_path;
    private int devicesize_flag;
    private boolean Ad_Remove_Flag;
    /**
     * Static, so the query result lives beyond this activity instance; get_favorite_ayat_list
     * replaces it with a new list on every call.
     */
    private static ArrayList<FavoriteAyatData> Favoritr_ayat_data_list = new ArrayList<>();
    /**
     * Copy of Favoritr_ayat_data_list that the list view, the click handler and the empty-state
     * check all index into; it stays null until manageListForNativAd first runs.
     */
    private static ArrayList<FavoriteAyatData> ad_Favoritr_ayat_data_list;
    private int theme_color_selected=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FavQuranAayatActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);
        devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag", 0);
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        binding.tvNoBookMarks.setText(""+getResources().getString(R.string.No_bookMarks_kalimat));
        // The database handle is shared through ConstantData, so it is created and opened only
        // when no other screen has done so yet.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(this);
            ConstantData.dbAdapter.open();

        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            meaning_id = bundle.getString("meaning_id");
            title = bundle.getString("title");
            possition = bundle.getInt("pos");
            // The incoming position is zero-based and is stored one-based, so "pos" 0 becomes 1.
            possition = possition + 1;
            title_arabic = bundle.getString("title_arabic");
            title_meaning = bundle.getString("title_meaning");
            Log.e("meaning_id", "" + meaning_id);
            Log.e("title", "" + title);
            Log.e("possition", "" + possition);
            binding.llHeavderQuranFav.txtHeaderTitle.setText(title);


        }
        binding.llHeavderQuranFav.imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }


    /**
     * The list is reloaded on every resume rather than once in onCreate, so returning from another
     * screen shows the current favourites.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Throws NumberFormatException if meaning_id is not numeric; for example, the default ""
        // is used when the intent has no extras.
        get_favorite_ayat_list(Integer.parseInt(meaning_id));
        manageListForNativAd();
        settingAdapter();
        manageClickOfListItem();
        // Checked after the copy step, so an empty query result or a failed query leaves the list
        // empty and shows the "no bookmarks" text instead.
        if (ad_Favoritr_ayat_data_list.size() >0) {
            binding.tvNoBookMarks.setVisibility(View.GONE);
        } else {
            binding.tvNoBookMarks.setVisibility(View.VISIBLE);
        }
    }

    private void manageClickOfListItem() {
        binding.surahList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

                Intent TPIntent = new Intent(QCP_Quran_Favorite_surah_aayat_activity.this, Surah_Full_Quran_Activity.class);
                Bundle b3 = new Bundle();
                // The position from the list view is used directly as an index into the copied
                // list, which holds every favourite in the same order as the query rows.
                b3.putString("meaning_id", String.valueOf(ad_Favoritr_ayat_data_list.get(position).getFavorite_surah_meaning_id()));
                b3.putString("title", ad_Favoritr_ayat_data_list.get(position).getFavorite_surah_title());
                b3.putString("title_arabic", ad_Favoritr_ayat_data_list.get(position).getFavorite_surah_title_arabic());
                b3.putString("title_meaning", ad_Favoritr_ayat_data_list.get(position).getFavorite_surah_title_meaning());
                // "pos" receives the surah meaning id itself, whereas "meaning_id" receives the
                // same value as a string.
                b3.putInt("pos", ad_Favoritr_ayat_data_list.get(position).getFavorite_surah_meaning_id());
                // Ayah ids are one-based and the scroll target is zero-based, so a favourite on
                // ayah 5 scrolls to index 4.
                b3.putInt("Scrolling_pos", ad_Favoritr_ayat_data_list.get(position).getFavorite_ayat_id()-1);
                b3.putString("is_from", "QCP_Quran_Favorite_surah_aayat_activity");


                TPIntent.putExtras(b3);
                startActivity(TPIntent);
                if (!Ad_Remove_Flag) {
                }

            }
        });
    }

    private void settingAdapter() {
        quran_adapter = new Quran_Adapter(this, ad_Favoritr_ayat_data_list);
        binding.surahList.setAdapter(quran_adapter);
    }

    /**
     * Copies every favourite into a fresh list in query order; when the source is empty the result
     * is an empty list, not null. The connectivity check and the i % 20 test only affect logging.
     * Any exception is swallowed, which can leave a partly filled list.
     */
    private void manageListForNativAd() {
       try {
           ad_Favoritr_ayat_data_list = new ArrayList<>();
           if (Favoritr_ayat_data_list.size() > 0) {
               boolean isInternetPresent = ConstantData.isInternetConnectionAvailable(this);
               Log.e("mosqueDatas.size ", "" + Favoritr_ayat_data_list.size());
               for (int i = 0; i < Favoritr_ayat_data_list.size(); i++) {
                   if (isInternetPresent) {
                       if ((i % 20) == 0) {
                           Log.e("i ", "" + i);
                       }
                   }
                   ad_Favoritr_ayat_data_list.add(Favoritr_ayat_data_list.get(i));
               }
               Log.e("mosqueDatas_Ads.size ", "" + ad_Favoritr_ayat_data_list.size());
           }
       }catch (Exception e){

       }
    }


    /**
     * Rebuilds the static list from every favorite_ayat row whose favorite_surah_meaning_id equals
     * the argument, appending rows in cursor order. The id is an int concatenated into the SQL
     * text. Any exception is logged and ends the load, leaving whatever rows were already added.
     */
    public static void get_favorite_ayat_list(int FavoriteSurahMeaningId) {

        Favoritr_ayat_data_list = new ArrayList<>();
        try {

            String Query = "SELECT * from favorite_ayat WHERE favorite_surah_meaning_id=" + FavoriteSurahMeaningId;
            // Relies on ConstantData.dbAdapter having been opened, which onCreate ensures before
            // onResume calls this.
            Cursor data = ConstantData.dbAdapter.execQuery(Query, null);
            Log.e("sql", "" + Query);

            if (data != null) {

                if (data.getCount() > 0) {
                    while (data.moveToNext()) {
                        FavoriteAyatData jd = new FavoriteAyatData();

                        jd.setFavorite_id(data.getInt(data.getColumnIndex("favorite_id")));
                        jd.setFavorite_surah_title(data.getString(data.getColumnIndex("favorite_surah_title")));
                        jd.setFavorite_surah_title_arabic(data.getString(data.getColumnIndex("favorite_surah_title_arabic")));
                        jd.setFavorite_surah_title_meaning(data.getString(data.getColumnIndex("favorite_surah_title_meaning")));
                        jd.setFavorite_ayat_id(data.getInt(data.getColumnIndex("favorite_ayat_id")));
                        jd.setFavorite_ayat_arabic(data.getString(data.getColumnIndex("favorite_ayat_arabic")));
                        jd.setFavorite_ayat_eng(data.getString(data.getColumnIndex("favorite_ayat_eng")));
                        jd.setFavorite_ayat_trans(data.getString(data.getColumnIndex("favorite_ayat_trans")));
                        jd.setFavorite_surah_meaning_id(data.getInt(data.getColumnIndex("favorite_surah_meaning_id")));
                        Favoritr_ayat_data_list.add(jd);
                        Log.e("get_name_surah_id", "" + "".toString());
                        Log.e("get_name_tran", "" + "".toString());
                        Log.e("get_name_arbic", "" + "".toString());

                    }

                }

                // Closed only on the normal path; an exception thrown inside the loop skips this
                // line.
                data.close();
            }


            Log.e("surah_data_list.size", "" + Favoritr_ayat_data_list.size());


        } catch (Exception e) {
            Log.e("record_isExits", "" + e.toString());
        }
    }

    /**
     * The adapter ignores its datalist argument and always reads the activity's static copy, so
     * settingAdapter must run after manageListForNativAd has filled that copy.
     */
    public class Quran_Adapter extends BaseAdapter {

        private LayoutInflater layoutInflater;

        public Quran_Adapter(Context c, ArrayList<FavoriteAyatData> datalist) {
            layoutInflater = (LayoutInflater) c
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return ad_Favoritr_ayat_data_list.size();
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
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A new row is inflated on every call and tagged with a fresh holder. Each row shows
            // the ayah id, the Arabic text and the English meaning of entry i.
            if (ad_Favoritr_ayat_data_list.get(i) != null) {
                ViewHolder holder = null;
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.row_favorite_quran_ayat, null);
                holder.txt_id = convertView.findViewById(R.id.txt_id);
                holder.txt_arbi = convertView.findViewById(R.id.txt_arbi);
                holder.txt_meanings = convertView.findViewById(R.id.txt_meanings);
                convertView.setTag(holder);
                holder.txt_id.setText("" + ad_Favoritr_ayat_data_list.get(i).getFavorite_ayat_id());
                holder.txt_arbi.setText(ad_Favoritr_ayat_data_list.get(i).getFavorite_ayat_arabic() );
                holder.txt_meanings.setText(ad_Favoritr_ayat_data_list.get(i).getFavorite_ayat_eng());

            }
            return convertView;
        }
        public class MyViewHolderAds {
            public LinearLayout medium_rectangle_view;

            public MyViewHolderAds(View rowView) {

                medium_rectangle_view = (LinearLayout) rowView
                        .findViewById(R.id.medium_rectangle_view);
            }
        }
        public class ViewHolder {
            TextView_Arbic txt_arbi;
            TextView_Dual_500 txt_id;
            TextView_Dual_300 txt_meanings;

        }


    }


}
