/*
 * Binds the phone-number sign-in layout: a CountryCodePicker, an EditText for the number, a "next"
 * TextView and an included header. The header is wrapped in its own DarkthemeHeaderBinding rather
 * than exposed as a plain view. inflate builds the tree and bind resolves the children in order,
 * delegating the header's internals to the nested binding.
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
import com.rilixtech.CountryCodePicker;

public final class SigninWithPhonenumneraActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker contryPicker;

  @NonNull
  public final EditText edtNumber;

  /**
   * Typed as a nested binding, so header children are reached through this object, and the header
   * root through its getRoot.
   */
  @NonNull
  public final DarkthemeHeaderBinding llHeaderSigninPhone;

  @NonNull
  public final TextView txtNxt;

  /**
   * Receives the nested binding already built, so the header has been bound before this instance
   * exists.
   */
  private SigninWithPhonenumneraActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker contryPicker, @NonNull EditText edtNumber,
      @NonNull DarkthemeHeaderBinding llHeaderSigninPhone, @NonNull TextView txtNxt) {
    this.rootView = rootView;
    this.contryPicker = contryPicker;
    this.edtNumber = edtNumber;
    this.llHeaderSigninPhone = llHeaderSigninPhone;
    this.txtNxt = txtNxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninWithPhonenumneraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninWithPhonenumneraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is this layout's top view. An optional manual attach follows.
    View root = inflater.inflate(R.layout.signin_with_phonenumnera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninWithPhonenumneraActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contry_picker;
      // CountryCodePicker comes from the rilixtech library. The lookup is typed by the declared
      // local, so a view of another class under this id would fail with ClassCastException.
      CountryCodePicker contryPicker = ViewBindings.findChildViewById(rootView, id);
      if (contryPicker == null) {
        break missingId;
      }

      id = R.id.edt_Number;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.ll_header_signin_phone;
      // Found as a plain View because only its existence is checked here. Its own children are
      // resolved afterwards by the nested binding.
      View llHeaderSigninPhone = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderSigninPhone == null) {
        break missingId;
      }
      // Runs before txt_nxt is checked, and nothing here catches what it throws, so a header
      // failure escapes this method ahead of any missing txt_nxt.
      DarkthemeHeaderBinding binding_llHeaderSigninPhone = DarkthemeHeaderBinding.bind(llHeaderSigninPhone);

      id = R.id.txt_nxt;
      TextView txtNxt = ViewBindings.findChildViewById(rootView, id);
      if (txtNxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last. A different top view type throws ClassCastException
      // even after every child was found.
      return new SigninWithPhonenumneraActivityBinding((LinearLayout) rootView, contryPicker,
          edtNumber, binding_llHeaderSigninPhone, txtNxt);
    }
    // Applies only to the four ids looked up in this method; the nested header binding reports its
    // own failures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
