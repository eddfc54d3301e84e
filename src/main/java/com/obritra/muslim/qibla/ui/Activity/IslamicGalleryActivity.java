/*
 * Displays a list of gallery image URLs taken from a JSON array cached in shared preferences, or,
 * when nothing is cached, from every document in the "Islamic_Gallery" Firestore collection, whose
 * non-empty result is then cached. The activity and its inner adapter share the
 * Islamic_Gallery_Photo list: the adapter reads it by position, so the adapter is attached only
 * after the list is filled. The launching intent must carry an "ISFROM" extra, which decides what
 * tapping an image does. With "ISLAMICWALL" the tapped URL is returned as the activity result;
 * otherwise GreetingPreview opens with the greeting extras read in onCreate and the URL as
 * background.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.IslamicGalleryActivityBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class IslamicGalleryActivity extends BaseActivityMain implements View.OnClickListener{

    private IslamicGalleryActivityBinding binding;
    private AppSharedPreference qcp_sharedPreference ;
    private FirebaseFirestore firestore;
    private DocumentReference mdocRef;
    /**
     * Shared by both loading paths and the adapter; it stays null until the cache is parsed or the
     * Firestore query succeeds.
     */
    private ArrayList<String> Islamic_Gallery_Photo;
    private Gallery_Adapter photo_list_adapter;
    private Gson gson = new Gson();
    private String isFrom;
    /**
     * Null means no cached list exists, which sends onCreate to Firestore instead.
     */
    private String json_gallery_image=null;
    /**
     * Filled only when opened from "GREETINGLIST"; otherwise it keeps 0, and the name field stays
     * null, and these are still forwarded to GreetingPreview.
     */
    private int img_grtng;
    private String str_grtng_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IslamicGalleryActivityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        FBAnalytics.onFirebaseEventLog(IslamicGalleryActivity.this,"islamic_gallery_page_visit");
        firestore = FirebaseFirestore.getInstance();
        qcp_sharedPreference = AppSharedPreference.getInstance(IslamicGalleryActivity.this);
        binding.llHeaderIslamicgallery.txtHeaderTitle.setText(getResources().getString(R.string.islamic_gallery));

        binding.llHeaderIslamicgallery.imgBackArrow.setOnClickListener(this);

        json_gallery_image = qcp_sharedPreference.getString("Islamic_Gallery_Photos",null);

        // The "ISFROM" extra is required: the equals call runs outside the try block, so a missing
        // extra throws here.
        isFrom = getIntent().getStringExtra("ISFROM");
        if (isFrom.equals("GREETINGLIST")){
            img_grtng = getIntent().getIntExtra("GreetingImageKey",0);
            str_grtng_name = getIntent().getStringExtra("GreetingNameKey");
        }

        try {
            // Use the cached list when present, otherwise fetch it from Firestore
            if (json_gallery_image!=null){
                Type gallery_list_type = new TypeToken<ArrayList<String>>(){}.getType();
                Islamic_Gallery_Photo = gson.fromJson(json_gallery_image,gallery_list_type);
                // An empty cached array attaches no adapter and also does not fall back to
                // Firestore, so the screen stays empty.
                if(Islamic_Gallery_Photo.size() > 0){
                    photo_list_adapter = new Gallery_Adapter(IslamicGalleryActivity.this);
                    binding.recylviewImages.setAdapter(photo_list_adapter);
                }
            }
            else {
                get_Islamic_Images_from_firebase();
            }
        }
        catch (Exception e){
            // Any parsing failure is only logged, leaving the list view without an adapter.
            Log.e("Exception",""+e.toString());
        }
    }

    private void get_Islamic_Images_from_firebase() {
        // The query is asynchronous; the adapter is attached later inside the callback, not when
        // onCreate returns.
        firestore.collection("Islamic_Gallery").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                if (task.isSuccessful()){
                    // The field gets a new list on each successful fetch, replacing anything
                    // parsed earlier.
                    Islamic_Gallery_Photo = new ArrayList<>();
                    for (QueryDocumentSnapshot document : task.getResult()){
                        // Each document is expected to hold an "image_url" field; its value is
                        // stored as a string.
                        String image_url = document.getData().get("image_url").toString();
                        Islamic_Gallery_Photo.add(image_url);
                    }
                    Log.e("Islamic_Gallery_Photo",""+Islamic_Gallery_Photo.size());

                    // Only a non-empty result is cached, so an empty collection is queried again
                    // on the next visit.
                    if (Islamic_Gallery_Photo.size()>0){
                        // Two URLs become a two-element JSON array, which onCreate later parses
                        // back with the same list type.
                        String gullery_json = gson.toJson(Islamic_Gallery_Photo);
                        qcp_sharedPreference.putString("Islamic_Gallery_Photos",gullery_json);
                        photo_list_adapter = new Gallery_Adapter(IslamicGalleryActivity.this);
                        binding.recylviewImages.setAdapter(photo_list_adapter);
                    }
                }
                else {
                    Log.e("task_fail", "Error getting documents.", task.getException());
                }
            }
        });
    }

    /**
     * An inner class, so it reads the activity's list, launch mode and greeting fields directly.
     */
    public class Gallery_Adapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private Context mContext;

        public Gallery_Adapter(Context c) {
            mContext = c;
            mInflater = LayoutInflater.from(c);
        }
        @Override
        public int getCount() {
            // Requires the list to be non-null, which holds because the adapter is created only
            // after the list is assigned.
            return Islamic_Gallery_Photo.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows use the position to index the list directly, so no item object is needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; the recycled convertView is ignored.
            convertView = mInflater.inflate(R.layout.row_gallery_photo, null);
            ImageView img_photo = convertView.findViewById(R.id.img_gallery);
            try {
                // The placeholder shows while loading and also as the fallback request when the
                // URL fails to load.
                Glide.with(IslamicGalleryActivity.this).load(Islamic_Gallery_Photo.get(position)).placeholder(R.mipmap.placeholder_new)
                        .error(Glide.with(img_photo).load(R.mipmap.placeholder_new)).into(img_photo);

                Log.e("greeting Image",Islamic_Gallery_Photo.toString());
                img_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isFrom.equals("ISLAMICWALL")){
                            // The launching intent is reused as the result, with the chosen URL
                            // added under "image_url", before finishing.
                            Intent intent = getIntent();
                            intent.putExtra("image_url",Islamic_Gallery_Photo.get(position));
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                        else {
                            // Any mode other than "ISLAMICWALL", including "GREETINGLIST", opens
                            // the preview and keeps this screen on the back stack.
                            Intent i_prieview = new Intent(IslamicGalleryActivity.this,GreetingPreview.class);
                            i_prieview.putExtra("GreetingImageKey",img_grtng);
                            i_prieview.putExtra("GreetingNameKey",str_grtng_name);
                            i_prieview.putExtra("GreetingBackgroundImage",Islamic_Gallery_Photo.get(position));
                            startActivity(i_prieview);
                        }
                    }
                });
            }
            catch (Exception e){
                Log.e("onBindViewHolder",""+e.toString());
            }
            return convertView;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button closes the screen like the header back arrow.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the header back arrow is registered with this listener; any other id is ignored.
        if (id == binding.llHeaderIslamicgallery.imgBackArrow.getId()){
            finish();
        }
    }
}
