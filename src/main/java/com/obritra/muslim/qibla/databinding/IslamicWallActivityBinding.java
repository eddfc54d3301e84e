/*
 * Maps the islamic_wall_activity layout onto twenty-one typed fields: image and text views, linear
 * containers, an EditText, a FrameLayout, a NestedScrollView, a RecyclerView, a ProgressBar and a
 * nested header binding. inflate builds the tree, and bind resolves each id beneath the root in a
 * fixed order before calling the private constructor. A single missing id makes bind throw a
 * NullPointerException naming that id. Once built, the instance never changes its references.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class IslamicWallActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and its type must match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPostDescription;

  @NonNull
  public final FrameLayout fmLyt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIslamicGallery;

  @NonNull
  public final ImageView imgProfileImage;

  @NonNull
  public final ImageView imgReqDua;

  @NonNull
  public final ImageView imgWallNative;

  @NonNull
  public final LinearLayout llCreatePost;

  /**
   * A binding object, not a View. The header's own views are reached through it, and it is built
   * during bind before the remaining lookups run.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeaderIslamicpost;

  @NonNull
  public final LinearLayout llIslamicGallery;

  @NonNull
  public final LinearLayout llPostShare;

  @NonNull
  public final LinearLayout llReqDua;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the view is held here. No adapter or layout manager is set in this class, and
   * RecyclerView shows no items until the caller attaches both.
   */
  @NonNull
  public final RecyclerView recylviewPostList;

  @NonNull
  public final TextView txtIslamicGallery;

  @NonNull
  public final TextView txtNewPost;

  @NonNull
  public final TextView txtPostType;

  @NonNull
  public final TextView txtProfileName;

  @NonNull
  public final TextView txtReqDua;

  /**
   * Private constructor reached only from bind, which passes twenty-two non-null references: the
   * root plus one per field, in alphabetical id order.
   */
  private IslamicWallActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPostDescription, @NonNull FrameLayout fmLyt, @NonNull ImageView imgClose,
      @NonNull ImageView imgIslamicGallery, @NonNull ImageView imgProfileImage,
      @NonNull ImageView imgReqDua, @NonNull ImageView imgWallNative,
      @NonNull LinearLayout llCreatePost, @NonNull DarkThemeHeaderBinding llHeaderIslamicpost,
      @NonNull LinearLayout llIslamicGallery, @NonNull LinearLayout llPostShare,
      @NonNull LinearLayout llReqDua, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView postImage, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recylviewPostList, @NonNull TextView txtIslamicGallery,
      @NonNull TextView txtNewPost, @NonNull TextView txtPostType,
      @NonNull TextView txtProfileName, @NonNull TextView txtReqDua) {
    this.rootView = rootView;
    this.edtPostDescription = edtPostDescription;
    this.fmLyt = fmLyt;
    this.imgClose = imgClose;
    this.imgIslamicGallery = imgIslamicGallery;
    this.imgProfileImage = imgProfileImage;
    this.imgReqDua = imgReqDua;
    this.imgWallNative = imgWallNative;
    this.llCreatePost = llCreatePost;
    this.llHeaderIslamicpost = llHeaderIslamicpost;
    this.llIslamicGallery = llIslamicGallery;
    this.llPostShare = llPostShare;
    this.llReqDua = llReqDua;
    this.nestedScrollView = nestedScrollView;
    this.postImage = postImage;
    this.progressBar = progressBar;
    this.recylviewPostList = recylviewPostList;
    this.txtIslamicGallery = txtIslamicGallery;
    this.txtNewPost = txtNewPost;
    this.txtPostType = txtPostType;
    this.txtProfileName = txtProfileName;
    this.txtReqDua = txtReqDua;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IslamicWallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a parent: no container supplies LayoutParams, so the top view's
    // layout attributes from XML are dropped, and whatever container later adds it applies
    // defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IslamicWallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's top view instead of parent, which bind
    // requires. parent, when given, is used only to build LayoutParams from the XML.
    View root = inflater.inflate(R.layout.islamic_wall_activity, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, and this path dereferences parent, so
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IslamicWallActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each check breaks out before the next lookup, so only the first absent id in the order below
    // is ever reported. For example, if fm_lyt and txt_req_dua are both absent, the message names
    // fm_lyt alone.
    missingId: {
      id = R.id.edt_post_description;
      // findChildViewById looks through the subtrees of the root's children, so views deep inside
      // nested containers are still found, while an id on the root itself is not.
      EditText edtPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtPostDescription == null) {
        break missingId;
      }

      id = R.id.fm_lyt;
      FrameLayout fmLyt = ViewBindings.findChildViewById(rootView, id);
      if (fmLyt == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_islamic_gallery;
      ImageView imgIslamicGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgIslamicGallery == null) {
        break missingId;
      }

      id = R.id.img_profile_image;
      ImageView imgProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileImage == null) {
        break missingId;
      }

      id = R.id.img_req_dua;
      ImageView imgReqDua = ViewBindings.findChildViewById(rootView, id);
      if (imgReqDua == null) {
        break missingId;
      }

      id = R.id.img_wall_native;
      ImageView imgWallNative = ViewBindings.findChildViewById(rootView, id);
      if (imgWallNative == null) {
        break missingId;
      }

      id = R.id.ll_create_post;
      LinearLayout llCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (llCreatePost == null) {
        break missingId;
      }

      id = R.id.ll_header_islamicpost;
      // Kept as a plain View since it is only passed to DarkThemeHeaderBinding.bind. Should that
      // call throw, ll_islamic_gallery and every later id go unchecked.
      View llHeaderIslamicpost = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderIslamicpost == null) {
        break missingId;
      }
      DarkThemeHeaderBinding binding_llHeaderIslamicpost = DarkThemeHeaderBinding.bind(llHeaderIslamicpost);

      id = R.id.ll_islamic_gallery;
      LinearLayout llIslamicGallery = ViewBindings.findChildViewById(rootView, id);
      if (llIslamicGallery == null) {
        break missingId;
      }

      id = R.id.ll_post_share;
      LinearLayout llPostShare = ViewBindings.findChildViewById(rootView, id);
      if (llPostShare == null) {
        break missingId;
      }

      id = R.id.ll_req_dua;
      LinearLayout llReqDua = ViewBindings.findChildViewById(rootView, id);
      if (llReqDua == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recylview_post_list;
      // The generic lookup casts to the declared type, so if recylview_post_list were some other
      // view class, bind would fail with ClassCastException instead of the missing-id error.
      RecyclerView recylviewPostList = ViewBindings.findChildViewById(rootView, id);
      if (recylviewPostList == null) {
        break missingId;
      }

      id = R.id.txt_islamic_gallery;
      TextView txtIslamicGallery = ViewBindings.findChildViewById(rootView, id);
      if (txtIslamicGallery == null) {
        break missingId;
      }

      id = R.id.txt_new_post;
      TextView txtNewPost = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPost == null) {
        break missingId;
      }

      id = R.id.txt_post_type;
      TextView txtPostType = ViewBindings.findChildViewById(rootView, id);
      if (txtPostType == null) {
        break missingId;
      }

      id = R.id.txt_profile_name;
      TextView txtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileName == null) {
        break missingId;
      }

      id = R.id.txt_req_dua;
      TextView txtReqDua = ViewBindings.findChildViewById(rootView, id);
      if (txtReqDua == null) {
        break missingId;
      }

      // The cast demands a LinearLayout top view. Even after all twenty-one lookups succeed, any
      // other root type ends in ClassCastException.
      return new IslamicWallActivityBinding((LinearLayout) rootView, edtPostDescription, fmLyt,
          imgClose, imgIslamicGallery, imgProfileImage, imgReqDua, imgWallNative, llCreatePost,
          binding_llHeaderIslamicpost, llIslamicGallery, llPostShare, llReqDua, nestedScrollView,
          postImage, progressBar, recylviewPostList, txtIslamicGallery, txtNewPost, txtPostType,
          txtProfileName, txtReqDua);
    }
    // getResourceName returns package:id/entry, so a missing progressBar gives a message ending in
    // id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
