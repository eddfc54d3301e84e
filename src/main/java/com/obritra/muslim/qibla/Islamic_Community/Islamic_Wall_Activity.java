/*
 * Shows a scrolling feed of approved community posts read live from the Firestore "Community_Post"
 * collection, and lets a signed-in user write a post, attach a picked gallery image, and like or
 * unlike posts. onCreate wires the views, builds the city label, and either signs in anonymously
 * first or opens the first-page snapshot listener at once. Scrolling to the bottom opens one more
 * listener per page, and every listener edits the same shared list that the inner adapter renders.
 * Listener registrations are collected so a reload or onDestroy can detach them together. New
 * posts are written with approval "0", while every feed query asks for "1", so a post shows only
 * after its approval field is changed.
 */
package com.obritra.muslim.qibla.Islamic_Community;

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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.ui.model.CommuintyPostData;
import com.obritra.muslim.qibla.ui.auth.LoginActivity;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.IslamicWallActivityBinding;
import com.obritra.muslim.qibla.databinding.PostUplodedSuccessfullyDialogBinding;
import com.obritra.muslim.qibla.databinding.UserWithoutLoginDialogBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Acts as its own click listener; onClick tells the header icons, the post-type toggles, the image
 * close button, the new-post banner and the share button apart by view id.
 */
public class Islamic_Wall_Activity extends AppCompatActivity implements View.OnClickListener {
    private IslamicWallActivityBinding binding;

    /**
     * The one list behind the feed; the adapter is handed this same instance, so adds, sets and
     * removes made here are what the adapter shows after a notify call. Entries build up across
     * pages in the order the listeners deliver them.
     */
    private ArrayList<CommuintyPostData> coumminty_post_data_list = new ArrayList<>();
    private QCP_SharedPreference qcp_sharedPreference;
    private FirebaseFirestore firestore;
    /**
     * Holds the post most recently deserialised by an ADDED change; each ADDED change overwrites
     * it.
     */
    private CommuintyPostData coumminty_post_data;
    private Post_List_Adapter post_ListAdapter;
    /**
     * Firebase uid of the current user, or null when no user is signed in at the moment it is
     * read; it gates reloading and posting and is the id matched against each post's like list.
     */
    private String User_UUId = null;
    private FirebaseAuth mFirebaseAuth;

    /**
     * Str_post_Type holds the localized label of the chosen post kind, written into new posts and
     * compared in dua_type; city_name starts empty and is filled only by
     * display_city_state_country.
     */
    private String Str_post_Type = "", Profile_image_url = "", profile_name = "", str_today_date = "", city_name = "";
    private boolean is_login;
    /**
     * Created with the activity on the UI thread, so the delayed dismiss posted by Show_Message
     * runs on the UI thread.
     */
    private Handler handler_delay = new Handler();
    private String str_post_selectd_image_url = "";
    /**
     * Shared by the login prompt and the message dialog; the button and timer callbacks dismiss
     * whichever dialog this field holds when they run.
     */
    private AlertDialog alert;
    /**
     * Request code for the gallery picker; onActivityResult acts only on results carrying it.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Like count worked out by the like and unlike handlers, then written into the local post by
     * the success callback of postLikesDisLikes.
     */
    private int likes_count;
    /**
     * True when the last delivered page was full, so another page may exist; the scroll listener
     * sets it false before asking for a page, so a burst of scroll events starts at most one
     * request.
     */
    private boolean loading = false;
    private String TAG= "Islamic_Wall_Activity";
    private DocumentReference mdocRef;
    private LinearLayout adContainerView;
    private AdView adView;
    private boolean Ad_Remove_Flag = false, isAnnonymousLogin;
    /**
     * Paging cursors kept as strings: startAfter_firebase_query is the timestamp of the last
     * listed post and is passed to the next page query; startAfter and stopAfter keep the previous
     * and current cursor so the scroll listener can tell whether the last delivery moved it.
     * update_timestamp is the lower bound used by postUploadEventListener.
     */
    private String update_timestamp="0", startAfter_firebase_query="0",  startAfter="0", stopAfter="0";
    /**
     * pagging_counter counts the pages asked for since the last reset; a page counts as full when
     * the list has reached paging_limit times this number, e.g. 60 posts after page 2.
     */
    private int paging_limit = 30, pagging_counter = 1;
    /**
     * Every snapshot listener opened for the feed, so remove_post_listeners can detach them all in
     * one pass.
     */
    private List<ListenerRegistration> post_listeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IslamicWallActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Action_Bar_setup();

