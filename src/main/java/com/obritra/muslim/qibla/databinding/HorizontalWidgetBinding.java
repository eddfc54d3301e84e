/*
 * Gives typed access to a FrameLayout-rooted layout holding five ImageViews and ten TextViews,
 * named in matching sets of five, plus a LinearLayout and one more ImageView. inflate builds the
 * view and passes it to bind. bind checks all seventeen required children by id in a fixed order
 * and throws, naming the first one absent, before building the binding. Every field is final and
 * set once in the private constructor.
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

public final class HorizontalWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The img, lbl and txt fields come in matching sets of five. Since all seventeen children are
   * required, none of these fields is ever null once a binding exists.
   */
  @NonNull
  public final ImageView imgAsar;

  @NonNull
  public final ImageView imgDhur;

  @NonNull
  public final ImageView imgFajr;

  @NonNull
  public final ImageView imgIsha;

  @NonNull
  public final ImageView imgMagrib;

  @NonNull
  public final TextView lblAsr;

  @NonNull
  public final TextView lblDuhur;

  @NonNull
  public final TextView lblFajr;

  @NonNull
  public final TextView lblIsha;

  @NonNull
  public final TextView lblMagrib;

  @NonNull
  public final TextView txtAsr;

  @NonNull
  public final TextView txtDuhur;

  @NonNull
  public final TextView txtFajr;

  @NonNull
  public final TextView txtIsha;

  @NonNull
  public final TextView txtMagrib;

  @NonNull
  public final LinearLayout widgetHorizontalLayoutMain;

  @NonNull
  public final ImageView widgetImgLauncher;

  /**
   * Takes the root and all seventeen children already resolved by bind. Because the constructor is
   * private, instances come only from bind, so every field has passed its null check.
   */
  private HorizontalWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgAsar,
      @NonNull ImageView imgDhur, @NonNull ImageView imgFajr, @NonNull ImageView imgIsha,
      @NonNull ImageView imgMagrib, @NonNull TextView lblAsr, @NonNull TextView lblDuhur,
      @NonNull TextView lblFajr, @NonNull TextView lblIsha, @NonNull TextView lblMagrib,
      @NonNull TextView txtAsr, @NonNull TextView txtDuhur, @NonNull TextView txtFajr,
      @NonNull TextView txtIsha, @NonNull TextView txtMagrib,
      @NonNull LinearLayout widgetHorizontalLayoutMain, @NonNull ImageView widgetImgLauncher) {
    this.rootView = rootView;
    this.imgAsar = imgAsar;
    this.imgDhur = imgDhur;
    this.imgFajr = imgFajr;
    this.imgIsha = imgIsha;
    this.imgMagrib = imgMagrib;
    this.lblAsr = lblAsr;
    this.lblDuhur = lblDuhur;
    this.lblFajr = lblFajr;
    this.lblIsha = lblIsha;
    this.lblMagrib = lblMagrib;
    this.txtAsr = txtAsr;
    this.txtDuhur = txtDuhur;
    this.txtFajr = txtFajr;
    this.txtIsha = txtIsha;
    this.txtMagrib = txtMagrib;
    this.widgetHorizontalLayoutMain = widgetHorizontalLayoutMain;
    this.widgetImgLauncher = widgetImgLauncher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters are taken from one and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent supplies layout parameters only.
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.horizontal_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so after a break it names the first missing child
    // in this order: the five images, then the five lbl views, then the five txt views, then the
    // layout and the launcher image. For example, if lbl_fajr and txt_isha are both absent, the
    // eighth lookup breaks first and the message names lbl_fajr.
    missingId: {
      id = R.id.img_asar;
      ImageView imgAsar = ViewBindings.findChildViewById(rootView, id);
      if (imgAsar == null) {
        break missingId;
      }

      id = R.id.img_dhur;
      ImageView imgDhur = ViewBindings.findChildViewById(rootView, id);
      if (imgDhur == null) {
        break missingId;
      }

      id = R.id.img_fajr;
      ImageView imgFajr = ViewBindings.findChildViewById(rootView, id);
      if (imgFajr == null) {
        break missingId;
      }

      id = R.id.img_isha;
      ImageView imgIsha = ViewBindings.findChildViewById(rootView, id);
      if (imgIsha == null) {
        break missingId;
      }

      id = R.id.img_magrib;
      ImageView imgMagrib = ViewBindings.findChildViewById(rootView, id);
      if (imgMagrib == null) {
        break missingId;
      }

      id = R.id.lbl_asr;
      TextView lblAsr = ViewBindings.findChildViewById(rootView, id);
      if (lblAsr == null) {
        break missingId;
      }

      id = R.id.lbl_duhur;
      TextView lblDuhur = ViewBindings.findChildViewById(rootView, id);
      if (lblDuhur == null) {
        break missingId;
      }

      id = R.id.lbl_fajr;
      TextView lblFajr = ViewBindings.findChildViewById(rootView, id);
      if (lblFajr == null) {
        break missingId;
      }

      id = R.id.lbl_isha;
      TextView lblIsha = ViewBindings.findChildViewById(rootView, id);
      if (lblIsha == null) {
        break missingId;
      }

      id = R.id.lbl_magrib;
      TextView lblMagrib = ViewBindings.findChildViewById(rootView, id);
      if (lblMagrib == null) {
        break missingId;
      }

      id = R.id.txt_asr;
      TextView txtAsr = ViewBindings.findChildViewById(rootView, id);
      if (txtAsr == null) {
        break missingId;
      }

      id = R.id.txt_duhur;
      TextView txtDuhur = ViewBindings.findChildViewById(rootView, id);
      if (txtDuhur == null) {
        break missingId;
      }

      id = R.id.txt_fajr;
      TextView txtFajr = ViewBindings.findChildViewById(rootView, id);
      if (txtFajr == null) {
        break missingId;
      }

      id = R.id.txt_isha;
      TextView txtIsha = ViewBindings.findChildViewById(rootView, id);
      if (txtIsha == null) {
        break missingId;
      }

      id = R.id.txt_magrib;
      TextView txtMagrib = ViewBindings.findChildViewById(rootView, id);
      if (txtMagrib == null) {
        break missingId;
      }

      // This container is looked up by id like the others rather than taken from the root. It must
      // therefore be a descendant of the root FrameLayout.
      id = R.id.widget_horizontal_layout_main;
      LinearLayout widgetHorizontalLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (widgetHorizontalLayoutMain == null) {
        break missingId;
      }

      id = R.id.widget_img_launcher;
      ImageView widgetImgLauncher = ViewBindings.findChildViewById(rootView, id);
      if (widgetImgLauncher == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout; this
      // happens only after all seventeen lookups have passed.
      return new HorizontalWidgetBinding((FrameLayout) rootView, imgAsar, imgDhur, imgFajr, imgIsha,
          imgMagrib, lblAsr, lblDuhur, lblFajr, lblIsha, lblMagrib, txtAsr, txtDuhur, txtFajr,
          txtIsha, txtMagrib, widgetHorizontalLayoutMain, widgetImgLauncher);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // is raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
