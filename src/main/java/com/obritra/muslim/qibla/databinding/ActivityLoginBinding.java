/*
 * Gives typed access to the views of the activity_login layout: three text inputs with their
 * TextInputLayout wrappers, a Google sign-in button, a FrameLayout container, labels, two
 * MaterialButtons, two text links and a header subtree, all under a LinearLayout root. bind casts
 * the root first, then checks fifteen child ids in a fixed order. It binds the header view through
 * DarkThemeHeaderBinding and constructs the instance only when every id is found. The first id
 * that finds nothing ends the lookups and is named in a NullPointerException.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obritra.muslim.qibla.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout activityLogin;

  /**
   * The edit texts are looked up separately from their TextInputLayout wrappers, so each input
   * appears here as two fields.
   */
  @NonNull
  public final TextInputEditText edtPass;

  @NonNull
  public final TextInputEditText edtProfileName;

  @NonNull
  public final TextInputEditText edtUsername;

  @NonNull
  public final FrameLayout flFacebookLogin;

  @NonNull
  public final TextView lblcreate;

  @NonNull
  public final TextView lblsignin;

  /**
   * Holds the DarkThemeHeaderBinding made from the view found under ll_header_login, not the view
   * itself.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeaderLogin;

  /**
   * SignInButton comes from the Google Play services sign-in library.
   */
  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutProfileName;

  @NonNull
  public final TextInputLayout textInputLayoutUserName;

  @NonNull
  public final MaterialButton txtCreate;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final MaterialButton txtSignin;

  /**
   * Private; bind is the only caller and passes every argument after checking it for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityLogin,
      @NonNull TextInputEditText edtPass, @NonNull TextInputEditText edtProfileName,
      @NonNull TextInputEditText edtUsername, @NonNull FrameLayout flFacebookLogin,
      @NonNull TextView lblcreate, @NonNull TextView lblsignin,
      @NonNull DarkThemeHeaderBinding llHeaderLogin, @NonNull SignInButton signInButton,
      @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutProfileName,
      @NonNull TextInputLayout textInputLayoutUserName, @NonNull MaterialButton txtCreate,
      @NonNull TextView txtForgotPassword, @NonNull TextView txtPrivacyPolicy,
      @NonNull MaterialButton txtSignin) {
    this.rootView = rootView;
    this.activityLogin = activityLogin;
    this.edtPass = edtPass;
    this.edtProfileName = edtProfileName;
    this.edtUsername = edtUsername;
    this.flFacebookLogin = flFacebookLogin;
    this.lblcreate = lblcreate;
    this.lblsignin = lblsignin;
    this.llHeaderLogin = llHeaderLogin;
    this.signInButton = signInButton;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutProfileName = textInputLayoutProfileName;
    this.textInputLayoutUserName = textInputLayoutUserName;
    this.txtCreate = txtCreate;
    this.txtForgotPassword = txtForgotPassword;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtSignin = txtSignin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once, ahead of any missing-id error.
      final LinearLayout linearLayout = (LinearLayout) rootView;

      // id is set before each lookup, so a break leaves it holding the id that failed. Checks run
      // in this order: with edt_pass present and edt_profile_name absent, the message names
      // edt_profile_name even if later views are also absent.
      id = R.id.edt_pass;
      // findChildViewById searches beneath rootView and returns null on no match. Its result is
      // cast to the variable's type, so a view of another class under this id fails with
      // ClassCastException.
      TextInputEditText edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.edt_profile_name;
      TextInputEditText edtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (edtProfileName == null) {
        break missingId;
      }

      id = R.id.edt_username;
      TextInputEditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.fl_facebook_login;
      FrameLayout flFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (flFacebookLogin == null) {
        break missingId;
      }

      id = R.id.lblcreate;
      TextView lblcreate = ViewBindings.findChildViewById(rootView, id);
      if (lblcreate == null) {
        break missingId;
      }

      id = R.id.lblsignin;
      TextView lblsignin = ViewBindings.findChildViewById(rootView, id);
      if (lblsignin == null) {
        break missingId;
      }

      id = R.id.ll_header_login;
      View llHeaderLogin = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderLogin == null) {
        break missingId;
      }
      // The header view is bound immediately after its lookup, before sign_in_button and the later
      // ids are checked.
      DarkThemeHeaderBinding binding_llHeaderLogin = DarkThemeHeaderBinding.bind(llHeaderLogin);

      id = R.id.sign_in_button;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutProfileName;
      TextInputLayout textInputLayoutProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutProfileName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUserName;
      TextInputLayout textInputLayoutUserName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUserName == null) {
        break missingId;
      }

      id = R.id.txt_create;
      MaterialButton txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txt_privacy_policy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txt_signin;
      MaterialButton txtSignin = ViewBindings.findChildViewById(rootView, id);
      if (txtSignin == null) {
        break missingId;
      }

      // rootView is cast again here for the first argument; the same object also fills
      // activityLogin.
      return new ActivityLoginBinding((LinearLayout) rootView, linearLayout, edtPass,
          edtProfileName, edtUsername, flFacebookLogin, lblcreate, lblsignin, binding_llHeaderLogin,
          signInButton, textInputLayoutPassword, textInputLayoutProfileName,
          textInputLayoutUserName, txtCreate, txtForgotPassword, txtPrivacyPolicy, txtSignin);
    }
    // For the example above the message is "Missing required view with ID: " followed by the full
    // resource name ending in id/edt_profile_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
