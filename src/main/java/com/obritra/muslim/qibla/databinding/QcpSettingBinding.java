/*
 * Holds direct references to the views of the qcp_setting layout, so callers can reach them
 * without looking ids up again. A caller either calls inflate, which builds the tree and passes
 * its root to bind, or calls bind with a root it already has. bind finds each required view by id
 * and builds one binding, or throws an error naming the first id it could not find. The root
 * LinearLayout is kept both as rootView, which getRoot returns, and as the field llMainAnim. The
 * fields are final references taken once, so views added to or replaced in the tree later are not
 * reflected in them.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

/**
 * One instance covers one bound tree. Its fields are final and set only by the private
 * constructor, and only bind calls that constructor after every lookup has succeeded, so no field
 * of a returned binding is null.
 */
public final class QcpSettingBinding implements ViewBinding {
  /**
   * The top view of the bound tree, which bind casts to LinearLayout; the same object is also
   * stored in llMainAnim.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.Daylight_Time_Formats; it is a separate view from txtDaylightTimeFormats,
   * which comes from R.id.txt_Daylight_Time_Formats.
   */
  @NonNull
  public final TextView DaylightTimeFormats;

  /**
   * This and the next four ImageView fields come from ids starting with img, and each field name
   * drops the underscores of its id, so imgRadius comes from R.id.img_Radius.
   */
  @NonNull
  public final ImageView imgDistanceUnit;

  @NonNull
  public final ImageView imgManageAdhanSound;

  @NonNull
  public final ImageView imgManageManageVibration;

  @NonNull
  public final ImageView imgManageNotification;

  @NonNull
  public final ImageView imgRadius;

  /**
   * The TextView fields from here through lblTimeFormats come from ids starting with lbl; for
   * example, lblManagePrayerTimesNotification comes from R.id.lblManage_Prayer_Times_Notification.
   */
  @NonNull
  public final TextView lblAdjustingMethods;

  @NonNull
  public final TextView lblCalculationMethods;

  @NonNull
  public final TextView lblDistanceUnit;

  @NonNull
  public final TextView lblJuristicMethods;

  @NonNull
  public final TextView lblLanguageTitle;

  @NonNull
  public final TextView lblLocationTitle;

  @NonNull
  public final TextView lblManageAdhanSound;

  @NonNull
  public final TextView lblManageManageVibration;

  @NonNull
  public final TextView lblManagePrayerTimesNotification;

  @NonNull
  public final TextView lblRadius;

  @NonNull
  public final TextView lblTimeFormats;

  /**
   * The LinearLayout fields from here through llTimeFormats are each found by their own id, such
   * as R.id.llAdjusting_Methods for this one; the one exception is llMainAnim.
   */
  @NonNull
  public final LinearLayout llAdjustingMethods;

  @NonNull
  public final LinearLayout llCalculationMethods;

  @NonNull
  public final LinearLayout llColorTheme;

  @NonNull
  public final LinearLayout llDaylightTimeFormats;

  @NonNull
  public final LinearLayout llDistanceUnit;

  @NonNull
  public final LinearLayout llHijriAdjustment;

  @NonNull
  public final LinearLayout llJuristicMethods;

  @NonNull
  public final LinearLayout llLanguageTitle;

  @NonNull
  public final LinearLayout llLocationTitle;

  /**
   * Not looked up by id: bind stores the root view itself here, so llMainAnim and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout llMainAnim;

  @NonNull
  public final LinearLayout llManageAdhanSound;

  @NonNull
  public final LinearLayout llManageManageVibration;

  @NonNull
  public final LinearLayout llManageNotification;

  @NonNull
  public final LinearLayout llRadius;

  @NonNull
  public final LinearLayout llSohoorTimeBefore;

  @NonNull
  public final LinearLayout llTimeFormats;

  /**
   * Comes from R.id.sohoor_time_before, a different id from R.id.txt_sohoor_time_before, which
   * fills txtSohoorTimeBefore.
   */
  @NonNull
  public final TextView sohoorTimeBefore;

  /**
   * The TextView fields from here to the end come from ids starting with txt, such as
   * R.id.txtAdjusting_Methods for this one and R.id.txt_Radius for txtRadius.
   */
  @NonNull
  public final TextView txtAdjustingMethods;

  @NonNull
  public final TextView txtCalculationMethods;

  @NonNull
  public final TextView txtDaylightTimeFormats;

  @NonNull
  public final TextView txtDistanceUnit;

  @NonNull
  public final TextView txtHijriAdjustment;

