/*
 * Binds the qcp_compass layout: image views, a FrameLayout, text views and two LinearLayouts under
 * a LinearLayout root. bind checks every view it looks up and throws on the first absent one, so
 * each public field is non-null on a returned binding. mainlayout is not looked up at all; it is
 * the root itself, cast. inflate builds the tree and delegates to bind.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class QcpCompassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView compasDegree;

  @NonNull
  public final ImageView compassDail;

  @NonNull
  public final FrameLayout compassLinearLayout;

  @NonNull
  public final TextView lblDegree;

  @NonNull
  public final TextView lblNocompassfound;

  @NonNull
  public final LinearLayout llcompasslayout;

  /**
   * The same object as rootView, because bind assigns the cast root here. getRoot() and mainlayout
   * therefore return one view.
   */
  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final ImageView niddleRotate;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final TextView txtdegree;

  /**
   * Private. bind is its only caller, and only after all nine lookups have succeeded.
   */
  private QcpCompassBinding(@NonNull LinearLayout rootView, @NonNull ImageView compasDegree,
      @NonNull ImageView compassDail, @NonNull FrameLayout compassLinearLayout,
      @NonNull TextView lblDegree, @NonNull TextView lblNocompassfound,
      @NonNull LinearLayout llcompasslayout, @NonNull LinearLayout mainlayout,
      @NonNull ImageView niddleRotate, @NonNull TextView txtHeaderTitle, @NonNull TextView txtdegree) {
    this.rootView = rootView;
    this.compasDegree = compasDegree;
    this.compassDail = compassDail;
    this.compassLinearLayout = compassLinearLayout;
    this.lblDegree = lblDegree;
    this.lblNocompassfound = lblNocompassfound;
    this.llcompasslayout = llcompasslayout;
    this.mainlayout = mainlayout;
    this.niddleRotate = niddleRotate;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtdegree = txtdegree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the compass layout's root rather than parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.qcp_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpCompassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the first missing view in that order is the one
      // reported.
      id = R.id.compas_degree;
      ImageView compasDegree = ViewBindings.findChildViewById(rootView, id);
      if (compasDegree == null) {
        break missingId;
      }

      id = R.id.compass_dail;
      ImageView compassDail = ViewBindings.findChildViewById(rootView, id);
      if (compassDail == null) {
        break missingId;
      }

      id = R.id.compassLinearLayout;
      FrameLayout compassLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (compassLinearLayout == null) {
        break missingId;
      }

      id = R.id.lbl_degree;
      TextView lblDegree = ViewBindings.findChildViewById(rootView, id);
      if (lblDegree == null) {
        break missingId;
      }

      id = R.id.lbl_nocompassfound;
      TextView lblNocompassfound = ViewBindings.findChildViewById(rootView, id);
      if (lblNocompassfound == null) {
        break missingId;
      }

      id = R.id.llcompasslayout;
      LinearLayout llcompasslayout = ViewBindings.findChildViewById(rootView, id);
      if (llcompasslayout == null) {
        break missingId;
      }

      // Taken directly from the root, so there is no lookup and no null check. id keeps
      // llcompasslayout's value until niddleRotate sets it.
      LinearLayout mainlayout = (LinearLayout) rootView;

      id = R.id.niddleRotate;
      ImageView niddleRotate = ViewBindings.findChildViewById(rootView, id);
      if (niddleRotate == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txtdegree;
      TextView txtdegree = ViewBindings.findChildViewById(rootView, id);
      if (txtdegree == null) {
        break missingId;
      }

      return new QcpCompassBinding((LinearLayout) rootView, compasDegree, compassDail,
          compassLinearLayout, lblDegree, lblNocompassfound, llcompasslayout, mainlayout,
          niddleRotate, txtHeaderTitle, txtdegree);
    }
    // getResourceName turns the integer id into a name such as <package>:id/txtdegree for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
