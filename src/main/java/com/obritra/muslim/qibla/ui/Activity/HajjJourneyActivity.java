/*
 * Shows the Hajj journey as a swipeable ViewPager2 of 16 illustrated cards. Each card opens a
 * details screen, and a header button opens a map dialog. onCreate sets up the header, the page
 * transformer and the pager content, in that order, then decides on the banner ad and reads the
 * theme mode. getHajjDetails fills main_dataArrayList, and the inner adapter holds a reference to
 * that same list. The adapter reads the activity's app_mode and gson fields when it binds a card.
 * A tapped card's data goes to HajjJourneyDetailsActivity as JSON.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.ZoomOutPageTransformer;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.clickManage.SafeOnClickJava;
import com.obritra.muslim.qibla.databinding.ActivityHajjJourneyBinding;
import com.obritra.muslim.qibla.databinding.DailogHajjMapBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.model.HajjJourneyData;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HajjJourneyActivity extends BaseActivityMain {
    private ActivityHajjJourneyBinding binding;
    private List_ItemsAdapter list_itemsAdapter;
    /**
     * Index of the page last selected, updated by pageChangeCallback on every page change.
     */
    private int pager_position = 1;
    private ArrayList<HajjJourneyData> main_dataArrayList = new ArrayList<>();
    private LinearLayout adContainerView;
    /**
     * Read from preferences in onCreate; when true, no banner is loaded and the container's
     * visibility is left as the layout sets it.
     */
    private boolean Ad_Remove_Flag = false;
    /**
     * Theme mode read from preferences; populateItemRows uses it to pick the light or dark
     * background for each card's text area.
     */
    private int app_mode = 0;
    private Gson gson = new Gson();
    private AppSharedPreference qcp_sharedPreference;
    /**
     * The map dialog currently built by showHajjMap, kept as a field so the close button's
     * listener can dismiss it.
     */
    private AlertDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHajjJourneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Preferences are fetched before anything else because the ad flag and theme mode below
        // are read from them.
        qcp_sharedPreference = AppSharedPreference.getInstance(this);
        Action_Bar_setup();
        initView();
        manageLayout();

        FBAnalytics.onFirebaseEventLog(HajjJourneyActivity.this, "hajj_journey_page_visit");

        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        adContainerView = findViewById(R.id.ad_view_container);
        if (!Ad_Remove_Flag) {
            AppAdmob.Companion.loadBannerAds(this, adContainerView, "high");
            adContainerView.setVisibility(View.VISIBLE);
        }

        app_mode = qcp_sharedPreference.getInt("KEY_Theme", ConstantData.MODE_DEFAULT);
    }

    /**
     * Sets the header title and wires the back arrow to finish and the option icon to showHajjMap;
     * any exception is logged and leaves the header partly set up.
     */
    private void Action_Bar_setup() {
        try {
            binding.llHeaderHajjJourney.txtHeaderTitle.setText(getResources().getString(R.string.title_Hajj_Journey));
            SafeOnClickJava.setSafeOnClickListener((binding.llHeaderHajjJourney.imgBackArrow), view -> finish());
            binding.llHeaderHajjJourney.imgOption.setVisibility(View.VISIBLE);
            binding.llHeaderHajjJourney.imgOption.setImageResource(R.mipmap.hujj_journy_dasbord);
            SafeOnClickJava.setSafeOnClickListener((binding.llHeaderHajjJourney.imgOption), view -> showHajjMap());
        } catch (Exception e) {
            Log.e("Action_Bar_setup Exception", "=" + e.toString());
        }
    }

    private void initView() {
        binding.pager.setPageTransformer(new ZoomOutPageTransformer());
    }

    /**
     * Builds the list fresh, fills it, then binds it to the pager and the page indicator. The
     * indicator is attached after setAdapter so it can see the pager's pages.
     */
    private void manageLayout() {
        main_dataArrayList = new ArrayList<>();
        Log.e("main_dataArrayList ", "before = " + main_dataArrayList.size());
        getHajjDetails();
        Log.e("main_dataArrayList ", "after = " + main_dataArrayList.size());
        // The two-argument constructor is used because populateItemRows needs the context to load
        // the background drawables.
        list_itemsAdapter = new List_ItemsAdapter(HajjJourneyActivity.this, main_dataArrayList);
        binding.pager.setAdapter(list_itemsAdapter);
        binding.inkPageIndicator.setViewPager(binding.pager);
        binding.pager.setCurrentItem(0, true);
        // The limit equals the list size, 16 here, so every page is kept built while the user
        // swipes.
        binding.pager.setOffscreenPageLimit(main_dataArrayList.size());
        // The callback field is set when the object is created, before onCreate runs, so it is
        // non-null here.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);

    }

    /**
     * Appends the 16 cards in display order: five for the meeqat section, five for day 1, two for
     * day 2, two for day 3 and two for days 4–6. Each entry takes an image resource, two text
     * strings and a section heading. The last argument is a string resource only on the first card
     * of each day group. It is null on the other cards and an empty string on the first card.
     * Either way populateItemRows hides that line.
     */
    private void getHajjDetails() {
        HajjJourneyData data = new HajjJourneyData(
                R.mipmap.hajj_meeqat_img_1,
                getString(R.string.hajj_meeqat_img_1_title),
                getString(R.string.hajj_meeqat_img_1_text),
                getString(R.string.hajj_meeqat),
                ""
        );
        main_dataArrayList.add(data);
        HajjJourneyData data1 = new HajjJourneyData(
                R.mipmap.hajj_meeqat_img_2,
                getString(R.string.hajj_meeqat_img_2_title),
                getString(R.string.hajj_meeqat_img_2_text),
                getString(R.string.hajj_meeqat),
                null
        );
        main_dataArrayList.add(data1);

        HajjJourneyData data2 = new HajjJourneyData(
                R.mipmap.hajj_meeqat_img_3,
                getString(R.string.hajj_meeqat_img_3_title),
                getString(R.string.hajj_meeqat_img_3_text),
                getString(R.string.hajj_meeqat),
                null
        );
        main_dataArrayList.add(data2);

        HajjJourneyData data3 = new HajjJourneyData(
                R.mipmap.hajj_meeqat_img_4,
                getString(R.string.hajj_meeqat_img_4_title),
                getString(R.string.hajj_meeqat_img_4_text),
                getString(R.string.hajj_meeqat),
                null
        );
        main_dataArrayList.add(data3);
        HajjJourneyData data4 = new HajjJourneyData(
                R.mipmap.hajj_meeqat_img_5,
                getString(R.string.hajj_meeqat_img_5_title),
                getString(R.string.hajj_meeqat_img_5_text),
                getString(R.string.hajj_meeqat),
                null
        );
        main_dataArrayList.add(data4);

        HajjJourneyData data5 = new HajjJourneyData(
                R.mipmap.day1_img_1,
                getString(R.string.day_1_img_1_title),
                getString(R.string.day_1_img_1_text),
                getString(R.string.hajj_day_1),
                getString(R.string.dhulhijjah_8)
        );
        main_dataArrayList.add(data5);

        HajjJourneyData data6 = new HajjJourneyData(
                R.mipmap.day1_img_2,
                getString(R.string.day_1_img_2_title),
                getString(R.string.day_1_img_2_text),
                getString(R.string.hajj_day_1),
                null
        );
        main_dataArrayList.add(data6);
        HajjJourneyData data7 = new HajjJourneyData(
                R.mipmap.day1_img_3,
                getString(R.string.day_1_img_3_title),
                getString(R.string.day_1_img_3_text),
                getString(R.string.hajj_day_1),
                null
        );
        main_dataArrayList.add(data7);

        HajjJourneyData data8 = new HajjJourneyData(
                R.mipmap.day1_img_4,
                getString(R.string.day_1_img_4_title),
                getString(R.string.day_1_img_4_text),
                getString(R.string.hajj_day_1),
                null
        );
        main_dataArrayList.add(data8);
        HajjJourneyData data9 = new HajjJourneyData(
                R.mipmap.day1_img_5,
                getString(R.string.day_1_img_5_title),
                getString(R.string.day_1_img_5_text),
                getString(R.string.hajj_day_1),
                null
        );
        main_dataArrayList.add(data9);

        HajjJourneyData data10 = new HajjJourneyData(
                R.mipmap.day2_img_1,
                getString(R.string.day_2_img_1_title),
                getString(R.string.day_2_img_1_text),
                getString(R.string.hajj_day_2),
                getString(R.string.dhulhijjah_9)
        );
        main_dataArrayList.add(data10);

        HajjJourneyData data11 = new HajjJourneyData(
                R.mipmap.day2_img_2,
                getString(R.string.day_2_img_2_title),
                getString(R.string.day_2_img_2_text),
                getString(R.string.hajj_day_2),
                null
        );
        main_dataArrayList.add(data11);

        HajjJourneyData data12 = new HajjJourneyData(
                R.mipmap.day3_img_1,
                getString(R.string.day_3_img_1_title),
                getString(R.string.day_3_img_1_text),
                getString(R.string.hajj_day_3),
                getString(R.string.dhulhijjah_10)
        );
        main_dataArrayList.add(data12);

        HajjJourneyData data13 = new HajjJourneyData(
                R.mipmap.day1_img_1,
                getString(R.string.day_3_img_2_title),
                getString(R.string.day_3_img_2_text),
                getString(R.string.hajj_day_3),
                null
        );
        main_dataArrayList.add(data13);

        HajjJourneyData data14 = new HajjJourneyData(
                R.mipmap.day1_img_5,
                getString(R.string.day_4_6_img_1_title),
                getString(R.string.day_4_6_img_1_text),
                getString(R.string.hajj_day_4_6),
                getString(R.string.dhulhijjah_11_13)
        );
        main_dataArrayList.add(data14);

        HajjJourneyData data15 = new HajjJourneyData(
                R.mipmap.day45_img_2,
                getString(R.string.day_4_6_img_2_title),
                getString(R.string.day_4_6_img_2_text),
                getString(R.string.hajj_day_4_6),
                null
        );
        main_dataArrayList.add(data15);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Only records the selected position; onPageScrolled just defers to the base class.
     */
    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            pager_position = position;
        }
    };

    /**
     * Adapter for the pager. It shares the activity's list rather than copying it, so changes made
     * through updateData_Position are visible in main_dataArrayList too.
     */
    public class List_ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<HajjJourneyData> main_dataArrayList_adpt;
        private Context context;

        public List_ItemsAdapter(ArrayList<HajjJourneyData> main_dataArrayList) {
            this.main_dataArrayList_adpt = main_dataArrayList;
        }

        public List_ItemsAdapter(Context ctx, ArrayList<HajjJourneyData> main_dataArrayList) {
            this.main_dataArrayList_adpt = main_dataArrayList;
            this.context = ctx;
        }


        /**
         * Replaces one entry and redraws only that page. pos must be between 0 and size minus 1,
         * or ArrayList.set throws IndexOutOfBoundsException.
         */
        public void updateData_Position(HajjJourneyData main_data, int pos) {
            this.main_dataArrayList_adpt.set(pos, main_data);
            this.notifyItemChanged(pos);
        }

        /**
         * Swaps in a new list reference and redraws every page. Afterwards the adapter no longer
         * shares main_dataArrayList.
         */
        public void updateData(ArrayList<HajjJourneyData> dataArrayList) {
            this.main_dataArrayList_adpt = dataArrayList;
            this.notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_hajj_journey, parent, false);
            return new ItemViewHolder(v);
        }

        /**
         * Dispatches on the holder's type: ItemViewHolder gets full card content, and
         * LoadingViewHolder goes to showLoadingView.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof ItemViewHolder) {
                populateItemRows((ItemViewHolder) holder, position);
            } else if (holder instanceof LoadingViewHolder) {
                showLoadingView((LoadingViewHolder) holder, position);
            }

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero pages instead of throwing.
            return main_dataArrayList_adpt == null ? 0 : main_dataArrayList_adpt.size();
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            private View itemView;
            private CardView card_main;
            private LinearLayout ll_desc_text;
            private TextView tv_main_title, tv_main_sub_title;
            private TextView title, subtitle;
            public ImageView icon;

            public ItemViewHolder(View v) {
                super(v);
                this.itemView = v;
                card_main = itemView.findViewById(R.id.card_main);
                ll_desc_text = itemView.findViewById(R.id.ll_desc_text);
                tv_main_title = itemView.findViewById(R.id.tv_main_title);
                tv_main_sub_title = itemView.findViewById(R.id.tv_main_sub_title);
                title = itemView.findViewById(R.id.title);
                subtitle = itemView.findViewById(R.id.subtitle);
                icon = itemView.findViewById(R.id.icon);
            }
        }

        private class LoadingViewHolder extends RecyclerView.ViewHolder {

            ContentLoadingProgressBar progressBar;

            public LoadingViewHolder(View view) {
                super(view);
                progressBar = view.findViewById(R.id.progressBar);
            }
        }

        /**
         * Fills one card. It picks the background from app_mode and hides each heading line whose
         * text is null or empty. It loads the image through Picasso and attaches the click
         * handlers.
         */
        private void populateItemRows(ItemViewHolder holder, int position) {

            final HajjJourneyData data = main_dataArrayList_adpt.get(position);
            // MODE_DEFAULT and MODE_DAY both use the light rounded background, and any other mode
            // value gets the dark one.
            if (app_mode == ConstantData.MODE_DEFAULT || app_mode == ConstantData.MODE_DAY) {
                holder.ll_desc_text.setBackground(ContextCompat.getDrawable(context, R.drawable.bottom_corner_rounded));
            } else {
                holder.ll_desc_text.setBackground(ContextCompat.getDrawable(context, R.drawable.bottom_corner_rounded_dark));
            }

            String main_title = data.getMain_title();
            String main_subTitle = data.getMain_subTitle();

            // TextUtils.isEmpty is true for both null and "". For example, the first card's "" and
            // the second card's null both hide this view. The text is also cleared so a recycled
            // view keeps no stale string.
            if (TextUtils.isEmpty(main_title)) {
                holder.tv_main_title.setVisibility(View.GONE);
                holder.tv_main_title.setText("");
            } else {
                holder.tv_main_title.setVisibility(View.VISIBLE);
                holder.tv_main_title.setText(main_title);
            }
            if (TextUtils.isEmpty(main_subTitle)) {
                holder.tv_main_sub_title.setVisibility(View.GONE);
                holder.tv_main_sub_title.setText("");
            } else {
                holder.tv_main_sub_title.setVisibility(View.VISIBLE);
                holder.tv_main_sub_title.setText(main_subTitle);
            }
            holder.title.setText(data.getTitle());
            holder.subtitle.setText(data.getSubTitle());

            // The placeholder shows while the resource loads and replaces the image if the load
            // fails.
            Picasso.get().load(data.getImageId())
                    .placeholder(R.mipmap.placeholder_new)
                    .error(R.mipmap.placeholder_new)
                    .into(holder.icon);

            // The bound position is stored as the tag so the click handler reads the position this
            // view was last bound to, not one captured earlier.
            holder.itemView.setTag(position);
            SafeOnClickJava.setSafeOnClickListener((holder.itemView), view -> {
                // The tag is the Integer set above, so toString and parseInt turn it back into the
                // same index.
                int selectedPosition = Integer.parseInt(view.getTag().toString());
                final HajjJourneyData data1 = main_dataArrayList_adpt.get(selectedPosition);

                Intent i = new Intent(HajjJourneyActivity.this, HajjJourneyDetailsActivity.class);
                // The whole entry is passed as a Gson JSON string under "Data", with its index
                // under "position".
                i.putExtra("Data", gson.toJson(data1));
                i.putExtra("position", selectedPosition);

                startActivity(i);
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Integer.parseInt(v.getTag().toString());

                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

        private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        }

    }


    /**
     * Builds a new dialog on each call from the map layout. The window is made transparent so only
     * the layout's own background shows. The dialog is stored in alert before the close listener
     * is set, so dismiss acts on this dialog.
     */
    private void showHajjMap() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            DailogHajjMapBinding binding;
            binding = DailogHajjMapBinding.inflate(getLayoutInflater());

            builder.setView(binding.getRoot());
            alert = builder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // If loading the map image or wiring the close button fails, the error is logged and
            // the dialog is still shown.
            try {
                Picasso.get()
                        .load(R.mipmap.hajj_map2)
                        .placeholder(R.mipmap.hajj_map2)
                        .error(R.mipmap.hajj_map2)
                        .into(binding.imgHajjMap);

                SafeOnClickJava.setSafeOnClickListener((binding.imgClose), view -> alert.dismiss());
            } catch (Exception e) {
                Log.e("Exception ", "" + e.toString());
            }

            alert.show();
        } catch (Exception e) {
            Log.e("Exception ", "" + e.toString());
        }
    }

}
