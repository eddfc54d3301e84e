/*
 * Shows the saved tasbeeh records as a list and lets the user open one in the counter screen, add
 * a new one, or delete one after a confirmation dialog. On every onResume the records are reloaded
 * from DatabaseHelper.get_tasbeeh_data into tasbeeh_datas_list, the adapter is rebuilt and the
 * click listeners are wired again. The inner adapter reads that same field directly, so removing
 * an entry and calling notifyDataSetChanged updates the rows. Deletes go through the shared
 * ConstantData.dbAdapter, which onCreate opens if no screen has done so yet. A banner ad is shown
 * only when ads are not turned off in preferences and the list has rows.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.database.DatabaseHelper;
import com.obritra.muslim.qibla.databinding.QcpTasbeehBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.Activity.TasbeehAddActivity;
import com.obritra.muslim.qibla.ui.Activity.TasbeehCounterActivity;
import com.obritra.muslim.qibla.ui.model.TasbeehData;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TasbeehFragment extends Fragment implements View.OnClickListener {

    private QcpTasbeehBinding binding ;
    /**
     * Formats the last-recited date of each row as day, short month name and four-digit year
     * joined by dashes, using the default locale.
     */
    private final SimpleDateFormat last_update_format = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * Rows currently shown, addressed by list position. It is reassigned on each onResume and
     * shrunk in place on delete, and read by both click listeners and the adapter.
     */
    private ArrayList<TasbeehData> tasbeeh_datas_list = new ArrayList<>();
    /**
     * Set only in onResume when there are rows; delete_type_call notifies it after removing an
     * entry.
     */
    private Tasbeeh_Adapter tasbeeh_adapter;
    private boolean Ad_Remove_Flag = false;
    private AppSharedPreference qcp_sharedPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FBAnalytics.onFirebaseEventLog(getActivity(), "tasbih_list_page_visit");

        // The database adapter is a static shared by the screens; it is created and opened here
        // only when it is still null, so later screens reuse the same opened instance.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QcpTasbeehBinding.inflate(inflater);

        qcp_sharedPreference = AppSharedPreference.getInstance(requireActivity());
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        // The list has not been reloaded yet at this point (that happens below), so this check
        // sees the list held before; onResume runs the check again after reloading.
        display_banners_Ads();

        binding.imgAddTasbeeh.setOnClickListener(this);
        binding.llHeaderTasbih.imgOption.setVisibility(View.VISIBLE);
        binding.llHeaderTasbih.imgOption.setImageResource(R.mipmap.add);
        binding.llHeaderTasbih.imgOption.setOnClickListener(this);
        binding.llHeaderTasbih.imgBackArrow.setOnClickListener(this);
        binding.llHeaderTasbih.txtHeaderTitle.setText(getString(R.string.title_drawer_Tasbih));

        // This adapter is not kept in tasbeeh_adapter; onResume replaces it with one that is.
        tasbeeh_datas_list = DatabaseHelper.get_tasbeeh_data();
        Tasbeeh_Adapter adapter = new Tasbeeh_Adapter(this, tasbeeh_datas_list);
        binding.lstTasbeeh.setAdapter(adapter);

        return binding.getRoot();
    }

    /**
     * The ad-removal flag is read fresh on each call, so a change made elsewhere takes effect on
     * the next resume or delete. The banner loads only when ads are allowed and the list is
     * non-empty; otherwise the container is hidden.
     */
    public void display_banners_Ads() {

        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        if (!Ad_Remove_Flag) {
            if (tasbeeh_datas_list.size() <= 0) {
                binding.adContainerView.getRoot().setVisibility(View.GONE);
            } else {
                AppAdmob.Companion.loadBannerAds(requireActivity(), binding.adContainerView.adViewContainer, "high");
                binding.adContainerView.getRoot().setVisibility(View.VISIBLE);
            }
        } else {
            binding.adContainerView.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here makes records added or updated in the add and counter screens appear when
        // the user comes back.
        tasbeeh_datas_list = DatabaseHelper.get_tasbeeh_data();
        display_banners_Ads();

        if (tasbeeh_datas_list.size() <= 0) {
            binding.lstTasbeeh.setVisibility(View.GONE);
            binding.txtNoData.setVisibility(View.VISIBLE);
        } else {
            binding.lstTasbeeh.setVisibility(View.VISIBLE);
            binding.txtNoData.setVisibility(View.GONE);

            // A new adapter on each resume; this is the one delete_type_call notifies.
            tasbeeh_adapter = new Tasbeeh_Adapter(this, tasbeeh_datas_list);
            binding.lstTasbeeh.setAdapter(tasbeeh_adapter);
        }

        // The counter screen receives the record's fields as extras. Target, counter and type_id
        // are stored as strings in TasbeehData and parsed to int here, so each must hold a plain
        // integer such as "33".
        binding.lstTasbeeh.setOnItemClickListener((parent, view, position, id) -> {
            TasbeehData data = tasbeeh_datas_list.get(position);

            Intent intent = new Intent(getActivity(), TasbeehCounterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("create_timestamp", data.getCreate_timestamp());
            bundle.putString("last_update_timestamp", data.getLast_update_timestamp());
            bundle.putString("title", data.getTitle());
            bundle.putInt("target", Integer.parseInt(data.getTarget()));
            bundle.putInt("counter", Integer.parseInt(data.getCounter()));
            bundle.putInt("type_id", Integer.parseInt(data.getType_id()));

            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Long Press Listener :
        binding.lstTasbeeh.setOnItemLongClickListener((adapterView, view, position, l) -> {

            try {

                delete_Dialog(position);

            } catch (Exception e) {
                Log.e("Exception", "" + e);
            }
            // Returning true consumes the long press, so the item click listener does not also
            // open the counter screen.
            return true;
        });
    }

    /**
     * The dialog only captures the position. Nothing is deleted unless Delete is pressed; Cancel
     * or a tap outside just closes it.
     */
    private void delete_Dialog(final int position) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);

        String positiveText = getString(R.string.Delete);
        String negativeText = getString(R.string.Cancel);

        // set dialog message
        alertDialogBuilder.setTitle(getString(R.string.Delete_Confimation));
        alertDialogBuilder
                .setMessage(getString(R.string.Are_you_sure_you_want_delete))
                .setCancelable(true)
                .setPositiveButton(positiveText, (dialog, id) -> delete_type_call(position))
                .setNegativeButton(negativeText, (dialog, id) -> {

                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    private void delete_type_call(int position) {

        if (tasbeeh_datas_list.size() >= position) {

            // Rows are matched in the table by create_timestamp, so that value acts as the
            // record's key. The list entry is removed after the database delete so the two stay in
            // step.
            String[] args = new String[]{tasbeeh_datas_list.get(position).getCreate_timestamp()};
            ConstantData.dbAdapter.delete("tasbeeh_table", "create_timestamp=?", args);
            tasbeeh_datas_list.remove(position);

            if (tasbeeh_datas_list.size() > 0) {

                binding.lstTasbeeh.setVisibility(View.VISIBLE);
                binding.txtNoData.setVisibility(View.GONE);

                int vis_pos = binding.lstTasbeeh.getFirstVisiblePosition();
                tasbeeh_adapter.notifyDataSetChanged();

                // Keeps the view near the removed row. Deleting position 3 selects row 2, the one
                // just above it; deleting the first row selects the new first row.
                if (position == 0) {
                    binding.lstTasbeeh.setSelection(position);
                } else {
                    int temp = position - 1;
                    binding.lstTasbeeh.setSelection(temp);
                }


            } else {

                binding.lstTasbeeh.setVisibility(View.GONE);
                binding.txtNoData.setVisibility(View.VISIBLE);
            }

            // Run again because emptying the list must also hide the banner.
            display_banners_Ads();
        }
    }

    @Override
    public void onClick(View v) {
        // Both the header's option icon and the add button open the add screen. The back arrow
        // casts the host activity to OpenActivityFragment before calling Activity_Kill, so it
        // needs that host type.
        if (v.getId() == binding.llHeaderTasbih.imgOption.getId() || v.getId() == binding.imgAddTasbeeh.getId()) {

            Intent intent = new Intent(getActivity(), TasbeehAddActivity.class);
            getActivity().startActivity(intent);

        } else if (v.getId() == binding.llHeaderTasbih.imgBackArrow.getId()) {
            ((OpenActivityFragment)getActivity()).Activity_Kill();
        }
    }

    /**
     * Renders each record as a row with a type icon, a type label, the title and the last-recited
     * date. It reads the enclosing fragment's tasbeeh_datas_list field directly, so getCount and
     * getView follow whatever that field holds when they run.
     */
    public class Tasbeeh_Adapter extends BaseAdapter {

        private final LayoutInflater layoutInflater;

        public Tasbeeh_Adapter(TasbeehFragment tasbeehFragment, ArrayList<TasbeehData> tasbeeh_datas_list) {
            // getActivity() must be non-null here, so the adapter can only be built while the
            // fragment is attached.
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return tasbeeh_datas_list.size();
        }

        /**
         * The click listeners fetch records from the list by position rather than through getItem.
         */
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
            ViewHolder holder;
            View rowView = convertView;
            // Row views are recycled. A row is inflated and its child views are cached in a
            // ViewHolder tag only when convertView is null; otherwise the cached holder is reused.
            if (convertView == null) {
                holder = new ViewHolder();

                rowView = layoutInflater.inflate(R.layout.row_tasbeeh, null);

                holder.img_tasbeeh_type = rowView.findViewById(R.id.img_tasbeeh_type);
                holder.txt_tasbeeh_type = rowView.findViewById(R.id.txt_tasbeeh_type);
                holder.txt_title = rowView.findViewById(R.id.txt_title);
                holder.txt_last_update = rowView.findViewById(R.id.txt_last_update);

                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // type_id values 1 to 5 select the label and icon. Any other value keeps the default
            // Allah_name label and does not set the icon.
            String t_type = getString(R.string.Allah_name);
            int type_id = Integer.parseInt(tasbeeh_datas_list.get(position).getType_id());
            if (type_id == 1) {
                t_type = getString(R.string.Allah_name);
                holder.img_tasbeeh_type.setImageResource(R.mipmap.allah_name);
            } else if (type_id == 2) {
                t_type = getString(R.string.Kalima);
                holder.img_tasbeeh_type.setImageResource(R.mipmap.kalima);
            } else if (type_id == 3) {
                t_type = getString(R.string.Verse_Surah);
                holder.img_tasbeeh_type.setImageResource(R.mipmap.verse);
            } else if (type_id == 4) {
                t_type = getString(R.string.Durood);
                holder.img_tasbeeh_type.setImageResource(R.mipmap.durood);
            } else if (type_id == 5) {
                t_type = getString(R.string.General);
                holder.img_tasbeeh_type.setImageResource(R.mipmap.general);
            }

            String last_up = tasbeeh_datas_list.get(position).getLast_update_timestamp();
            String create_timestamp = tasbeeh_datas_list.get(position).getCreate_timestamp();

            try {

                // A stored value of "Never", in any letter case, shows that text directly.
                if (last_up.equalsIgnoreCase("Never")) {
                    holder.txt_last_update.setText(getString(R.string.Last_Recited) + " " + getString(R.string.Never));
                } else {

                    // 10-digit timestamps are in seconds
                    long millisian;
                    // A 10-digit value is read as seconds and scaled to milliseconds, so
                    // "1700000000" becomes 1700000000000. Any other length is taken as
                    // milliseconds already.
                    if (last_up.length() == 10) {
                        millisian = Long.parseLong(last_up) * 1000L;
                    } else {
                        millisian = Long.parseLong(last_up);
                    }

                    String dateString = last_update_format.format(new Date(millisian));

                    // When the last update equals the creation timestamp, the record counts as
                    // never recited, so "Never" is shown instead of the date.
                    if (create_timestamp.equalsIgnoreCase(last_up)) {
                        holder.txt_last_update.setText(getString(R.string.Last_Recited) + " " + getString(R.string.Never));
                    } else {
                        holder.txt_last_update.setText(getString(R.string.Last_Recited) + " " + dateString);
                    }
                }
            } catch (Exception e) {
                // A null or non-numeric timestamp is logged, and the date text is not set for this
                // row.
                AppLog.e("Exception :" + e);
            }

            holder.txt_tasbeeh_type.setText(t_type);
            holder.txt_title.setText(tasbeeh_datas_list.get(position).getTitle());

            return rowView;
        }

        public class ViewHolder {
            ImageView img_tasbeeh_type;
            TextView txt_tasbeeh_type, txt_title, txt_last_update;
        }
    }
}
