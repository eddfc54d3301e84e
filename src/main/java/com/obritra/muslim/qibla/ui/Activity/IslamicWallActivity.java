/*
 * Shows a live, paged wall of approved community posts from the Firestore "Community_Post"
 * collection, and lets the user write a new post (plain text, or with an image picked in
 * IslamicGalleryActivity) and like or unlike posts. onCreate and onResume first make sure an
 * anonymous Firebase sign-in exists. Then get_post_list_from_firebase attaches a snapshot listener
 * for the newest 30 approved posts. Scrolling to the bottom of the NestedScrollView calls
 * get_post_list_from_firebase_pagging, which attaches one more listener starting after the last
 * loaded timestamp. Every listener writes into the one shared list that the inner
 * Post_List_Adapter renders, and every registration is kept so that a reload or onDestroy can
 * remove them all.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.IslamicWallActivityBinding;
import com.obritra.muslim.qibla.databinding.PostUplodedSuccessfullyDialogBinding;
import com.obritra.muslim.qibla.databinding.UserWithoutLoginDialogBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.auth.LoginActivity;
import com.obritra.muslim.qibla.ui.model.CommuintyPostData;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.AppToast;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.obritra.muslim.qibla.utils.KeyboardUtils;
import com.obritra.muslim.qibla.utils.NetworkUtils;
import com.obritra.muslim.qibla.utils.ViewUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Every clickable view in the screen, including the header icons, routes to the single onClick
 * below, which picks the action by view id.
 */
