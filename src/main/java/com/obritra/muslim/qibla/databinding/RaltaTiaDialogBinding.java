/*
 * Binds a dialog layout with four TextViews, Cancel, OK, a privacy policy text and a welcome line,
 * under a LinearLayout root. inflate builds the tree and bind resolves each text view by id before
 * constructing the holder. If any of them is missing, bind throws instead.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RaltaTiaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDialogOK;

  @NonNull
  public final TextView txtPrivacyPolicyText;

  @NonNull
  public final TextView txtWelcomeToApp;

  /**
   * Private constructor; instances come only from bind, after every text view has been found.
   */
  private RaltaTiaDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtDialogOK, @NonNull TextView txtPrivacyPolicyText,
      @NonNull TextView txtWelcomeToApp) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtDialogOK = txtDialogOK;
    this.txtPrivacyPolicyText = txtPrivacyPolicyText;
    this.txtWelcomeToApp = txtWelcomeToApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaltaTiaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaltaTiaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource used is open_signal_dialog, so edits to the views bound here belong in
    // that layout.
    View root = inflater.inflate(R.layout.open_signal_dialog, parent, false);
    // Attaching after a detached inflate keeps root as the dialog's own top view, which bind
    // relies on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaltaTiaDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is txt_Cancel, txt_dialog_OK, txt_privacy_policy_text, txt_welcome_to_app.
      // The first null ends the block, and later ids are never checked.
      id = R.id.txt_Cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_dialog_OK;
      TextView txtDialogOK = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogOK == null) {
        break missingId;
      }

      id = R.id.txt_privacy_policy_text;
      TextView txtPrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.txt_welcome_to_app;
      TextView txtWelcomeToApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeToApp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A different root type throws
      // ClassCastException after all four lookups have passed.
      return new RaltaTiaDialogBinding((LinearLayout) rootView, txtCancel, txtDialogOK,
          txtPrivacyPolicyText, txtWelcomeToApp);
    }
    // id holds the id that failed, so the exception names one specific missing text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
