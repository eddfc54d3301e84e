/*
 * Wraps the row_islamic_post_swipable layout so callers reach its thirteen child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind resolves every required child by id and only then calls the private
 * constructor, so any instance holds non-null references. If a child is missing, bind throws a
 * NullPointerException naming the first missing id and returns no partial binding. The instance
 * keeps no other state, and the views remain part of the hierarchy under the root.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowIslamicPostSwipableBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy, private and exposed only through getRoot; bind casts the view
     * it is given to ConstraintLayout to fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once by the constructor from a lookup in bind and cannot be
     * reassigned.
     */
    @NonNull
    public final AppCompatImageView imgLike;

    @NonNull
    public final AppCompatImageView imgPostImage;

    @NonNull
    public final AppCompatImageView imgProfile;

    @NonNull
    public final AppCompatImageView imgShare;

    @NonNull
    public final ConstraintLayout llBottom;

    @NonNull
    public final ConstraintLayout llBottomAddress;

    @NonNull
    public final ConstraintLayout llMainContent;

    @NonNull
    public final ConstraintLayout llTop;

    @NonNull
    public final AppCompatTextView txtLikesCounts;

    @NonNull
    public final AppCompatTextView txtPostTimeDateAddress;

    @NonNull
    public final AppCompatTextView txtUserName;

    @NonNull
    public final AppCompatTextView txtUserPostDesc;

    @NonNull
    public final AppCompatTextView txtUserPostType;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private RowIslamicPostSwipableBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgLike, @NonNull AppCompatImageView imgPostImage,
            @NonNull AppCompatImageView imgProfile, @NonNull AppCompatImageView imgShare,
            @NonNull ConstraintLayout llBottom, @NonNull ConstraintLayout llBottomAddress,
            @NonNull ConstraintLayout llMainContent, @NonNull ConstraintLayout llTop,
            @NonNull AppCompatTextView txtLikesCounts,
            @NonNull AppCompatTextView txtPostTimeDateAddress,
            @NonNull AppCompatTextView txtUserName, @NonNull AppCompatTextView txtUserPostDesc,
            @NonNull AppCompatTextView txtUserPostType) {
        this.rootView = rootView;
        this.imgLike = imgLike;
        this.imgPostImage = imgPostImage;
        this.imgProfile = imgProfile;
        this.imgShare = imgShare;
        this.llBottom = llBottom;
        this.llBottomAddress = llBottomAddress;
        this.llMainContent = llMainContent;
        this.llTop = llTop;
        this.txtLikesCounts = txtLikesCounts;
        this.txtPostTimeDateAddress = txtPostTimeDateAddress;
        this.txtUserName = txtUserName;
        this.txtUserPostDesc = txtUserPostDesc;
        this.txtUserPostType = txtUserPostType;
    }

    /**
     * Returns the same ConstraintLayout that bind received, with no new lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the layout_* attributes on the row's root are not turned into layout
     * parameters and nothing is attached.
     */
    @NonNull
    public static RowIslamicPostSwipableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true needs a non-null parent, because parent.addView is called on
     * it directly.
     */
    @NonNull
    public static RowIslamicPostSwipableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the row's own root rather than the parent,
        // and bind needs that root; a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.row_islamic_post_swipable, parent, false);
        // Attaching by hand keeps the returned view the row root in both cases; with a ViewGroup
        // parent and true, the row is added after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, as long as it is a ConstraintLayout holding all
     * thirteen ids; lookups run in field order and stop at the first miss.
     */
    @NonNull
    public static RowIslamicPostSwipableBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Example: if both imgLike and imgShare are absent, the first check breaks out with id
            // still set to R.id.imgLike, so only that name reaches the exception.
            id = R.id.imgLike;
            AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
            if (imgLike == null) {
                break missingId;
            }

            id = R.id.img_post_image;
            AppCompatImageView imgPostImage = ViewBindings.findChildViewById(rootView, id);
            if (imgPostImage == null) {
                break missingId;
            }

            id = R.id.imgProfile;
            AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.imgShare;
            AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.llBottom;
            ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llBottomAddress;
            ConstraintLayout llBottomAddress = ViewBindings.findChildViewById(rootView, id);
            if (llBottomAddress == null) {
                break missingId;
            }

            id = R.id.llMainContent;
            ConstraintLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
            if (llMainContent == null) {
                break missingId;
            }

            id = R.id.llTop;
            ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.txt_likes_counts;
            AppCompatTextView txtLikesCounts = ViewBindings.findChildViewById(rootView, id);
            if (txtLikesCounts == null) {
                break missingId;
            }

            id = R.id.txt_post_time_date_address;
            AppCompatTextView txtPostTimeDateAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtPostTimeDateAddress == null) {
                break missingId;
            }

            id = R.id.txtUserName;
            AppCompatTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtUserName == null) {
                break missingId;
            }

            id = R.id.txt_user_post_desc;
            AppCompatTextView txtUserPostDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtUserPostDesc == null) {
                break missingId;
            }

            id = R.id.txt_user_post_type;
            AppCompatTextView txtUserPostType = ViewBindings.findChildViewById(rootView, id);
            if (txtUserPostType == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed, so a missing child is reported
            // before this cast; a root that is not a ConstraintLayout throws ClassCastException
            // here.
            return new RowIslamicPostSwipableBinding((ConstraintLayout) rootView, imgLike, imgPostImage, imgProfile,
                    imgShare, llBottom, llBottomAddress, llMainContent, llTop, txtLikesCounts,
                    txtPostTimeDateAddress, txtUserName, txtUserPostDesc, txtUserPostType);
        }
        // id still holds the value that failed, and getResourceName expands it into the
        // package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