  @NonNull
  public final TextView txtJuristicMethods;

  @NonNull
  public final TextView txtLanguageTitle;

  @NonNull
  public final TextView txtLocationTitle;

  @NonNull
  public final TextView txtManageAdhanSound;

  @NonNull
  public final TextView txtManageManageVibration;

  @NonNull
  public final TextView txtManagePrayerTimesNotification;

  @NonNull
  public final TextView txtRadius;

  /**
   * Comes from R.id.txt_selected_theme_color; unlike most txt fields, it has no lbl or img field
   * with a matching name.
   */
  @NonNull
  public final TextView txtSelectedThemeColor;

  @NonNull
  public final TextView txtSohoorTimeBefore;

  @NonNull
  public final TextView txtTimeFormats;

  /**
   * Only bind calls this, passing the views in the order the fields are declared. Many parameters
   * share a type, so swapping two TextView or LinearLayout arguments would still compile but would
   * put views into the wrong fields.
   */
  private QcpSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView DaylightTimeFormats,
      @NonNull ImageView imgDistanceUnit, @NonNull ImageView imgManageAdhanSound,
      @NonNull ImageView imgManageManageVibration, @NonNull ImageView imgManageNotification,
      @NonNull ImageView imgRadius, @NonNull TextView lblAdjustingMethods,
      @NonNull TextView lblCalculationMethods, @NonNull TextView lblDistanceUnit,
      @NonNull TextView lblJuristicMethods, @NonNull TextView lblLanguageTitle,
      @NonNull TextView lblLocationTitle, @NonNull TextView lblManageAdhanSound,
      @NonNull TextView lblManageManageVibration, @NonNull TextView lblManagePrayerTimesNotification,
      @NonNull TextView lblRadius, @NonNull TextView lblTimeFormats,
      @NonNull LinearLayout llAdjustingMethods, @NonNull LinearLayout llCalculationMethods,
      @NonNull LinearLayout llColorTheme, @NonNull LinearLayout llDaylightTimeFormats,
      @NonNull LinearLayout llDistanceUnit, @NonNull LinearLayout llHijriAdjustment,
      @NonNull LinearLayout llJuristicMethods, @NonNull LinearLayout llLanguageTitle,
      @NonNull LinearLayout llLocationTitle, @NonNull LinearLayout llMainAnim,
      @NonNull LinearLayout llManageAdhanSound, @NonNull LinearLayout llManageManageVibration,
      @NonNull LinearLayout llManageNotification, @NonNull LinearLayout llRadius,
      @NonNull LinearLayout llSohoorTimeBefore, @NonNull LinearLayout llTimeFormats,
      @NonNull TextView sohoorTimeBefore, @NonNull TextView txtAdjustingMethods,
      @NonNull TextView txtCalculationMethods, @NonNull TextView txtDaylightTimeFormats,
      @NonNull TextView txtDistanceUnit, @NonNull TextView txtHijriAdjustment,
      @NonNull TextView txtJuristicMethods, @NonNull TextView txtLanguageTitle,
      @NonNull TextView txtLocationTitle, @NonNull TextView txtManageAdhanSound,
      @NonNull TextView txtManageManageVibration,
      @NonNull TextView txtManagePrayerTimesNotification, @NonNull TextView txtRadius,
      @NonNull TextView txtSelectedThemeColor, @NonNull TextView txtSohoorTimeBefore,
      @NonNull TextView txtTimeFormats) {
    this.rootView = rootView;
    this.DaylightTimeFormats = DaylightTimeFormats;
    this.imgDistanceUnit = imgDistanceUnit;
    this.imgManageAdhanSound = imgManageAdhanSound;
    this.imgManageManageVibration = imgManageManageVibration;
    this.imgManageNotification = imgManageNotification;
    this.imgRadius = imgRadius;
    this.lblAdjustingMethods = lblAdjustingMethods;
    this.lblCalculationMethods = lblCalculationMethods;
    this.lblDistanceUnit = lblDistanceUnit;
    this.lblJuristicMethods = lblJuristicMethods;
    this.lblLanguageTitle = lblLanguageTitle;
    this.lblLocationTitle = lblLocationTitle;
    this.lblManageAdhanSound = lblManageAdhanSound;
    this.lblManageManageVibration = lblManageManageVibration;
    this.lblManagePrayerTimesNotification = lblManagePrayerTimesNotification;
    this.lblRadius = lblRadius;
    this.lblTimeFormats = lblTimeFormats;
    this.llAdjustingMethods = llAdjustingMethods;
    this.llCalculationMethods = llCalculationMethods;
    this.llColorTheme = llColorTheme;
    this.llDaylightTimeFormats = llDaylightTimeFormats;
    this.llDistanceUnit = llDistanceUnit;
    this.llHijriAdjustment = llHijriAdjustment;
    this.llJuristicMethods = llJuristicMethods;
    this.llLanguageTitle = llLanguageTitle;
    this.llLocationTitle = llLocationTitle;
    this.llMainAnim = llMainAnim;
    this.llManageAdhanSound = llManageAdhanSound;
    this.llManageManageVibration = llManageManageVibration;
    this.llManageNotification = llManageNotification;
    this.llRadius = llRadius;
    this.llSohoorTimeBefore = llSohoorTimeBefore;
    this.llTimeFormats = llTimeFormats;
    this.sohoorTimeBefore = sohoorTimeBefore;
    this.txtAdjustingMethods = txtAdjustingMethods;
    this.txtCalculationMethods = txtCalculationMethods;
    this.txtDaylightTimeFormats = txtDaylightTimeFormats;
    this.txtDistanceUnit = txtDistanceUnit;
    this.txtHijriAdjustment = txtHijriAdjustment;
    this.txtJuristicMethods = txtJuristicMethods;
    this.txtLanguageTitle = txtLanguageTitle;
    this.txtLocationTitle = txtLocationTitle;
    this.txtManageAdhanSound = txtManageAdhanSound;
    this.txtManageManageVibration = txtManageManageVibration;
    this.txtManagePrayerTimesNotification = txtManagePrayerTimesNotification;
    this.txtRadius = txtRadius;
    this.txtSelectedThemeColor = txtSelectedThemeColor;
    this.txtSohoorTimeBefore = txtSohoorTimeBefore;
    this.txtTimeFormats = txtTimeFormats;
  }

  /**
   * Returns the LinearLayout that bind received, as the ViewBinding interface requires. This is
   * the view a caller adds to a container when it inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere and its layout_
   * attributes get no parent to turn them into layout params. The caller places getRoot() into a
   * container itself.
   */
  @NonNull
  public static QcpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to LayoutInflater with attach set to false lets the inflater build layout params
   * for the root from parent's type without adding the root to it. Attaching is left to the
   * explicit addView below.
   */
  @NonNull
  public static QcpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qcp_setting, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. When it is false, parent may be null and is used only for layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Expects the root of a tree inflated from qcp_setting. It checks 48 ids in a fixed order and
   * stops at the first lookup that returns null, so the error names only that one even if several
   * are missing. For example, if both img_Radius and lbl_Radius are absent, only img_Radius is
   * reported, because it is checked earlier.
   */
  @NonNull
  public static QcpSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.Daylight_Time_Formats;
      // findChildViewById returns the type of the variable it is assigned to. If a view of another
      // class is found under this id, the assignment throws ClassCastException instead of taking
      // the break path.
      TextView DaylightTimeFormats = ViewBindings.findChildViewById(rootView, id);
      if (DaylightTimeFormats == null) {
        break missingId;
      }

      id = R.id.img__Distance_Unit;
      ImageView imgDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (imgDistanceUnit == null) {
        break missingId;
      }

      id = R.id.imgManage_Adhan_Sound;
      ImageView imgManageAdhanSound = ViewBindings.findChildViewById(rootView, id);
      if (imgManageAdhanSound == null) {
        break missingId;
      }

      id = R.id.imgManage_manage_vibration;
      ImageView imgManageManageVibration = ViewBindings.findChildViewById(rootView, id);
      if (imgManageManageVibration == null) {
        break missingId;
      }

      id = R.id.imgManage_Notification;
      ImageView imgManageNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgManageNotification == null) {
        break missingId;
      }

      id = R.id.img_Radius;
      ImageView imgRadius = ViewBindings.findChildViewById(rootView, id);
      if (imgRadius == null) {
        break missingId;
      }

      id = R.id.lblAdjusting_Methods;
      TextView lblAdjustingMethods = ViewBindings.findChildViewById(rootView, id);
      if (lblAdjustingMethods == null) {
        break missingId;
      }

      id = R.id.lblCalculation_Methods;
      TextView lblCalculationMethods = ViewBindings.findChildViewById(rootView, id);
      if (lblCalculationMethods == null) {
        break missingId;
      }

      id = R.id.lbl_Distance_Unit;
      TextView lblDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (lblDistanceUnit == null) {
        break missingId;
      }

      id = R.id.lblJuristic_Methods;
      TextView lblJuristicMethods = ViewBindings.findChildViewById(rootView, id);
      if (lblJuristicMethods == null) {
        break missingId;
      }

      id = R.id.lbl_Language_Title;
      TextView lblLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblLanguageTitle == null) {
        break missingId;
      }

      id = R.id.lbl_Location_Title;
      TextView lblLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblLocationTitle == null) {
        break missingId;
      }

      id = R.id.lblManage_Adhan_Sound;
      TextView lblManageAdhanSound = ViewBindings.findChildViewById(rootView, id);
      if (lblManageAdhanSound == null) {
        break missingId;
      }

      id = R.id.lblManage_manage_vibration;
      TextView lblManageManageVibration = ViewBindings.findChildViewById(rootView, id);
      if (lblManageManageVibration == null) {
        break missingId;
      }

      id = R.id.lblManage_Prayer_Times_Notification;
      TextView lblManagePrayerTimesNotification = ViewBindings.findChildViewById(rootView, id);
      if (lblManagePrayerTimesNotification == null) {
        break missingId;
      }

      id = R.id.lbl_Radius;
      TextView lblRadius = ViewBindings.findChildViewById(rootView, id);
      if (lblRadius == null) {
        break missingId;
      }

      id = R.id.lblTime_Formats;
      TextView lblTimeFormats = ViewBindings.findChildViewById(rootView, id);
      if (lblTimeFormats == null) {
        break missingId;
      }

      id = R.id.llAdjusting_Methods;
      LinearLayout llAdjustingMethods = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustingMethods == null) {
        break missingId;
      }

      id = R.id.llCalculation_Methods;
      LinearLayout llCalculationMethods = ViewBindings.findChildViewById(rootView, id);
      if (llCalculationMethods == null) {
        break missingId;
      }

      id = R.id.ll_color_theme;
      LinearLayout llColorTheme = ViewBindings.findChildViewById(rootView, id);
      if (llColorTheme == null) {
        break missingId;
      }

      id = R.id.ll_Daylight_Time_Formats;
      LinearLayout llDaylightTimeFormats = ViewBindings.findChildViewById(rootView, id);
      if (llDaylightTimeFormats == null) {
        break missingId;
      }

      id = R.id.ll_Distance_Unit;
      LinearLayout llDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llDistanceUnit == null) {
        break missingId;
      }

      id = R.id.ll_hijri_adjustment;
      LinearLayout llHijriAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (llHijriAdjustment == null) {
        break missingId;
      }

      id = R.id.llJuristic_Methods;
      LinearLayout llJuristicMethods = ViewBindings.findChildViewById(rootView, id);
      if (llJuristicMethods == null) {
        break missingId;
      }

      id = R.id.ll_Language_Title;
      LinearLayout llLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageTitle == null) {
        break missingId;
      }

      id = R.id.ll_Location_Title;
      LinearLayout llLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLocationTitle == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself becomes llMainAnim. If the root is not a
      // LinearLayout, this cast throws ClassCastException, but only after the 26 lookups above
      // have all succeeded.
      LinearLayout llMainAnim = (LinearLayout) rootView;

      id = R.id.llManage_Adhan_Sound;
      LinearLayout llManageAdhanSound = ViewBindings.findChildViewById(rootView, id);
      if (llManageAdhanSound == null) {
        break missingId;
      }

      id = R.id.llManage_manage_vibration;
      LinearLayout llManageManageVibration = ViewBindings.findChildViewById(rootView, id);
      if (llManageManageVibration == null) {
        break missingId;
      }

      id = R.id.llManage_Notification;
      LinearLayout llManageNotification = ViewBindings.findChildViewById(rootView, id);
      if (llManageNotification == null) {
        break missingId;
      }

      id = R.id.ll_Radius;
      LinearLayout llRadius = ViewBindings.findChildViewById(rootView, id);
      if (llRadius == null) {
        break missingId;
      }

      id = R.id.ll_sohoor_time_before;
      LinearLayout llSohoorTimeBefore = ViewBindings.findChildViewById(rootView, id);
      if (llSohoorTimeBefore == null) {
        break missingId;
      }

      id = R.id.llTime_Formats;
      LinearLayout llTimeFormats = ViewBindings.findChildViewById(rootView, id);
      if (llTimeFormats == null) {
        break missingId;
      }

      // This TextView and txtSohoorTimeBefore further down are looked up under two different ids,
      // and both must be present.
      id = R.id.sohoor_time_before;
      TextView sohoorTimeBefore = ViewBindings.findChildViewById(rootView, id);
      if (sohoorTimeBefore == null) {
        break missingId;
      }

      id = R.id.txtAdjusting_Methods;
      TextView txtAdjustingMethods = ViewBindings.findChildViewById(rootView, id);
      if (txtAdjustingMethods == null) {
        break missingId;
      }

      id = R.id.txtCalculation_Methods;
      TextView txtCalculationMethods = ViewBindings.findChildViewById(rootView, id);
      if (txtCalculationMethods == null) {
        break missingId;
      }

      id = R.id.txt_Daylight_Time_Formats;
      TextView txtDaylightTimeFormats = ViewBindings.findChildViewById(rootView, id);
      if (txtDaylightTimeFormats == null) {
        break missingId;
      }

      id = R.id.txt_Distance_Unit;
      TextView txtDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceUnit == null) {
        break missingId;
      }

      id = R.id.txt_hijri_adjustment;
      TextView txtHijriAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (txtHijriAdjustment == null) {
        break missingId;
      }

      id = R.id.txtJuristic_Methods;
      TextView txtJuristicMethods = ViewBindings.findChildViewById(rootView, id);
      if (txtJuristicMethods == null) {
        break missingId;
      }

      id = R.id.txt_Language_Title;
      TextView txtLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageTitle == null) {
        break missingId;
      }

      id = R.id.txt_Location_Title;
      TextView txtLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationTitle == null) {
        break missingId;
      }

      id = R.id.txtManage_Adhan_Sound;
      TextView txtManageAdhanSound = ViewBindings.findChildViewById(rootView, id);
      if (txtManageAdhanSound == null) {
        break missingId;
      }

      id = R.id.txtManage_manage_vibration;
      TextView txtManageManageVibration = ViewBindings.findChildViewById(rootView, id);
      if (txtManageManageVibration == null) {
        break missingId;
      }

      id = R.id.txtManage_Prayer_Times_Notification;
      TextView txtManagePrayerTimesNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtManagePrayerTimesNotification == null) {
        break missingId;
      }

      id = R.id.txt_Radius;
      TextView txtRadius = ViewBindings.findChildViewById(rootView, id);
      if (txtRadius == null) {
        break missingId;
      }

      id = R.id.txt_selected_theme_color;
      TextView txtSelectedThemeColor = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedThemeColor == null) {
        break missingId;
      }

      id = R.id.txt_sohoor_time_before;
      TextView txtSohoorTimeBefore = ViewBindings.findChildViewById(rootView, id);
      if (txtSohoorTimeBefore == null) {
        break missingId;
      }

      // This is the last id checked; passing this check means all 48 lookups returned a view.
      id = R.id.txtTime_Formats;
      TextView txtTimeFormats = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeFormats == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, so every @NonNull field receives a real view.
      // The arguments must follow the constructor's parameter order exactly.
      return new QcpSettingBinding((LinearLayout) rootView, DaylightTimeFormats, imgDistanceUnit,
          imgManageAdhanSound, imgManageManageVibration, imgManageNotification, imgRadius,
          lblAdjustingMethods, lblCalculationMethods, lblDistanceUnit, lblJuristicMethods,
          lblLanguageTitle, lblLocationTitle, lblManageAdhanSound, lblManageManageVibration,
          lblManagePrayerTimesNotification, lblRadius, lblTimeFormats, llAdjustingMethods,
          llCalculationMethods, llColorTheme, llDaylightTimeFormats, llDistanceUnit,
          llHijriAdjustment, llJuristicMethods, llLanguageTitle, llLocationTitle, llMainAnim,
          llManageAdhanSound, llManageManageVibration, llManageNotification, llRadius,
          llSohoorTimeBefore, llTimeFormats, sohoorTimeBefore, txtAdjustingMethods,
          txtCalculationMethods, txtDaylightTimeFormats, txtDistanceUnit, txtHijriAdjustment,
          txtJuristicMethods, txtLanguageTitle, txtLocationTitle, txtManageAdhanSound,
          txtManageManageVibration, txtManagePrayerTimesNotification, txtRadius,
          txtSelectedThemeColor, txtSohoorTimeBefore, txtTimeFormats);
    }
    // getResourceName gives the full name in package:type/entry form. For example, a missing
    // lbl_Radius yields "com.obritra.muslim.qibla:id/lbl_Radius". An id unknown to these resources
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws, so neither bind nor inflate ever hands
    // back a binding with some fields missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
