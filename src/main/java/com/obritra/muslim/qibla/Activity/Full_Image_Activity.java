/*
 * Shows one image full-screen: it loads the URL from the PHOTO_URL extra with Picasso and puts the
 * TITLE extra in the header. onCreate must read the extras before the other two steps, because
 * init_view_header and display_image both read the fields that get_share_pref_intent fills.
 */
package com.obritra.muslim.qibla.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obritra.muslim.qibla.databinding.ActivityFullImageBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class Full_Image_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both start as "" and keep that value only when the intent has no extras; Bundle.getString
     * gives null for a key that is absent.
     */
    private String str_PHOTO_URL = "", str_title = "";
    private ActivityFullImageBinding binding;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, and a local one
     * could be collected before the bitmap arrives.
     */
    private Target target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        get_share_pref_intent();
        init_view_header();
        display_image();
    }

    //get intent..
    public void get_share_pref_intent() {
        Bundle bundle_get = getIntent().getExtras();
        if (bundle_get != null) {
            str_title = bundle_get.getString("TITLE");
            str_PHOTO_URL = bundle_get.getString("PHOTO_URL");
        }
    }

    //init view...
    public void init_view_header() {
        binding.llHeaderFullimage.imgBackArrow.setOnClickListener(this);
        // TextUtils.isEmpty is true for both null and "", so a missing TITLE clears the header
        // text.
        if (TextUtils.isEmpty(str_title)) {
            binding.llHeaderFullimage.txtHeaderTitle.setText("");
        } else {
            binding.llHeaderFullimage.txtHeaderTitle.setText(str_title);
        }
    }

    //display image.
    public void display_image() {
        try {
            target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Only a successful load changes the ImageView; on failure or during
                    // preparation the view keeps whatever the layout gave it.
                    binding.image.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            // An empty URL string makes Picasso throw IllegalArgumentException, which is caught
            // and logged below; a null URL starts no request.
            Picasso.get().load(str_PHOTO_URL).into(target);
        } catch (OutOfMemoryError ex) {
            Log.e("display_image OUT OF MEMORY ", "" + ex.toString());
        } catch (Exception er) {
            Log.e("display_image Exception ", "" + er.toString());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.llHeaderFullimage.imgBackArrow.getId()) {
            onBackPressed();
        }

    }

    //back pressed..
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
