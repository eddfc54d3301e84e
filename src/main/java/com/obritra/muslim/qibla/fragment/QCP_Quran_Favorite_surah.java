/*
 * Shows one row for each distinct favorite_surah_meaning_id in the favorite_ayat table and opens
 * the saved-verse screen for the tapped surah. All loading happens in onResume: get_surah_tiitle
 * reads and de-duplicates rows into the static surah_data_list, manageListForNativeAd copies them
 * into ad_surah_data_list, manageAdapter binds that list, and manageListItemClick wires the taps.
 * Because this repeats on every resume, favorites changed on another screen appear when the user
 * comes back. onCreate only reads preferences and makes sure the shared database adapter is open.
 */
package com.obritra.muslim.qibla.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.Activity.QCP_Quran_Favorite_surah_aayat_activity;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Arbic;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_600;
import com.obritra.muslim.qibla.ui.model.SurahData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.QcpQuranAyatsBinding;

import java.util.ArrayList;
import java.util.HashSet;

public class QCP_Quran_Favorite_surah extends Fragment {


    /**
     * Static list bound to the adapter; it is null until the first onResume and rebuilt on each
     * one after.
     */
    private static ArrayList<SurahData> ad_surah_data_list ;
    private QCP_Quran_Favorite_surah.Quran_Adapter quran_adapter;
    private String str_path ;
    /**
     * Distinct surahs from favorite_ayat; get_surah_tiitle swaps in a new list on each call.
     */
    private static ArrayList<SurahData> surah_data_list = new ArrayList<>();
    private int theme_color_selected = 0;
    private QCP_SharedPreference qcp_sharedPreference ;
    private int devicesize_flag;
    private boolean Ad_Remove_Flag;
    private QcpQuranAyatsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        qcp_sharedPreference = QCP_SharedPreference.getInstance(getActivity());
        devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag",0);
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color",0);
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count",false);
        // Opens the shared ConstantData database adapter only if none exists yet; the query run
        // from onResume depends on it.
        if (ConstantData.dbAdapter==null){
            ConstantData.dbAdapter = new DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the layout is inflated here; binding is therefore set before onResume, where the
        // manage methods use it.
        binding = QcpQuranAyatsBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }
    
