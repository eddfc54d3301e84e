/*
 * Shows a searchable list of duas read from a bundled JSON asset and opens a detail screen for the
 * tapped one. onCreateView reads the asset (a Hindi file when the stored language code equals
 * ConstantData.Lang_Hindi), parses response.data into DuaData objects, sorts them by id and hands
 * them to the inner adapter. Typing in the search field runs the adapter's filter, whose
 * publishResults swaps the fragment's Dua_list field for the matching subset. getCount, getView
 * and the click handler all read that field, so rows and taps refer to the list currently shown.
 * The adapter keeps its own reference to the full list as the source for every search.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpDuasBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DuasFragment extends Fragment {
    private QcpDuasBinding binding;
    /**
     * Holds the list currently shown; after a search the filter replaces this reference with a
     * subset, so it is not necessarily the full list.
     */
    private ArrayList<DuaData> Dua_list = new ArrayList<>();
    Dua_Adapter dua_Adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FBAnalytics.onFirebaseEventLog(getActivity(), "daily_dua_page_visit");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QcpDuasBinding.inflate(getLayoutInflater());
        // Rebuilt on every view creation, so returning to the fragment reparses the asset instead
        // of appending duplicates to the old list.
        Dua_list = new ArrayList<>();
        try {
            // Expects an object whose response member holds a data array; a missing member throws
            // JSONException, which is caught below and keeps whatever items were added before the
            // failure.
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray response = obj.getJSONObject("response").getJSONArray("data");

            for (int i = 0; i < response.length(); i++) {
                JSONObject singleObject = (JSONObject) response.get(i);
                DuaData dua = new DuaData();
                Log.e("new", "new");
                // Each field is optional: a missing id, title or duas leaves that property unset
                // on the DuaData, and the item is still added to the list.
                if (singleObject.has("id")) {
                    int id = singleObject.getInt("id");
                    Log.e(i + "", " " + id);
                    dua.setId(id);
                }
                if (singleObject.has("title")) {
                    String title = singleObject.getString("title");
                    Log.e(i + "", " " + title);
                    dua.setTitle(title);
                }
                if (singleObject.has("duas")) {
                    String duas = singleObject.getString("duas");
                    dua.setDua_array(duas);
                    Log.e(i + "", " " + duas);
                }

                Dua_list.add(dua);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (Dua_list != null) {
                // Comparator.comparingInt is only available from API 24 (N); on older devices the
                // list stays in asset order.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Collections.sort(Dua_list, Comparator.comparingInt(DuaData::getId));
                }
            }
        } catch (Exception e) {
            AppLog.e("Dua_list sort " + e);
        }
        // The adapter receives the same list object as Dua_list and keeps it as the unfiltered
        // source for searches.
        dua_Adapter = new Dua_Adapter(getActivity(), Dua_list);
        binding.duaLst.setAdapter(dua_Adapter);
        binding.duaLst.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(getActivity(), DuaMeaningActivity.class);
            Bundle bundle = new Bundle();
            // Position i indexes Dua_list, which after a search is the filtered subset, so the
            // extras describe the row that was actually tapped.
            bundle.putInt("id", Dua_list.get(i).getId());
            bundle.putString("title", Dua_list.get(i).getTitle());
            bundle.putString("dua_array", Dua_list.get(i).getDua_array());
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

                // The search icon gives way to a cancel icon while there is text, and comes back
                // when the field is empty.
                if (s.length() > 0) {
                    binding.ivSearch.setVisibility(View.GONE);
                    binding.ivCancel.setVisibility(View.VISIBLE);

                } else {
                    binding.ivSearch.setVisibility(View.VISIBLE);
                    binding.ivCancel.setVisibility(View.GONE);

                }
                if (dua_Adapter != null) {
                    // The filter computes matches off the UI thread and publishes them back on it;
                    // an empty string restores the full list.
                    dua_Adapter.getFilter().filter(s);
                }
            }
        });
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with an empty value, which restores the
                // search icon and the full list.
                binding.svDuas.setText("");
            }
        });
    }

    /**
     * Row count and row content come from the outer Dua_list field, while mStringFilterList stays
     * the full list that each search scans.
     */
    public class Dua_Adapter extends BaseAdapter implements Filterable {
        private final LayoutInflater layoutInflater;
        private ArrayList<DuaData> mStringFilterList;
        private ValueFilter valueFilter;

        public Dua_Adapter(Context context, ArrayList<DuaData> filterList) {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mStringFilterList = filterList;
        }

        @Override
        public int getCount() {
            return Dua_list.size();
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
            ViewHolder viewHolder = new ViewHolder();
            View rowView = layoutInflater.inflate(R.layout.row_dua_data, null);
            viewHolder.txt_dua_title = rowView.findViewById(R.id.txt_dua_title);
            viewHolder.txt_dua_id = rowView.findViewById(R.id.txt_dua_id);

            rowView.setTag(viewHolder);

            int id_Number = Dua_list.get(i).getId();
            // Pads single-digit ids to two characters: 7 becomes 07, while 12 stays 12.
            String paddedId = id_Number < 10 ? "0" + id_Number : String.valueOf(id_Number);
            viewHolder.txt_dua_id.setText(paddedId);
            viewHolder.txt_dua_title.setText(Dua_list.get(i).getTitle());
            return rowView;
        }

        @Override
        public Filter getFilter() {
            // Created on first request and reused, so every search goes through one Filter
            // instance.
            if (valueFilter == null) {

                valueFilter = new ValueFilter();
            }
            return valueFilter;
        }

        public class ViewHolder {
            TextView txt_dua_title, txt_dua_id;
        }

        private class ValueFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Matching is a case-insensitive substring test on the title: the query Sleep
                // matches a title such as Before sleep. A null or empty query returns the full
                // list object itself.
                if (constraint != null && constraint.length() > 0) {
                    List<DuaData> filterList = new ArrayList<>();
                    for (int i = 0; i < mStringFilterList.size(); i++) {
                        if ((mStringFilterList.get(i).getTitle().toLowerCase()).contains(constraint.toString().toLowerCase())) {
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

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the outer list reference instead of copying items, then redraws; the
                // full list object is not modified by filtering.
                Dua_list = (ArrayList<DuaData>) results.values;
                notifyDataSetChanged();
            }
        }
    }

    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is;
            // Hindi users get the translated dua list
            if (ConstantData.Lang_Hindi.equals(AppSharedPreference.getInstance(requireContext()).getString("Language_code", ConstantData.Lang_Default))) {
                is = getActivity().getAssets().open("dua_hi.json");
            } else {
                is = getActivity().getAssets().open("dua.json");
            }
            // Reads the whole asset in one call into a buffer sized by available(), then decodes
            // the bytes as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null when the asset cannot be opened or read.
            return null;
        }
        return json;
    }

}
