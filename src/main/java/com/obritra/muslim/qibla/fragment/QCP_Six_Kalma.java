/*
 * Shows the rows of the local kalma table as a list and opens a detail screen for the tapped row.
 * onCreate makes sure the shared ConstantData.dbAdapter exists and is open. onCreateView then
 * fills Kalma_data_list through get_kalma_title and binds kalma_Adapter to the list view. The
 * adapter and the click listener both read Kalma_data_list directly, and a tapped position is used
 * as the index into that list.
 */
package com.obritra.muslim.qibla.fragment;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.ui.Activity.KalmaDetailActivity;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_500;
import com.obritra.muslim.qibla.ui.model.DuaData;
import com.obritra.muslim.qibla.ui.model.KalmaData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.QcpSixKalmaBinding;

import java.util.ArrayList;

public class QCP_Six_Kalma extends Fragment {

    private int devicesize_flag;
    private boolean Ad_Remove_Flag;
    private QCP_SharedPreference QCP_sharedPreference;
    private QcpSixKalmaBinding binding;

    private ArrayList<DuaData> Dua_list = new ArrayList<>();
    /**
     * Filled from the kalma table by get_kalma_title. The adapter and the click handler index into
     * it by list position, so rows appear in the order the query returns them.
     */
    private ArrayList<KalmaData> Kalma_data_list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QCP_sharedPreference = QCP_SharedPreference.getInstance(getActivity());
        // devicesize_flag and Ad_Remove_Flag come from stored preferences and default to 0 and
        // false when the keys are absent.
        devicesize_flag = QCP_sharedPreference.getInt("devicesize_flag", 0);
        Ad_Remove_Flag = QCP_sharedPreference.getBoolean("Ad_Remove_Count", false);
        // The database adapter is shared through ConstantData and is created and opened only when
        // it is still null. Otherwise this fragment reuses the existing one and does not close it.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = QcpSixKalmaBinding.inflate(getLayoutInflater());
        // Loading here, before the adapter is set, means each new view shows the table's current
        // rows. Because get_kalma_title replaces the list instead of appending to it, a recreated
        // view does not show duplicates.
        get_kalma_title();
        // The adapter keeps only an inflater. It reads its rows from the Kalma_data_list field
        // each time the list view asks for them.
        kalma_Adapter Adapter = new kalma_Adapter(getActivity(), Kalma_data_list);
        binding.kalmaList.setAdapter(Adapter);
        binding.kalmaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), KalmaDetailActivity.class);
                Bundle bundle = new Bundle();
                int index = position + 0;
                // Every field of the tapped row is copied into the extras under fixed key names,
                // which the receiving activity must read with the same names.
                bundle.putInt("kalma_id", Kalma_data_list.get(index).getKalma_id());
                bundle.putString("kalma_title", Kalma_data_list.get(index).getKalma_titile());
                bundle.putString("kalma_ar", Kalma_data_list.get(index).getKalma_name_ar());
                bundle.putString("kalma_en", Kalma_data_list.get(index).getKalma_name_en());
                bundle.putString("kalma_meaning", Kalma_data_list.get(index).getKalma_meaning());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return binding.getRoot();
    }

    /**
     * Range is suppressed because lint warns that getColumnIndex can return -1. Each column is
     * looked up by name on every row.
     */
    @SuppressLint("Range")
    private void get_kalma_title() {
        // A fresh list is created on each call, so rows from an earlier load are dropped.
        Kalma_data_list = new ArrayList<>();
        String selectQuery = "SELECT * from kalma";
        Cursor cursor;
        try {
            // Reads all columns of every row. The query has no ORDER BY, so the display order is
            // whatever SQLite returns.
            cursor = ConstantData.dbAdapter.execQuery(selectQuery, null);
            Log.e("sql", "" + selectQuery);
            if (cursor != null) {
                // A null cursor or an empty result leaves the list empty, and the list view then
                // shows no rows.
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        KalmaData kalma_data = new KalmaData();
                        int get_kalma_id = cursor.getInt(cursor.getColumnIndex("kalma_id"));
                        String get_kalma_title = cursor.getString(cursor.getColumnIndex("kalma_title"));
                        String get_kalma_ar = cursor.getString(cursor.getColumnIndex("kalma_name_ar"));
                        String get_kalma_en = cursor.getString(cursor.getColumnIndex("kalma_name_en"));
                        // The English meaning column fills the model's meaning field, which is
                        // passed on as kalma_meaning when a row is tapped.
                        String get_kalma_meaning = cursor.getString(cursor.getColumnIndex("kalma_meaning_en"));
                        kalma_data.setKalma_id(get_kalma_id);
                        kalma_data.setKalma_titile(get_kalma_title);
                        kalma_data.setKalma_name_ar(get_kalma_ar);
                        kalma_data.setKalma_name_en(get_kalma_en);
                        kalma_data.setKalma_meaning(get_kalma_meaning);
                        Kalma_data_list.add(kalma_data);
                        Log.e("get_kalma_id", "" + get_kalma_id);
                        Log.e("get_kalma_title", "" + get_kalma_title);
                        Log.e("get_kalma_ar", "" + get_kalma_ar);
                        Log.e("get_kalma_en", "" + get_kalma_en);
                        Log.e("get_kalma_meaning", "" + get_kalma_meaning);
                    }
                }
                cursor.close();
            }

        } catch (Exception e) {
            // Any failure while querying or reading is logged and swallowed, so the list keeps the
            // rows that were added before the failure.
            Log.e("record_isExits", "" + e.toString());
        }
    }

    /**
     * An inner class so it can read the fragment's Kalma_data_list. getItem and getItemId return
     * placeholders, which is why the click handler indexes the list itself.
     */
    public class kalma_Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return Kalma_data_list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        private LayoutInflater layoutInflater;

        public kalma_Adapter(Context context, ArrayList<KalmaData> kalma_list) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            // View recycling: a row is inflated and its text views cached in a ViewHolder tag only
            // when no recycled view is passed in. Otherwise the cached holder is reused and only
            // the texts are reset.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.row_kalma_data, null);
                viewHolder.txt_kalma_id = convertView.findViewById(R.id.txt_kalma_id);
                viewHolder.txt_kalma_title = convertView.findViewById(R.id.txt_kalma_title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The numeric id is shown as its decimal text; for example, 3 becomes "3".
            viewHolder.txt_kalma_id.setText("" + Kalma_data_list.get(position).getKalma_id());
            viewHolder.txt_kalma_title.setText(Kalma_data_list.get(position).getKalma_titile());
            return convertView;
        }

        public class ViewHolder {
            TextView_Dual_500 txt_kalma_id;
            TextView_Dual_300 txt_kalma_title;
        }
    }
}
