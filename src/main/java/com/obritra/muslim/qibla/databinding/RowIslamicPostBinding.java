/*
 * Binds the row_islamic_post layout to typed fields for four images and five text views. The
 * inflate methods create the view tree and pass its root to bind. bind looks up the nine required
 * children in a fixed order, stops at the first one missing, and throws with that child's resource
 * name. When all are present, it casts the root to LinearLayout and builds the object through the
 * private constructor, so no field of an instance is null.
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

public final class RowIslamicPostBinding implements ViewBinding {
  /**
   * The whole row; the nine public fields are all children found inside it, and none of them is
   * the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDislike;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPostImage;

  @NonNull
  public final ImageView imgUserImage;

  @NonNull
  public final TextView txtLikesCounts;

  @NonNull
  public final TextView txtPostTimeDateAddress;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserPostDesc;

  @NonNull
  public final TextView txtUserPostType;

  /**
   * Private, so instances come only from bind. Each argument has been checked for null before this
   * is called.
   */
  private RowIslamicPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDislike,
      @NonNull ImageView imgLike, @NonNull ImageView imgPostImage,
      @NonNull ImageView imgUserImage, @NonNull TextView txtLikesCounts,
      @NonNull TextView txtPostTimeDateAddress, @NonNull TextView txtUserName,
      @NonNull TextView txtUserPostDesc, @NonNull TextView txtUserPostType) {
    this.rootView = rootView;
    this.imgDislike = imgDislike;
    this.imgLike = imgLike;
    this.imgPostImage = imgPostImage;
    this.imgUserImage = imgUserImage;
    this.txtLikesCounts = txtLikesCounts;
    this.txtPostTimeDateAddress = txtPostTimeDateAddress;
    this.txtUserName = txtUserName;
    this.txtUserPostDesc = txtUserPostDesc;
    this.txtUserPostType = txtUserPostType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIslamicPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIslamicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added below instead. parent
    // still supplies layout parameters, and it must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.row_islamic_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIslamicPostBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block. id then holds the id of the view that
    // was not found.
    missingId: {
      // The lookups run in this order: dislike, like, post image, user image, likes count,
      // time/date/address, user name, description, post type.
      id = R.id.img_dislike;
      ImageView imgDislike = ViewBindings.findChildViewById(rootView, id);
      if (imgDislike == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_post_image;
      ImageView imgPostImage = ViewBindings.findChildViewById(rootView, id);
      if (imgPostImage == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      ImageView imgUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.txt_likes_counts;
      TextView txtLikesCounts = ViewBindings.findChildViewById(rootView, id);
      if (txtLikesCounts == null) {
        break missingId;
      }

      id = R.id.txt_post_time_date_address;
      TextView txtPostTimeDateAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtPostTimeDateAddress == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_user_post_desc;
      TextView txtUserPostDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPostDesc == null) {
        break missingId;
      }

      id = R.id.txt_user_post_type;
      TextView txtUserPostType = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPostType == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new RowIslamicPostBinding((LinearLayout) rootView, imgDislike, imgLike, imgPostImage,
          imgUserImage, txtLikesCounts, txtPostTimeDateAddress, txtUserName, txtUserPostDesc,
          txtUserPostType);
    }
    // For example, if txt_user_post_desc is missing, the seven earlier lookups succeed,
    // txt_user_post_type is never checked, and the message ends in
    // com.obritra.muslim.qibla:id/txt_user_post_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
