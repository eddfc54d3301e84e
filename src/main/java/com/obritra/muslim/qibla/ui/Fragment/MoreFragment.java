/*
 * Builds the "More" tab, a three-column grid of feature tiles. Titles come from a string array and
 * icons from a parallel list, and a remotely switched-off feature is removed from both lists at
 * the same index. onCreate prepares the two lists, onCreateView inflates the binding and wires up
 * the grid and the subscription button, and the inner adapter binds tile i to title i and icon i.
 * A tap goes through Open_Activity_Fragment, which compares the tapped title with localized
 * strings to choose the screen to start. The subscription button's visibility follows the stored
 * ad-removal flag, which is reread on resume and after the subscription screen returns OK.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.GridSpacingItemDecoration;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.clickManage.SafeOnClickJava;
import com.obritra.muslim.qibla.databinding.MoreFragmentBinding;
import com.obritra.muslim.qibla.databinding.UserWithoutLoginDialogBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Activity.ActivityRewardedAds;
import com.obritra.muslim.qibla.ui.Activity.FastTrackingActivity;
import com.obritra.muslim.qibla.ui.Activity.GreetingListActivity;
import com.obritra.muslim.qibla.ui.Activity.HajjJourneyActivity;
import com.obritra.muslim.qibla.ui.Activity.IslamicQuizActivity;
import com.obritra.muslim.qibla.ui.Activity.IslamicWallActivity;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.Activity.ProductActivity;
import com.obritra.muslim.qibla.ui.Activity.SubscriptionActivity;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.ui.auth.LoginActivity;
import com.obritra.muslim.qibla.ui.auth.UserProfileActivity;
import com.obritra.muslim.qibla.ui.islamicEducation.IslamicEducationActivity;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppConstants;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreFragment extends Fragment {

    /**
     * Feature switches read from preferences, with AppConstants values as the defaults. Only the
     * value "YES", in any letter case, hides the matching tile.
     */
    private String disabledCrickZop;
    private String disabledIslamicEducation;


    private AppSharedPreference qcp_sharedPreference;
    /**
     * Tile titles, one per grid cell. Index i here must describe the icon at index i of
     * moretab_image_list, because the adapter looks up both lists by the same position.
     */
    private List<String> moretabnamearray;
    /**
     * Icon resource ids in the same order as the titles. The adapter's item count is this list's
     * size, so it must never be longer than the title list.
     */
    private List<Integer> moretab_image_list;
    /**
     * Copy of the "Ad_Remove_Count" preference. When it is true, the subscription button is hidden
     * and Mosques Finder opens without the rewarded-ad step.
     */
    private boolean Ad_Remove_Flag = false;
    private boolean is_login = false;
    /**
     * View binding for the fragment layout. It is set in onCreateView and used by the visibility
     * updates in onResume and in the result callback.
     */
    private MoreFragmentBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences are loaded first because setLanguage and the login and feature flags below
        // all read from them.
        qcp_sharedPreference = AppSharedPreference.getInstance(getActivity());
        // Runs before any string resource is read here, so the titles fetched below see whatever
        // locale it applies.
        setLanguage();
        is_login = qcp_sharedPreference.getBoolean("Is_Login");
        disabledCrickZop = AppSharedPreference.getInstance(requireContext()).getString("android_disabled_criclzop", AppConstants.Companion.getDisabledCrickZop());
        disabledIslamicEducation = AppSharedPreference.getInstance(requireContext()).getString("android_disabled_islamicEducation", AppConstants.Companion.getDisabledIslamicEducation());

        List<String> moretabnameArray_List = Arrays.asList(getResources().getStringArray(R.array.moretab_titlearray));
        // Copied into an ArrayList because the list returned by Arrays.asList is fixed-size, and
        // the removals below would throw UnsupportedOperationException on it.
        moretabnamearray = new ArrayList<>(moretabnameArray_List);

        // Icons in the same order as the title array, 23 entries before any removal. Adding or
        // reordering a tile means changing both lists, or titles and icons no longer line up.
        List<Integer> moretab_image_arrayList = Arrays.asList(R.mipmap.nav_ic_ramadan_timings, R.mipmap.nav_fast_tracking,          //ramadan , fasting tracking
                R.mipmap.nav_ic_monthly_prayer, R.mipmap.nav_ic_islamic_wall, R.mipmap.nav_ic_quran_bookmark,   // monthly prayer , islamic wall , quran bookmarks
                R.mipmap.new_kalima_icon, R.mipmap.new_icon_tasbih, R.drawable.islamic_education, R.mipmap.nav_ic_shop, R.mipmap.nav_ic_mosque_finder, // Kalima , Tasbih , Islamic Education , App Shop , Mosques Finder
                R.mipmap.new_islamic_calender, R.mipmap.new_zakat_cal, R.mipmap.new_icon_allah, R.mipmap.new_icon_dua, R.mipmap.new_icon_greetings,  // Islamic Calander , zakat calculator , Asmaul Husna , Islamic Dua , IslamicGreetingCards
                R.mipmap.new_icon_quiz, R.mipmap.new_icon_hajj, R.mipmap.icon_login, R.mipmap.nav_ic_settings, R.mipmap.nav_ic_info,   //  Quiz , Hajj , login , settings , About
                R.mipmap.live_cricket_score_icon, R.mipmap.gamezop_dashboard, R.mipmap.quizzop);                                        // Live Cricket Score , Gamezop , QuizZop
        moretab_image_list = new ArrayList<>(moretab_image_arrayList);

        // Drop disabled items from both the title and icon lists
        if ("YES".equalsIgnoreCase(disabledCrickZop)) {
            // Removal goes by the title's position, and the same index is removed from the icon
            // list so the two lists stay aligned. Because indexToRemove is a primitive int,
            // List.remove(int) removes by position instead of searching for an equal Integer. A
            // missing title (-1) leaves both lists unchanged. For example, with the title at index
            // 20 of 23, both lists shrink to 22 and every later tile moves up one place.
            int indexToRemove = moretabnamearray.indexOf(getString(R.string.live_cricket_score));
            if (indexToRemove != -1) {
                moretabnamearray.remove(indexToRemove);
                moretab_image_list.remove(indexToRemove);
            }
        }

        if ("YES".equalsIgnoreCase(disabledIslamicEducation)) {
            // Does the same aligned removal for Islamic Education. It runs after the cricket
            // removal, so its index is looked up in the already shortened list.
            int indexToRemove = moretabnamearray.indexOf(getString(R.string.islamic_education));
            if (indexToRemove != -1) {
                moretabnamearray.remove(indexToRemove);
                moretab_image_list.remove(indexToRemove);
            }
        }

        FBAnalytics.onFirebaseEventLog(getActivity(), "more_page_visit");
    }

    /**
     * Applies the saved language only when a non-empty language code is stored. The stored
     * "Language_index" selects the entry from ConstantData's language code array. Any exception,
     * such as an index outside that array, is logged and onCreate carries on.
     */
    private void setLanguage() {
        try {
            if (!qcp_sharedPreference.getString("Language_code", "").equals("")) {
                ConstantData.language_chnages_method(ConstantData.get_language_code(getActivity())[qcp_sharedPreference.getInt("Language_index")], getActivity());
            }

        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The single-argument binding inflate does not attach to a container, so the returned root
        // is attached by the fragment framework.
        binding = MoreFragmentBinding.inflate(getLayoutInflater());
        /*Method to initialize more tab items*/
        MoreTab_Init();
        return binding.getRoot();
    }

    private void MoreTab_Init() {
        int itemspace;
        // Spacing between tiles. Android 12 and 12L (API 31 and 32) get the smaller _7sdp gap in
        // place of _11sdp.
        itemspace = getResources().getDimensionPixelSize(R.dimen._11sdp);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
            itemspace = getResources().getDimensionPixelSize(R.dimen._7sdp);
        }
        binding.moreRecyclview.addItemDecoration(new GridSpacingItemDecoration(3, itemspace));// 3 - for 3 column, space in between
        // The adapter receives the same icon list object, so the removals done in onCreate are
        // already reflected in its item count.
        MoreTabCustomAdapter adapter = new MoreTabCustomAdapter(moretab_image_list);
        binding.moreRecyclview.setAdapter(adapter);

        // Read again from preferences on every view creation, so a change made while the view was
        // gone is picked up.
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        is_login = qcp_sharedPreference.getBoolean("Is_Login");

        if (Ad_Remove_Flag) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the
            // surrounding views keep their positions when the flag changes.
            binding.imgSubscription.setVisibility(View.INVISIBLE);
        } else {
            binding.imgSubscription.setVisibility(View.VISIBLE);
        }
        // The subscription screen is started through the result launcher, so an OK result can
        // refresh the button and reload ads.
        SafeOnClickJava.setSafeOnClickListener(binding.imgSubscription, v -> {
            Intent intent = new Intent(getActivity(), SubscriptionActivity.class);
            someActivityResultLauncher.launch(intent);
        });
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires before the fragment starts. On RESULT_OK it
     * rereads the ad-removal flag, updates the button and asks the host to reload ads. The cast
     * requires the host activity to be MainActivity. Any other result code does nothing.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
            if (Ad_Remove_Flag) {
                binding.imgSubscription.setVisibility(View.INVISIBLE);
            } else {
                binding.imgSubscription.setVisibility(View.VISIBLE);
            }
            ((MainActivity) getActivity()).loadAdmobAds();
        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume because the flag can change while another screen is in front
        // of this one.
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        if (Ad_Remove_Flag) {
            binding.imgSubscription.setVisibility(View.INVISIBLE);
        } else {
            binding.imgSubscription.setVisibility(View.VISIBLE);
        }
    }

    /*
     * To Open Particular Screens or Activities or Inner Fragments
     * Based on item clicks.
     * */
    public void Open_Activity_Fragment(int position) {
        // Dispatch compares the tapped title, ignoring case, with localized strings in this order.
        // The first matching branch wins, and the position only serves to pick the title. Most
        // branches start a dedicated activity and then call AppAdmob's interstitial timer check,
        // with the host cast to MainActivity. Greeting cards, Gamezop, QuizZop, Mosques Finder,
        // live cricket and the fallback skip that call. A title with no branch of its own opens
        // OpenActivityFragment with the title as the "title" extra.
        if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.title_islamic_wall))) {//"Islamic Wall"
            Intent iwall = new Intent(getActivity(), IslamicWallActivity.class);
            startActivity(iwall);
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.title_drawer_Login))) {//Login
            // Login state is reread at tap time, so a login completed elsewhere sends the user to
            // the profile screen instead of the login screen.
            is_login = qcp_sharedPreference.getBoolean("Is_Login");
            if (is_login) {
                Intent login = new Intent(getContext(), UserProfileActivity.class);
                login.putExtra("userProfile", "userProfile");
                startActivity(login);
                AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
            } else {
                Intent login = new Intent(getContext(), LoginActivity.class);
                login.putExtra("Login", "Login");
                startActivity(login);
                AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
            }
        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.title_roza_trac))) { //fasting tracking
            Intent f_track = new Intent(getActivity(), FastTrackingActivity.class);
            startActivity(f_track);
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.title_product))) {//App Shop
            Intent app_shop = new Intent(getActivity(), ProductActivity.class);
            startActivity(app_shop);
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.greeting_cards))) {//Islamic Greeting Cards
            Log.e("click===>", "greeting_cards");
            Intent greeting_cards = new Intent(getActivity(), GreetingListActivity.class);
            startActivity(greeting_cards);
        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.islamic_quiz))) {//Islamic Quiz

            Intent Islamic_quiz = new Intent(getActivity(), IslamicQuizActivity.class);
            startActivity(Islamic_quiz);
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.hujj_journy))) { //Hajj Journey
            Intent intent = new Intent(getActivity(), HajjJourneyActivity.class);
            startActivity(intent);
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.islamic_education))) { //Islamic Education
            Intent islamic_education = new Intent(getActivity(), IslamicEducationActivity.class);
            startActivity(islamic_education);
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.gamezop))) { //Gamezop
            Log.e("gamezopclicked==>", "gamezop");
            ViewUtils.call_gameZop_URL(getActivity());

        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.Quizzop))) {//Quizzop
            Log.e("quizZopclicked==>", "quizZop");
            ViewUtils.call_quizZop_URL(getActivity());
        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.title_drawer_Mosques_Finder))) { //Mosques Finder
            // Without ad removal, Mosques Finder first goes through the rewarded-ad screen with
            // request code 102. onActivityResult opens the finder only when that screen returns
            // RESULT_OK with extras. With ads removed, the finder opens directly. The flag used
            // here is the last value read in onCreateView, onResume or the subscription result.
            if (!Ad_Remove_Flag) {
                Intent intent = new Intent(getActivity(), ActivityRewardedAds.class);
                intent.putExtra("screenType", "Mosques Finder");
                startActivityForResult(intent, 102);
            } else {
                Intent intent = new Intent(getActivity(), OpenActivityFragment.class);
                intent.putExtra("title", moretabnamearray.get(position)); // sending the title of the clicked item to the new activity...
                startActivity(intent);
            }
        } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.live_cricket_score))) {//Live Cricket Score
            ViewUtils.call_live_cricket_URL(getActivity());
        } else {
            Intent intent = new Intent(getActivity(), OpenActivityFragment.class);
            intent.putExtra("title", moretabnamearray.get(position)); // sending the title of the clicked item to the new activity...
            startActivity(intent);

        }
    }


    private void checkForLogin() {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            UserWithoutLoginDialogBinding binding = UserWithoutLoginDialogBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            builder.setView(view);
            final androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            try {
                binding.txtLoginText.setText(getString(R.string.str_create_post_without_login_msg));
                binding.txtDialogOK.setOnClickListener(v -> {
                    try {
                        Intent login = new Intent(getContext(), LoginActivity.class);
                        login.putExtra("IslamicWall", "isIslamicWall");
                        startActivity(login);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Exception ", "" + e);
                    }
                });
                binding.txtCancel.setOnClickListener(v -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
            } catch (Exception e) {
                Log.e("Error playing file:- ", "" + e);
            }
            dialog.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode", "= " + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
                FragmentTransaction ftr = getFragmentManager().beginTransaction();
                MoreFragment moreFragment = new MoreFragment();
                ftr.detach(moreFragment).attach(moreFragment).commit();
            }
            // Pairs with the rewarded-ad launch in Open_Activity_Fragment. A result with no data
            // or no extras does not open the finder, even when it is RESULT_OK.
            if (requestCode == 102) {
                if (data != null && data.getExtras() != null) {
                    Log.e("RESULT", "RESULT_OK");
                    Intent intent = new Intent(getActivity(), OpenActivityFragment.class);
                    intent.putExtra("title", getResources().getString(R.string.title_drawer_Mosques_Finder)); // sending the title of the clicked item to the new activity...
                    startActivity(intent);
                }
            }
        }
    }

    //Adapter class for the more tab grid items
    public class MoreTabCustomAdapter extends RecyclerView.Adapter<MoreTabCustomAdapter.ViewHolder> {
        /**
         * Shares the fragment's icon list. Titles are read directly from the enclosing fragment's
         * moretabnamearray at the same position, which is why this is an inner class rather than a
         * static one.
         */
        private final List<Integer> localDataSet;

        /**
         * Provide a reference to the type of views that you are using
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private final AppCompatImageView img_more;
            private final TextView txt_more_tab_title;
            private final LinearLayout ll_tab_item;

            public ViewHolder(View view) {
                super(view);
                // Storing each views reference .
                img_more = view.findViewById(R.id.img_more);
                txt_more_tab_title = view.findViewById(R.id.txt_more_tab_title);
                ll_tab_item = view.findViewById(R.id.ll_tab_item);
            }

            public TextView getTextView() {
                return txt_more_tab_title;
            }

            public AppCompatImageView getImageView() {
                return img_more;
            }

            public LinearLayout getll_tab() {
                return ll_tab_item;
            }
        }

        public MoreTabCustomAdapter(List<Integer> dataSet) {
            localDataSet = dataSet;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Creating a new view.
            View itemview = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_more_cat_data, viewGroup, false);

            return new ViewHolder((itemview));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // Title and icon come from the two parallel lists at the same position. The login tile
            // then overrides both according to login state.
            viewHolder.getTextView().setText(moretabnamearray.get(position));
            viewHolder.getImageView().setImageResource(localDataSet.get(position));

            // All three branches set the same fully transparent color filter. They differ only in
            // the login tile's text and icon swap.
            if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.gamezop)) ||
                    moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.Quizzop))) {
                viewHolder.getImageView().setColorFilter(ContextCompat.getColor(getActivity(), R.color.fully_transparent_color));
            } else if (moretabnamearray.get(position).equalsIgnoreCase(getResources().getString(R.string.Log_in))) {
                // The login tile is matched by the Log_in string. Its label becomes the profile
                // title or the login title according to the stored flag, which is checked again on
                // every bind.
                is_login = qcp_sharedPreference.getBoolean("Is_Login");
                if (is_login) {
                    viewHolder.getTextView().setText(getContext().getText(R.string.my_profile));
                    viewHolder.getImageView().setImageResource(R.mipmap.icon_user_profile);
                } else {
                    viewHolder.getTextView().setText(getContext().getText(R.string.title_drawer_Login));
                    viewHolder.getImageView().setImageResource(R.mipmap.icon_login);
                }

                viewHolder.getImageView().setColorFilter(ContextCompat.getColor(getActivity(), R.color.fully_transparent_color));
            } else {
                viewHolder.getImageView().setColorFilter(ContextCompat.getColor(getActivity(), R.color.fully_transparent_color));
            }

            // The click lambda captures the position passed at bind time, so the tile opens
            // whatever title sits at that index in moretabnamearray.
            SafeOnClickJava.setSafeOnClickListener(viewHolder.getll_tab(), view -> {
                Open_Activity_Fragment(position);
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the icon list, so binding index i assumes the title list has at
            // least as many entries.
            return localDataSet.size();
        }
    }
}
