/*
 * Keeps references to the views of the forgotten-password screen: an email input, its
 * TextInputLayout wrapper, a submit button and an included header. bind resolves four child ids in
 * a fixed order. It wraps the header include in DarkThemeHeaderBinding. It builds the binding only
 * if every lookup succeeds. A missing view ends the lookup with a NullPointerException naming its
 * id. inflate only creates the tree and calls bind.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obritra.muslim.qibla.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView; the root is exposed under its own layout id.
   */
  @NonNull
  public final LinearLayout activityForgetPassword;

  /**
   * Input field looked up by id inside the layout; its enclosing TextInputLayout is held
   * separately in textInputLayoutEmailId.
   */
  @NonNull
  public final TextInputEditText edtForgetEmailid;

  @NonNull
  public final DarkThemeHeaderBinding llHeaderForgotpassword;

  @NonNull
  public final TextInputLayout textInputLayoutEmailId;

  @NonNull
  public final MaterialButton txtForgetPassword;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityForgetPassword,
      @NonNull TextInputEditText edtForgetEmailid,
      @NonNull DarkThemeHeaderBinding llHeaderForgotpassword,
      @NonNull TextInputLayout textInputLayoutEmailId, @NonNull MaterialButton txtForgetPassword) {
    this.rootView = rootView;
    this.activityForgetPassword = activityForgetPassword;
    this.edtForgetEmailid = edtForgetEmailid;
    this.llHeaderForgotpassword = llHeaderForgotpassword;
    this.textInputLayoutEmailId = textInputLayoutEmailId;
    this.txtForgetPassword = txtForgetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout parameters have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_forget_password_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The root doubles as this field, so the root of the layout must be a LinearLayout or this
      // cast throws.
      LinearLayout activityForgetPassword = (LinearLayout) rootView;

      id = R.id.edt_forget_emailid;
      // findChildViewById is generic, so the result is typed as TextInputEditText without a cast;
      // a view of another type at this id fails with ClassCastException.
      TextInputEditText edtForgetEmailid = ViewBindings.findChildViewById(rootView, id);
      if (edtForgetEmailid == null) {
        break missingId;
      }

      id = R.id.ll_header_forgotpassword;
      View llHeaderForgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderForgotpassword == null) {
        break missingId;
      }
      // Wraps the include's root; the header layout's own bind may throw if its children are
      // missing.
      DarkThemeHeaderBinding binding_llHeaderForgotpassword = DarkThemeHeaderBinding.bind(llHeaderForgotpassword);

      id = R.id.textInputLayoutEmailId;
      TextInputLayout textInputLayoutEmailId = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmailId == null) {
        break missingId;
      }

      // Checked last, so this id is reported only when all earlier lookups succeeded.
      id = R.id.txt_forget_password;
      MaterialButton txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPassword == null) {
        break missingId;
      }

      // Every argument is non-null here, which is what makes the @NonNull fields hold.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, activityForgetPassword,
          edtForgetEmailid, binding_llHeaderForgotpassword, textInputLayoutEmailId,
          txtForgetPassword);
    }
    // getResourceName gives the readable name of the numeric id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
