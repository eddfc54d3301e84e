/*
 * Exposes the dailog_faq_for_delete_account layout as typed fields: a radio group, four radio
 * buttons, a suggestion edit text and two text views, tvSkip and tvSubmit. Callers get an instance
 * by inflating through either overload or by binding a root they already inflated, and every route
 * finishes in bind. bind looks up the eight children in a fixed order and builds the holder only
 * when all are present; otherwise it throws a NullPointerException naming the first missing id.
 * The fields are final and public, so a binding stays tied to one view tree for its lifetime.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class DailogFaqForDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton appNotUseFuRB;

  @NonNull
  public final EditText edtSuggestion;

  @NonNull
  public final RadioButton manyAdsRB;

  @NonNull
  public final RadioButton otherRB;

  /**
   * Looked up from the root independently of the radio buttons, which are bound as separate fields
   * rather than reached through this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton switchingAppRB;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubmit;

  private DailogFaqForDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton appNotUseFuRB, @NonNull EditText edtSuggestion,
      @NonNull RadioButton manyAdsRB, @NonNull RadioButton otherRB, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton switchingAppRB, @NonNull TextView tvSkip, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.appNotUseFuRB = appNotUseFuRB;
    this.edtSuggestion = edtSuggestion;
    this.manyAdsRB = manyAdsRB;
    this.otherRB = otherRB;
    this.radioGroup = radioGroup;
    this.switchingAppRB = switchingAppRB;
    this.tvSkip = tvSkip;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogFaqForDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogFaqForDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dailog_faq_for_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogFaqForDeleteAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookup order decides which id is reported: if both otherRB and tvSubmit are missing, the
    // message names otherRB because its check runs first and the break skips the rest.
    missingId: {
      id = R.id.appNotUseFuRB;
      RadioButton appNotUseFuRB = ViewBindings.findChildViewById(rootView, id);
      if (appNotUseFuRB == null) {
        break missingId;
      }

      id = R.id.edtSuggestion;
      EditText edtSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (edtSuggestion == null) {
        break missingId;
      }

      id = R.id.manyAdsRB;
      RadioButton manyAdsRB = ViewBindings.findChildViewById(rootView, id);
      if (manyAdsRB == null) {
        break missingId;
      }

      id = R.id.otherRB;
      RadioButton otherRB = ViewBindings.findChildViewById(rootView, id);
      if (otherRB == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.switchingAppRB;
      RadioButton switchingAppRB = ViewBindings.findChildViewById(rootView, id);
      if (switchingAppRB == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DailogFaqForDeleteAccountBinding((LinearLayout) rootView, appNotUseFuRB,
          edtSuggestion, manyAdsRB, otherRB, radioGroup, switchingAppRB, tvSkip, tvSubmit);
    }
    // id still holds the value set just before the failing check, so getResourceName returns the
    // package:type/name form of that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