    private void manageListForNativeAd(){
        try {
            
            // The list is replaced before the size check, so with no favorites it ends up empty
            // rather than keeping earlier rows, and onResume then shows the no-bookmarks text.
            ad_surah_data_list = new ArrayList<>();
            if (surah_data_list.size() > 0) {

                boolean is_Internet_Available;
                is_Internet_Available = ConstantData.isInternetConnectionAvailable(getActivity());
                Log.e("mosqueDatas.size ", "" + surah_data_list.size());

                // Copies every surah in order, keeping positions equal to surah_data_list; the
                // connectivity result only picks which indexes (0, 20, 40, ...) get logged.
                for (int i = 0; i < surah_data_list.size(); i++) {
                    if (is_Internet_Available && i % 20 == 0) {
                        
                        Log.e("i ", "" + i);
                    }
                    ad_surah_data_list.add(surah_data_list.get(i));

                }
                Log.e("mosqueDatas_Ads.size ", "" + ad_surah_data_list.size());

            }

        } catch (Exception e) {
        }
    }
    
    
    private void manageListItemClick(){
        // Setting a listener on each resume replaces the previous one, so only one is active at a
        // time.
        binding.surahList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(getActivity(), QCP_Quran_Favorite_surah_aayat_activity.class);
                Bundle myData =new Bundle();
                // The tapped position indexes ad_surah_data_list directly; meaning_id carries the
                // id built from favorite_surah_meaning_id, and no is_from extra is sent.
                myData.putString("meaning_id",ad_surah_data_list.get(position).getSurah_id());
                myData.putString("title",ad_surah_data_list.get(position).getGet_name_tran());
                myData.putString("title_arabic",ad_surah_data_list.get(position).getGet_name_arbic());
                myData.putString("title_meaning",ad_surah_data_list.get(position).getSura_meaning());
                myData.putInt("pos",position);

                mIntent.putExtras(myData);
                startActivity(mIntent);

                boolean ad_removed = Ad_Remove_Flag;
            }
        });
    }
    
    private void manageAdapter(){
        // A fresh adapter is built on every resume; it reads the outer static list rather than
        // this argument.
        quran_adapter = new QCP_Quran_Favorite_surah.Quran_Adapter(getActivity(), ad_surah_data_list);
        binding.surahList.setAdapter(quran_adapter);
    }

    /**
     * Adapter over the outer static ad_surah_data_list; the list passed to the constructor is not
     * stored, and the row count follows the field.
     */
    public  class Quran_Adapter extends BaseAdapter {

        private LayoutInflater layoutInflater;

        public Quran_Adapter(Context context, ArrayList<SurahData> ad_surah_data_list){
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount(){

            return ad_surah_data_list.size();

        }
        /**
         * getItem and getItemId give null and 0 for every position, so taps look rows up in the
         * list itself.
         */
        public Object getItem(int position){
            return null;
        }
        public long getItemId(int position){
            return 0;
        }

        // Builds a fresh row for each surah; a null entry falls back to the recycled view
        public View getView(int position, View convertView, ViewGroup parent) {

            if (ad_surah_data_list.get(position) != null) {

                // A new row and holder are inflated on every call; the tag is set but not read
                // back, so convertView is never rebound.
                QCP_Quran_Favorite_surah.Quran_Adapter.ViewHolder holder = new QCP_Quran_Favorite_surah.Quran_Adapter.ViewHolder();
                View inflate_row = layoutInflater.inflate(R.layout.row_quran_data, null);

                holder.txt_surah_title = inflate_row.findViewById(R.id.txt_surah_title);
                holder.txt_surah_id = inflate_row.findViewById(R.id.txt_surah_id);
                holder.txt_surah_tans = inflate_row.findViewById(R.id.txt_surah_tans);
                holder.txt_surah_counts = inflate_row.findViewById(R.id.txt_surah_counts);

                inflate_row.setTag(holder);

                // Here the view named counts shows the saved surah meaning; no ayat count is set
                // on these models.
                holder.txt_surah_id.setText(ad_surah_data_list.get(position).getSurah_id());
                holder.txt_surah_title.setText(ad_surah_data_list.get(position).getGet_name_arbic());
                holder.txt_surah_tans.setText(ad_surah_data_list.get(position).getGet_name_tran());
                holder.txt_surah_counts.setText(ad_surah_data_list.get(position).getSura_meaning());

                convertView = inflate_row;
            }

            return convertView;
        }

        public  class ViewHolder {

            TextView_Arbic txt_surah_title;
            TextView_Dual_600 txt_surah_id; TextView_Dual_600 txt_surah_tans; TextView_Dual_300 txt_surah_counts;

        }

        public  class MyViewHolderAds  {
            public LinearLayout medium_rectangle_view ;


            public MyViewHolderAds(View view) {


                medium_rectangle_view = view.findViewById(R.id.medium_rectangle_view);


            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Order matters: the load fills surah_data_list, the copy builds ad_surah_data_list from
        // it, and only then is the adapter bound and the listener wired.
        get_surah_tiitle();
        manageListForNativeAd();
        manageAdapter();
        manageListItemClick();
        // The empty-state text shows only when no favorite surah was found, for example when
        // favorite_ayat has no rows.
        if (ad_surah_data_list.size() > 0) {
            binding.tvNoBookMarks.setVisibility(View.GONE);
        }
        else {
            binding.tvNoBookMarks.setVisibility(View.VISIBLE);  }
    }


    /**
     * Static loader: reads every favorite_ayat row into a temporary list, then moves the first row
     * of each surah id into surah_data_list. Any exception is caught and logged; one thrown while
     * reading rows leaves surah_data_list empty, since it is filled only after the cursor loop.
     */
    public static void get_surah_tiitle(){
        surah_data_list        = new ArrayList<>();
        ArrayList<SurahData> surah_data_list_temp        = new ArrayList<>();
        Cursor cursor;
        try {


            String sql = "SELECT * from favorite_ayat";

            cursor = ConstantData.dbAdapter.execQuery(sql, null);

            Log.e("sql", sql + "");
            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {

                        SurahData data =new SurahData();

                        String favorite_surah_title = cursor.getString(cursor.getColumnIndex("favorite_surah_title"));
                        String favorite_surah_title_arabic = cursor.getString(cursor.getColumnIndex("favorite_surah_title_arabic"));
                        String favorite_surah_title_meaning = cursor.getString(cursor.getColumnIndex("favorite_surah_title_meaning"));

                        // The id is read as an int and turned into text, so it matches the string
                        // ids the adapter and the intent extras carry.
                        String favorite_surah_meaning_id = String.valueOf(cursor.getInt(cursor.getColumnIndex("favorite_surah_meaning_id")));


                        data.setSurah_id(favorite_surah_meaning_id);
                        data.setGet_name_tran(favorite_surah_title);
                        data.setGet_name_arbic(favorite_surah_title_arabic);
                        data.setSura_meaning(favorite_surah_title_meaning);
                        surah_data_list_temp.add(data);


                        Log.e("get_name_surah_id", favorite_surah_meaning_id + "");
                        Log.e("get_name_tran", favorite_surah_title + "");
                        Log.e("get_name_arbic", favorite_surah_title_arabic + "");
                       
                    }
                }
                cursor.close();
            }
            // Keep one entry per surah, skipping rows whose id was already added
            HashSet<String> seen_surah_ids = new HashSet<>();
            // The first row of each surah is kept, so ids 3,3,7,3 give 3,7. The query has no
            // ORDER BY, so the order is whatever the cursor returns.
            for (int i = 0; i < surah_data_list_temp.size(); i++) {
                // HashSet.add returns false for an id already in the set, and that false result is
                // what drops the repeat.
                if (seen_surah_ids.add(surah_data_list_temp.get(i).getSurah_id())) {
                    surah_data_list.add(surah_data_list_temp.get(i));
                }
            }
            Log.e("surah_data_list.size", surah_data_list.size() + "");
        } catch (Exception e) {
            Log.e("record_isExits", e.toString() + "");

        }
    }
}
