/*
 * Shows one image from a URL passed in the launching intent, with an optional header title.
 * onCreate must read the extras before init_view_header and display_image, since both use the
 * fields those extras set. display_image loads the URL with Picasso into a Target that puts the
 * bitmap on the image view; a failed load leaves the view unchanged.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.databinding.ActivityFullImageBinding;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class FullImageActivity extends BaseActivityMain implements View.OnClickListener {
    private ActivityFullImageBinding binding;
    private String str_PHOTO_URL = "", str_title = "";
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, so a local one
     * could be collected before the bitmap arrives.
     */
    private Target target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FBAnalytics.onFirebaseEventLog(this, "full_image_page_visit");
        get_share_pref_intent();
        init_view_header();
        display_image();
    }

    public void get_share_pref_intent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            str_title = bundle.getString("TITLE");
            // A missing key leaves null in the field; init_view_header treats a null title as
            // empty through TextUtils.isEmpty.
            str_PHOTO_URL = bundle.getString("PHOTO_URL");
        }
    }

    public void init_view_header() {
        binding.llHeaderFullimage.imgBackArrow.setOnClickListener(this);
        if (TextUtils.isEmpty(str_title)) {
            binding.llHeaderFullimage.txtHeaderTitle.setText("");
        } else {
            binding.llHeaderFullimage.txtHeaderTitle.setText(str_title);
        }
    }

    public void display_image() {
        try {
            target = new Target() {

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    binding.image.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            Picasso.get().load(str_PHOTO_URL).into(target);
        } catch (OutOfMemoryError e) {
            AppLog.e("display_image OUT OF MEMORY " + e);
        } catch (Exception e) {
            AppLog.e("display_image Exception " + e);
        }
    }

    @Override
    public void onClick(View view) {
        // The activity itself is the click listener, so the clicked view's id decides the action;
        // only the back arrow is handled.
        if (view.getId() == binding.llHeaderFullimage.imgBackArrow.getId()) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
