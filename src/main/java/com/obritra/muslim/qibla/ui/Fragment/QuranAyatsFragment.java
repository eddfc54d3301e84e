/*
 * Lists every row of the chapters table as a searchable surah list and opens the chosen surah in a
 * detail screen. get_surah_tiitle fills the static surah_data_list; onCreateView hands that list
 * to Quran_Adapter and wires row clicks, the bookmark icon and the search box. Typing runs the
 * adapter's ValueFilter, which matches transliterated names against the list captured at
 * construction and swaps the static list for the matches, so the count, the rows and the click
 * handler all read the same list. onResume clears the box, which restores the full list, and
 * resets the action bar title.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.QcpQuranNewBinding;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.Activity.SurahFullQuranActivity;
import com.obritra.muslim.qibla.ui.model.SurahData;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.ArrayList;
import java.util.List;

public class QuranAyatsFragment extends Fragment {
    /**
     * Static, so the fragment, the static loader and the nested adapter share it; the loader and
     * the filter replace it with a new list rather than editing it in place.
     */
    private static ArrayList<SurahData> surah_data_list = new ArrayList<>();
    private Quran_Adapter quran_adapter;
    public static ActionBar mActionBar;
    QcpQuranNewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FBAnalytics.onFirebaseEventLog(getActivity(),"quran_surah_page_visit");
        // The database adapter is a shared static; it is created and opened only when no screen
        // has opened it yet, and the loader below depends on it.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }
        get_surah_tiitle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = QcpQuranNewBinding.inflate(getLayoutInflater());

        // Reloads so a freshly created view starts from the full chapter set, even if an earlier
        // search left the static list holding only matches.
        get_surah_tiitle();
        // The adapter keeps this list as the source that every search runs over, while it renders
        // from whatever surah_data_list currently holds.
        quran_adapter = new Quran_Adapter(getActivity(), surah_data_list);
        binding.surahList.setAdapter(quran_adapter);
        // position indexes the static list, which after a search holds only the matches, so the
        // extras describe the row actually tapped.
        binding.surahList.setOnItemClickListener((parent, view, position, id) -> {

            Intent i = new Intent(getActivity(), SurahFullQuranActivity.class);
            Bundle b = new Bundle();
            b.putString("meaning_id", surah_data_list.get(position).getSurah_id());
            b.putString("title", surah_data_list.get(position).getGet_name_tran());
            b.putString("title_arabic", surah_data_list.get(position).getGet_name_arbic());
            b.putString("title_meaning", surah_data_list.get(position).getSura_meaning());
            // pos here is the row's place in the displayed list, not the surah number.
            b.putInt("pos", position);
            b.putString("is_from", "QCP_Quran_Ayats");
            i.putExtras(b);
            startActivity(i);

        });
        binding.ivBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), OpenActivityFragment.class);
                i.putExtra("title", getString(R.string.title_drawer_Quran_Bookmarks));
                startActivity(i);
            }
        });
        // Cleared before searchView() attaches the watcher, so this reset does not run a filter.
        binding.svQuran.setText("");
        searchView();

        return binding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps items from an earlier inflation out, so menu_main's items appear
        // once per preparation.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.share_st).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // By now the watcher is attached, so clearing the text filters with an empty constraint,
        // restoring the full list and switching back to the search icon.
        binding.svQuran.setText("");
        mActionBar = getActionBar();
        mActionBar.setTitle(getString(R.string.title_drawer_Quran));
        mActionBar.setSubtitle("");
    }

    /**
     * Casts the host activity, so the fragment must sit in an AppCompatActivity; the result is
     * null if that activity has no action bar.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }


    private void searchView() {
        binding.svQuran.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("onQueryTextChange", ":::" + s);
                // Non-empty text shows the cancel icon in place of the search icon; empty text
                // does the reverse.
                if (s.length() > 0) {
                    binding.ivSearch.setVisibility(View.GONE);
                    binding.ivCancel.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSearch.setVisibility(View.VISIBLE);
                    binding.ivCancel.setVisibility(View.GONE);
                }
                // The adapter exists only after onCreateView has created it.
                if (quran_adapter != null) {
                    quran_adapter.getFilter().filter(s);
                }
            }
        });
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text triggers afterTextChanged, which resets the icons and the
                // filter.
                binding.svQuran.setText("");
            }
        });

    }

    /**
     * Builds a fresh list from every row of the chapters table, one SurahData per row holding id,
     * transliterated and Arabic names, ayah count and meaning as strings. Any exception, including
     * one from a database adapter that was never opened, is logged and leaves the list with the
     * rows read so far, empty if the query never ran.
     */
    public static void get_surah_tiitle() {
        surah_data_list = new ArrayList<>();
        Cursor c;
        try {
            String sql = "SELECT * from chapters";
            c = ConstantData.dbAdapter.execQuery(sql,
                    null);
            Log.e("sql", sql);
            if (c != null) {
                if (c.getCount() > 0) {
                    SurahData surah_data = null;
                    while (c.moveToNext()) {
                        surah_data = new SurahData();
                        String get_name_surah_id = c.getString(c.getColumnIndex("sura"));
                        String get_name_tran = c.getString(c.getColumnIndex("name_transliteration"));
                        String get_name_arbic = c.getString(c.getColumnIndex("name_arabic"));
                        String get_ayat_counts = c.getString(c.getColumnIndex("ayas_count"));
                        String get_sura_meaning = c.getString(c.getColumnIndex("sura_meaning"));

                        surah_data.setSurah_id(get_name_surah_id);
                        surah_data.setGet_name_tran(get_name_tran);
                        surah_data.setGet_name_arbic(get_name_arbic);
                        surah_data.setGet_ayat_counts(get_ayat_counts);
                        surah_data.setSura_meaning(get_sura_meaning);

                        surah_data_list.add(surah_data);
                        Log.e("get_name_surah_id", "" + get_name_surah_id);
                        Log.e("get_name_tran", "" + get_name_tran);
                        Log.e("get_name_arbic", "" + get_name_arbic);
                        Log.e("get_ayat_counts", "" + get_ayat_counts);
                    }
                }
                c.close();
            }
            AppLog.e("surah_data_list.size" + surah_data_list.size());
        } catch (Exception e) {
            AppLog.e("record_isExits" + e);
        }
    }

    /**
     * Count and rows come from the outer static list, while mStringFilterList is the full list
     * that searches run over.
     */
    public static class Quran_Adapter extends BaseAdapter implements Filterable {
        private final LayoutInflater layoutInflater;
        /**
         * The list passed to the constructor; it is never replaced, so every search and every
         * reset starts from it.
         */
        private ArrayList<SurahData> mStringFilterList;
        private ValueFilter valueFilter;

        public Quran_Adapter(Context context, ArrayList<SurahData> Data_list) {
            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mStringFilterList = Data_list;
        }

        @Override
        public int getCount() {
            // Reads the static list, which the filter may have swapped, rather than the
            // constructor's list.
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

        @Override
        public Filter getFilter() {
            // Created on first use and reused, so every search goes through the same filter
            // instance.
            if (valueFilter == null) {

                valueFilter = new ValueFilter();
            }
            return valueFilter;
        }

        public static class ViewHolder {
            TextView txt_surah_id, txt_surah_title, txt_surah_tans, txt_surah_counts;

        }

        private class ValueFilter extends Filter {

            //Invoked in a worker thread  to filter the data according to the constraint.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Case-insensitive substring match on the transliterated name: typing "AN" keeps
                // each entry whose transliterated name contains "an" in any case. A null or empty
                // constraint returns the whole source list.
                if (constraint != null && constraint.length() > 0) {
                    List<SurahData> filterList = new ArrayList<>();
                    for (int i = 0; i < mStringFilterList.size(); i++) {
                        if ((mStringFilterList.get(i).getGet_name_tran().toLowerCase()).contains(constraint
                                .toString().toLowerCase())) {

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
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shared static list with the result, so count, rows and click
                // handler all see it; after an empty search this is the constructor's list itself.
                surah_data_list = (ArrayList<SurahData>) results.values;
                notifyDataSetChanged();
            }
        }
    }
}
