/*
 * Wraps the views of the verification code layout so callers get typed references instead of
 * looking each one up by ID. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or calls bind directly on a view that already holds this
 * layout. bind resolves every required child in a fixed order and builds the holder only when all
 * eleven are found. getRoot then hands back the outer LinearLayout for use as the screen's
 * content.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class VerificationCodeActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to this type, so a layout whose top
   * element is not a LinearLayout fails with a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edOtpFirst;

  @NonNull
  public final EditText edOtpFith;

  @NonNull
  public final EditText edOtpForth;

  @NonNull
  public final EditText edOtpSecond;

  @NonNull
  public final EditText edOtpSixth;

  @NonNull
  public final EditText edOtpThired;

  /**
   * Binding for the included header, built by DarkthemeHeaderBinding.bind on the child view, so
   * the header's inner views are reached through this nested binding rather than through fields of
   * this class.
   */
  @NonNull
  public final DarkthemeHeaderBinding llHeaderOtp;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView txtLoginPhone;

  @NonNull
  public final TextView txtResendOtp;

  @NonNull
  public final TextView txtVerificatin;

  private VerificationCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edOtpFirst, @NonNull EditText edOtpFith, @NonNull EditText edOtpForth,
      @NonNull EditText edOtpSecond, @NonNull EditText edOtpSixth, @NonNull EditText edOtpThired,
      @NonNull DarkthemeHeaderBinding llHeaderOtp, @NonNull LinearLayout llSubmit,
      @NonNull TextView txtLoginPhone, @NonNull TextView txtResendOtp,
      @NonNull TextView txtVerificatin) {
    this.rootView = rootView;
    this.edOtpFirst = edOtpFirst;
    this.edOtpFith = edOtpFith;
    this.edOtpForth = edOtpForth;
    this.edOtpSecond = edOtpSecond;
    this.edOtpSixth = edOtpSixth;
    this.edOtpThired = edOtpThired;
    this.llHeaderOtp = llHeaderOtp;
    this.llSubmit = llSubmit;
    this.txtLoginPhone = txtLoginPhone;
    this.txtResendOtp = txtResendOtp;
    this.txtVerificatin = txtVerificatin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; inflating with false still lets parent
    // supply layout parameters, and the view is then added by hand below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.verification_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so on the first miss the break leaves id
    // naming exactly the absent view and all later lookups are skipped.
    missingId: {
      id = R.id.ed_otp_first;
      EditText edOtpFirst = ViewBindings.findChildViewById(rootView, id);
      if (edOtpFirst == null) {
        break missingId;
      }

      id = R.id.ed_otp_fith;
      EditText edOtpFith = ViewBindings.findChildViewById(rootView, id);
      if (edOtpFith == null) {
        break missingId;
      }

      id = R.id.ed_otp_forth;
      EditText edOtpForth = ViewBindings.findChildViewById(rootView, id);
      if (edOtpForth == null) {
        break missingId;
      }

      id = R.id.ed_otp_second;
      EditText edOtpSecond = ViewBindings.findChildViewById(rootView, id);
      if (edOtpSecond == null) {
        break missingId;
      }

      id = R.id.ed_otp_sixth;
      EditText edOtpSixth = ViewBindings.findChildViewById(rootView, id);
      if (edOtpSixth == null) {
        break missingId;
      }

      id = R.id.ed_otp_thired;
      EditText edOtpThired = ViewBindings.findChildViewById(rootView, id);
      if (edOtpThired == null) {
        break missingId;
      }

      id = R.id.ll_header_otp;
      View llHeaderOtp = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderOtp == null) {
        break missingId;
      }
      // The header is first found as a plain View and then bound, so a missing header root is
      // reported by this method, while a missing view inside the header is reported by the nested
      // bind.
      DarkthemeHeaderBinding binding_llHeaderOtp = DarkthemeHeaderBinding.bind(llHeaderOtp);

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.txt_login_phone;
      TextView txtLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginPhone == null) {
        break missingId;
      }

      id = R.id.txt_resend_otp;
      TextView txtResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtResendOtp == null) {
        break missingId;
      }

      id = R.id.txt_verificatin;
      TextView txtVerificatin = ViewBindings.findChildViewById(rootView, id);
      if (txtVerificatin == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the rootView cast assumes the layout's top
      // element is a LinearLayout.
      return new VerificationCodeActivityBinding((LinearLayout) rootView, edOtpFirst, edOtpFith,
          edOtpForth, edOtpSecond, edOtpSixth, edOtpThired, binding_llHeaderOtp, llSubmit,
          txtLoginPhone, txtResendOtp, txtVerificatin);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:type/entry, so the exception message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
