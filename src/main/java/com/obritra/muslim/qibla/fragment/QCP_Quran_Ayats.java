/*
 * Lists every row of the chapters table as a tappable surah list and opens the full reading screen
 * for the tapped surah. onCreate makes sure the shared ConstantData.dbAdapter is open and then
 * fills the static surah_data_list. onCreateView copies that list into the static
 * ad_surah_data_list, which both the adapter and the click handler read. Because both lists are
 * static, every instance of this fragment shares them and they outlive the fragment. onResume sets
 * the action bar title, and onPrepareOptionsMenu rebuilds the menu each time it is shown.
 */
package com.obritra.muslim.qibla.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.Activity.Surah_Full_Quran_Activity;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Arbic;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_600;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.ui.model.SurahData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.QcpQuranNewBinding;

import java.util.ArrayList;

public class QCP_Quran_Ayats extends Fragment {

    /**
     * Rows the adapter and click handler index by list position; rebuilt from surah_data_list in
     * onCreateView.
     */
    private static ArrayList<SurahData> ad_surah_data_list = new ArrayList<>();
    private Quran_Adapter quran_adapter;
    /**
     * Static handle to the host's support action bar, refreshed on every onResume.
     */
    public static androidx.appcompat.app.ActionBar mActionBar;
    private String str_path ;
    /**
     * Surahs loaded from the chapters table; get_surah_tiitle swaps in a new list on each call.
     */
    private static ArrayList<SurahData> surah_data_list = new ArrayList<>();
    private MenuItem settingsItem;
    private int theme_color_selected = 0;
    private QCP_SharedPreference qcp_sharedPreference ;
    private int devicesize_flag;
    private LinearLayout medium_rectangle_view ;

    private Menu menu;

    private boolean Ad_Remove_Flag;
    private QcpQuranNewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences are read once per creation, with 0, 0 and false passed as the defaults when
        // a key has never been stored.
        qcp_sharedPreference = QCP_SharedPreference.getInstance(getActivity());
        devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag",0);
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color",0);
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count",false);
        // The database adapter lives in a static on ConstantData and is created and opened only
        // when it is still null; get_surah_tiitle below dereferences it, so this check must come
        // first.
        if (ConstantData.dbAdapter==null){
            ConstantData.dbAdapter = new DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }

        // Loading here means surah_data_list is filled before onCreateView copies it.
        get_surah_tiitle();

        // The host activity is cast to MainActivity, so this fragment must be attached to one; any
        // other host throws ClassCastException.
        AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QcpQuranNewBinding.inflate(getLayoutInflater());

