/*
 * Binds the finder_details_view layout: the inflate overloads create the view tree and hand it to
 * bind, which looks up each of twenty-one required child views by ID and stores them, with the
 * root LinearLayout, in final fields. Callers use inflate when they need a new tree, or bind when
 * the layout is already inflated, then read the fields and getRoot. If any required view is
 * absent, bind throws instead of returning a partly filled binding, so every field of a returned
 * instance refers to a found view.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

/**
 * Holds view references found once at bind time, so callers avoid repeated findViewById lookups;
 * instances come only from bind because the constructor is private.
 */
public final class FinderDetailsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnDirection;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView detailCompass;

  @NonNull
  public final AppCompatImageView imgCall;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgNumber;

  @NonNull
  public final LinearLayout linearSeperator1;

  @NonNull
  public final LinearLayout linearSeperator2;

  @NonNull
  public final LinearLayout llContactdetailcall;

  @NonNull
  public final LinearLayout llContactdetailmap;

  @NonNull
  public final LinearLayout llContactdetailweb;

  @NonNull
  public final LinearLayout llimages;

  @NonNull
  public final AppCompatTextView llphotoname;

  @NonNull
  public final View llsap1;

  @NonNull
  public final View llsap2;

  @NonNull
  public final RecyclerView lstDetail;

  @NonNull
  public final AppCompatTextView txtAddressdetail;

  @NonNull
  public final AppCompatTextView txtContactdetailcall;

  @NonNull
  public final AppCompatTextView txtContactdetailmap;

  @NonNull
  public final AppCompatTextView txtContactdetailweb;

  @NonNull
  public final AppCompatTextView txtdiatancedetail;

  /**
   * Private so that only bind can build an instance, after its null checks have passed; it copies
   * each argument into the matching field and does no checks of its own.
   */
  private FinderDetailsViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnDirection, @NonNull AppCompatImageView btnShare,
      @NonNull AppCompatImageView detailCompass, @NonNull AppCompatImageView imgCall,
      @NonNull AppCompatImageView imgLocation, @NonNull AppCompatImageView imgNumber,
      @NonNull LinearLayout linearSeperator1, @NonNull LinearLayout linearSeperator2,
      @NonNull LinearLayout llContactdetailcall, @NonNull LinearLayout llContactdetailmap,
      @NonNull LinearLayout llContactdetailweb, @NonNull LinearLayout llimages,
      @NonNull AppCompatTextView llphotoname, @NonNull View llsap1, @NonNull View llsap2,
      @NonNull RecyclerView lstDetail, @NonNull AppCompatTextView txtAddressdetail,
      @NonNull AppCompatTextView txtContactdetailcall,
      @NonNull AppCompatTextView txtContactdetailmap,
      @NonNull AppCompatTextView txtContactdetailweb, @NonNull AppCompatTextView txtdiatancedetail) {
    this.rootView = rootView;
    this.btnDirection = btnDirection;
    this.btnShare = btnShare;
    this.detailCompass = detailCompass;
    this.imgCall = imgCall;
    this.imgLocation = imgLocation;
    this.imgNumber = imgNumber;
    this.linearSeperator1 = linearSeperator1;
    this.linearSeperator2 = linearSeperator2;
    this.llContactdetailcall = llContactdetailcall;
    this.llContactdetailmap = llContactdetailmap;
    this.llContactdetailweb = llContactdetailweb;
    this.llimages = llimages;
    this.llphotoname = llphotoname;
    this.llsap1 = llsap1;
    this.llsap2 = llsap2;
    this.lstDetail = lstDetail;
    this.txtAddressdetail = txtAddressdetail;
    this.txtContactdetailcall = txtContactdetailcall;
    this.txtContactdetailmap = txtContactdetailmap;
    this.txtContactdetailweb = txtContactdetailweb;
    this.txtdiatancedetail = txtdiatancedetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is the view to place in an activity or
    // fragment.
    return rootView;
  }

  @NonNull
  public static FinderDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root's XML layout parameters are not resolved against any
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinderDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters here and the view is added on the next line. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.finder_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a required view is missing the exception is
    // thrown with the tree already in the parent.
    return bind(root);
  }

  /**
   * Checks the required views one by one in a fixed order. Before each lookup, id is set to the ID
   * being looked up, so when a check fails and breaks out of the labeled block, id names the first
   * missing view in this order.
   */
  @NonNull
  public static FinderDetailsViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets each failed check jump to the error path with break, skipping the
    // constructor call; only a run where all twenty-one lookups succeed reaches the return inside.
    missingId: {
      id = R.id.btnDirection;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // descendant carries that ID.
      AppCompatImageView btnDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.detail_compass;
      AppCompatImageView detailCompass = ViewBindings.findChildViewById(rootView, id);
      if (detailCompass == null) {
        break missingId;
      }

      id = R.id.img_call;
      AppCompatImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_location;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_number;
      AppCompatImageView imgNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgNumber == null) {
        break missingId;
      }

      id = R.id.linearSeperator1;
      LinearLayout linearSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (linearSeperator1 == null) {
        break missingId;
      }

      id = R.id.linearSeperator2;
      LinearLayout linearSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (linearSeperator2 == null) {
        break missingId;
      }

      id = R.id.llContactdetailcall;
      LinearLayout llContactdetailcall = ViewBindings.findChildViewById(rootView, id);
      if (llContactdetailcall == null) {
        break missingId;
      }

      id = R.id.llContactdetailmap;
      LinearLayout llContactdetailmap = ViewBindings.findChildViewById(rootView, id);
      if (llContactdetailmap == null) {
        break missingId;
      }

      id = R.id.llContactdetailweb;
      LinearLayout llContactdetailweb = ViewBindings.findChildViewById(rootView, id);
      if (llContactdetailweb == null) {
        break missingId;
      }

      id = R.id.llimages;
      LinearLayout llimages = ViewBindings.findChildViewById(rootView, id);
      if (llimages == null) {
        break missingId;
      }

      id = R.id.llphotoname;
      AppCompatTextView llphotoname = ViewBindings.findChildViewById(rootView, id);
      if (llphotoname == null) {
        break missingId;
      }

      id = R.id.llsap1;
      // llsap1 and llsap2 are typed as plain View, so a view of any class with these IDs satisfies
      // the check.
      View llsap1 = ViewBindings.findChildViewById(rootView, id);
      if (llsap1 == null) {
        break missingId;
      }

      id = R.id.llsap2;
      View llsap2 = ViewBindings.findChildViewById(rootView, id);
      if (llsap2 == null) {
        break missingId;
      }

      id = R.id.lstDetail;
      RecyclerView lstDetail = ViewBindings.findChildViewById(rootView, id);
      if (lstDetail == null) {
        break missingId;
      }

      id = R.id.txtAddressdetail;
      AppCompatTextView txtAddressdetail = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressdetail == null) {
        break missingId;
      }

      id = R.id.txtContactdetailcall;
      AppCompatTextView txtContactdetailcall = ViewBindings.findChildViewById(rootView, id);
      if (txtContactdetailcall == null) {
        break missingId;
      }

      id = R.id.txtContactdetailmap;
      AppCompatTextView txtContactdetailmap = ViewBindings.findChildViewById(rootView, id);
      if (txtContactdetailmap == null) {
        break missingId;
      }

      id = R.id.txtContactdetailweb;
      AppCompatTextView txtContactdetailweb = ViewBindings.findChildViewById(rootView, id);
      if (txtContactdetailweb == null) {
        break missingId;
      }

      id = R.id.txtdiatancedetail;
      AppCompatTextView txtdiatancedetail = ViewBindings.findChildViewById(rootView, id);
      if (txtdiatancedetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here rather than a missing-view error.
      return new FinderDetailsViewBinding((LinearLayout) rootView, btnDirection, btnShare,
          detailCompass, imgCall, imgLocation, imgNumber, linearSeperator1, linearSeperator2,
          llContactdetailcall, llContactdetailmap, llContactdetailweb, llimages, llphotoname,
          llsap1, llsap2, lstDetail, txtAddressdetail, txtContactdetailcall, txtContactdetailmap,
          txtContactdetailweb, txtdiatancedetail);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so if btnShare alone is
    // missing the message ends in id/btnShare rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
