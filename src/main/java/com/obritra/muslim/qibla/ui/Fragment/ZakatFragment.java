/*
 * Lists saved zakat calculations newest first, each row showing its date, its total assets and its
 * zakat due rounded to whole numbers. The user can open a record for editing, start a new one, or
 * delete one after confirmation. onResume reloads the static zakat_list from the zakat table
 * through get_zakat_data, then refreshes the banner and rebuilds the adapter, which reads that
 * static list directly. Deleting removes the record from the table by zakat_id and from
 * zakat_list, then notifies the adapter. Database access goes through the shared
 * ConstantData.dbAdapter, which onCreate opens when it is still null.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.QcpZakatBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Activity.ZakatAddEditActivity;
import com.obritra.muslim.qibla.ui.model.ZakatData;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ZakatFragment extends Fragment implements View.OnClickListener {

    private QcpZakatBinding binding;
    /**
     * Static, so every instance of this fragment shares it and it outlives the view.
     * get_zakat_data replaces it with a new list rather than clearing it.
     */
    private static ArrayList<ZakatData> zakat_list = new ArrayList<>();
    /**
     * Assigned only in onResume when rows exist; delete_type_call notifies it after removing a
     * row.
     */
    private Zakat_Adapter zakat_Adapter;
    private boolean Ad_Remove_Flag = false;
    private AppSharedPreference qcp_sharedPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FBAnalytics.onFirebaseEventLog(getActivity(), "zakat_page_visit");

        // Reuses the shared database adapter, creating and opening it only if it is still null.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QcpZakatBinding.inflate(inflater);

        qcp_sharedPreference = AppSharedPreference.getInstance(requireActivity());
        // Only the preference handle and the flag are read here. The banner waits for onResume,
        // when zakat_list has been loaded.
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        binding.llZakat.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * The flag is read again on each call, so a change made elsewhere hides the banner on the next
     * resume or delete. The banner loads only when ads are allowed and there is at least one
     * record.
     */
    public void display_banners_Ads() {

        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        if (!Ad_Remove_Flag) {
            if (zakat_list.size() > 0) {
                AppAdmob.Companion.loadBannerAds(requireActivity(), binding.adContainerView.adViewContainer, "high");
                binding.adContainerView.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.adContainerView.getRoot().setVisibility(View.GONE);
            }
        } else {
            binding.adContainerView.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading must come before the banner check and the list setup: both decide visibility
        // from zakat_list, so reversing the order would use the previous contents.
        get_zakat_data();
        display_banners_Ads();

        // With records, the list is shown and both empty-state views are hidden; with none, the
        // reverse.
        if (zakat_list.size() > 0) {

            binding.lstZakat.setVisibility(View.VISIBLE);
            binding.txtNoData.setVisibility(View.GONE);
            binding.imgNoreults.setVisibility(View.GONE);

            //For default show list of data with adapter
            zakat_Adapter = new Zakat_Adapter(getActivity(), zakat_list);
            // A fresh adapter on each resume. Because it reads the static list, it shows what
            // get_zakat_data just loaded.
            binding.lstZakat.setAdapter(zakat_Adapter);

        } else {

            binding.lstZakat.setVisibility(View.GONE);
            binding.txtNoData.setVisibility(View.VISIBLE);
            binding.imgNoreults.setVisibility(View.VISIBLE);
        }

        // Only the record's zakat_id is passed to the edit screen; none of the other fields are
        // sent.
        binding.lstZakat.setOnItemClickListener((adapterView, view, position, l) -> {

            Intent zakat = new Intent(getActivity(), ZakatAddEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("zakat_id", zakat_list.get(position).getZakat_id());
            zakat.putExtras(bundle);
            startActivity(zakat);
        });

        binding.lstZakat.setOnItemLongClickListener((adapterView, view, position, l) -> {

            delete_Dialog(position);
            // Returning true consumes the long press, so the edit screen does not also open.
            return true;
        });
    }

    @Override
    public void onClick(View v) {

        // The add row opens the same screen with no zakat_id extra.
        if (v.getId() == R.id.ll_zakat) {

            Intent zakat = new Intent(getActivity(), ZakatAddEditActivity.class);
            startActivity(zakat);
        }
    }

    public ActionBar getActionBar() {
        // Works only when the host is an AppCompatActivity, since it is cast to one.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Formats milliseconds as day, numeric month and year joined by dashes, using a new
     * SimpleDateFormat on each call. It returns an empty string if formatting throws.
     */
    private String getDate(long time) {

        String returnDate = "";
        try {

            SimpleDateFormat date_format = new SimpleDateFormat("dd-MM-yyyy");
            returnDate = date_format.format(new Date(time));

        } catch (Exception e) {
        }
        return returnDate;
    }

    /**
     * Static, so it can run without an instance. It fills zakat_list with one ZakatData per row of
     * the zakat table, newest time_stamp first. Each column is read by its name, so a renamed
     * table column must be renamed here as well.
     */
    public static void get_zakat_data() {

        // A new list on each call, so rows from earlier loads never pile up. The adapter reads the
        // field rather than a saved reference, so it sees this new list.
        zakat_list = new ArrayList<>();

        try {
            Cursor cur = ConstantData.dbAdapter.execQuery("SELECT * from zakat ORDER BY time_stamp DESC", null);
            Log.e("sql", "SELECT * from zakat ORDER BY time_stamp DESC");

            // A null cursor leaves the list empty; an empty cursor is closed without adding rows.
            if (cur != null) {
                if (cur.getCount() > 0) {
                    while (cur.moveToNext()) {

                        int zakat_id = cur.getInt(cur.getColumnIndex("zakat_id"));
                        String time_stamp = cur.getString(cur.getColumnIndex("time_stamp"));

                        String cash_in_hands = cur.getString(cur.getColumnIndex("cash_in_hands"));
                        String cash_in_bank_accounts = cur.getString(cur.getColumnIndex("cash_in_bank_accounts"));
                        String cash_in_business_accounts = cur.getString(cur.getColumnIndex("cash_in_business_accounts"));
                        String gold_value = cur.getString(cur.getColumnIndex("gold_value"));
                        String silver_value = cur.getString(cur.getColumnIndex("silver_value"));
                        String precious_stones = cur.getString(cur.getColumnIndex("precious_stones"));
                        String zakat_properties = cur.getString(cur.getColumnIndex("zakat_properties"));
                        String rent_income = cur.getString(cur.getColumnIndex("rent_income"));
                        String shares_mutual_funds = cur.getString(cur.getColumnIndex("shares_mutual_funds"));
                        String other_investments = cur.getString(cur.getColumnIndex("other_investments"));
                        String loan_to_family_friends = cur.getString(cur.getColumnIndex("loan_to_family_friends"));
                        String pension_income = cur.getString(cur.getColumnIndex("pension_income"));
                        String other_assets = cur.getString(cur.getColumnIndex("other_assets"));

                        // Liability columns. The table column car_payment is stored through
                        // setZakat_car_payment.
                        String zakat_car_payment = cur.getString(cur.getColumnIndex("car_payment"));
                        String loan_payment = cur.getString(cur.getColumnIndex("loan_payment"));
                        String home_payment = cur.getString(cur.getColumnIndex("home_payment"));
                        String credit_card_payment = cur.getString(cur.getColumnIndex("credit_card_payment"));
                        String debt_to_family_others = cur.getString(cur.getColumnIndex("debt_to_family_others"));

                        // The stored totals are kept as strings; the adapter parses them as
                        // doubles for display.
                        String zakat_amount = cur.getString(cur.getColumnIndex("zakat_amount"));
                        String total_assets = cur.getString(cur.getColumnIndex("total_assets"));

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

                        zakat_data.setZakat_car_payment(zakat_car_payment);
                        zakat_data.setLoan_payment(loan_payment);
                        zakat_data.setHome_payment(home_payment);
                        zakat_data.setCredit_card_payment(credit_card_payment);
                        zakat_data.setDebt_to_family_others(debt_to_family_others);

                        zakat_data.setZakat_amount(zakat_amount);
                        zakat_data.setTotal_assets(total_assets);

                        zakat_list.add(zakat_data);
                    }
                }

                cur.close();
            }

        } catch (Exception e) {
            // Any exception is logged, and the list keeps whatever rows were added before it was
            // thrown.
            Log.e("get_zakat_data", "" + e);
        }
    }

    /**
     * The dialog only captures the position. Deletion happens only when Delete is pressed; Cancel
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

        try {

            // The size check skips positions past the end of the list, for example an index from
            // before the list was reloaded.
            if (zakat_list.size() > position) {

                // The record is deleted from the table by its zakat_id, then removed from
                // zakat_list at the same index so the table and the list stay in step.
                int return_id = zakat_list.get(position).getZakat_id();

                String[] args = new String[]{String.valueOf(return_id)};
                ConstantData.dbAdapter.delete("zakat", "zakat_id=?", args);

                zakat_list.remove(position);

                if (zakat_list.size() > 0) {

                    binding.lstZakat.setVisibility(View.VISIBLE);
                    binding.txtNoData.setVisibility(View.GONE);
                    binding.imgNoreults.setVisibility(View.GONE);
                    int vis_pos = binding.lstZakat.getFirstVisiblePosition();
                    zakat_Adapter.notifyDataSetChanged();

                    // Keeps the view near the removed row. Deleting position 3 selects row 2;
                    // deleting the first row selects the new first row.
                    if (position == 0) {
                        binding.lstZakat.setSelection(position);
                    } else {
                        int temp = position - 1;
                        binding.lstZakat.setSelection(temp);
                    }

                } else {
                    binding.lstZakat.setVisibility(View.GONE);
                    binding.txtNoData.setVisibility(View.VISIBLE);
                    binding.imgNoreults.setVisibility(View.VISIBLE);
                }
            }

            // Runs even when nothing was deleted. After the last record goes, it hides the banner.
            display_banners_Ads();

        } catch (Exception e) {
            // Any failure, for example from the database delete, is logged, and the list and views
            // stay as they were at that point.
            AppLog.e("Exception :" + e);
        }
    }

    /**
     * Renders one row per record with its date, total assets and zakat due. It reads the static
     * zakat_list directly, so getCount and getView follow whatever get_zakat_data last loaded and
     * whatever deletes have removed since.
     */
    public class Zakat_Adapter extends BaseAdapter {
        private final LayoutInflater layoutInflater;

        public Zakat_Adapter(Context context, ArrayList<ZakatData> zakat_list2) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return zakat_list.size();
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
            ViewHolder holder;
            View rowView = convertView;
            // Row views are recycled. A row is inflated and its text views are cached in a
            // ViewHolder tag only when convertView is null; otherwise the cached holder is reused.
            if (convertView == null) {
                holder = new ViewHolder();

                rowView = layoutInflater.inflate(R.layout.row_zakat_data, null);

                holder.txt_zakat_date = rowView.findViewById(R.id.txt_zakat_date);
                holder.txt_total_assets = rowView.findViewById(R.id.txt_total_assets);
                holder.txt_zakat_due = rowView.findViewById(R.id.txt_zakat_due);

                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            try {


                // "%.0f" rounds to a whole number in the default locale, so "1234.56" becomes
                // "1235". A null or non-numeric value throws; the exception is logged and these
                // two texts are not set for this row.
                String total_assets = String.format("%.0f", Double.parseDouble(zakat_list.get(position).getTotal_assets()));
                String zakat_amount = String.format("%.0f", Double.parseDouble(zakat_list.get(position).getZakat_amount()));

                holder.txt_total_assets.setText(getResources().getString(R.string.TOTAL_ASSETS) + ": " + total_assets);
                holder.txt_zakat_due.setText(getResources().getString(R.string.ZAKAT_DUE) + ": " + zakat_amount);

            } catch (Exception e) {
                Log.e("Exception zakat_due", "" + e);
            }

            try {

                long timeStamp = 0;
                // A 10-digit timestamp is read as seconds and scaled by 1000, so "1700000000"
                // becomes 1700000000000. Any other length is taken as milliseconds.
                if (zakat_list.get(position).getTime_stamp().length() == 10) {
                    timeStamp = Long.parseLong(zakat_list.get(position).getTime_stamp()) * 1000;
                } else {
                    timeStamp = Long.parseLong(zakat_list.get(position).getTime_stamp());
                }

                String date_and_time = getDate(timeStamp);
                holder.txt_zakat_date.setText(date_and_time);
            } catch (Exception e) {
                // A null or non-numeric timestamp is logged, and the date text is not set for this
                // row.
                Log.e("Exception timestamp", "" + e);
            }


            return rowView;
        }

        public class ViewHolder {
            TextView txt_zakat_date, txt_total_assets, txt_zakat_due;
        }
    }
}
