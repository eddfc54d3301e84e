/*
 * Lists stored tasbeeh entries and lets the user open one in a counter screen, delete one after a
 * confirmation, or go to an add screen. Rows come from DatabaseHelper.get_tasbeeh_data() into
 * tasbeeh_datas_list, which Tasbeeh_Adapter reads directly. onResume reloads that list, switches
 * between the list view and the empty-state text, and attaches a fresh adapter and click
 * listeners. Deletion removes the row from tasbeeh_table by its create_timestamp and from the
 * in-memory list, then refreshes the adapter kept from onResume.
 */
package com.obritra.muslim.qibla.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.Activity.QCP_Tasbeeh_Add;
import com.obritra.muslim.qibla.Activity.QCP_Tasbeeh_Counter;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_600;
import com.obritra.muslim.qibla.DarkTheme.Activity.Open_Activity_Fragment;
import com.obritra.muslim.qibla.ui.model.TasbeehData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.database.DatabaseHelper;
import com.obritra.muslim.qibla.databinding.QcpTasbeehBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class QCP_Tasbeeh extends Fragment implements View.OnClickListener {
    private QcpTasbeehBinding binding;

    /**
     * theme_color_selected is read from the Theme_Color preference and defaults to 0.
     */
    private int devicesize_flag, theme_color_selected = 0;

    private boolean Ad_Remove_Flag;
    private QCP_SharedPreference QCP_sharedPreference;
    /**
     * Formats last-recited dates as day, abbreviated month and four-digit year, using the device's
     * default locale.
     */
    private SimpleDateFormat last_update_format = new SimpleDateFormat("dd-MMM-yyyy");

    /**
     * Shared by the adapter, the click handlers and the delete path. List-view positions are used
     * directly as indexes into it, so any change to it must be followed by notifyDataSetChanged.
     */
    private ArrayList<TasbeehData> tasbeeh_datas_list = new ArrayList<>();
    /**
     * Set only in onResume when the loaded list is non-empty. delete_type_call notifies this
     * instance.
     */
    private Tasbeeh_Adapter tasbeeh_adapter;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public QCP_Tasbeeh() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QCP_sharedPreference = QCP_SharedPreference.getInstance(getActivity());
        devicesize_flag = QCP_sharedPreference.getInt("devicesize_flag", 0);

        theme_color_selected = QCP_sharedPreference.getInt("Theme_Color", 0);

        Ad_Remove_Flag = QCP_sharedPreference.getBoolean("Ad_Remove_Count", false);

        // The shared database adapter is created and opened only when it is still null.
        // delete_type_call relies on it being open.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = QcpTasbeehBinding.inflate(getLayoutInflater());
        binding.imgAddTasbeeh.setOnClickListener(this);
        // The header's option icon is shown with an add image and routed to onClick, where it does
        // the same as imgAddTasbeeh.
        binding.llHeaderTasbih.imgOption.setVisibility(View.VISIBLE);
        binding.llHeaderTasbih.imgOption.setImageResource(R.mipmap.add_60);
        binding.llHeaderTasbih.imgOption.setOnClickListener(this);
        binding.llHeaderTasbih.imgBackArrow.setOnClickListener(this);
        tasbeeh_datas_list = new ArrayList<>();
        // This initial load gives the list rows before onResume runs. onResume then loads again
        // and replaces both the list and the adapter.
        tasbeeh_datas_list = DatabaseHelper.get_tasbeeh_data();
        Tasbeeh_Adapter adapter = new Tasbeeh_Adapter(this, tasbeeh_datas_list);
        binding.lstTasbeeh.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up any database changes made while another activity was
        // in front, because returning to this fragment runs onResume again.
        tasbeeh_datas_list = new ArrayList<>();
        tasbeeh_datas_list = DatabaseHelper.get_tasbeeh_data();
        // With no rows, the list view is hidden and txtNoData is shown. The adapter is not
        // replaced in that case.
        if (tasbeeh_datas_list.size() <= 0) {
            binding.lstTasbeeh.setVisibility(View.GONE);
            binding.txtNoData.setVisibility(View.VISIBLE);
        } else {
            binding.lstTasbeeh.setVisibility(View.VISIBLE);
            binding.txtNoData.setVisibility(View.GONE);
            // The new adapter is kept in tasbeeh_adapter so delete_type_call can refresh it.
            tasbeeh_adapter = new Tasbeeh_Adapter(this, tasbeeh_datas_list);
            binding.lstTasbeeh.setAdapter(tasbeeh_adapter);
        }

        // Listeners are set on every resume. Each call replaces the previous listener, so they
        // never stack.
        binding.lstTasbeeh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position + 0;
                TasbeehData tasbeeh_data = tasbeeh_datas_list.get(index);
                Intent intent = new Intent(getActivity(), QCP_Tasbeeh_Counter.class);
                Bundle b = new Bundle();
                b.putString("create_timestamp", tasbeeh_data.getCreate_timestamp());
                b.putString("last_update_timestamp", tasbeeh_data.getLast_update_timestamp());
                b.putString("title", tasbeeh_data.getTitle());
                // target, counter and type_id are stored as strings and parsed to int here. A
                // non-numeric value therefore throws NumberFormatException from inside the click
                // handler.
                b.putInt("target", Integer.parseInt(tasbeeh_data.getTarget()));
                b.putInt("counter", Integer.parseInt(tasbeeh_data.getCounter()));
                b.putInt("type_id", Integer.parseInt(tasbeeh_data.getType_id()));
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        binding.lstTasbeeh.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // An exception while opening the dialog is logged instead of crashing the screen.
                try {
                    int index = position + 0;
                    delete_Dialog(index);
                } catch (Exception e) {
                    Log.e("Exception", "" + e.toString());
                }
                // Returning true marks the long press as handled, so the plain item click does not
                // also fire.
                return true;
            }
        });
    }

    /**
     * Nothing is deleted until the positive button is pressed. Cancel only dismisses the dialog.
     */
    private void delete_Dialog(final int index) {
        AlertDialog.Builder final_dialog = new AlertDialog.Builder(getActivity());
        final_dialog.setTitle(getString(R.string.Delete_Confimation));
        final_dialog.setMessage(getString(R.string.Are_you_sure_you_want_delete));
        final_dialog.setPositiveButton(getString(R.string.Delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delete_type_call(index);
            }
        });

        final_dialog.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        final_dialog.show();
    }

    private void delete_type_call(int index) {
        if (tasbeeh_datas_list.size() >= index) {
            // Rows are identified by their creation timestamp, so the delete removes every
            // tasbeeh_table row that shares that value.
            String create_timestamp = tasbeeh_datas_list.get(index).getCreate_timestamp();
            ConstantData.dbAdapter.delete("tasbeeh_table", "create_timestamp=?", new String[]{create_timestamp});
            // Removing the same index from the in-memory list keeps it in step with the table
            // without running another query.
            tasbeeh_datas_list.remove(index);
            if (tasbeeh_datas_list.size() > 0) {
                binding.lstTasbeeh.setVisibility(View.VISIBLE);
                binding.txtNoData.setVisibility(View.GONE);
                int current_index = binding.lstTasbeeh.getFirstVisiblePosition();
                // The adapter reads tasbeeh_datas_list directly, so notifying it is enough for the
                // list view to drop the row.
                tasbeeh_adapter.notifyDataSetChanged();
                // Keeps the view near the deleted row. For example, deleting row 0 selects the new
                // row 0, and deleting row 4 selects row 3.
                if (index == 0) {
                    binding.lstTasbeeh.setSelection(index);
                } else {
                    binding.lstTasbeeh.setSelection(index - 1);
                }
            } else {
                // When the last row is deleted, the list is hidden and the empty-state text is
                // shown, matching what onResume does for an empty load.
                binding.lstTasbeeh.setVisibility(View.GONE);
                binding.txtNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The header buttons and the add button share this handler and are told apart by view id.
        if (v.getId() == binding.llHeaderTasbih.imgOption.getId() || v.getId() == binding.imgAddTasbeeh.getId()) {
            Intent intent = new Intent(getActivity(), QCP_Tasbeeh_Add.class);
            getActivity().startActivity(intent);
        } else if (v.getId() == binding.llHeaderTasbih.imgBackArrow.getId()) {
            ((Open_Activity_Fragment) getActivity()).Activity_Kill();
        }
    }


    /**
     * An inner class so it can read the fragment's tasbeeh_datas_list and string resources.
     * getItem and getItemId return placeholders, so callers index the list themselves.
     */
    public class Tasbeeh_Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return tasbeeh_datas_list.size();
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

        public Tasbeeh_Adapter(QCP_Tasbeeh qcp_tasbeeh, ArrayList<TasbeehData> tasbeeh_datas_list) {
            // The constructor arguments are not kept, and the inflater comes from getActivity().
            // The adapter must therefore be created while the fragment is attached.
            Context context = getActivity();
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A row view is inflated and its views cached in a ViewHolder tag only when no
            // recycled view is passed in. Otherwise the cached holder is reused.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.row_tasbeeh, null);
                viewHolder.img_tasbeeh_type = convertView.findViewById(R.id.img_tasbeeh_type);
                viewHolder.txt_tasbeeh_type = convertView.findViewById(R.id.txt_tasbeeh_type);
                viewHolder.txt_title = convertView.findViewById(R.id.txt_title);
                viewHolder.txt_last_update = convertView.findViewById(R.id.txt_last_update);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The label defaults to the Allah_name text. type_id 1 to 5 picks both the label and
            // the icon; any other id keeps the default label and leaves the icon as the row view
            // already had it.
            String type = getString(R.string.Allah_name);
            int type_id = Integer.parseInt(tasbeeh_datas_list.get(position).getType_id());
            if (type_id == 1) {
                type = getString(R.string.Allah_name);
                viewHolder.img_tasbeeh_type.setImageResource(R.mipmap.allah_name);
            } else if (type_id == 2) {
                type = getString(R.string.Kalima);
                viewHolder.img_tasbeeh_type.setImageResource(R.mipmap.kalima);
            } else if (type_id == 3) {
                type = getString(R.string.Verse_Surah);
                viewHolder.img_tasbeeh_type.setImageResource(R.mipmap.verse);
            } else if (type_id == 4) {
                type = getString(R.string.Durood);
                viewHolder.img_tasbeeh_type.setImageResource(R.mipmap.durood);
            } else if (type_id == 5) {
                type = getString(R.string.General);
                viewHolder.img_tasbeeh_type.setImageResource(R.mipmap.general);
            }

            String last_update = tasbeeh_datas_list.get(position).getLast_update_timestamp();
            String get_create_date = tasbeeh_datas_list.get(position).getCreate_timestamp();

            // Any parse failure is swallowed, leaving txt_last_update with whatever text the row
            // view already had.
            try {
                // "Never" in any letter case marks an entry that was never recited.
                if (last_update.equalsIgnoreCase("Never")) {
                    viewHolder.txt_last_update.setText(getString(R.string.Last_Recited) + " " + getString(R.string.Never));
                } else {
                    // A 10-digit timestamp is in seconds, otherwise in milliseconds
                    Long get_timestamp_diff = Long.parseLong(last_update);
                    long timestamp;
                    // The check is on string length, not value. For example, "1234567890" becomes
                    // 1234567890000 ms, while a 13-character value is used unchanged.
                    if (last_update.length() == 10) {
                        timestamp = Long.parseLong(last_update);
                        timestamp = timestamp * 1000;
                    } else {
                        timestamp = Long.parseLong(last_update);
                    }
                    Date date_ = new Date(timestamp);

                    String get_last_update = last_update_format.format(date_);
                    // A last-update value equal to the creation timestamp is also shown as Never.
                    if (get_create_date.equalsIgnoreCase(last_update)) {
                        viewHolder.txt_last_update.setText(getString(R.string.Last_Recited) + " " + getString(R.string.Never));
                    } else {
                        viewHolder.txt_last_update.setText(getString(R.string.Last_Recited) + " " + get_last_update);
                    }
                }
            } catch (Exception e) {

            }

            viewHolder.txt_tasbeeh_type.setText("" + type);
            viewHolder.txt_title.setText(tasbeeh_datas_list.get(position).getTitle());

            return convertView;
        }

        public class ViewHolder {
            ImageView img_tasbeeh_type;
            TextView_Dual_300 txt_tasbeeh_type, txt_last_update;
            TextView_Dual_600 txt_title;
        }
    }

    /*Ad Load*/
    private void Nativ_Ad() {
        /*Load Native Ad*/
        if (!Ad_Remove_Flag) {
            // The native ad is loaded into adContainerView only when the Ad_Remove_Count
            // preference read in onCreate is false. Failures are logged and leave the container as
            // it is.
            try {
                ViewUtils.nativeAd_RowView_GREEDY_GAME(getActivity(), getActivity(), binding.adContainerView.adViewContainer, binding.adContainerView.getRoot());

            } catch (Exception e) {
                Log.e("Home NativeAd Exception", "" + e.toString());
            }
        }
    }
}
