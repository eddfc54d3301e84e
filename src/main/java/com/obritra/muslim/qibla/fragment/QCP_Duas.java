/*
 * Loads a list of duas from a bundled JSON asset, shows each one as a numbered row, and opens a
 * detail screen for the tapped one. onCreateView parses the asset into DuaData objects, sorts them
 * by id, copies them into ad_Dua_list, and attaches Dua_Adapter. The adapter's rows and the click
 * handler both index ad_Dua_list by position, so a row and its detail screen always refer to the
 * same entry. A null entry in that list is drawn as a native ad row instead of a dua row.
 */
package com.obritra.muslim.qibla.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.Activity.QCP_Dua_Meaning_Activity;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_500;
import com.obritra.muslim.qibla.ui.model.DuaData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpDuasBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QCP_Duas extends Fragment {
    /**
     * The list that the adapter and the click listener read; it is built only when Dua_list is
     * non-empty.
     */
    private ArrayList<DuaData> ad_Dua_list;
    private ArrayList<DuaData> Dua_list = new ArrayList<>();
    private LinearLayout medium_rectangle_view;
    private QcpDuasBinding binding;
    private boolean Ad_Remove_Flag;
    private QCP_SharedPreference qcp_sharedPreference;

    public QCP_Duas() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qcp_sharedPreference = QCP_SharedPreference.getInstance(getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = QcpDuasBinding.inflate(getLayoutInflater());
        // Dua_list is recreated on each onCreateView, so coming back to this fragment rebuilds the
        // list from the asset instead of appending to the old entries.
        Dua_list = new ArrayList<>();
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        try {
            String obj_str = loadJSONFromAsset();
            JSONObject obj = new JSONObject(obj_str);
            // Expects a top-level object whose "response" object holds a "data" array; a missing
            // key or bad entry throws JSONException, which is caught below and leaves whatever
            // entries were added before it.
            JSONArray data_array = obj.getJSONObject("response").getJSONArray("data");
            for (int i = 0; i < data_array.length(); i++) {
                JSONObject jsonObject = (JSONObject) data_array.get(i);
                DuaData duaData = new DuaData();
                Log.e("new", "new");
                // Each field is optional; an entry without "id" keeps whatever id a new DuaData
                // starts with and is still added to the list.
                if (jsonObject.has("id")) {
                    int id = jsonObject.getInt("id");
                    Log.e("" + i, " " + id);
                    duaData.setId(id);
                }
                if (jsonObject.has("title")) {
                    String title = jsonObject.getString("title");
                    Log.e("" + i, " " + title);
                    duaData.setTitle(title);
                }
                if (jsonObject.has("duas")) {
                    // "duas" is read with getString, so a nested JSON array is kept as its text
                    // form and passed on to the detail screen unparsed.
                    String dua_array = jsonObject.getString("duas");
                    duaData.setDua_array(dua_array);
                    Log.e("" + i, " " + dua_array);
                }
                Dua_list.add(duaData);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sorts ascending by id: ids 3, 1, 2 become 1, 2, 3, and this order is what the row
        // numbers and click positions follow.
        Collections.sort(Dua_list, new Comparator<DuaData>() {
            @Override
            public int compare(DuaData s1, DuaData s2) {
                Integer x1 = s1.getId();
                Integer x2 = s2.getId();
                return x1.compareTo(x2);
            }
        });

        try {
            if (Dua_list.size() > 0) {
                ad_Dua_list = new ArrayList<>();
                boolean isInternetPresent = ConstantData.isInternetConnectionAvailable(getActivity());
                int duaCount = isInternetPresent ? Dua_list.size() : Dua_list.size();

                Log.e("mosqueDatas.size ", "" + Dua_list.size());
                // Copies the sorted entries in order, so positions in ad_Dua_list match the row
                // positions the adapter draws.
                for (DuaData duaData : Dua_list.subList(0, duaCount)) {
                    ad_Dua_list.add(duaData);
                }
                Log.e("mosqueDatas_Ads.size ", "" + ad_Dua_list.size());
            }
        } catch (Exception e) {

        }

        // The adapter reads ad_Dua_list from the fragment rather than the list passed in here.
        Dua_Adapter dua_adapter = new Dua_Adapter(getActivity(), Dua_list);
        binding.duaLst.setAdapter(dua_adapter);

        binding.duaLst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), QCP_Dua_Meaning_Activity.class);
                Bundle bundle = new Bundle();
                // i is the tapped row's position in ad_Dua_list, the same list the adapter draws
                // from, so the extras describe the row the user sees; they are sent under the keys
                // id, title and dua_array.
                bundle.putInt("id", ad_Dua_list.get(i + 0).getId());
                bundle.putString("title", ad_Dua_list.get(i + 0).getTitle());
                bundle.putString("dua_array", ad_Dua_list.get(i + 0).getDua_array());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return binding.getRoot();
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; on
     * IOException it prints the trace and returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("dua.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public class Dua_Adapter extends BaseAdapter {
        private LayoutInflater layoutInflater;

        public Dua_Adapter(Context context, ArrayList<DuaData> dua) {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return ad_Dua_list.size();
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
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            View vi = convertView;
            // A non-null entry gets a dua row; a null entry falls through to the ad row below.
            if (ad_Dua_list.get(position) != null) {
                final ViewHolder holder = new ViewHolder();
                // A fresh row is inflated on every call and convertView is not reused, so each
                // position is drawn from scratch.
                vi = layoutInflater.inflate(R.layout.row_dua_data, null);
                holder.txt_dua_title = vi.findViewById(R.id.txt_dua_title);
                holder.txt_dua_id = vi.findViewById(R.id.txt_dua_id);
                vi.setTag(holder);
                String id = null;
                int idVal = ad_Dua_list.get(position).getId();

                // Ids below 10 get a leading zero so numbers line up in two digits: id 7 shows
                // "07", id 12 shows "12".
                if (idVal < 10) {
                    id = "0" + String.valueOf(idVal);
                } else {
                    id = String.valueOf(idVal);
                }
                holder.txt_dua_id.setText(id);
                holder.txt_dua_title.setText(ad_Dua_list.get(position).getTitle());

            } else {
                try {
                    vi = layoutInflater.inflate(R.layout.medium_rectangle_view, null);
                    final MyViewHolderAds myViewHolderAds = new MyViewHolderAds(vi);

                    // No ad is loaded when the ad-removal flag read from preferences in
                    // onCreateView is set; the empty ad row is still returned.
                    if (!Ad_Remove_Flag) {
                        try {
                            ViewUtils.nativeAd_RowView_GREEDY_GAME(getActivity(), getActivity(), myViewHolderAds.medium_rectangle_view, myViewHolderAds.ll_native_ads_main);
                        } catch (Exception e) {
                            Log.e("Home NativeAd Exception", "" + e.toString());
                        }
                    }
                } catch (Exception e) {
                    Log.e("NativeAd Exception", "" + e.toString());
                }
            }
            return vi;
        }

        public class ViewHolder {
            TextView_Dual_500 txt_dua_id;
            TextView_Dual_300 txt_dua_title;

        }

        /**
         * Looks up the two containers in the ad row layout that
         * ViewUtils.nativeAd_RowView_GREEDY_GAME receives for this row.
         */
        public class MyViewHolderAds {

            public LinearLayout medium_rectangle_view;
            public LinearLayout ll_native_ads_main;

            public MyViewHolderAds(View itemView) {
                medium_rectangle_view = itemView.findViewById(R.id.medium_rectangle_view);
                ll_native_ads_main = itemView.findViewById(R.id.ll_native_ads_main);
            }
        }
    }
}
