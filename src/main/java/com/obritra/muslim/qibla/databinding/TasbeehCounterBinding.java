/*
 * Gives callers typed, final references to the views of a counter layout: image toggles, clickable
 * containers, four counter text views, title, target and type labels, and an included header.
 * inflate builds the tree from R.layout.tasbeeh_counter and passes its root to bind. bind looks up
 * seventeen views by id in a fixed order, wraps the header view in a DarkThemeHeaderBinding, and
 * takes the root itself as llMainTasbihCounter. It calls the private constructor only when every
 * lookup succeeds. The first missing id ends the lookups and is reported in a
 * NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class TasbeehCounterBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot and also stored as llMainTasbihCounter, so both names refer to
     * one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgSound;

    @NonNull
    public final ImageView imgTargetCompleted;

    /**
     * Typed as AppCompatImageView, unlike the other images, so a plain ImageView at
     * img_tasbeeh_type fails with ClassCastException in bind.
     */
    @NonNull
    public final AppCompatImageView imgTasbeehType;

    @NonNull
    public final ImageView imgVibrate;

    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final LinearLayout llAddCounter;

    /**
     * Nested binding over the view found at ll_header_tasbih_counter, not the view itself; the
     * header's inner views are reached through it.
     */
    @NonNull
    public final DarkThemeHeaderBinding llHeaderTasbihCounter;

    @NonNull
    public final LinearLayout llMainTasbihCounter;

    @NonNull
    public final LinearLayout llMinusCounter;

    @NonNull
    public final LinearLayout llSound;

    @NonNull
    public final LinearLayout llVibrate;

    /**
     * bind looks up the four counter TextViews in the order four, one, three, two, which matters
     * only for which missing id gets reported first.
     */
    @NonNull
    public final TextView txtCounterFour;

    @NonNull
    public final TextView txtCounterOne;

    @NonNull
    public final TextView txtCounterThree;

    @NonNull
    public final TextView txtCounterTwo;

    @NonNull
    public final TextView txtTarget;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtType;

    /**
     * Takes nineteen references, the root plus one per public field, and stores them unchecked.
     * Only bind calls it.
     */
    private TasbeehCounterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSound,
            @NonNull ImageView imgTargetCompleted, @NonNull AppCompatImageView imgTasbeehType,
            @NonNull ImageView imgVibrate, @NonNull ImageView ivReset, @NonNull LinearLayout llAddCounter,
            @NonNull DarkThemeHeaderBinding llHeaderTasbihCounter, @NonNull LinearLayout llMainTasbihCounter,
            @NonNull LinearLayout llMinusCounter, @NonNull LinearLayout llSound, @NonNull LinearLayout llVibrate,
            @NonNull TextView txtCounterFour, @NonNull TextView txtCounterOne, @NonNull TextView txtCounterThree,
            @NonNull TextView txtCounterTwo, @NonNull TextView txtTarget, @NonNull TextView txtTitle,
            @NonNull TextView txtType) {
        this.rootView = rootView;
        this.imgSound = imgSound;
        this.imgTargetCompleted = imgTargetCompleted;
        this.imgTasbeehType = imgTasbeehType;
        this.imgVibrate = imgVibrate;
        this.ivReset = ivReset;
        this.llAddCounter = llAddCounter;
        this.llHeaderTasbihCounter = llHeaderTasbihCounter;
        this.llMainTasbihCounter = llMainTasbihCounter;
        this.llMinusCounter = llMinusCounter;
        this.llSound = llSound;
        this.llVibrate = llVibrate;
        this.txtCounterFour = txtCounterFour;
        this.txtCounterOne = txtCounterOne;
        this.txtCounterThree = txtCounterThree;
        this.txtCounterTwo = txtCounterTwo;
        this.txtTarget = txtTarget;
        this.txtTitle = txtTitle;
        this.txtType = txtType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TasbeehCounterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are left to whoever adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TasbeehCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater; this method attaches the root itself
        // below so it can still return the layout root rather than parent.
        View root = inflater.inflate(R.layout.tasbeeh_counter, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, since addView
            // is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TasbeehCounterBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out of the block so its id can be reported.
        int id;
        // Example: if imgSound through ll_add_counter are present but ll_header_tasbih_counter is
        // absent, id holds R.id.ll_header_tasbih_counter when the break runs. None of the ten
        // later ids are checked, and the message names the header.
        missingId: {
            id = R.id.imgSound;
            ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
            if (imgSound == null) {
                break missingId;
            }

            id = R.id.img_target_completed;
            ImageView imgTargetCompleted = ViewBindings.findChildViewById(rootView, id);
            if (imgTargetCompleted == null) {
                break missingId;
            }

            id = R.id.img_tasbeeh_type;
            AppCompatImageView imgTasbeehType = ViewBindings.findChildViewById(rootView, id);
            if (imgTasbeehType == null) {
                break missingId;
            }

            id = R.id.imgVibrate;
            ImageView imgVibrate = ViewBindings.findChildViewById(rootView, id);
            if (imgVibrate == null) {
                break missingId;
            }

            id = R.id.ivReset;
            ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
            if (ivReset == null) {
                break missingId;
            }

            id = R.id.ll_add_counter;
            LinearLayout llAddCounter = ViewBindings.findChildViewById(rootView, id);
            if (llAddCounter == null) {
                break missingId;
            }

            id = R.id.ll_header_tasbih_counter;
            View llHeaderTasbihCounter = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderTasbihCounter == null) {
                break missingId;
            }
            // The header is bound only after its null check, so a missing header never reaches
            // DarkThemeHeaderBinding.bind.
            DarkThemeHeaderBinding binding_llHeaderTasbihCounter = DarkThemeHeaderBinding
                    .bind(llHeaderTasbihCounter);

            // No id lookup is done for the root: findChildViewById searches beneath it, so it is
            // taken by cast and cannot be reported as missing.
            LinearLayout llMainTasbihCounter = (LinearLayout) rootView;

            id = R.id.ll_minus_counter;
            LinearLayout llMinusCounter = ViewBindings.findChildViewById(rootView, id);
            if (llMinusCounter == null) {
                break missingId;
            }

            id = R.id.llSound;
            LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
            if (llSound == null) {
                break missingId;
            }

            id = R.id.llVibrate;
            LinearLayout llVibrate = ViewBindings.findChildViewById(rootView, id);
            if (llVibrate == null) {
                break missingId;
            }

            id = R.id.txt_counter_four;
            TextView txtCounterFour = ViewBindings.findChildViewById(rootView, id);
            if (txtCounterFour == null) {
                break missingId;
            }

            id = R.id.txt_counter_one;
            TextView txtCounterOne = ViewBindings.findChildViewById(rootView, id);
            if (txtCounterOne == null) {
                break missingId;
            }

            id = R.id.txt_counter_three;
            TextView txtCounterThree = ViewBindings.findChildViewById(rootView, id);
            if (txtCounterThree == null) {
                break missingId;
            }

            id = R.id.txt_counter_two;
            TextView txtCounterTwo = ViewBindings.findChildViewById(rootView, id);
            if (txtCounterTwo == null) {
                break missingId;
            }

            id = R.id.txt_target;
            TextView txtTarget = ViewBindings.findChildViewById(rootView, id);
            if (txtTarget == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_type;
            TextView txtType = ViewBindings.findChildViewById(rootView, id);
            if (txtType == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null.
            return new TasbeehCounterBinding((LinearLayout) rootView, imgSound, imgTargetCompleted, imgTasbeehType,
                    imgVibrate, ivReset, llAddCounter, binding_llHeaderTasbihCounter, llMainTasbihCounter,
                    llMinusCounter, llSound, llVibrate, txtCounterFour, txtCounterOne, txtCounterThree,
                    txtCounterTwo, txtTarget, txtTitle, txtType);
        }
        // id still holds the value set just before the failed lookup, and getResourceName maps it
        // to a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
