/*
 * Lists every row of the kalma table and opens the tapped one in a detail screen. get_kalma_title
 * fills the fragment's Kalma_data_list from the shared database adapter, which onCreate opens if
 * needed; onCreateView loads the list, attaches kalma_Adapter and passes the tapped row's five
 * fields as extras. The adapter is an inner class that reads the fragment's list field directly,
 * so the load must run before the adapter is attached.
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
import com.obritra.muslim.qibla.databinding.QcpSixKalmaBinding;
import com.obritra.muslim.qibla.ui.Activity.KalmaDetailActivity;
import com.obritra.muslim.qibla.ui.model.KalmaData;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.ArrayList;

public class SixKalmaFragment extends Fragment {
    /**
     * An instance field, unlike the static lists of the Quran screens, so each fragment holds its
     * own; the loader replaces it with a new list.
     */
    private ArrayList<KalmaData> Kalma_data_list = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FBAnalytics.onFirebaseEventLog(getActivity(),"kalma_page_visit");
        // Opens the shared database adapter only when no screen has opened it yet; the loader
        // below needs it.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        QcpSixKalmaBinding binding = QcpSixKalmaBinding.inflate(getLayoutInflater());
        // Loading before creating the adapter makes the first getCount see the table rows.
        get_kalma_title();
        kalma_Adapter kalmaAdapter = new kalma_Adapter(getActivity(), Kalma_data_list);
        binding.kalmaList.setAdapter(kalmaAdapter);
        binding.kalmaList.setOnItemClickListener((parent, view, position, id) -> {
            Intent i = new Intent(getActivity(), KalmaDetailActivity.class);
            Bundle b = new Bundle();
            // kalma_id travels as an int extra while the other four fields are strings.
            b.putInt("kalma_id", Kalma_data_list.get(position).getKalma_id());
            b.putString("kalma_title", Kalma_data_list.get(position).getKalma_titile());
            b.putString("kalma_ar", Kalma_data_list.get(position).getKalma_name_ar());
            b.putString("kalma_en", Kalma_data_list.get(position).getKalma_name_en());
            b.putString("kalma_meaning", Kalma_data_list.get(position).getKalma_meaning());
            i.putExtras(b);
            startActivity(i);
        });
        return binding.getRoot();
    }

    /**
     * Builds one KalmaData per table row with id, title, Arabic and English text and the English
     * meaning column. An exception is logged and leaves the rows read so far, none if the query
     * failed.
     */
    private void get_kalma_title() {
        Kalma_data_list = new ArrayList<KalmaData>();
        Cursor c;
        try {
            String sql = "SELECT * from kalma";
            c = ConstantData.dbAdapter.execQuery(sql,
                    null);
            Log.e("sql", sql);
            if (c != null) {
                if (c.getCount() > 0) {
                    KalmaData kalma_data = null;
                    while (c.moveToNext()) {
                        kalma_data = new KalmaData();
                        int get_kalma_id = c.getInt(c.getColumnIndex("kalma_id"));
                        String get_kalma_title = c.getString(c.getColumnIndex("kalma_title"));
                        String get_kalma_ar = c.getString(c.getColumnIndex("kalma_name_ar"));
                        String get_kalma_en = c.getString(c.getColumnIndex("kalma_name_en"));
                        String get_kalma_meaning = c.getString(c.getColumnIndex("kalma_meaning_en"));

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
                c.close();
            }
        } catch (Exception e) {
            Log.e("record_isExits", "" + e);
        }
    }

    /**
     * Non-static inner class so it can read the enclosing fragment's Kalma_data_list; the
     * constructor's list argument is not kept.
     */
    public class kalma_Adapter extends BaseAdapter {
        private final LayoutInflater layoutInflater;

        public kalma_Adapter(Context context, ArrayList<KalmaData> Data_list) {
            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuse recycled row views through the ViewHolder
            ViewHolder holder = null;
            // Inflation and view lookups run only for a fresh row; a recycled row supplies its
            // holder from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(
                        R.layout.row_kalma_data, null);
                holder.txt_kalma_id = convertView.findViewById(R.id.txt_kalma_id);
                holder.txt_kalma_title = convertView.findViewById(R.id.txt_kalma_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A zero is put before the id text: id 3 shows as "03", and id 12 as "012".
            holder.txt_kalma_id.setText("0" + Kalma_data_list.get(position).getKalma_id());
            holder.txt_kalma_title.setText(Kalma_data_list.get(position).getKalma_titile());
            return convertView;
        }

        public class ViewHolder {
            TextView txt_kalma_id, txt_kalma_title;
        }
    }
}