         try {

             // When the load produced no rows the copy is skipped, so ad_surah_data_list keeps
             // whatever it held before, which is an empty list the first time.
             if (surah_data_list.size() > 0) {
                 ad_surah_data_list = new ArrayList<>();

                 boolean is_Internet_Available;
                 is_Internet_Available = ConstantData.isInternetConnectionAvailable(getActivity());
                 Log.e("mosqueDatas.size ", "" + surah_data_list.size());

                 // Copies every surah in order, so the result has the same size and positions as
                 // surah_data_list; the internet check only picks which indexes (0, 20, 40, ...)
                 // get logged.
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

        // The adapter reads the static ad_surah_data_list itself rather than this argument.
        quran_adapter = new Quran_Adapter(getActivity(), ad_surah_data_list);

        binding.surahList.setAdapter(quran_adapter);


        // The clicked position maps straight into ad_surah_data_list, which holds only surah rows,
        // so position 0 is the first surah the cursor returned.
        binding.surahList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent  MyIntent = new Intent(getActivity(), Surah_Full_Quran_Activity.class);
                Bundle myData =new Bundle();
                // The surah id, its three names and the position go to the reading screen, and
                // is_from carries this fragment's class name as the launch source.
                myData.putString("meaning_id",ad_surah_data_list.get(position).getSurah_id());
                myData.putString("title",ad_surah_data_list.get(position).getGet_name_tran());
                myData.putString("title_arabic",ad_surah_data_list.get(position).getGet_name_arbic());
                myData.putString("title_meaning",ad_surah_data_list.get(position).getSura_meaning());
                myData.putInt("pos",position);
                myData.putString("is_from","QCP_Quran_Ayats");
                MyIntent.putExtras(myData);
                startActivity(MyIntent);

                boolean ad_removed = Ad_Remove_Flag;
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps items from stacking up, since this runs each time the menu is about
        // to be shown.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_main, menu);
        this.menu = menu;
        // menu_main must contain share_st; findItem would return null otherwise and setVisible
        // would throw.
        settingsItem = menu.findItem(R.id.share_st);
        settingsItem.setVisible(false);

        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Adapter over the outer static ad_surah_data_list; the list passed to the constructor is not
     * stored.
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
         * getItem and getItemId give null and 0 for every position, which is why the click handler
         * looks rows up in the list itself.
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

                // A new row and holder are inflated on every call; the holder is set as the row's
                // tag but is not read back here, so convertView is only returned, never rebound.
                QCP_Quran_Ayats.Quran_Adapter.ViewHolder holder = new QCP_Quran_Ayats.Quran_Adapter.ViewHolder();
                View inflate_row = layoutInflater.inflate(R.layout.row_quran_data, null);

                holder.txt_surah_title = inflate_row.findViewById(R.id.txt_surah_title);
                holder.txt_surah_id = inflate_row.findViewById(R.id.txt_surah_id);
                holder.txt_surah_tans = inflate_row.findViewById(R.id.txt_surah_tans);
                holder.txt_surah_counts = inflate_row.findViewById(R.id.txt_surah_counts);

                inflate_row.setTag(holder);

               // Surah id goes to txt_surah_id, the Arabic name to the title, the transliteration
               // to txt_surah_tans, and sura_meaning to the view named counts.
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
        // Runs on every resume, so coming back to this screen restores the title and clears any
        // subtitle.
        mActionBar = getActionBar();
        mActionBar.setTitle( getString(R.string.title_drawer_Quran) );
        mActionBar.setSubtitle("");
    }

    /**
     * Requires the host to be an AppCompatActivity, or the cast throws; getSupportActionBar
     * returns null when the activity has no action bar.
     */
    public androidx.appcompat.app.ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Static loader that replaces surah_data_list with one SurahData per row of the chapters
     * table, in the order the cursor returns them. It needs ConstantData.dbAdapter to be set; any
     * exception, a null adapter included, is caught and logged, leaving the list empty or partly
     * filled.
     */
    public static void get_surah_tiitle(){
        surah_data_list        = new ArrayList<>();
        Cursor cursor;
        try {


            String sql = "SELECT * from chapters";

            cursor = ConstantData.dbAdapter.execQuery(sql, null);

            Log.e("sql", sql + "");
            if (cursor != null) {

                // An empty table adds nothing but still reaches close below, leaving an empty
                // list.
                if (cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {

                        SurahData data =new SurahData();

                        // Every column, sura and ayas_count included, is read as text and stored
                        // unchanged on the model.
                        String get_name_surah_id = cursor.getString(cursor.getColumnIndex("sura"));
                        String get_name_tran = cursor.getString(cursor.getColumnIndex("name_transliteration"));
                        String get_name_arbic = cursor.getString(cursor.getColumnIndex("name_arabic"));

                        String get_ayat_counts = cursor.getString(cursor.getColumnIndex("ayas_count"));
                        String sura_meaning = cursor.getString(cursor.getColumnIndex("sura_meaning"));

                        data.setSurah_id(get_name_surah_id);
                        data.setGet_name_tran(get_name_tran);
                        data.setGet_name_arbic(get_name_arbic);
                        data.setGet_ayat_counts(get_ayat_counts);
                        data.setSura_meaning(sura_meaning);
                        surah_data_list.add(data);


                        Log.e("get_name_surah_id", get_name_surah_id + "");
                        Log.e("get_name_tran", get_name_tran + "");
                        Log.e("get_name_arbic", get_name_arbic + "");
                        Log.e("get_ayat_counts", get_ayat_counts + "");
                    }


                }
                cursor.close();
            }

            Log.e("surah_data_list.size", surah_data_list.size() + "");
        } catch (Exception e) {
            Log.e("record_isExits", e.toString() + "");

        }
    }

}
