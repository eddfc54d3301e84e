/*
 * Lists duas read from the bundled dua.json asset and lets the user filter them by title.
 * onCreateView parses the response.data array into DuaData items and sorts them by id. It then
 * binds them to a ListView through Dua_Adapter and opens DuaMeaningActivity with the tapped item's
 * fields. The fragment and its inner adapter share the Dua_list field: getCount, getView and the
 * click handler all read it, and the filter replaces it with each result. The adapter keeps the
 * full sorted list in mStringFilterList. An empty query points Dua_list back at that same full
 * list.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpDuasBinding;
import com.obritra.muslim.qibla.ui.Activity.DuaMeaningActivity;
import com.obritra.muslim.qibla.ui.model.DuaData;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DuaFragment extends Fragment {
    QcpDuasBinding binding;
    private ArrayList<DuaData> Dua_list = new ArrayList<>();
    Dua_Adapter dua_Adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FBAnalytics.onFirebaseEventLog(getActivity(),"daily_dua_page_visit");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = QcpDuasBinding.inflate(getLayoutInflater());

        try {

            // The list is rebuilt on each view creation, so items parsed for an earlier view are
            // not carried over.
            Dua_list = new ArrayList<>();
            String json = loadJSONFromAsset();
            JSONObject obj = new JSONObject(json);
            JSONObject jsonObject= obj.getJSONObject("response");
            JSONArray jsonArray=jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                DuaData duaData = new DuaData();
                Log.e("new","new");
                // Each key is read only when present. A missing key means its setter is not
                // called, and the item is still added.
                if (jsonObject1.has("id")) {
                    int id = jsonObject1.getInt("id");

                    Log.e(i+"", " "+id);
                    duaData.setId(id);
                }
                if (jsonObject1.has("title")) {
                    String title = jsonObject1.getString("title");
                    Log.e(i+"", " "+title);
                    duaData.setTitle(title);
                }
                if (jsonObject1.has("duas")) {
                    String duas = jsonObject1.getString("duas");
                    duaData.setDua_array(duas);
                    Log.e(i+"", " "+duas);
                }
                Dua_list.add(duaData);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (Dua_list != null) {

                // Items are ordered by id and not by their order in the JSON. The displayed
                // numbers come from list position, not from the id.
                Collections.sort(Dua_list, Comparator.comparingInt(DuaData::getId));

            }
        } catch (Exception e) {
            AppLog.e("Dua_list sort " + e);
        }
        dua_Adapter = new Dua_Adapter(getActivity(), Dua_list);
        binding.duaLst.setAdapter(dua_Adapter);
        binding.duaLst.setOnItemClickListener((adapterView, view, i, l) -> {

            Intent intent = new Intent(getActivity(), DuaMeaningActivity.class);
            Bundle bundle = new Bundle();

            // The position indexes Dua_list, which holds the filtered result after a search. A tap
            // therefore opens the item shown in that row.
            bundle.putInt("id", Dua_list.get(i + 0).getId());
            bundle.putString("title", Dua_list.get(i + 0).getTitle());
            bundle.putString("dua_array", Dua_list.get(i + 0).getDua_array());
            intent.putExtras(bundle);
            startActivity(intent);

        });
        searchView();

        return binding.getRoot();
    }

    private void searchView() {
        binding.svDuas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("onQueryTextChange", ":::" + s);

                // Typing can start before the adapter is created, and the null check skips
                // filtering in that case.
                if (dua_Adapter != null){

                    dua_Adapter.getFilter().filter(s);
                }

            }
        });

    }

    /**
     * Allocates a buffer of the size that available() reports, reads the stream once and decodes
     * it as UTF-8. It returns null if opening or reading throws an IOException.
     */
    public String loadJSONFromAsset() {

        String json = null;
        try {

            InputStream is = getActivity().getAssets().open("dua.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    public class Dua_Adapter extends BaseAdapter implements Filterable {
        private ArrayList<DuaData> mStringFilterList;

        private final LayoutInflater layoutInflater;
        private ValueFilter valueFilter;


        public Dua_Adapter(Context context, ArrayList<DuaData> dua_list) {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Holds the full sorted list that the filter searches. Display counts and rows come
            // from the outer Dua_list instead.
            this.mStringFilterList = dua_list;
        }

        public int getCount() {
            return Dua_list.size();
        }

        public Object getItem(int i) {
            return null;
        }

        public long getItemId(int i) {
            return 0;
        }

        /**
         * Inflates a new row on every call and does not reuse the view passed in. The number is
         * the 1-based position padded to two digits: position 8 shows "09" and position 9 shows
         * "10".
         */
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1;
            ViewHolder viewHolder = new ViewHolder();
            view1 = layoutInflater.inflate(R.layout.row_dua_data, null);

            viewHolder.txt_dua_title = view1.findViewById(R.id.txt_dua_title);
            viewHolder.txt_dua_id = view1.findViewById(R.id.txt_dua_id);
            view1.setTag(viewHolder);
            int a = i + 1;
            String s = "";

            if (a < 10) {
                s = "0" + a;
            } else {
                s = "" + a;
            }
            viewHolder.txt_dua_id.setText(s);
            viewHolder.txt_dua_title.setText(Dua_list.get(i + 0).getTitle());

            return view1;
        }



        public class ViewHolder {
            TextView txt_dua_id;
            TextView txt_dua_title;

        }

        @Override
        public Filter getFilter() {
            // Created once on first request and reused for each later query.
            if (valueFilter == null) {

                valueFilter = new ValueFilter();
            }

            return valueFilter;
        }

        private class ValueFilter extends Filter {

            //Invoked in a worker thread to filter the data according to the constraint.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The match is a case-insensitive substring test on the title: the query "sleep"
                // matches the title "Before Sleep". A null or empty query returns the full list
                // unchanged.
                if (constraint != null && constraint.length() > 0) {
                    ArrayList<DuaData> filterList = new ArrayList<>();
                    for (int i = 0; i < mStringFilterList.size(); i++) {
                        if ((mStringFilterList.get(i).getTitle().toLowerCase())
                                .contains(constraint.toString().toLowerCase())) {

                            filterList.add(mStringFilterList.get(i));
                        }
                    }
                    results.count = filterList.size();
                    results.values = filterList;
                } else {
                    results.count = mStringFilterList.size();
                    results.values = mStringFilterList;
                }
                return results;
            }


            //Invoked in the UI thread to publish the filtering results in the user interface.
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Swaps the list that getCount, getView and the click handler read, then redraws
                // the ListView.
                Dua_list = (ArrayList<DuaData>) results.values;
                notifyDataSetChanged();
            }

        }

    }
}
