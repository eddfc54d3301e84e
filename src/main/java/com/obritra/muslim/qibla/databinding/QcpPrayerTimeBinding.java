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

/**
 * Typed references to qcp_prayer_time: per prayer a clickable sound frame with its icon, the
 * prayer image, its label and its time, plus the countdown to the next prayer.
 */
public final class QcpPrayerTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImgAsar;

  @NonNull
  public final FrameLayout flImgDhur;

  @NonNull
  public final FrameLayout flImgFajr;

  @NonNull
  public final FrameLayout flImgIsha;

  @NonNull
  public final FrameLayout flImgMagrib;

  @NonNull
  public final FrameLayout flImgSunrise;

  @NonNull
  public final FrameLayout flImgSunset;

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
  public final ImageView imgPrayerAsr;

  @NonNull
  public final ImageView imgPrayerFajr;

  @NonNull
  public final ImageView imgPrayerIsha;

  @NonNull
  public final ImageView imgPrayerMagrib;

  @NonNull
  public final ImageView imgPrayerSunrise;

  @NonNull
  public final ImageView imgPrayerSunset;

  @NonNull
  public final ImageView imgPryaerDuhur;

  @NonNull
  public final ImageView imgSunrise;

  @NonNull
  public final ImageView imgSunset;

  @NonNull
  public final TextView lblAsr;

  @NonNull
  public final TextView lblDhuhr;

  @NonNull
  public final TextView lblFajr;

  @NonNull
  public final TextView lblIsha;

  @NonNull
  public final TextView lblMaghrib;

  @NonNull
  public final TextView lblSunrise;

  @NonNull
  public final TextView lblSunset;

  @NonNull
  public final TextView txtAsr;

  @NonNull
  public final TextView txtDhuhr;

  @NonNull
  public final TextView txtFajr;

  @NonNull
  public final TextView txtIsha;

  @NonNull
  public final TextView txtMaghrib;

  @NonNull
  public final TextView txtNextPrayerHour;

  @NonNull
  public final TextView txtNextPrayerMin;

  @NonNull
  public final TextView txtNextPrayerSec;

  @NonNull
  public final TextView txtNextPrayerTime;

  @NonNull
  public final TextView txtSunrise;

  @NonNull
  public final TextView txtSunset;

  private QcpPrayerTimeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImgAsar,
      @NonNull FrameLayout flImgDhur, @NonNull FrameLayout flImgFajr,
      @NonNull FrameLayout flImgIsha, @NonNull FrameLayout flImgMagrib,
      @NonNull FrameLayout flImgSunrise, @NonNull FrameLayout flImgSunset,
      @NonNull ImageView imgAsar, @NonNull ImageView imgDhur, @NonNull ImageView imgFajr,
      @NonNull ImageView imgIsha, @NonNull ImageView imgMagrib, @NonNull ImageView imgPrayerAsr,
      @NonNull ImageView imgPrayerFajr, @NonNull ImageView imgPrayerIsha,
      @NonNull ImageView imgPrayerMagrib, @NonNull ImageView imgPrayerSunrise,
      @NonNull ImageView imgPrayerSunset, @NonNull ImageView imgPryaerDuhur,
      @NonNull ImageView imgSunrise, @NonNull ImageView imgSunset, @NonNull TextView lblAsr,
      @NonNull TextView lblDhuhr, @NonNull TextView lblFajr, @NonNull TextView lblIsha,
      @NonNull TextView lblMaghrib, @NonNull TextView lblSunrise, @NonNull TextView lblSunset,
      @NonNull TextView txtAsr, @NonNull TextView txtDhuhr, @NonNull TextView txtFajr,
      @NonNull TextView txtIsha, @NonNull TextView txtMaghrib, @NonNull TextView txtNextPrayerHour,
      @NonNull TextView txtNextPrayerMin, @NonNull TextView txtNextPrayerSec,
      @NonNull TextView txtNextPrayerTime, @NonNull TextView txtSunrise,
      @NonNull TextView txtSunset) {
    this.rootView = rootView;
    this.flImgAsar = flImgAsar;
    this.flImgDhur = flImgDhur;
    this.flImgFajr = flImgFajr;
    this.flImgIsha = flImgIsha;
    this.flImgMagrib = flImgMagrib;
    this.flImgSunrise = flImgSunrise;
    this.flImgSunset = flImgSunset;
    this.imgAsar = imgAsar;
    this.imgDhur = imgDhur;
    this.imgFajr = imgFajr;
    this.imgIsha = imgIsha;
    this.imgMagrib = imgMagrib;
    this.imgPrayerAsr = imgPrayerAsr;
    this.imgPrayerFajr = imgPrayerFajr;
    this.imgPrayerIsha = imgPrayerIsha;
    this.imgPrayerMagrib = imgPrayerMagrib;
    this.imgPrayerSunrise = imgPrayerSunrise;
    this.imgPrayerSunset = imgPrayerSunset;
    this.imgPryaerDuhur = imgPryaerDuhur;
    this.imgSunrise = imgSunrise;
    this.imgSunset = imgSunset;
    this.lblAsr = lblAsr;
    this.lblDhuhr = lblDhuhr;
    this.lblFajr = lblFajr;
    this.lblIsha = lblIsha;
    this.lblMaghrib = lblMaghrib;
    this.lblSunrise = lblSunrise;
    this.lblSunset = lblSunset;
    this.txtAsr = txtAsr;
    this.txtDhuhr = txtDhuhr;
    this.txtFajr = txtFajr;
    this.txtIsha = txtIsha;
    this.txtMaghrib = txtMaghrib;
    this.txtNextPrayerHour = txtNextPrayerHour;
    this.txtNextPrayerMin = txtNextPrayerMin;
    this.txtNextPrayerSec = txtNextPrayerSec;
    this.txtNextPrayerTime = txtNextPrayerTime;
    this.txtSunrise = txtSunrise;
    this.txtSunset = txtSunset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qcp_prayer_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpPrayerTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_img_asar;
      FrameLayout flImgAsar = ViewBindings.findChildViewById(rootView, id);
      if (flImgAsar == null) {
        break missingId;
      }

      id = R.id.fl_img_dhur;
      FrameLayout flImgDhur = ViewBindings.findChildViewById(rootView, id);
      if (flImgDhur == null) {
        break missingId;
      }

      id = R.id.fl_img_fajr;
      FrameLayout flImgFajr = ViewBindings.findChildViewById(rootView, id);
      if (flImgFajr == null) {
        break missingId;
      }

      id = R.id.fl_img_isha;
      FrameLayout flImgIsha = ViewBindings.findChildViewById(rootView, id);
      if (flImgIsha == null) {
        break missingId;
      }

      id = R.id.fl_img_magrib;
      FrameLayout flImgMagrib = ViewBindings.findChildViewById(rootView, id);
      if (flImgMagrib == null) {
        break missingId;
      }

      id = R.id.fl_img_sunrise;
      FrameLayout flImgSunrise = ViewBindings.findChildViewById(rootView, id);
      if (flImgSunrise == null) {
        break missingId;
      }

      id = R.id.fl_img_sunset;
      FrameLayout flImgSunset = ViewBindings.findChildViewById(rootView, id);
      if (flImgSunset == null) {
        break missingId;
      }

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

      id = R.id.img_prayer_asr;
      ImageView imgPrayerAsr = ViewBindings.findChildViewById(rootView, id);
      if (imgPrayerAsr == null) {
        break missingId;
      }

      id = R.id.img_prayer_fajr;
      ImageView imgPrayerFajr = ViewBindings.findChildViewById(rootView, id);
      if (imgPrayerFajr == null) {
        break missingId;
      }

      id = R.id.img_prayer_isha;
      ImageView imgPrayerIsha = ViewBindings.findChildViewById(rootView, id);
      if (imgPrayerIsha == null) {
        break missingId;
      }

      id = R.id.img_prayer_magrib;
      ImageView imgPrayerMagrib = ViewBindings.findChildViewById(rootView, id);
      if (imgPrayerMagrib == null) {
        break missingId;
      }

      id = R.id.img_prayer_sunrise;
      ImageView imgPrayerSunrise = ViewBindings.findChildViewById(rootView, id);
      if (imgPrayerSunrise == null) {
        break missingId;
      }

      id = R.id.img_prayer_sunset;
      ImageView imgPrayerSunset = ViewBindings.findChildViewById(rootView, id);
      if (imgPrayerSunset == null) {
        break missingId;
      }

      id = R.id.img_pryaer_duhur;
      ImageView imgPryaerDuhur = ViewBindings.findChildViewById(rootView, id);
      if (imgPryaerDuhur == null) {
        break missingId;
      }

      id = R.id.img_sunrise;
      ImageView imgSunrise = ViewBindings.findChildViewById(rootView, id);
      if (imgSunrise == null) {
        break missingId;
      }

      id = R.id.img_sunset;
      ImageView imgSunset = ViewBindings.findChildViewById(rootView, id);
      if (imgSunset == null) {
        break missingId;
      }

      id = R.id.lbl_asr;
      TextView lblAsr = ViewBindings.findChildViewById(rootView, id);
      if (lblAsr == null) {
        break missingId;
      }

      id = R.id.lbl_dhuhr;
      TextView lblDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (lblDhuhr == null) {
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

      id = R.id.lbl_maghrib;
      TextView lblMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (lblMaghrib == null) {
        break missingId;
      }

      id = R.id.lbl_sunrise;
      TextView lblSunrise = ViewBindings.findChildViewById(rootView, id);
      if (lblSunrise == null) {
        break missingId;
      }

      id = R.id.lbl_sunset;
      TextView lblSunset = ViewBindings.findChildViewById(rootView, id);
      if (lblSunset == null) {
        break missingId;
      }

      id = R.id.txt_asr;
      TextView txtAsr = ViewBindings.findChildViewById(rootView, id);
      if (txtAsr == null) {
        break missingId;
      }

      id = R.id.txt_dhuhr;
      TextView txtDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (txtDhuhr == null) {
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

      id = R.id.txt_maghrib;
      TextView txtMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (txtMaghrib == null) {
        break missingId;
      }

      id = R.id.txt_next_prayer_hour;
      TextView txtNextPrayerHour = ViewBindings.findChildViewById(rootView, id);
      if (txtNextPrayerHour == null) {
        break missingId;
      }

      id = R.id.txt_next_prayer_min;
      TextView txtNextPrayerMin = ViewBindings.findChildViewById(rootView, id);
      if (txtNextPrayerMin == null) {
        break missingId;
      }

      id = R.id.txt_next_prayer_sec;
      TextView txtNextPrayerSec = ViewBindings.findChildViewById(rootView, id);
      if (txtNextPrayerSec == null) {
        break missingId;
      }

      id = R.id.txt_next_prayer_time;
      TextView txtNextPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (txtNextPrayerTime == null) {
        break missingId;
      }

      id = R.id.txt_sunrise;
      TextView txtSunrise = ViewBindings.findChildViewById(rootView, id);
      if (txtSunrise == null) {
        break missingId;
      }

      id = R.id.txt_sunset;
      TextView txtSunset = ViewBindings.findChildViewById(rootView, id);
      if (txtSunset == null) {
        break missingId;
      }

      return new QcpPrayerTimeBinding((LinearLayout) rootView, flImgAsar, flImgDhur, flImgFajr,
          flImgIsha, flImgMagrib, flImgSunrise, flImgSunset, imgAsar, imgDhur, imgFajr, imgIsha,
          imgMagrib, imgPrayerAsr, imgPrayerFajr, imgPrayerIsha, imgPrayerMagrib, imgPrayerSunrise,
          imgPrayerSunset, imgPryaerDuhur, imgSunrise, imgSunset, lblAsr, lblDhuhr, lblFajr,
          lblIsha, lblMaghrib, lblSunrise, lblSunset, txtAsr, txtDhuhr, txtFajr, txtIsha,
          txtMaghrib, txtNextPrayerHour, txtNextPrayerMin, txtNextPrayerSec, txtNextPrayerTime,
          txtSunrise, txtSunset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
