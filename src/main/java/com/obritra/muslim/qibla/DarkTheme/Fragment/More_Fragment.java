/*
 * Shows a three-column grid of feature tiles and routes a tapped tile to its screen. Titles come
 * from the moretab_titlearray string resource, loaded in onCreate, and icons from the
 * moretab_image array; both are indexed by the same adapter position, so their orders must line
 * up. A tap calls Open_Activity_Fragment with the tile position. That method starts a dedicated
 * activity, only logs, or opens the Open_Activity_Fragment activity with the title as its "title"
 * extra so that activity picks the fragment. The host's interstitial ad timer is checked when the
 * grid is built and after each launch.
 */
package com.obritra.muslim.qibla.DarkTheme.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.muslim.qibla.Activity.Product_Activity;
import com.obritra.muslim.qibla.ui.Activity.SubscriptionActivity;
import com.obritra.muslim.qibla.Activity.Zakat_Add_Edit_Activity;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.ui.Activity.HajjJourneyActivity;
import com.obritra.muslim.qibla.DarkTheme.Activity.Open_Activity_Fragment;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.Islamic_Community.Islamic_Wall_Activity;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.Today_Activities.Fast_Tracking_Activity;
import com.obritra.muslim.qibla.databinding.MoreFragmentBinding;

import java.util.Arrays;
import java.util.List;

public class More_Fragment extends Fragment implements View.OnClickListener {

    /**
     * Fifteen icons in tile order. This length sets the tile count, so the title array needs at
     * least as many entries, each at the same index as its icon.
     */
    private int[] moretab_image = {
            R.mipmap.islmic_wall_tab, R.mipmap.ramdan_timings_tab, R.mipmap.fast_tracking_tab, R.mipmap.shop_tab, R.mipmap.dua, R.mipmap.nameof_allah_tab, R.mipmap.mosque_finder_tab,
            R.mipmap.kalima, R.mipmap.monthly_prayers_timings_tab, R.mipmap.islamic_calender_tab, R.mipmap.quran_bookmarks_tab,
            R.mipmap.tasbih, R.mipmap.zakat_calculator_tab, R.mipmap.settings_tab, R.mipmap.info_tab
    };
    private List<String> moretabnamearray;

    private MoreFragmentBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded here, before onCreateView builds the adapter, so the titles exist by the time
        // rows are bound.
        moretabnamearray = Arrays.asList(getResources().getStringArray(R.array.moretab_titlearray));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MoreFragmentBinding.inflate(getLayoutInflater());
        MoreTab_Init();
        return binding.getRoot();
    }

    private void MoreTab_Init() {

        binding.imgSubscription.setOnClickListener(this);
        binding.moreRecyclview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        MoreTabCustomAdapter moreTabCustomAdapter = new MoreTabCustomAdapter(moretab_image, More_Fragment.this);
        binding.moreRecyclview.setAdapter(moreTabCustomAdapter);
        // Casts the host to MainActivity, so this fragment must be attached to a MainActivity or a
        // ClassCastException is thrown.
        AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == binding.imgSubscription.getId()) {
            startActivity(new Intent(getActivity(), SubscriptionActivity.class));
        }
    }

    /**
     * Matches the tile's title case-insensitively against the resource strings in order, and the
     * first match wins. Any title with no dedicated branch falls through to the else and opens the
     * generic host. For example, a tile whose title equals the title_drawer_Tasbih string falls to
     * the else, and Open_Activity_Fragment then shows QCP_Tasbeeh with its header hidden.
     */
    private void Open_Activity_Fragment(int position) {

        if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.title_islamic_wall))) {
            startActivity(new Intent(getActivity(), Islamic_Wall_Activity.class));
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());

        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.title_fast_tracking))) {
            startActivity(new Intent(getActivity(), Fast_Tracking_Activity.class));
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());

        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.title_product))) {
            startActivity(new Intent(getActivity(), Product_Activity.class));
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());

        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.title_drawer_Zakat))) {
            startActivity(new Intent(getActivity(), Zakat_Add_Edit_Activity.class));
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());

        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.greeting_cards))) {
            // These two titles only write a log line; no screen opens and no ad check runs.
            Log.e("click===>", "greeting_cards");
        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.islamic_quiz))) {
            Log.e("click===>", "islamic_quiz");
        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.hujj_journy))) {
            Log.e("click===>", "hujj_journy");
            startActivity(new Intent(getActivity(), HajjJourneyActivity.class));
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        } else {
            // The title is passed unchanged, so it must equal one of the drawer title strings that
            // Set_Fragment recognises, or that screen opens with an empty container.
            Intent intent = new Intent(getActivity(), Open_Activity_Fragment.class);
            intent.putExtra("title", moretabnamearray.get(position));
            startActivity(intent);
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        }
    }

    /**
     * Non-static inner class, so rows can read the enclosing fragment's title list and call its
     * routing method.
     */
    public class MoreTabCustomAdapter extends RecyclerView.Adapter<MoreTabCustomAdapter.ViewHolder> {

        private int[] localDataSet;

        public MoreTabCustomAdapter(int[] dataSet, More_Fragment more_fragment) {
            localDataSet = dataSet;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_more_cat_data, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // Title and icon share the position, so the two arrays must stay in the same order.
            holder.getTextView().setText(moretabnamearray.get(position));
            holder.getImageView().setImageResource(localDataSet[position]);

            // The listener captures the position bound here; a recycled row gets a new listener
            // when it is rebound.
            holder.getll_tab().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Open_Activity_Fragment(position);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The icon array, not the title list, decides how many tiles appear.
            return localDataSet.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final AppCompatImageView img_more;
            private final TextView_Dual_300 txt_more_tab_title;
            private final LinearLayout ll_tab_item;

            public ViewHolder(View view) {
                super(view);

                img_more = view.findViewById(R.id.img_more);
                txt_more_tab_title = view.findViewById(R.id.txt_more_tab_title);
                ll_tab_item = view.findViewById(R.id.ll_tab_item);
            }

            public TextView_Dual_300 getTextView() {
                return txt_more_tab_title;
            }

            public AppCompatImageView getImageView() {
                return img_more;
            }

            public LinearLayout getll_tab() {
                return ll_tab_item;
            }
        }
    }
}
