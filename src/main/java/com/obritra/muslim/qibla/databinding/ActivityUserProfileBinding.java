/*
 * Gives typed access to the activity_user_profile layout, whose root is a LinearLayout that also
 * appears as its own field. inflate builds the tree, optionally adds it to a parent, and returns
 * whatever bind produces. bind checks seven descendants in order and also converts the included
 * header into a nested binding. The first absent id ends the bind with a NullPointerException
 * naming that resource. A completed instance therefore holds every view, with no nulls.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obritra.muslim.qibla.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view, exposed under a second name; writes through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout activityLogin;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final FrameLayout flUserPhoto;

  @NonNull
  public final AppCompatImageView ivUserPhoto;

  /**
   * Nested binding for an included layout; its children are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeaderLogin;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvName;

  private ActivityUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLogin, @NonNull MaterialButton btnDeleteAccount,
      @NonNull MaterialButton btnLogout, @NonNull FrameLayout flUserPhoto,
      @NonNull AppCompatImageView ivUserPhoto, @NonNull DarkThemeHeaderBinding llHeaderLogin,
      @NonNull MaterialTextView tvEmail, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.activityLogin = activityLogin;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogout = btnLogout;
    this.flUserPhoto = flUserPhoto;
    this.ivUserPhoto = ivUserPhoto;
    this.llHeaderLogin = llHeaderLogin;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root, not the parent, because attachToRoot is false. Without
    // that, bind would receive the parent and the root cast would fail.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No id lookup is done here; the root itself is cast, so a root of any other class throws
      // ClassCastException before any child is checked.
      LinearLayout activityLogin = (LinearLayout) rootView;

      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // These ids keep the layout's underscore spelling while the fields use camel case, so a
      // rename in the XML changes the R.id constant used here, not the field name.
      id = R.id.fl_user_photo;
      FrameLayout flUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flUserPhoto == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      AppCompatImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_header_login;
      View llHeaderLogin = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderLogin == null) {
        break missingId;
      }
      // The nested bind can throw on its own before tvEmail and tvName are looked up, so a fault
      // in the included layout hides any later missing views.
      DarkThemeHeaderBinding binding_llHeaderLogin = DarkThemeHeaderBinding.bind(llHeaderLogin);

      id = R.id.tvEmail;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside activityLogin, so getRoot() and activityLogin
      // return the same instance.
      return new ActivityUserProfileBinding((LinearLayout) rootView, activityLogin, btnDeleteAccount,
          btnLogout, flUserPhoto, ivUserPhoto, binding_llHeaderLogin, tvEmail, tvName);
    }
    // id still holds the step that failed, so the message reports the first missing view in lookup
    // order only, even if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