public class IslamicWallActivity extends BaseActivityMain implements View.OnClickListener {
    private AlertDialog alert;
    /**
     * User_UUId is the Firebase uid, or null while no user is signed in. Str_post_Type holds a
     * localized string resource that is both shown on screen and stored as the post's post_type.
     * city_name stays empty until the geocoder thread fills it in.
     */
    private String User_UUId = null , Str_post_Type = "", Profile_image_url = "", profile_name = "", str_today_date = "", city_name = "";
    private FirebaseFirestore firestore;
    private FirebaseAuth mFirebaseAuth;
    /**
     * Reassigned by every write: a new post in send_post_to_firebase and an existing post in
     * postLikesDisLikes.
     */
    private DocumentReference mdocRef;
    /**
     * postListener watches the first page. pageListeners collects one registration per extra page
     * loaded since the last reset, so all of them can be removed together.
     */
    private ListenerRegistration postListener;
    private final ArrayList<ListenerRegistration> pageListeners = new ArrayList<>();
    private AppSharedPreference qcp_sharedPreference;
    private boolean is_login;
    /**
     * Used only to delay finish() by a second after the back arrow is tapped.
     */
    private final Handler handler_delay = new Handler();
    /**
     * Must match the check in onActivityResult, which reads the picked image url only for this
     * request.
     */
    private static final int REQUEST_CODE = 1;
    private String str_post_selectd_image_url = "";
    /**
     * Holds the count computed by the latest like or unlike tap. postLikesDisLikes reads it in its
     * success callback, so a second tap before the first write finishes changes the value the
     * first callback applies.
     */
    private int likes_count;
    private Post_List_Adapter post_ListAdapter;
    private final ArrayList<CommuintyPostData> coumminty_post_data_list = new ArrayList<>();
    private IslamicWallActivityBinding binding;
    /**
     * Timestamps are kept as strings. startAfter_firebase_query is the cursor passed to the paging
     * query. stopAfter is the timestamp of the last listed post, and startAfter is the value
     * stopAfter had before the latest ADDED change. The scroll listener pages only when the two
     * differ. For example, if the last ADDED moved the tail from "5000" to "4000", startAfter is
     * "5000" and stopAfter is "4000".
     */
    private String update_timestamp="0", startAfter_firebase_query="0", startAfter="0",stopAfter="0";
    private final int paging_limit = 30;
    /**
     * Counts the pages requested since the last reset, starting at 1 for the first page.
     */
    private int pagging_counter = 1;
    /**
     * True when the list holds at least paging_limit times pagging_counter posts, meaning a
     * further page may exist. For example, after page 2 this is true only at 60 or more posts.
     */
    private boolean loading=false;
    private final String TAG="Islamic_Wall_Activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated through view binding, and the binding is set as the content view
        // before any view is touched below.
        super.onCreate(savedInstanceState);
        binding=IslamicWallActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FBAnalytics.Companion.onFirebaseEventLog(this,"islamic_wall_post_list_page_visit");
        Action_Bar_setup();
        firestore = FirebaseFirestore.getInstance();
        mFirebaseAuth = FirebaseAuth.getInstance();
        // getUid() returns null when nobody is signed in yet. signIn and the header compose button
        // refresh this value later.
        User_UUId = mFirebaseAuth.getUid();
        // Overwritten with "0" as soon as get_post_list_from_firebase runs.
        update_timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
        qcp_sharedPreference = AppSharedPreference.getInstance(IslamicWallActivity.this);
        Str_post_Type = getResources().getString(R.string.dua_request);
        is_login = qcp_sharedPreference.getBoolean("Is_Login");
        // The flag defaults to false, so the banner is loaded unless the stored flag is true.
        boolean isAdRemoved = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);


        binding.llIslamicGallery.setOnClickListener(this);
        binding.llReqDua.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.txtNewPost.setOnClickListener(this);


        // Looked up by id rather than through the binding, and kept hidden unless ads are loaded
        // into it.
        LinearLayout adContainer = findViewById(R.id.ad_view_container);
        if(!isAdRemoved){
            AppAdmob.Companion.loadBannerAds(IslamicWallActivity.this, adContainer,"high");
            adContainer.setVisibility(View.VISIBLE);
        }

        invalidateOptionsMenu();

        // This day string is written into the post_date field of every post sent from this screen,
        // and it is refreshed each time the compose panel opens.
        str_today_date = getDateCurrentTimeZone();

        // Starts the background geocoder lookup that fills city_name for new posts.
        display_city_state_country();

        // The same check runs again in onResume. Each load removes earlier listeners and clears
        // the list first, so the second call restarts the feed instead of duplicating it.
        boolean isAnnonymousLogin = qcp_sharedPreference.getBoolean("IS_ANNONYMOUS_LOGIN");

        try {
            // Without a stored anonymous login, signing in comes first and its success callback
            // loads the list. Otherwise the list loads directly, but only when the network is up.
            if (!isAnnonymousLogin) {
                anonymousUser_Login();
            }else {
                if(NetworkUtils.Companion.isNetworkAvailable(IslamicWallActivity.this)){
                    get_post_list_from_firebase();
                }
            }
        }catch (Exception e){
            Log.e(TAG,"isAnnonymousLogin Exception" + e);
        }

        // Runs the header compose branch of onClick at startup. A logged-in user gets the compose
        // panel open, and anyone else gets the login prompt dialog.
        binding.llHeaderIslamicpost.imgOption.performClick();

        // Scrolling is left to the outer NestedScrollView, whose scroll listener below drives
        // paging. The RecyclerView itself never reports reaching its end.
        binding.recylviewPostList.setNestedScrollingEnabled(false);

        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public void onScrollChange(@NonNull NestedScrollView view, int i, int scrollY, int i2, int oldScrollY) {
                if (view.getChildAt(view.getChildCount() - 1) != null) {
                    // Fires when the scroll has reached the bottom while moving down. For example,
                    // with a child 3000 px tall and a view 1000 px tall, any downward scroll
                    // reaching scrollY 2000 counts.
                    if (scrollY >= view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight() && scrollY > oldScrollY) {
                        // Reached bottom
                        Log.e(TAG,"view startAfter" + startAfter);
                        Log.e(TAG,"view stopAfter" + stopAfter);
                        if (loading) {
                            if(!startAfter.equalsIgnoreCase(stopAfter)) {
                                // Cleared before the request so that more scroll events cannot
                                // start a second page. Only an ADDED change in the page listener
                                // sets it again.
                                loading = false;
                                get_post_list_from_firebase_pagging();
                            }
                        }
                    }
                }
            }
        });

    }


    /**
     * Restarts the feed from the newest posts. It resets the paging cursors and the page counter,
     * drops every listener, empties the shared list and attaches a single first-page listener.
     */
    private void get_post_list_from_firebase() {
        update_timestamp="0";
        startAfter_firebase_query="0";
        startAfter="0";
        stopAfter="0";
        pagging_counter=1;

        binding.recylviewPostList.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Listeners are removed before the list is cleared, so no callback from an earlier query
        // can refill the list after the reset.
        remove_post_listeners();
        coumminty_post_data_list.clear();

        try {
            // Only documents whose is_approval field is the string "1" are listed, newest first,
            // at most paging_limit of them. The timestamp field is written as a decimal string, so
            // Firestore orders it as text. Millisecond strings of equal length sort the same way
            // as their numbers.
            postListener = firestore.collection("Community_Post").
                    whereEqualTo("is_approval", "1").
                    orderBy("timestamp", Query.Direction.DESCENDING).
                    limit(paging_limit).
                    addSnapshotListener((value, e) -> {
                        // On a listener error the current list is left untouched.
                        if (e != null) {
                            Log.e(TAG, "New FirebaseFirestoreException ", e);
                            return;
                        }
                        if (value != null) {
                            // The progress bar is hidden on any snapshot, including an empty one.
                            binding.progressBar.setVisibility(View.GONE);
                            // The first snapshot reports every matching document as ADDED. Later
                            // snapshots report only what changed since the previous one.
                            for (DocumentChange dc : value.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            Log.e(TAG, "New Post: " + dc.getDocument().getData());
                                            CommuintyPostData commuintyPostData = dc.getDocument().toObject(CommuintyPostData.class);
                                            // A new post goes where the query places it, newest first.
                                            int at = 0;
                                            while (at < value.getDocuments().size() && !value.getDocuments().get(at).getId().equals(dc.getDocument().getId())) at++;
                                            coumminty_post_data_list.add(Math.min(at, coumminty_post_data_list.size()), commuintyPostData);
                                            // A full first page (30 posts) is what allows the
                                            // scroll listener to request the next page.
                                            loading = coumminty_post_data_list.size() >= paging_limit;
                                            startAfter = stopAfter;
                                            // The cursor always follows the tail of the shared
                                            // list, which is the oldest post loaded so far.
                                            startAfter_firebase_query = coumminty_post_data_list.get(coumminty_post_data_list.size() - 1).getTimestamp();
                                            stopAfter = coumminty_post_data_list.get(coumminty_post_data_list.size() - 1).getTimestamp(); // stop at
                                            Log.e(TAG, "startAfter" + startAfter);
                                            Log.e(TAG, "stopAfter" + stopAfter);
                                            Log.e(TAG, "post_data_list" + coumminty_post_data_list.size());
                                            try {
                                                if (coumminty_post_data_list.size() > 0) {
                                                    // The adapter and layout manager are rebuilt on
                                                    // every ADDED change and the view jumps back to the
                                                    // top, so a newly arrived post is shown first.
                                                    // post_ListAdapter is set here, at the first ADDED
                                                    // change.
                                                    post_ListAdapter = new Post_List_Adapter(coumminty_post_data_list, IslamicWallActivity.this);
                                                    binding.recylviewPostList.setLayoutManager(new LinearLayoutManager(IslamicWallActivity.this));
                                                    binding.recylviewPostList.setAdapter(post_ListAdapter);
                                                    binding.recylviewPostList.smoothScrollToPosition(0);
                                                    binding.nestedScrollView.scrollTo(0, 0);
                                                    post_ListAdapter.notifyDataSetChanged();
                                                    binding.recylviewPostList.setVisibility(View.VISIBLE);
                                                    binding.progressBar.setVisibility(View.GONE);
                                                }
                                            } catch (Exception exception3) {
                                                Log.e(TAG, " smoothScrollToPosition " + exception3.toString());
                                            }

                                        } catch (Exception exception) {
                                            Log.e(TAG, " ADDED " + exception.toString());
                                        }
                                        break;
                                    case MODIFIED:
                                        Log.e(TAG, "Modified Post: " + dc.getDocument().getData());
                                        // A changed post replaces every list entry whose post_id
                                        // matches the document id, ignoring case.
                                        // send_post_to_firebase stores the document id as post_id,
                                        // which is what makes this match work.
                                        CommuintyPostData local_data = dc.getDocument().toObject(CommuintyPostData.class);
                                        String document_id = dc.getDocument().getId();
                                        for (int i = 0; i < coumminty_post_data_list.size(); i++) {
                                            String post_id = coumminty_post_data_list.get(i).getPost_id();
                                            if (document_id.equalsIgnoreCase(post_id)) {
                                                coumminty_post_data_list.set(i, local_data);//replace post data
                                            }
                                        }
                                        post_ListAdapter.updateData(coumminty_post_data_list);
                                        break;
                                    // Firestore reports REMOVED when a document is deleted, stops
                                    // matching the is_approval filter, or drops out of the 30-post
                                    // window because newer posts pushed it out. In every case it
                                    // is removed from the shown list.
                                    case REMOVED:
                                        Log.e(TAG, "Removed Post: " + dc.getDocument().getData());
                                        remove_post(dc.getDocument().getId());
                                        break;
                                }
                            }
                        }
                    });
        } catch (Exception exception) {
            Log.e(TAG, "New Exception: " + exception);
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before the activity is torn down, so no snapshot callback touches
        // the binding after destruction.
        remove_post_listeners();
        super.onDestroy();
    }

    /**
     * Removes the first-page listener and every page listener, then forgets the page
     * registrations, so the next reload starts with none.
     */
    private void remove_post_listeners() {
        if (postListener != null) postListener.remove();
        for (ListenerRegistration r : pageListeners) r.remove();
        pageListeners.clear();
    }

    /** Drops a post deleted from the store, or no longer approved, from the shown list. */
    private void remove_post(String post_id) {
        // The loop walks backwards so that removing an entry does not shift entries not yet
        // visited, and every duplicate with the same id is dropped.
        for (int i = coumminty_post_data_list.size() - 1; i >= 0; i--) {
            if (post_id.equalsIgnoreCase(coumminty_post_data_list.get(i).getPost_id())) {
                coumminty_post_data_list.remove(i);
            }
        }
        if (post_ListAdapter != null) {
            post_ListAdapter.updateData(coumminty_post_data_list);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume, so a name or photo saved on the login screen shows up when the
        // user comes back.
        profile_name = qcp_sharedPreference.getString("name", "");
        Profile_image_url = qcp_sharedPreference.getString("Photo Url", "");
        Log.e(TAG,"Profile_image_url" + Profile_image_url);
        Log.e(TAG,"onResume");
        set_user_data();

        boolean isAnnonymousLogin = qcp_sharedPreference.getBoolean("IS_ANNONYMOUS_LOGIN");

        try {
            // This repeats the onCreate check, and on the loaded path it also shows the compose
            // panel.
            if (!isAnnonymousLogin) {
                anonymousUser_Login();
            }else {
                if(NetworkUtils.Companion.isNetworkAvailable(IslamicWallActivity.this)){
                    get_post_list_from_firebase();
                    binding.llCreatePost.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            Log.e(TAG,"isAnnonymousLogin Exception" + e);
        }

    }

    /**
     * Loads the next page after the current tail. Its listener appends new posts, and it handles
     * changes and removals the same way as the first-page listener.
     */
    private void get_post_list_from_firebase_pagging() {

        // Incremented before the query, so the loading threshold below counts this page. For
        // example, the second page compares the list size with 60.
        pagging_counter += 1;
        try {
            pageListeners.add(firestore.collection("Community_Post").
                    whereEqualTo("is_approval","1").
                    orderBy("timestamp", Query.Direction.DESCENDING).
                    startAfter(startAfter_firebase_query).
                    limit(paging_limit).
                    addSnapshotListener((value, e) -> {
                        if (e != null) {
                            Log.e(TAG, "New FirebaseFirestoreException ", e);
                            return;
                        }
                        if (value != null) {
                            for (DocumentChange dc : value.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        Log.e(TAG, "New Post: " + dc.getDocument().getData());
                                        CommuintyPostData commuintyPostData = dc.getDocument().toObject(CommuintyPostData.class);
                                        // Posts from later pages are always appended at the end
                                        // and announced with notifyItemInserted at the last index,
                                        // instead of being positioned like on the first page.
                                        coumminty_post_data_list.add(commuintyPostData);
                                        // The threshold grows with the pages requested. For
                                        // example, on page 3 the next page is allowed only once 90
                                        // posts are listed.
                                        loading = coumminty_post_data_list.size() >= (paging_limit * pagging_counter);
                                        startAfter = stopAfter;
                                        startAfter_firebase_query = coumminty_post_data_list.get(coumminty_post_data_list.size() - 1).getTimestamp();
                                        stopAfter = coumminty_post_data_list.get(coumminty_post_data_list.size() - 1).getTimestamp(); // stop at
                                        Log.e(TAG, "pagging startAfter" + startAfter);
                                        Log.e(TAG, "pagging stopAfter" + stopAfter);
                                        Log.e(TAG, "post_data_list" + coumminty_post_data_list.size());
                                        if (post_ListAdapter != null) {
                                            post_ListAdapter.notifyItemInserted(coumminty_post_data_list.size() - 1);
                                        }
                                        break;
                                    case MODIFIED:
                                        Log.e(TAG, "Modified Post: " + dc.getDocument().getData());
                                        CommuintyPostData local_data = dc.getDocument().toObject(CommuintyPostData.class);
                                        String document_id = dc.getDocument().getId();
                                        for (int i = 0; i < coumminty_post_data_list.size(); i++) {
                                            String post_id = coumminty_post_data_list.get(i).getPost_id();
                                            if (document_id.equalsIgnoreCase(post_id)) {
                                                coumminty_post_data_list.set(i, local_data);//replace post data
                                            }
                                        }
                                        // Same id-based replacement as on the first page, followed
                                        // by a full adapter refresh.
                                        post_ListAdapter.updateData(coumminty_post_data_list);
                                        break;
                                    case REMOVED:
                                        Log.e(TAG, "Removed Post: " + dc.getDocument().getData());
                                        remove_post(dc.getDocument().getId());
                                        break;
                                }
                            }
                        }
                    }));
        } catch (Exception exception) {
            Log.e(TAG, "New Exception: " + exception);
        }
    }

    /**
     * Fills the composer header. The app name is shown when no profile name is stored, and a
     * placeholder image when no photo url is stored.
     */
    private void set_user_data() {
        try {
            if (TextUtils.isEmpty(profile_name)) {
                binding.txtProfileName.setText(getResources().getString(R.string.app_name));
            } else {
                binding.txtProfileName.setText(profile_name);
            }

            if (!TextUtils.isEmpty(Profile_image_url)) {
                // The profile photo is loaded with Glide and cropped to a circle.
                Glide.with(IslamicWallActivity.this).load(Profile_image_url).apply(RequestOptions.circleCropTransform()).into(binding.imgProfileImage);
            } else {
                binding.imgProfileImage.setImageResource(R.mipmap.profile_place_holder);
            }
        }catch (Exception e){
            Log.e(TAG,"set_user_data Exception" + e);
        }
    }


    /**
     * Returns the current day as two-digit day, two-digit month and four-digit year, joined with
     * dashes, in the device's default time zone. It returns an empty string if formatting throws.
     */
    public String getDateCurrentTimeZone() {
        try {
            long time = System.currentTimeMillis();
            Calendar cal = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            cal.setTimeInMillis(time);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            return sdf.format(cal.getTime());
        } catch (Exception e) {
            AppLog.e(TAG + "Exception : " + e);
        }
        return "";
    }

    /**
     * Formats epoch milliseconds as day, abbreviated month, and a 12-hour time with an AM/PM
     * marker, using the default locale and time zone.
     */
    private String getTime(long value) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM hh:mm a");
        return sdf.format(value);
    }

    /**
     * Sets the header icon and title, and routes the header's compose, back and share views plus
     * the share row to onClick.
     */
    private void Action_Bar_setup() {
        try {
            binding.llHeaderIslamicpost.imgOption.setVisibility(View.VISIBLE);
            binding.llHeaderIslamicpost.imgOption.setImageResource(R.mipmap.post_icon);
            binding.llHeaderIslamicpost.txtHeaderTitle.setText(getResources().getString(R.string.title_islamic_wall));
            // Click listeners for the header actions
            binding.llHeaderIslamicpost.imgOption.setOnClickListener(this);
            binding.llHeaderIslamicpost.imgBackArrow.setOnClickListener(this);
            binding.llPostShare.setOnClickListener(this);
            binding.llHeaderIslamicpost.txtShare.setOnClickListener(this);

        } catch (Exception e) {
            AppLog.e(TAG + "Exception : " + e);
        }
    }



    /**
     * Shows a login prompt whose text depends on isFrom: "NewPost" selects the post message, and
     * "LikePost" or "DisLikePost" select the like message. Any other value keeps the layout's own
     * text.
     */
    private void check_login_or_not(String isFrom) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(IslamicWallActivity.this);
            UserWithoutLoginDialogBinding dialogViewBinding=UserWithoutLoginDialogBinding.inflate(getLayoutInflater());
            builder.setView(dialogViewBinding.getRoot());

            // Create alert dialog box
            alert = builder.create();
            // The window background is made transparent so that only the dialog layout's own
            // background shows.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            try {
                if(isFrom.equalsIgnoreCase("NewPost")){
                    dialogViewBinding.txtLoginText.setText(getString(R.string.str_create_post_without_login_msg));
                }else if(isFrom.equalsIgnoreCase("LikePost") || isFrom.equalsIgnoreCase("DisLikePost") ){
                    dialogViewBinding.txtLoginText.setText(getString(R.string.str_like_post_withot_login_msg));
                }

                // OK opens the login screen
                dialogViewBinding.txtDialogOK.setOnClickListener(view -> {
                    try {
                        Intent intent = new Intent(IslamicWallActivity.this, LoginActivity.class);
                        // The extra tells LoginActivity that it was opened from this screen.
                        intent.putExtra("IslamicWall", "isIslamicWall");
                        startActivity(intent);
                        if (alert != null)
                            alert.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Exception " + e);
                    }
                });

                // Cancel closes the dialog
                dialogViewBinding.txtCancel.setOnClickListener(view -> {
                    if (alert != null)
                        alert.dismiss();
                });

            } catch (Exception e) {
                Log.e(TAG, "Error playing file:- " + e);
            }
            alert.show();

        } catch (Exception e) {
            Log.e(TAG, "Error playing file:- " + e);
        }
    }


    /**
     * Writes a new post document. document() creates its id locally, and that id is stored as
     * post_id so the snapshot listeners can later match changes and removals. is_approval is set
     * to "0", so the post stays out of the approved-only feed until that field becomes "1". The
     * author name is taken from the header text, which holds the app name when no profile name is
     * stored.
     */
    private void send_post_to_firebase() {
        try {
            long millis = Calendar.getInstance().getTimeInMillis();
            String timestamp = Long.toString(millis);
            String profile_name = binding.txtProfileName.getText().toString();
            String post_description = binding.edtPostDescription.getText().toString();

            mdocRef = firestore.collection("Community_Post").document();

            Map<String, Object> user = new HashMap<>();
            String post_id = mdocRef.getId();

            user.put("user_id", User_UUId);
            user.put("post_id", post_id);
            user.put("profile_name", profile_name);
            user.put("user_profile_url", Profile_image_url);
            user.put("post_images_url", str_post_selectd_image_url);
            user.put("post_type", Str_post_Type);
            user.put("post_description", post_description);
            user.put("post_date", str_today_date);
            // Stored as a millisecond string. The feed orders on this field, and the adapter
            // parses it back with Long.parseLong.
            user.put("timestamp", timestamp);
            // Empty if the geocoder has not finished or found nothing.
            user.put("post_address", city_name);
            user.put("post_like_count", 0);
            user.put("is_approval", "0");

            // On success the composer is cleared and hidden, the header switches back from share
            // to the compose icon, and a confirmation dialog is shown.
            mdocRef.set(user).addOnSuccessListener(aVoid -> {
                try {
                    binding.edtPostDescription.setText("");
                    binding.llCreatePost.setVisibility(View.GONE);
                    binding.llHeaderIslamicpost.txtShare.setVisibility(View.GONE);
                    binding.llHeaderIslamicpost.imgOption.setVisibility(View.VISIBLE);
                    Show_Message(getResources().getString(R.string.post_uploaded_siccessfully));
                    FBAnalytics.onFirebaseEventLog(IslamicWallActivity.this,"islamic_wall_post_share");
                } catch (Exception e) {
                    AppLog.e(TAG + "Exception : send_post_to_firebase => " + e);
                    Bundle bundle=new Bundle();
                    bundle.putString("error_reason",e.toString());
                    FBAnalytics.onFirebaseEventLog(IslamicWallActivity.this,"islamic_wall_post_share",bundle);
                }
            }).addOnFailureListener(e -> {
                AppLog.e(TAG + "Exception : send_post_to_firebase => " + e);
                AppToast.sBottom(IslamicWallActivity.this, getString(R.string.dialog_check_internet_connection));
            });
        } catch (Exception e) {
            AppLog.e(TAG + "Exception : " + e);
        }

    }

    /**
     * Styles the two post-type buttons according to Str_post_Type. The gallery type also opens
     * IslamicGalleryActivity for a result, so each tap on that button opens the picker again.
     */
    public void dua_type() {
        if (Str_post_Type.equalsIgnoreCase(getString(R.string.islamic_gallery_photo))) {
            binding.llIslamicGallery.setBackgroundResource(R.drawable.wall_post_type_selected_bg);
            binding.imgIslamicGallery.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.txtIslamicGallery.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.txtIslamicGallery.setText(getResources().getString(R.string.islamic_gallery_photo));

            binding.llReqDua.setBackgroundResource(R.drawable.wall_post_type_unselected_bg);
            binding.imgReqDua.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.txtReqDua.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.txtPostType.setText(Str_post_Type);

            Intent intent = new Intent(IslamicWallActivity.this, IslamicGalleryActivity.class);
            intent.putExtra("ISFROM", "ISLAMICWALL");
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            binding.llReqDua.setBackgroundResource(R.drawable.wall_post_type_selected_bg);
            binding.imgReqDua.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.txtReqDua.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.txtReqDua.setText(getResources().getString(R.string.dua_request));

            binding.llIslamicGallery.setBackgroundResource(R.drawable.wall_post_type_unselected_bg);
            binding.imgIslamicGallery.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.txtIslamicGallery.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.txtPostType.setText(Str_post_Type);
        }
    }

    @Override
    public void onClick(View v) {

        // The gallery button only switches the type here. The selected image url is set later by
        // onActivityResult.
        if (v.getId() == R.id.ll_islamic_gallery) {
            Str_post_Type = getResources().getString(R.string.islamic_gallery_photo);
            dua_type();

        } else if (v.getId() == R.id.ll_req_dua) {
            binding.fmLyt.setVisibility(View.GONE);
            str_post_selectd_image_url = "";
            Str_post_Type = getResources().getString(R.string.dua_request);
            dua_type();

        } else if (v.getId() == R.id.img_close) {
            binding.fmLyt.setVisibility(View.GONE);
            str_post_selectd_image_url = "";
            Str_post_Type = getResources().getString(R.string.dua_request);
            dua_type();

        } else if (v.getId() == R.id.txt_new_post) {
            if (User_UUId != null && NetworkUtils.Companion.isNetworkAvailable(IslamicWallActivity.this)) {
                get_post_list_from_firebase();
            }
            binding.txtNewPost.setVisibility(View.GONE);

        } else if (v.getId() == R.id.ll_post_share) {
            // no action
        } else if (v.getId() == binding.llHeaderIslamicpost.txtShare.getId()) {
            // A post is sent only with a uid and a non-blank description. The analytics bundle
            // gets wall_post_type only when the type text equals one of these literals; otherwise
            // the event is logged with an empty bundle.
            if (User_UUId != null) {
                if (!TextUtils.isEmpty(binding.edtPostDescription.getText().toString().trim())) {
                    KeyboardUtils.hideSoftKeyboard(IslamicWallActivity.this, this);
                    send_post_to_firebase();
                    Bundle bundle=new Bundle();
                    if(Str_post_Type.equals("Dua Request")) {
                        bundle.putString("wall_post_type","text");
                    }
                    else if(Str_post_Type.equals("Islamic Gallery")){
                        bundle.putString("wall_post_type","image");
                    }
                    FBAnalytics.Companion.onFirebaseEventLog(IslamicWallActivity.this,"islamic_wall_post_create_click",bundle);

                } else {
                    // A blank description shows a dialog whose button does nothing beyond closing
                    // it.
                    ViewUtils.showAlertDialog_Positive_Button(IslamicWallActivity.this,
                            getString(R.string.dialog_OK),
                            getString(R.string.place_Cancel),
                                getString(R.string.title_islamic_wall),
                                getString(R.string.write_comments),
                                (dialogInterface, which) -> {
                                }
                        );
                    }

            }
        } else if (v.getId() == binding.llHeaderIslamicpost.imgOption.getId()) {
            // Each open of the composer resets it to a text post with today's date and no image,
            // and scrolls to the top.
            is_login = qcp_sharedPreference.getBoolean("Is_Login");
            Log.e(TAG, "onOptionsItemSelected create_post");
            str_post_selectd_image_url = "";
            str_today_date = getDateCurrentTimeZone();
            Str_post_Type = getResources().getString(R.string.dua_request);
            dua_type();
            binding.nestedScrollView.scrollTo(0, 0);

            // The panel opens only when there is both a Firebase uid and the stored Is_Login flag.
            // An anonymous sign-in gives a uid but not that flag, so such users see the login
            // prompt.
            User_UUId = mFirebaseAuth.getUid();
            if (User_UUId != null && is_login) {
                binding.fmLyt.setVisibility(View.GONE);
                binding.llCreatePost.setVisibility(View.VISIBLE);
                binding.llHeaderIslamicpost.imgOption.setVisibility(View.GONE);
                binding.llHeaderIslamicpost.txtShare.setVisibility(View.VISIBLE);
                FBAnalytics.onFirebaseEventLog(IslamicWallActivity.this,"islamic_wall_post_list_page_visit");
            } else {
                check_login_or_not("NewPost");
            }
        }else if (v.getId() == binding.llHeaderIslamicpost.imgBackArrow.getId()) {
            try {
                KeyboardUtils.hideSoftKeyboard(IslamicWallActivity.this, this);
                // Finish after 1 second
                handler_delay.postDelayed(() -> {
                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 1000);
            }catch (Exception e){
                Log.e(TAG,"imgBackArrow Exception => " + e);
            }
        }else if (v.getId() == binding.txtNewPost.getId()) {
            is_login = qcp_sharedPreference.getBoolean("Is_Login");
            Log.e(TAG, "onOptionsItemSelected create_post");
            str_post_selectd_image_url = "";
            str_today_date = getDateCurrentTimeZone();
            Str_post_Type = getResources().getString(R.string.dua_request);
            dua_type();
            binding.nestedScrollView.scrollTo(0, 0);

            User_UUId = mFirebaseAuth.getUid();
            if (User_UUId != null && is_login) {
                binding.fmLyt.setVisibility(View.GONE);
                binding.llCreatePost.setVisibility(View.VISIBLE);
            } else {
                check_login_or_not("NewPost");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // A successful pick supplies the image url in the "image_url" extra, which is shown in
            // the preview frame and sent with the next post. An exception here, such as one caused
            // by missing data, is only logged.
            if (requestCode == REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    str_post_selectd_image_url = data.getStringExtra("image_url");
                    Log.e(TAG, "str_image_url" + str_post_selectd_image_url);

                    binding.fmLyt.setVisibility(View.VISIBLE);
                    Glide.with(IslamicWallActivity.this).load(str_post_selectd_image_url).into(binding.postImage);

                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception" + e);
        }
    }

    /**
     * getFromLocation blocks, so the lookup runs on a new thread, and city_name is assigned back
     * on the UI thread. It is skipped when both coordinates are 0.0. The locality and country are
     * joined with a comma, for example "Cairo, Egypt". When only one is present, only that one is
     * used, for example "Egypt".
     */
    public void display_city_state_country() {

        new Thread(() -> {
            try {
                if (ConstantData.dbl_value_Latitude != 0.0 || ConstantData.dbl_value_Longitude != 0.0) {
                    Geocoder gcd = new Geocoder(IslamicWallActivity.this, Locale.getDefault());
                    List<Address> addresses = gcd.getFromLocation(ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, 1);

                    if (addresses != null && !addresses.isEmpty()) {
                        String str_city_name = addresses.get(0).getLocality();
                        String str_country = addresses.get(0).getCountryName();

                        StringBuilder addressBuilder = new StringBuilder();

                        if (str_city_name != null) {
                            addressBuilder.append(str_city_name);
                        }

                        if (str_country != null) {
                            if (addressBuilder.length() > 0) {
                                addressBuilder.append(", ");
                            }
                            addressBuilder.append(str_country);
                        }

                        String formattedAddress = addressBuilder.toString().trim();


                        runOnUiThread(() -> {
                            city_name = formattedAddress;
                            Log.e(TAG, "cityName: " + city_name);
                        });
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Error in getFromLocation: " + e);
            }
        }).start();
    }

    /**
     * Shows the post-sent confirmation with msg. Its OK button closes the dialog and hides the
     * keyboard.
     */
    private void Show_Message(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(IslamicWallActivity.this);

        PostUplodedSuccessfullyDialogBinding dialogViewBinding=PostUplodedSuccessfullyDialogBinding.inflate(getLayoutInflater());

        builder.setView(dialogViewBinding.getRoot());

        // Create alert dialog box
        alert = builder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogViewBinding.txtPostText.setText(msg);

        // OK closes the dialog and hides the keyboard
        dialogViewBinding.txtOK.setOnClickListener(view -> {
            try {
                if (alert != null) {
                    alert.dismiss();
                    KeyboardUtils.hideSoftKeyboard(IslamicWallActivity.this, this);

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Show_Message Exception " + e);
            }
        });

        alert.show();
    }

    /**
     * Sends the change as a delta from the locally stored count, so the server applies it
     * atomically with FieldValue.increment. For example, a stored 4 and a new count of 5 give +1
     * and add the uid with arrayUnion. A new count of 3 gives -1 and removes the uid with
     * arrayRemove. A delta of zero also takes the arrayRemove branch.
     */
    private void postLikesDisLikes(String post_id, int newLikeCount, int pos, ArrayList<Object> userIds1) {
        try {
            mdocRef = firestore.collection("Community_Post").document(post_id);
            Map<String, Object> user = new HashMap<>();
            int delta = newLikeCount - coumminty_post_data_list.get(pos).getPost_like_count();
            user.put("post_like_count", FieldValue.increment(delta));
            user.put("post_like_user_ids", delta > 0 ? FieldValue.arrayUnion(User_UUId) : FieldValue.arrayRemove(User_UUId));
            mdocRef.update(user).addOnSuccessListener(aVoid -> {
                Log.e(TAG, "onSuccess::" + aVoid);
                // On success the row is updated with the latest likes_count and the given id list,
                // then redrawn with a payload. The snapshot listener's MODIFIED event for the same
                // document later replaces the row again with the server copy.
                coumminty_post_data_list.get(pos).setPost_like_count(likes_count);
                coumminty_post_data_list.get(pos).setPost_like_user_ids(userIds1);
                post_ListAdapter.notifyItemChanged(pos, coumminty_post_data_list.get(pos));
            }).addOnFailureListener(e -> Log.e(TAG, "onFailure::" + e));
        } catch (Exception e) {
            Log.e(TAG, "postLikesDisLikes::" + e);
        }
    }

    /**
     * A sign-in is attempted only with a network connection. Offline, a toast is shown and the
     * list is not loaded.
     */
    private void anonymousUser_Login() {

        try {
            if(NetworkUtils.Companion.isNetworkAvailable(IslamicWallActivity.this)){
                signIn();
            }else{
                AppToast.sBottom(IslamicWallActivity.this, getString(R.string.dialog_check_internet_connection));
            }
        }catch (Exception e){
            Log.e(TAG,"anonymousUser_Login Exception:" + e);
        }
    }

    // Each device signs in as its own anonymous user; the app carries no shared account.
    private void signIn() {
        try {
            Log.e(TAG, "signIn");
            // This listener is tied to the activity, so Firebase drops it when the activity stops.
            mFirebaseAuth.signInAnonymously().addOnCompleteListener(this, task -> {
                try {
                    if (task.isSuccessful()) {
                        Log.e(TAG, "Anonymous user :success");
                        FirebaseUser user = mFirebaseAuth.getCurrentUser();
                        if (user != null) {
                            String user_email = user.getEmail();
                            Log.e(TAG, "Anonymous user Email success:" + user_email);
                        }
                        if (user != null) {
                            user.getUid();
                        }
                        // The uid is saved under "User_Id", which the like and unlike handlers
                        // read back at tap time.
                        qcp_sharedPreference.putString("User_Id", user.getUid());
                        if (NetworkUtils.Companion.isNetworkAvailable(IslamicWallActivity.this)) {
                            get_post_list_from_firebase();
                        }

                    } else {
                        Log.e(TAG, "Anonymous user :failure", task.getException());
                    }

                } catch (Exception e) {
                    Log.e(TAG, "Anonymous signIn success:" + e);
                }
            });
        } catch (Exception e) {
            AppLog.e(TAG + "Exception " + e);
        }

    }

    /**
     * Renders posts from the list it is given. The activity passes its own list, so the activity's
     * edits are seen here directly, but rows are redrawn only after a notify call. updateData
     * swaps the list reference and refreshes every row.
     */
    public class Post_List_Adapter extends RecyclerView.Adapter<Post_List_Adapter.NewsViewHolder> {

        ArrayList<CommuintyPostData> coumminty_post_data_list;
        Context context;
        int prevPos = -1;

        public Post_List_Adapter(ArrayList<CommuintyPostData> categoryTitles, Context context) {
            this.coumminty_post_data_list = categoryTitles;
            this.context = context;
        }

        public void updateData(ArrayList<CommuintyPostData> updatedUserDataModelList) {
            this.coumminty_post_data_list = updatedUserDataModelList;
            notifyDataSetChanged();
        }

        @Override
        public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated from row_islamic_post without attaching it to the parent;
            // RecyclerView attaches it.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.row_islamic_post, parent, false);
            return new NewsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(NewsViewHolder holder, int position) {
            try {
                CommuintyPostData postData = coumminty_post_data_list.get(position);

                // The row is tagged with its position as text.
                holder.itemView.setTag("" + position);

                if (!TextUtils.isEmpty(postData.getUser_profile_url())) {
                    Log.e("profile_url() ", "" + postData.getUser_profile_url());
                    // The author's photo is cropped to a circle, and a load failure falls back to
                    // the placeholder.
                    Glide.with(IslamicWallActivity.this).
                            load(postData.getUser_profile_url()).
                            apply(RequestOptions.circleCropTransform()).
                            error(Glide.with(holder.img_user_image).load(R.mipmap.profile_place_holder)).
                            into(holder.img_user_image);

                } else {
                    holder.img_user_image.setImageResource(R.mipmap.profile_place_holder);
                }

                // Post images load with Picasso, with a placeholder both while loading and on
                // error. Rows without an image url hide the image view.
                if (!TextUtils.isEmpty(postData.getPost_images_url())) {
                    holder.img_post_image.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(postData.getPost_images_url())
                            .placeholder(R.mipmap.placeholder_new)
                            .error(R.mipmap.placeholder_new)
                            .into(holder.img_post_image);
                } else {
                    holder.img_post_image.setVisibility(View.GONE);

                }

                // The stored timestamp string is parsed as epoch milliseconds. A value that is not
                // numeric throws, and the catch below leaves the row partly bound.
                String date = getTime(Long.parseLong(postData.getTimestamp()));

                holder.txt_user_name.setText(postData.getProfile_name());
                holder.txt_user_post_type.setText("- " + postData.getPost_type());
                // Joins the address and date with a bar. An empty address gives just the bar and
                // the date.
                holder.txt_post_time_date_address.setText(postData.getPost_address() + " | " + date);
                holder.txt_user_post_desc.setText(postData.getPost_description());

                String string_post_likes_counts = "" + postData.getPost_like_count();
                holder.txt_likes_counts.setText(string_post_likes_counts);

                ArrayList<Object> userIds = postData.getPost_like_user_ids();
                if (userIds == null) {
                    userIds = new ArrayList<>();
                }

                Log.e("position ", "" + position);

                // i is kept after the loop. If the current uid appears in the post's liker list,
                // the loop breaks early, the unlike icon is shown and the like icon hidden.
                // Otherwise i reaches the list size and the check below shows the like icon
                // instead.
                int i = 0;
                for (; i < userIds.size(); i++) {
                    Log.e("user IDs Post Likes ", "" + userIds.get(i));
                    if (String.valueOf(userIds.get(i)).equals(User_UUId)) {
                        Log.e("success Match ", "" + userIds.get(i));

                        holder.img_dislike.setVisibility(View.VISIBLE);
                        holder.img_like.setVisibility(View.GONE);
                        break;
                    }
                }
                // Current user has not liked this post
                if (i >= userIds.size()) {
                    holder.img_dislike.setVisibility(View.GONE);
                    holder.img_like.setVisibility(View.VISIBLE);
                }

                // The position is tagged onto each button, so the click handler knows which row to
                // update after the write.
                holder.img_like.setTag(position);
                holder.img_like.setOnClickListener(v -> {
                    int post_position = (int) v.getTag();
                    // The login flag and uid are read again from preferences at tap time, so a
                    // login completed after the row was bound is respected.
                    is_login = qcp_sharedPreference.getBoolean("Is_Login");
                    User_UUId = qcp_sharedPreference.getString("User_Id");
                    if (!is_login) {
                        check_login_or_not("LikePost");
                    } else {
                        String post_id = postData.getPost_id();

                        int post_likes_counts = postData.getPost_like_count();
                        Log.e("post_likes_counts", "::" + post_likes_counts);

                        // The new count is one more than the bound post's count. It goes into the
                        // shared likes_count field and is sent as a +1 delta.
                        likes_count = post_likes_counts + 1;

                        // A copy of the liker ids gets the current uid added. This copy becomes
                        // the row's list once the server write succeeds.
                        ArrayList<Object> userIds1 = postData.getPost_like_user_ids() == null ? new ArrayList<>() : new ArrayList<>(postData.getPost_like_user_ids());

                        userIds1.add(User_UUId);
                        postLikesDisLikes(post_id, likes_count, post_position, userIds1);


                    }
                });

                holder.img_dislike.setTag(position);
                holder.img_dislike.setOnClickListener(v -> {
                    int post_position = (int) v.getTag();
                    User_UUId = qcp_sharedPreference.getString("User_Id");

                    //for dislike
                    if (is_login) {

                        String post_id = postData.getPost_id();

                        int post_likes_counts = postData.getPost_like_count();
                        Log.e("post_likes_counts", "::" + post_likes_counts);

                        // The count is clamped at zero, so unliking a post with 0 likes sends a
                        // delta of 0.
                        if (post_likes_counts <= 0) {
                            likes_count = 0;
                        } else {
                            likes_count = post_likes_counts - 1;
                        }

                        ArrayList<Object> userIds1 = new ArrayList<>(postData.getPost_like_user_ids());

                        userIds1.remove(User_UUId);
                        postLikesDisLikes(post_id, likes_count, post_position, userIds1);

                    }else{
                        check_login_or_not("DisLikePost");
                    }

                });
            } catch (Exception e) {
                Log.e("onBindViewHolder", "" + e);
            }
            // prevPos records the last position bound.
            prevPos = position;
        }

        @Override
        public int getItemCount() {
            return coumminty_post_data_list.size();
        }

        /**
         * Looks up each row's views once, when the holder is created, so binding a recycled row
         * does not search the view tree again.
         */
        class NewsViewHolder extends RecyclerView.ViewHolder {
            View itemView;
            ImageView img_like, img_dislike, img_post_image, img_user_image;
            TextView txt_user_name, txt_user_post_type, txt_post_time_date_address, txt_user_post_desc, txt_likes_counts;

            public NewsViewHolder(View view) {
                super(view);
                itemView = view;
                img_like = itemView.findViewById(R.id.img_like);
                img_dislike = itemView.findViewById(R.id.img_dislike);
                img_post_image = itemView.findViewById(R.id.img_post_image);
                img_user_image = itemView.findViewById(R.id.img_user_image);
                txt_user_name = itemView.findViewById(R.id.txt_user_name);
                txt_user_post_type = itemView.findViewById(R.id.txt_user_post_type);
                txt_post_time_date_address = itemView.findViewById(R.id.txt_post_time_date_address);
                txt_user_post_desc = itemView.findViewById(R.id.txt_user_post_desc);
                txt_likes_counts = itemView.findViewById(R.id.txt_likes_counts);
            }

        }
    }
}