        firestore = FirebaseFirestore.getInstance();
        mFirebaseAuth = FirebaseAuth.getInstance();
        //If auth instance is available then get user uuid
        if (mFirebaseAuth != null) {
            //getting the current user
            User_UUId = mFirebaseAuth.getUid();
        }
        //Current timestamp
        update_timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);
        Str_post_Type = getResources().getString(R.string.dua_request);
        // Login flag as saved in preferences; the click handlers read it again because it can
        // change while the user is in LoginActivity.
        is_login = qcp_sharedPreference.getBoolean("Is_Login");

        // The banner is set up and shown only when this saved flag is false.
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        binding.llIslamicGallery.setOnClickListener(this);
        binding.llReqDua.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.txtNewPost.setOnClickListener(this);

        adContainerView = findViewById(R.id.ad_view_container);
        // Call Ad class
        if (!Ad_Remove_Flag) {
            ViewUtils.banners_Ads(this, this, Ad_Remove_Flag, adContainerView);
            adContainerView.setVisibility(View.VISIBLE);
        }

        invalidateOptionsMenu();

        // The adapter receives the same list object the listeners fill, so no copy has to be kept
        // in step.
        post_ListAdapter = new Post_List_Adapter(coumminty_post_data_list, this);
        binding.recylviewPostList.setLayoutManager(new LinearLayoutManager(this));
        binding.recylviewPostList.setAdapter(post_ListAdapter);

        // Date stamped on new posts; opening the create-post panel computes it again.
        str_today_date = getDateCurrentTimeZone();
        // Fills city_name before any post can be sent, since send_post_to_firebase writes it as
        // the post address.
        display_city_state_country();

        // When the saved flag is false the feed loads only after anonymous sign-in succeeds;
        // otherwise it loads at once.
        isAnnonymousLogin = qcp_sharedPreference.getBoolean("IS_ANNONYMOUS_LOGIN");
        if(!isAnnonymousLogin)
            anonymousUser_Login();
        else
            get_post_list_from_firebase();
        // Turns off the RecyclerView's own scrolling so the outer NestedScrollView moves the whole
        // page and its listener can see when the list bottom is reached.
        binding.recylviewPostList.setNestedScrollingEnabled(false);
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The child height minus the viewport height is the largest possible scrollY;
                    // e.g. 3000 px of content in a 1200 px view gives 1800, so the check fires
                    // once scrollY reaches 1800 while moving down.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                        Log.e("view startAfter",""+startAfter);
                        Log.e("view stopAfter",""+stopAfter);

                        // A page is requested only when the last page was full and the last
                        // delivery moved the cursor; clearing loading first makes later scroll
                        // events wait until a new full page sets it again.
                        if(loading == true && !startAfter.equalsIgnoreCase(stopAfter)) {
                            loading = false;
                            get_post_list_from_firebase_pagging();
                        }
                    }
                }
            }
        });
    }

    /**
     * Resets the paging state, detaches all earlier listeners and opens a live listener on the
     * newest approved posts; this listener keeps editing the list for as long as it stays
     * registered.
     */
    private void get_post_list_from_firebase() {
        update_timestamp ="0";
        startAfter_firebase_query="0";
        startAfter="0";
        stopAfter="0";
        pagging_counter = 1;
        remove_post_listeners();
        // The spinner stays up until the first event that arrives without an error.
        ConstantData.Custom_Progress_bar(this);
        try {
            //Listen to the first page of approved posts
            post_listeners.add(firestore.collection("Community_Post").whereEqualTo("is_approval", "1")
                    .orderBy("timestamp", Query.Direction.DESCENDING).limit(paging_limit)
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
                            // On error the snapshot is null, so the handler returns before
                            // touching it or the spinner.
                            if (e != null) {
                                Log.e(TAG, "New FirebaseFirestoreException ", e);
                                return;
                            }
                            ConstantData.Dismiss_Progress_bar();
                            // The first event lists every matching document as ADDED; later events
                            // carry only the changes since the last one.
                            for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        Log.e(TAG, "New Post: " + dc.getDocument().getData());
                                        coumminty_post_data = new CommuintyPostData();
                                        coumminty_post_data = dc.getDocument().toObject(CommuintyPostData.class);
                                        coumminty_post_data_list.add(coumminty_post_data);
                                        //This is the flag for scrolling and for add new data for adapter
                                        if(coumminty_post_data_list.size()>= paging_limit){
                                            loading = true;
                                        }else {
                                            loading = false;
                                        }
                                        // Moves the cursor on: the previous stopAfter becomes
                                        // startAfter and stopAfter takes the last listed
                                        // timestamp. After a delivery whose last two posts have
                                        // timestamps 2000 and 1000, startAfter is "2000" and
                                        // stopAfter is "1000", so the scroll listener may page.
                                        startAfter = stopAfter;
                                        startAfter_firebase_query = coumminty_post_data_list.get(coumminty_post_data_list.size()-1).getTimestamp();
                                        stopAfter = startAfter_firebase_query;
                                        Log.e("startAfter",""+startAfter);
                                        Log.e("stopAfter",""+stopAfter);

                                        ConstantData.Dismiss_Progress_bar();
                                        Log.e("post_data_list",""+coumminty_post_data_list.size());
                                        //If array list is not empty then set adapter
                                        if (coumminty_post_data_list.size() > 0) {
                                            post_ListAdapter = new Post_List_Adapter(coumminty_post_data_list, Islamic_Wall_Activity.this);
                                            binding.recylviewPostList.setLayoutManager(new LinearLayoutManager(Islamic_Wall_Activity.this));
                                            binding.recylviewPostList.setAdapter(post_ListAdapter);
                                            //scroll to top
                                            binding.recylviewPostList.smoothScrollToPosition(0);
                                            binding.nestedScrollView.scrollTo(0, 0);
                                        }
                                        break;
                                    // Replaces every entry whose post_id matches the changed
                                    // document id, ignoring case; send_post_to_firebase writes the
                                    // document id as post_id, which makes this match possible.
                                    case MODIFIED:
                                        Log.e(TAG, "Modified Post: " + dc.getDocument().getData());
                                        CommuintyPostData coumminty_post_data_modified = dc.getDocument().toObject(CommuintyPostData.class);
                                        String modified_post_id = dc.getDocument().getId();

                                        for (int i = 0; i < coumminty_post_data_list.size(); i++) {
                                            if (modified_post_id.equalsIgnoreCase(coumminty_post_data_list.get(i).getPost_id())) {
                                                coumminty_post_data_list.set(i, coumminty_post_data_modified);

                                            }
                                        }
                                        post_ListAdapter.updateData(coumminty_post_data_list);

                                        break;
                                    // Arrives both when a document is deleted and when it stops
                                    // matching the query, for example when its approval is no
                                    // longer "1".
                                    case REMOVED:
                                        Log.e(TAG, "Removed Post: " + dc.getDocument().getData());
                                        remove_post(dc.getDocument().getId());
                                        break;
                                }
                            }
                        }
                    }));
        } catch (Exception e) {
            Log.e(TAG, "New Exception: " + e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the feed listeners before the activity is torn down, so no snapshot callback
        // touches the binding afterwards.
        remove_post_listeners();
        super.onDestroy();
    }

    /** Drops a post deleted from the store, or no longer approved, from the shown list. */
    private void remove_post(String post_id) {
        // Walks backwards so removing index i never shifts an entry that is still to be checked;
        // every matching entry is removed, not just the first.
        for (int i = coumminty_post_data_list.size() - 1; i >= 0; i--) {
            if (post_id.equalsIgnoreCase(coumminty_post_data_list.get(i).getPost_id())) coumminty_post_data_list.remove(i);
        }
        post_ListAdapter.updateData(coumminty_post_data_list);
    }

    /**
     * Removing a registration stops its callbacks; clearing the list afterwards keeps a later call
     * from removing the same registrations again.
     */
    private void remove_post_listeners() {
        for (ListenerRegistration registration : post_listeners) {
            registration.remove();
        }
        post_listeners.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Fetch saved shared preferance data
        profile_name = qcp_sharedPreference.getString("name", "");
        Profile_image_url = qcp_sharedPreference.getString("Photo Url", "");
        Log.e("Profile_image_url", "" + Profile_image_url);

        Log.e("onResume", "onResume");
        //Check profile name and profile image
        set_user_data();
    }

    /**
     * Opens another live listener for the page after the last listed timestamp; it is kept next to
     * the first page's listener, so edits and removals in any loaded page still reach the list.
     */
    private void get_post_list_from_firebase_pagging() {
        ConstantData.Custom_Progress_bar(this);
        // Bumped before the query so the fullness test in the callback uses the page count that
        // includes this page.
        pagging_counter = pagging_counter + 1;
        try {
            //Listen to the next page of approved posts
            post_listeners.add(firestore.collection("Community_Post").whereEqualTo("is_approval", "1")
                    .orderBy("timestamp", Query.Direction.DESCENDING).startAfter(startAfter_firebase_query)
                    .limit(paging_limit)
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
                            if (e != null) {
                                Log.e(TAG, "New FirebaseFirestoreException ", e);
                                return;
                            }
                            ConstantData.Dismiss_Progress_bar();
                            for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        Log.e(TAG, "New Post: " + dc.getDocument().getData());
                                        coumminty_post_data = new CommuintyPostData();

                                        coumminty_post_data = dc.getDocument().toObject(CommuintyPostData.class);
                                        coumminty_post_data_list.add(coumminty_post_data);
                                        //This is the flag for scrolling and for add new data for adapter
                                        if(coumminty_post_data_list.size()>= paging_limit*pagging_counter){
                                            loading = true;
                                        }else {
                                            loading = false;
                                        }
                                        startAfter = stopAfter;
                                        startAfter_firebase_query = coumminty_post_data_list.get(coumminty_post_data_list.size()-1).getTimestamp();
                                        stopAfter = startAfter_firebase_query;
                                        Log.e("pagging startAfter",""+startAfter);
                                        Log.e("pagging stopAfter",""+stopAfter);

                                        ConstantData.Dismiss_Progress_bar();
                                        Log.e("post_data_list",""+coumminty_post_data_list.size());
                                        //If array list is not empty then set adapter
                                        post_ListAdapter.notifyItemInserted(coumminty_post_data_list.size() - 1);
                                        break;
                                    case MODIFIED:
                                        Log.e(TAG, "Modified Post: " + dc.getDocument().getData());
                                        CommuintyPostData coumminty_post_data_modified = dc.getDocument().toObject(CommuintyPostData.class);
                                        String modified_post_id = dc.getDocument().getId();

                                        for (int i = 0; i < coumminty_post_data_list.size(); i++) {
                                            if (modified_post_id.equalsIgnoreCase(coumminty_post_data_list.get(i).getPost_id())) {
                                                coumminty_post_data_list.set(i, coumminty_post_data_modified);

                                            }
                                        }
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
        } catch (Exception e) {
            Log.e(TAG, "New Exception: " + e.toString());
        }

    }

    /**
     * Falls back to the app name and the launcher icon; since send_post_to_firebase reads the
     * author name from this header text, a user with no saved name posts under the app name.
     */
    private void set_user_data() {

        if (TextUtils.isEmpty(profile_name)) {
            binding.txtProfileName.setText(getResources().getString(R.string.app_name));
        } else {
            binding.txtProfileName.setText(profile_name);
        }

        if (!TextUtils.isEmpty(Profile_image_url)) {

            // Crops the profile photo to a circle before showing it in the header.
            Glide.with(this)
                    .load(Profile_image_url)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.imgProfileImage);
        } else {
            binding.imgProfileImage.setImageResource(R.mipmap.icon_launcher_round);
        }
    }

    /**
     * Gets the local calendar date by shifting the current instant by the zone offset and
     * formatting in UTC; at 20:00 UTC with a +05:30 offset the shifted time is 01:30 the next day,
     * which is the local date. Any exception gives "".
     */
    public String getDateCurrentTimeZone() {
        try {
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // getOffset includes any daylight-saving shift in force at that instant.
            calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date currenTimeZone = calendar.getTime();
            return sdf.format(currenTimeZone);

        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Formats epoch milliseconds in the device zone and locale as day, short month name, 12-hour
     * time and an AM/PM marker.
     */
    private String getTime(long timetap) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM hh:mm a");
        return simpleDateFormat.format(timetap);
    }

    /**
     * Shows the post icon in the header and routes the icon, the back arrow and the share button
     * to onClick.
     */
    private void Action_Bar_setup() {
        try {
            binding.llHeaderIslamicpost.imgOption.setVisibility(View.VISIBLE);
            binding.llHeaderIslamicpost.imgOption.setImageResource(R.mipmap.post_icon);
            binding.llHeaderIslamicpost.txtHeaderTitle.setText(getResources().getString(R.string.title_islamic_wall));
            binding.llHeaderIslamicpost.imgOption.setOnClickListener(this);
            binding.llHeaderIslamicpost.imgBackArrow.setOnClickListener(this);
            binding.llPostShare.setOnClickListener(this);

        } catch (Exception e) {
        }
    }

    /**
     * Shows a prompt asking the user to log in; the text depends on the action name, "NewPost" or
     * "LikePost"/"DisLikePost", and any other name keeps the layout's own text. OK opens
     * LoginActivity with the extra "IslamicWall" set to "isIslamicWall"; Cancel only closes the
     * dialog.
     */
    private void check_login_or_not(String str_activity) {
        try {
            //Create alert dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // This local binding hides the activity's field of the same name inside this method.
            UserWithoutLoginDialogBinding binding = UserWithoutLoginDialogBinding.inflate(getLayoutInflater());
            //Get custome dialog view
            builder.setView(binding.getRoot());
            //Create alert
            alert = builder.create();
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            try {
                if (str_activity.equalsIgnoreCase("NewPost")) {
                    binding.txtLoginText.setText(getString(R.string.str_create_post_without_login_msg));

                } else if (str_activity.equalsIgnoreCase("LikePost") || str_activity.equalsIgnoreCase("DisLikePost")) {
                    binding.txtLoginText.setText(getString(R.string.str_like_post_withot_login_msg));
                }
                binding.txtDialogOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            //send user to login screen
                            Intent mIntent = new Intent(Islamic_Wall_Activity.this, LoginActivity.class);
                            mIntent.putExtra("IslamicWall", "isIslamicWall");
                            startActivity(mIntent);
                            if (alert != null)
                                alert.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Exception ", "" + e.toString());
                        }
                    }
                });

                binding.txtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alert != null)
                            alert.dismiss();
                    }
                });
            } catch (Exception e) {
                Log.e("Error playing file:- ", "" + e.toString());

            }
            //Show the alert
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }

    }

    /**
     * Writes a new post document under an id generated on the client; the id is also stored as
     * post_id so the feed listeners can find the post by id when it changes or is removed.
     */
    private void send_post_to_firebase() {
        try {
            ConstantData.Custom_Progress_bar(this);
            // Epoch milliseconds as a string, the same text the feed queries sort and page by.
            String str_timestamp = Long.valueOf(Calendar.getInstance().getTimeInMillis()).toString();
            // The author name comes from the header text, which set_user_data fills from
            // preferences or the app name.
            String str_name = binding.txtProfileName.getText().toString();
            String str_description = binding.edtPostDescription.getText().toString();

            //New document in the post collection
            mdocRef = firestore.collection("Community_Post").document();
            //Post fields
            Map<String, Object> map = new HashMap<>();
            String str_uuid = mdocRef.getId();

            map.put("user_id", User_UUId);
            map.put("post_id", str_uuid);
            map.put("profile_name", str_name);
            map.put("user_profile_url", Profile_image_url);
            map.put("post_images_url", str_post_selectd_image_url);
            map.put("post_type", Str_post_Type);
            map.put("post_description", str_description);
            map.put("post_date", str_today_date);
            map.put("timestamp", str_timestamp);
            map.put("post_address", city_name);
            map.put("post_like_count", 0);
            // Stored as not approved; the feed asks only for "1", so this post is not listed until
            // its approval field changes.
            map.put("is_approval", "0");

            // On success the text is cleared, the create-post panel is hidden and a confirmation
            // shows; on failure the error's message is shown instead.
            mdocRef.set(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    try {
                        ConstantData.Dismiss_Progress_bar();
                        binding.edtPostDescription.setText("");
                        binding.llCreatePost.setVisibility(View.GONE);
                        Show_Message(getResources().getString(R.string.post_uploaded_siccessfully));

                    } catch (Exception e) {
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e(TAG, "send_post_to_firebase onFailure ", e);
                    ConstantData.Dismiss_Progress_bar();
                    Show_Message(e.getLocalizedMessage());
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Highlights one of the two post-type buttons according to Str_post_Type and shows the label;
     * the gallery choice also launches IslamicGalleryActivity for a result, so every tap on the
     * gallery button opens the picker.
     */
    public void dua_type() {

        if (Str_post_Type.equalsIgnoreCase(getString(R.string.islamic_gallery_photo))) {

            binding.llIslamicGallery.setBackgroundResource(R.drawable.rounded_button);
            binding.imgIslamicGallery.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
            binding.txtIslamicGallery.setTextColor(getResources().getColor(R.color.black));
            binding.txtIslamicGallery.setText(getResources().getString(R.string.islamic_gallery_photo));

            binding.llReqDua.setBackgroundResource(R.drawable.rounded_unselected_button);
            binding.imgReqDua.setColorFilter(getResources().getColor(R.color.white));
            binding.txtReqDua.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            binding.txtPostType.setText(Str_post_Type);
            Intent mIntent = new Intent(this, com.obritra.muslim.qibla.ui.Activity.IslamicGalleryActivity.class);
            // The picked image comes back through onActivityResult under REQUEST_CODE.
            startActivityForResult(mIntent, REQUEST_CODE);

        } else {

            binding.llReqDua.setBackgroundResource(R.drawable.rounded_button);
            binding.imgReqDua.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
            binding.txtReqDua.setTextColor(getResources().getColor(R.color.black));
            binding.txtReqDua.setText(getResources().getString(R.string.dua_request));
            binding.llIslamicGallery.setBackgroundResource(R.drawable.rounded_unselected_button);
            binding.imgIslamicGallery.setColorFilter(getResources().getColor(R.color.white));
            binding.txtIslamicGallery.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            binding.txtPostType.setText(Str_post_Type);
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ll_islamic_gallery) {
            Str_post_Type = getResources().getString(R.string.islamic_gallery_photo);
            dua_type();
        } else if (v.getId() == R.id.ll_req_dua) {

            // Choosing a dua request hides the image preview and drops the picked image, so the
            // next post carries no image.
            binding.fmLyt.setVisibility(View.GONE);
            str_post_selectd_image_url = "";
            Str_post_Type = getResources().getString(R.string.dua_request);
            dua_type();
        } else if (v.getId() == R.id.img_close) {
            // Closing the preview resets the form exactly as choosing a dua request does.
            binding.fmLyt.setVisibility(View.GONE);
            str_post_selectd_image_url = "";
            Str_post_Type = getResources().getString(R.string.dua_request);
            dua_type();
        } else if (v.getId() == R.id.txt_new_post) {
            // Reloads the feed from the first page and hides the new-post banner; with no uid only
            // the banner is hidden.
            if (User_UUId != null) {
                get_post_list_from_firebase();
            }
            binding.txtNewPost.setVisibility(View.GONE);

        }  else if (v.getId() == R.id.ll_post_share) {
            // Sending needs a uid; with none the tap does nothing.
            if (User_UUId != null) {
                send_post_to_firebase();
            }

        } else if (v.getId() == binding.llHeaderIslamicpost.imgOption.getId()) {

            // Reads the login flag and uid again, resets the form to a dua request with today's
            // date and scrolls to the top; the panel opens only when both a uid and the login flag
            // are present, otherwise the login prompt is shown.
            is_login = qcp_sharedPreference.getBoolean("Is_Login");
            Log.e("onOptionsItemSelected", "create_post");
            str_post_selectd_image_url = "";
            str_today_date = getDateCurrentTimeZone();
            Str_post_Type = getResources().getString(R.string.dua_request);
            dua_type();
            binding.nestedScrollView.scrollTo(0, 0);

            User_UUId = mFirebaseAuth.getUid();

            //if user is logged in then show the create post layout
            if (User_UUId != null && is_login) {
                binding.fmLyt.setVisibility(View.GONE);
                binding.llCreatePost.setVisibility(View.VISIBLE);
            } else {
                check_login_or_not("NewPost");
            }

        } else if (v.getId() == binding.llHeaderIslamicpost.imgBackArrow.getId()) {
            finish();
        } else if (v.getId() == binding.txtNewPost.getId()) {
            is_login = qcp_sharedPreference.getBoolean("Is_Login");
            Log.e("onOptionsItemSelected", "create_post");
            str_post_selectd_image_url = "";
            str_today_date = getDateCurrentTimeZone();
            Str_post_Type = getResources().getString(R.string.dua_request);
            dua_type();
            binding.nestedScrollView.scrollTo(0, 0);

            User_UUId = mFirebaseAuth.getUid();

            //if user is logged in then show the create post layout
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
            // Acts only on a successful gallery result; a missing result intent throws here and is
            // caught below, leaving the form unchanged.
            if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {

                //Retrieve data in the intent
                str_post_selectd_image_url = data.getStringExtra("image_url");
                Log.e("str_image_url", "" + str_post_selectd_image_url);

                // Shows the preview frame and loads the picked image into it; the URL is sent as
                // post_images_url.
                binding.fmLyt.setVisibility(View.VISIBLE);
                Glide.with(this).load(str_post_selectd_image_url).into(binding.postImage);
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }


    }

    /**
     * Builds the "locality, country" text used as a post address from coordinates held in
     * ConstantData; both coordinates being zero counts as no location and leaves city_name
     * unchanged.
     */
    public void display_city_state_country() {
        try {
            String str_getLocality = "";
            String str_getCountryName = "";
            //If location are empty then return
            if (ConstantData.dbl_value_Latitude == 0 & ConstantData.dbl_value_Longitude == 0) {
                return;
            }
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());

            //Fetch city and country name from given latitude and longitude
            List<Address> addresses = geocoder.getFromLocation(ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, 1);

            // An empty result list throws here and the catch leaves city_name as it was.
            str_getLocality = addresses.get(0).getLocality();
            str_getCountryName = addresses.get(0).getCountryName();

            // city_name starts as "" rather than null, so each part is appended after ", ":
            // locality "A" and country "B" give ", A, B".
            if (str_getLocality != null) {
                if (city_name == null) {
                    city_name = str_getLocality;
                } else {
                    city_name = city_name + ", " + str_getLocality;
                }
            }

            if (str_getCountryName != null) {
                if (city_name == null) {
                    city_name = str_getCountryName;
                } else {
                    city_name = city_name + ", " + str_getCountryName;
                }
            }
            //remove the leading separator
            if (city_name.contains(",")) {
                city_name = city_name.replaceFirst(",", "").trim();
            }
            Log.e("cityName", "" + city_name);
            Log.e("str_getCountryName", "" + str_getCountryName);
        } catch (Exception e) {
            Log.e("getFromLocation", "" + e.toString());
        }
    }

    //Notification Dialog with auto disapper time on 4 seconds
    private void Show_Message(String str_msg) {

        // Builds the message dialog into the shared alert field, so the OK button and the timer
        // close this dialog unless another one has replaced it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get custom center dialog view
        PostUplodedSuccessfullyDialogBinding openbinding = PostUplodedSuccessfullyDialogBinding.inflate(getLayoutInflater());

        builder.setView(openbinding.getRoot());
        alert = builder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        openbinding.txtPostText.setText(str_msg);
        openbinding.txtOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (alert != null) {
                        alert.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Show_Message Exception ", "" + e.toString());
                }
            }
        });
        alert.show();
        // Closes the dialog 4000 ms later on the UI thread; if the user already pressed OK,
        // dismissing a closed dialog does nothing.
        handler_delay.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    alert.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 4000);

    }

    /* User Like and Dislike function */
    private void postLikesDisLikes(String postId, int likesCount, int post_pos, ArrayList<Object> userList) {
        // The direction depends on whether the passed list holds the current uid: the like handler
        // adds the uid before calling, so the count goes up by 1 and the id is unioned into the
        // array; the unlike handler removes it, so the count goes down by 1 and the id is removed.
        // Both fields change in one update, and FieldValue.increment is applied on the server, so
        // concurrent likes from other users add up.
        mdocRef = firestore.collection("Community_Post").document(postId);
        Map<String, Object> data = new HashMap<>();
        boolean is_liked = userList.contains(User_UUId);
        data.put("post_like_count", FieldValue.increment(is_liked ? 1 : -1));
        data.put("post_like_user_ids", is_liked ? FieldValue.arrayUnion(User_UUId) : FieldValue.arrayRemove(User_UUId));
        mdocRef.update(data).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e("onSuccess", "::" + aVoid);
                // On success the local entry takes the likes_count field and the passed list, and
                // only that row is redrawn; a live feed listener covering this post can also
                // deliver the change as MODIFIED.
                coumminty_post_data_list.get(post_pos).setPost_like_count(likes_count);
                coumminty_post_data_list.get(post_pos).setPost_like_user_ids(userList);
                post_ListAdapter.notifyItemChanged(post_pos);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("onFailure", "::" + e.toString());
            }
        });

    }

    //TO add new post which is upload by same user
    private void postUploadEventListener(){
        Log.e("New update_timestamp ", " " +update_timestamp);

        try{
            //Listen to approved posts newer than update_timestamp
            firestore.collection("Community_Post").whereEqualTo("is_approval", "1")
                    .whereGreaterThanOrEqualTo("timestamp", update_timestamp)
                    .orderBy("timestamp", Query.Direction.DESCENDING)
                    .limit(1)
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
                            if (e != null) {
                                Log.e(TAG, "New FirebaseFirestoreException ", e);
                                return;
                            }
                            for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        Log.e(TAG, "New Post: " + dc.getDocument().getData());
                                        CommuintyPostData coumminty_post_data =
                                                dc.getDocument().toObject(CommuintyPostData.class);
                                        if(!coumminty_post_data.getUser_id().equals(User_UUId)) {
                                            binding.txtNewPost.setVisibility(View.VISIBLE);
                                        }else{
                                            boolean is_found = false;
                                            for(int i=0; i<coumminty_post_data_list.size(); i++){
                                                if(coumminty_post_data_list.get(i).getPost_id().equalsIgnoreCase(coumminty_post_data.getPost_id())){
                                                    is_found = true;
                                                }
                                            }
                                            if(!is_found){
                                                coumminty_post_data_list.add(0, coumminty_post_data);
                                                post_ListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        // Moves the lower bound one past the seen post, e.g.
                                        // "1000" becomes "1001", so the same post is not reported
                                        // again.
                                        update_timestamp = String.valueOf(Long.parseLong(coumminty_post_data.getTimestamp())+1);
                                        Log.e(TAG, "New Post: update_timestamp " + update_timestamp);
                                        break;
                                    case MODIFIED:
                                        Log.e(TAG, "Modified Post: " + dc.getDocument().getData());
                                        break;
                                    case REMOVED:
                                        Log.e(TAG, "Removed Post: " + dc.getDocument().getData());
                                        break;
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, "New Exception: " + e.toString());
        }
    }

    //ANONYMOUS LOGIN
    private void anonymousUser_Login() {
        // The spinner shown here is dismissed in the success path of signIn.
        ConstantData.Custom_Progress_bar(this);
        signIn();
    }

    // Each device signs in as its own anonymous user; the app carries no shared account.
    private void signIn() {
        try {
            Log.e("", "signIn");
            // Passing the activity scopes the completion listener to it, so the callback is
            // dropped when the activity stops.
            mFirebaseAuth.signInAnonymously().addOnCompleteListener(Islamic_Wall_Activity.this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    try {
                        if (task.isSuccessful()) {
                            Log.e("", "Anonymous user :success");
                            ConstantData.Dismiss_Progress_bar();
                            FirebaseUser firebase_user = mFirebaseAuth.getCurrentUser();
                            Log.e("Anonymous user Email", "success:" + firebase_user.getEmail());

                            // Saves the uid under "User_Id" before loading the feed.
                            if (firebase_user.getUid() != null) {
                                //set  USER_ID IN SHARED PREFERRANCE
                                qcp_sharedPreference.putString("User_Id", firebase_user.getUid());
                                get_post_list_from_firebase();
                            }

                        } else {
                            Log.e("", "Anonymous user :failure", task.getException());
                        }
                    } catch (Exception e) {
                        Log.e("Anonymous signIn ", "success:" + e.toString());
                    }
                }
            });

        } catch (Exception e) {

        }
    }


    /**
     * A non-static inner class, so it reads the activity's User_UUId, is_login and
     * qcp_sharedPreference and calls postLikesDisLikes and check_login_or_not directly.
     */
    public class Post_List_Adapter extends RecyclerView.Adapter<Post_List_Adapter.NewsViewHolder> {
        int prevPos = -1;
        /**
         * Set to the activity's own list by the constructor, so both see the same entries until
         * updateData is called with another list.
         */
        ArrayList<CommuintyPostData> coumminty_post_data_list;
        Context context;

        public Post_List_Adapter(ArrayList<CommuintyPostData> coumminty_post_data_list, Context context) {
            this.coumminty_post_data_list = coumminty_post_data_list;
            this.context = context;
        }

        /**
         * Looks up each row view once when the holder is created, so binding does not search the
         * layout again.
         */
        class NewsViewHolder extends RecyclerView.ViewHolder {
            ImageView img_like, img_dislike, img_post_image, img_user_image;
            TextView txt_user_name, txt_user_post_type, txt_post_time_date_address, txt_user_post_desc, txt_likes_counts;
            View itemView;


            public NewsViewHolder(@NonNull View itemView) {
                super(itemView);
                this.itemView = itemView;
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

        /**
         * Swaps the list reference and redraws every row; a full redraw is used because the caller
         * may have changed any position.
         */
        public void updateData(ArrayList<CommuintyPostData> coumminty_post_data_list) {
            this.coumminty_post_data_list = coumminty_post_data_list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.row_islamic_post, parent, false);
            return new NewsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
            try {
                CommuintyPostData coumminty_post_data = coumminty_post_data_list.get(position);
                holder.itemView.setTag(position + "");


                //user profile image
                if (!TextUtils.isEmpty(coumminty_post_data.getUser_profile_url())) {
                    Log.e("profile_url() ", "" + coumminty_post_data.getUser_profile_url());
                    Glide.with(Islamic_Wall_Activity.this).load(coumminty_post_data.getUser_profile_url())
                            .apply(RequestOptions.circleCropTransform())
                            .error(
                                    Glide.with(holder.img_user_image).load(R.mipmap.profile_place_holder)
                            )
                            .into(holder.img_user_image);
                } else {
                    holder.img_user_image.setImageResource(R.mipmap.profile_place_holder);
                }
                //post image url
                if (!TextUtils.isEmpty(coumminty_post_data.getPost_images_url())) {
                    holder.img_post_image.setVisibility(View.VISIBLE);
                    Glide.with(Islamic_Wall_Activity.this).load(coumminty_post_data.getPost_images_url())
                            .error(
                                    Glide.with(holder.img_post_image).load(R.mipmap.placeholder_square)
                            )
                            .into(holder.img_post_image);
                }else{
                    holder.img_post_image.setVisibility(View.GONE);
                }
                // Post time
                String post_time_STr = getTime(Long.parseLong(coumminty_post_data.getTimestamp()));

                holder.txt_user_name.setText(coumminty_post_data.getProfile_name());
                //Post Own data type
                holder.txt_user_post_type.setText("- " + coumminty_post_data.getPost_type());

                //post address and time
                holder.txt_post_time_date_address.setText(coumminty_post_data.getPost_address() + " | " + post_time_STr);
                //post description
                holder.txt_user_post_desc.setText(coumminty_post_data.getPost_description());

                int post_likes_counts = coumminty_post_data.getPost_like_count();
                //post Likes
                String str_post_like_count = post_likes_counts +"";
                holder.txt_likes_counts.setText(str_post_like_count);

                //Get arrayList of like post count
                ArrayList al_post_id_likes = new ArrayList<>();
                al_post_id_likes = coumminty_post_data.getPost_like_user_ids();
                if (al_post_id_likes == null) {
                    al_post_id_likes = new ArrayList<>();
                }
                Log.e("position ", "" + position);
                //initialised is like status true  or false
                boolean is_like_satus = false;
                for (int i = 0; i < al_post_id_likes.size(); i++) {
                    Log.e("user IDs Post Likes ", "" + al_post_id_likes.get(i));
                    // List items arrive as Object, so each is turned into a String before being
                    // compared with the current uid.
                    if ((String.valueOf(al_post_id_likes.get(i)).equals(User_UUId))) {
                        Log.e("success Match ", "" + al_post_id_likes.get(i));
                        is_like_satus = true;
                        break;
                    }
                }
                //post like status
                if (is_like_satus) {
                    holder.img_dislike.setVisibility(View.VISIBLE);
                    holder.img_like.setVisibility(View.GONE);
                } else {
                    holder.img_dislike.setVisibility(View.GONE);
                    holder.img_like.setVisibility(View.VISIBLE);
                }


                // USer like button Action Clicked
                holder.img_like.setTag(position);
                holder.img_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //get user current position
                        int post_pos = (int) v.getTag();

                        // Reads the login flag again so a login that just finished counts.
                        is_login = qcp_sharedPreference.getBoolean("Is_Login");
                        //If user is already login only add like to the posts
                        if (is_login) {
                            String str_post_id = coumminty_post_data.getPost_id();
                            int post_likes_counts = coumminty_post_data.getPost_like_count();
                            Log.e("post_likes_counts","::"+post_likes_counts);
                            // The local count is the bound post's count plus one, e.g. 4 becomes
                            // 5; the server count moves by its own increment.
                            likes_count = post_likes_counts + 1;

                            //add user to the likes list
                            ArrayList<Object> userList = coumminty_post_data.getPost_like_user_ids();
                            int like_count = coumminty_post_data.getPost_like_count();
                            if(userList==null){
                                userList = new ArrayList<>();
                            }
                            // Adding the uid to the bound post's list makes postLikesDisLikes take
                            // the like path.
                            userList.add(User_UUId);
                            postLikesDisLikes(str_post_id, likes_count,post_pos, userList);

                        } else {
                            check_login_or_not("LikePost");
                        }
                    }
                });

                //user dislike button action clicked
                holder.img_dislike.setTag(position);
                holder.img_dislike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //get user currrent position
                        int post_pos = (int) v.getTag();
                        // Uses the login flag as last read into the field rather than reading
                        // preferences again.
                        if (is_login) {
                            String str_post_id = coumminty_post_data.getPost_id();
                            int post_likes_counts = coumminty_post_data.getPost_like_count();
                            Log.e("post_likes_counts","::"+post_likes_counts);

                            // Keeps the local count from going below zero: 5 becomes 4 and 0 stays
                            // 0.
                            if (post_likes_counts <= 0) {
                                likes_count = 0;

                            } else {
                                likes_count = post_likes_counts - 1;
                            }

                            //remove user from the likes list
                            ArrayList<Object> userList = coumminty_post_data.getPost_like_user_ids();
                            int like_count = coumminty_post_data.getPost_like_count();

                            // Removes the first occurrence of the uid, so postLikesDisLikes takes
                            // the unlike path.
                            userList.remove(User_UUId);
                            postLikesDisLikes(str_post_id, likes_count, post_pos,userList);
                        } else {
                            check_login_or_not("DisLikePost");
                        }
                    }
                });

            } catch (Exception e) {
                Log.e("onBindViewHolder", "" + e.toString());
            }
            // Records the position bound most recently.
            prevPos = position;

        }

        @Override
        public int getItemCount() {
            // Counts the adapter's own list reference, which updateData can replace.
            return coumminty_post_data_list.size();
        }
    }

}
