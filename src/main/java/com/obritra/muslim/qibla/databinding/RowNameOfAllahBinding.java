/*
 * Binds the row_name_of_allah layout, whose LinearLayout root holds a GifImageView from the
 * pl.droidsonroids.gif package, two ImageViews, an inner LinearLayout and two TextViews. Both
 * inflate overloads pass the new tree to bind, which checks the six child ids in field order. bind
 * builds the binding only when every child is found. The first missing id is named in a
 * NullPointerException, so callers never receive a binding with a null view.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

import pl.droidsonroids.gif.GifImageView;

public final class RowNameOfAllahBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as GifImageView, so the view with gif_image_name must be of that type, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final GifImageView gifImageName;

    @NonNull
    public final ImageView imgImageName;

    @NonNull
    public final LinearLayout llMainLyt;

    @NonNull
    public final ImageView playImg;

    @NonNull
    public final TextView txtMeaning;

    @NonNull
    public final TextView txtName;

    /**
     * Private; bind is the only caller and passes only views it has checked for null.
     */
    private RowNameOfAllahBinding(@NonNull LinearLayout rootView,
            @NonNull GifImageView gifImageName, @NonNull ImageView imgImageName,
            @NonNull LinearLayout llMainLyt, @NonNull ImageView playImg,
            @NonNull TextView txtMeaning, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.gifImageName = gifImageName;
        this.imgImageName = imgImageName;
        this.llMainLyt = llMainLyt;
        this.playImg = playImg;
        this.txtMeaning = txtMeaning;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowNameOfAllahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowNameOfAllahBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view stays the row root; parent, if given, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.row_name_of_allah, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowNameOfAllahBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Example: a layout lacking play_img but having every other view passes the first
            // three checks and breaks at play_img, which is then reported.
            id = R.id.gif_image_name;
            GifImageView gifImageName = ViewBindings.findChildViewById(rootView, id);
            if (gifImageName == null) {
                break missingId;
            }

            id = R.id.img_image_name;
            ImageView imgImageName = ViewBindings.findChildViewById(rootView, id);
            if (imgImageName == null) {
                break missingId;
            }

            id = R.id.ll_main_lyt;
            LinearLayout llMainLyt = ViewBindings.findChildViewById(rootView, id);
            if (llMainLyt == null) {
                break missingId;
            }

            id = R.id.play_img;
            ImageView playImg = ViewBindings.findChildViewById(rootView, id);
            if (playImg == null) {
                break missingId;
            }

            id = R.id.txt_meaning;
            TextView txtMeaning = ViewBindings.findChildViewById(rootView, id);
            if (txtMeaning == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout last, after all six lookups.
            return new RowNameOfAllahBinding((LinearLayout) rootView, gifImageName, imgImageName,
                    llMainLyt, playImg, txtMeaning, txtName);
        }
        // Expands the failing id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
