/*
 * Shows the saved zakat calculations from the "zakat" table, newest first, and lets the user open
 * one to edit, start a new one, or delete one after confirming. onCreate reads preferences and
 * opens the shared database adapter if none exists yet. Each onResume reloads the static
 * zakat_list through get_zakat_data, switches between the list and the empty-state text, and sets
 * the click and long-click handlers. The adapter, the click handlers and the delete path all read
 * that one static list by position, so list order and ListView positions must stay aligned.
 */
package com.obritra.muslim.qibla.fragment;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.Activity.Zakat_Add_Edit_Activity;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_500;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_600;
import com.obritra.muslim.qibla.ui.model.ZakatData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as its own click listener so the ll_zakat row can open the editor for a new entry.
 */
public class QCP_Zakat extends Fragment implements View.OnClickListener{

    private ListView lst_zakat;
    private LinearLayout ll_zakat;
    private Menu menu;
    private int devicesize_flag;
    private String str_path;
    private Zakat_Adapter zakat_Adapter;
    private QCP_SharedPreference qcp_sharedPreference;
    private boolean Ad_Remove_Flag;
    private TextView_Dual_300 txtNoData;
    /**
     * Replaced by a fresh list on each get_zakat_data call; ListView positions index straight into
     * it, so removals here must be paired with notifyDataSetChanged.
     */
    private static ArrayList<ZakatData> zakat_list;
    private MenuItem settingsItem;
    /**
     * Reassigned on every onResume from the host activity's support action bar.
     */
    public static ActionBar mActionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qcp_sharedPreference = QCP_SharedPreference.getInstance(getActivity());

        devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag", 0);

        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        // The adapter lives in ConstantData, so it is created and opened once and then reused;
        // get_zakat_data needs it to be non-null before it runs its query.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }
        // Needed for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qcp_zakat, container, false);

        ll_zakat = view.findViewById(R.id.ll_zakat);
        txtNoData = view.findViewById(R.id.txtNoData);
        lst_zakat = view.findViewById(R.id.lst_zakat);

        ll_zakat.setOnClickListener(this);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mActionBar = getActionBar();
        mActionBar.setTitle(getString(R.string.title_drawer_Zakat));
        mActionBar.setSubtitle("");

        // Reloading on every resume lets entries saved in Zakat_Add_Edit_Activity appear when the
        // user comes back.
        get_zakat_data();

        if (zakat_list.size() > 0) {
            lst_zakat.setVisibility(View.VISIBLE);


            txtNoData.setVisibility(View.GONE);

            // A new adapter is built each time rather than the old one being refreshed; it still
            // reads the static list.
            zakat_Adapter = new Zakat_Adapter(getActivity(), zakat_list);
            lst_zakat.setAdapter(zakat_Adapter);
        } else {
            lst_zakat.setVisibility(View.GONE);

            txtNoData.setVisibility(View.VISIBLE);
        }

        // Set on every resume, which replaces the previous listener instead of adding another.
        lst_zakat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent =
                        new Intent(getActivity(),
                                Zakat_Add_Edit_Activity.class);
                Bundle extras = new Bundle();
                // Only the database id is sent; the add path in onClick sends no extras, and that
                // absence is what sets the two launches apart.
                extras.putInt("zakat_id", zakat_list.get(position).getZakat_id());
                intent.putExtras(extras);
                startActivity(intent);
            }
        });

        lst_zakat.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                delete_Dialog(position);
                // Returning true consumes the long press, so the normal item click does not also
                // open the editor.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_zakat: {
                Intent intent = new Intent(getActivity(), Zakat_Add_Edit_Activity.class);
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * The host must be an AppCompatActivity with a support action bar, because onResume calls
     * setTitle on the result without a null check.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }


    /**
     * Formats epoch milliseconds as MM/dd/yyyy in the default time zone, e.g. 86400000 gives
     * "01/02/1970" in UTC; any exception returns the empty string.
     */
    private String getDate(long time) {
        String date = "";
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            date = dateFormat.format(new Date(time));
        } catch (final Exception e) {
        }
        return date;
    }
    /**
     * Shows date, total assets and zakat due for each entry, reading rows from the fragment's
     * static zakat_list rather than from the list given to its constructor.
     */
    public class Zakat_Adapter extends BaseAdapter {
        public class ViewHolder {
            TextView_Dual_300 txt_zakat_date;
            TextView_Dual_600 txt_total_assets;
            TextView_Dual_500 txt_zakat_due;
        }

        private LayoutInflater layoutInflater;

        /**
         * Only the inflater is kept; getCount and getView reflect whatever zakat_list holds at
         * that moment, including removals made by delete_type_call.
         */
        public Zakat_Adapter(Context c, ArrayList<ZakatData> item) {

            layoutInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return zakat_list.size();
        }

        /**
         * The click handlers look rows up by position in zakat_list, so they don't use getItem or
         * getItemId.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Recycled rows keep their ViewHolder in the tag, so the three findViewById lookups
            // run only once per inflated row.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.row_zakat_data, null);
                holder.txt_zakat_date = convertView.findViewById(R.id.txt_zakat_date);
                holder.txt_total_assets = convertView.findViewById(R.id.txt_total_assets);
                holder.txt_zakat_due = convertView.findViewById(R.id.txt_zakat_due);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A null or non-numeric timestamp or amount throws here and is only logged, so the row
            // keeps whatever text the recycled view or the layout already had.
            try {

                // Ten-digit timestamps are in seconds, others in milliseconds
                Long date = Long.parseLong(zakat_list.get(position).getTime_stamp());
                // For example "1234567890" has ten characters and becomes 1234567890000 ms, while
                // a thirteen-character value is used as is.
                if (zakat_list.get(position).getTime_stamp().length() == 10) {
                    date = Long.parseLong(zakat_list.get(position).getTime_stamp()) * 1000;
                } else {
                    date = Long.parseLong(zakat_list.get(position).getTime_stamp());
                }
                // "%.0f" rounds to a whole number, e.g. "2500.6" shows as "2501", using the
                // default locale's digits.
                String total_assets = String.format("%.0f", Double.parseDouble(zakat_list.get(position).getTotal_assets()));
                String zakat_due = String.format("%.0f", Double.parseDouble(zakat_list.get(position).getZakat_amount()));
                holder.txt_zakat_date.setText(getDate(date));
                holder.txt_total_assets.setText(getResources().getString(R.string.TOTAL_ASSETS) + ": " + total_assets);
                holder.txt_zakat_due.setText(getResources().getString(R.string.ZAKAT_DUE) + ": " + zakat_due);
            } catch (Exception e) {
                Log.e("Exception",""+e.toString());
            }


            return convertView;
        }
    }
    /**
     * Static so it can run without a fragment instance; it always starts a new list, so on failure
     * the list holds only the rows read before the exception, or none.
     */
    public static void get_zakat_data() {
        zakat_list = new ArrayList<>();
        try {

            Cursor cursor;
            String sql = "";
            {
                // The DESC order puts the newest entry at position 0, which the delete path's
                // selection step relies on.
                sql = "SELECT * from zakat ORDER BY time_stamp DESC";
                cursor = ConstantData.dbAdapter.execQuery(sql, null);

            }

            Log.e("sql", "" + sql);
            // A null cursor or zero rows leaves zakat_list empty, which makes onResume show the
            // no-data text.
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {

                        // getColumnIndex returns -1 for a missing column, and the getter then
                        // throws; the outer catch logs it and stops reading.
                        int zakat_id = cursor.getInt(cursor.getColumnIndex("zakat_id"));
                        String time_stamp = cursor.getString(cursor.getColumnIndex("time_stamp"));

                        String cash_in_hands = cursor.getString(cursor.getColumnIndex("cash_in_hands"));
                        String cash_in_bank_accounts = cursor.getString(cursor.getColumnIndex("cash_in_bank_accounts"));
                        String cash_in_business_accounts = cursor.getString(cursor.getColumnIndex("cash_in_business_accounts"));
                        String gold_value = cursor.getString(cursor.getColumnIndex("gold_value"));
                        String silver_value = cursor.getString(cursor.getColumnIndex("silver_value"));
                        String precious_stones = cursor.getString(cursor.getColumnIndex("precious_stones"));
                        String zakat_properties = cursor.getString(cursor.getColumnIndex("zakat_properties"));
                        String rent_income = cursor.getString(cursor.getColumnIndex("rent_income"));
                        String shares_mutual_funds = cursor.getString(cursor.getColumnIndex("shares_mutual_funds"));
                        String other_investments = cursor.getString(cursor.getColumnIndex("other_investments"));
                        String loan_to_family_friends = cursor.getString(cursor.getColumnIndex("loan_to_family_friends"));
                        String pension_income = cursor.getString(cursor.getColumnIndex("pension_income"));

                        String other_assets = cursor.getString(cursor.getColumnIndex("other_assets"));
                        String car_payment = cursor.getString(cursor.getColumnIndex("car_payment"));
                        String loan_payment = cursor.getString(cursor.getColumnIndex("loan_payment"));
                        String home_payment = cursor.getString(cursor.getColumnIndex("home_payment"));
                        String credit_card_payment = cursor.getString(cursor.getColumnIndex("credit_card_payment"));
                        String debt_to_family_others = cursor.getString(cursor.getColumnIndex("debt_to_family_others"));

                        String zakat_amount = cursor.getString(cursor.getColumnIndex("zakat_amount"));
                        String total_assets = cursor.getString(cursor.getColumnIndex("total_assets"));

                        ZakatData zakat_data = new ZakatData();
                        zakat_data.setZakat_id(zakat_id);
                        zakat_data.setTime_stamp(time_stamp);
                        zakat_data.setCash_in_hands(cash_in_hands);
                        zakat_data.setCash_in_bank_accounts(cash_in_bank_accounts);
                        zakat_data.setCash_in_business_accounts(cash_in_business_accounts);
                        zakat_data.setGold_value(gold_value);
                        zakat_data.setSilver_value(silver_value);
                        zakat_data.setPrecious_stones(precious_stones);
                        zakat_data.setZakat_properties(zakat_properties);
                        zakat_data.setRent_income(rent_income);
                        zakat_data.setShares_mutual_funds(shares_mutual_funds);
                        zakat_data.setOther_investments(other_investments);
                        zakat_data.setLoan_to_family_friends(loan_to_family_friends);
                        zakat_data.setPension_income(pension_income);
                        zakat_data.setOther_assets(other_assets);
                        zakat_data.setZakat_car_payment(car_payment);
                        zakat_data.setLoan_payment(loan_payment);
                        zakat_data.setHome_payment(home_payment);
                        zakat_data.setCredit_card_payment(credit_card_payment);
                        zakat_data.setDebt_to_family_others(debt_to_family_others);
                        zakat_data.setZakat_amount(zakat_amount);
                        zakat_data.setTotal_assets(total_assets);
                        zakat_list.add(zakat_data);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("get_zakat_data", "" + e.toString());
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing first stops the items from menu_main being added twice when the menu is
        // prepared again.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_main, menu);
        this.menu = menu;
        settingsItem = menu.findItem(R.id.share_st);
        // The share item from menu_main is hidden on this screen.
        settingsItem.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }
    /**
     * The position is fixed at long-press time and used only if the user confirms; Cancel just
     * closes the dialog.
     */
    private void delete_Dialog(final int position) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder
                .setTitle(getString(R.string.Delete_Confimation));
        alertDialogBuilder
                .setMessage(getString(R.string.Are_you_sure_you_want_delete));
        alertDialogBuilder.setPositiveButton(getString(R.string.Delete),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        delete_type_call(position);
                    }
                });

        alertDialogBuilder.setNegativeButton(getString(R.string.Cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        alertDialogBuilder.show();
    }

    private void delete_type_call(int position) {
        try {

            // This guard keeps a stale position from indexing past the end of the list; if it
            // fails, nothing is deleted.
            if (zakat_list.size() > position) {

                int zakat_id = zakat_list.get(position).getZakat_id();
                String where_Str = "";
                where_Str = "zakat_id=?";
                // Deletes by the row's zakat_id through a bound argument; if this throws, the
                // catch skips the list removal, so the screen and the table stay in step.
                ConstantData.dbAdapter.delete("zakat", where_Str , new String[]{String.valueOf(zakat_id)});

                // Removing at the same position keeps the in-memory list matching the table
                // without running the query again.
                zakat_list.remove(position);
                if (zakat_list.size() > 0) {
                    lst_zakat.setVisibility(View.VISIBLE);

                    txtNoData.setVisibility(View.GONE);
                    int index = lst_zakat.getFirstVisiblePosition();
                    zakat_Adapter.notifyDataSetChanged();
                    // Keeps the view near the deleted row: deleting position 3 selects 2, and
                    // deleting position 0 selects the new first row.
                    if (position == 0) {
                        lst_zakat.setSelection(position);
                    } else {
                        lst_zakat.setSelection(position - 1);
                    }
                } else {
                    // Deleting the last entry swaps the list for the empty-state text, as onResume
                    // does for an empty table.
                    lst_zakat.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }
}
