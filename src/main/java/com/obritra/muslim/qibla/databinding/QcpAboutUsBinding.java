/*
 * Binds the qcp_about_us layout, giving typed access to five LinearLayout rows under a
 * LinearLayout root. inflate produces the tree, and bind looks up each row by id in a fixed order.
 * The constructor runs only after all five lookups succeed. The root is reachable only through
 * getRoot, since it has no public field of its own.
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

import com.obritra.muslim.qibla.R;

public final class QcpAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFacebookTitle;

  @NonNull
  public final LinearLayout llGooglePlusTitle;

  @NonNull
  public final LinearLayout llInstagramTitle;

  @NonNull
  public final LinearLayout llTwitterTitle;

  @NonNull
  public final LinearLayout llWebsiteTitle;

  /**
   * Private, so all five rows are guaranteed present by bind before an instance exists.
   */
  private QcpAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFacebookTitle,
      @NonNull LinearLayout llGooglePlusTitle, @NonNull LinearLayout llInstagramTitle,
      @NonNull LinearLayout llTwitterTitle, @NonNull LinearLayout llWebsiteTitle) {
    this.rootView = rootView;
    this.llFacebookTitle = llFacebookTitle;
    this.llGooglePlusTitle = llGooglePlusTitle;
    this.llInstagramTitle = llInstagramTitle;
    this.llTwitterTitle = llTwitterTitle;
    this.llWebsiteTitle = llWebsiteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the about-us layout itself. Attaching afterwards, when
    // requested, gives the same result without losing that reference.
    View root = inflater.inflate(R.layout.qcp_about_us, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five lookups run in this order: Facebook, Google Plus, Instagram, Twitter, Website. The
      // ids keep mixed case, such as ll_Facebook_title, so renaming an id in the layout changes
      // the R.id constant used here.
      id = R.id.ll_Facebook_title;
      LinearLayout llFacebookTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFacebookTitle == null) {
        break missingId;
      }

      id = R.id.ll_Google_Plus_title;
      LinearLayout llGooglePlusTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGooglePlusTitle == null) {
        break missingId;
      }

      id = R.id.ll_Instagram_title;
      LinearLayout llInstagramTitle = ViewBindings.findChildViewById(rootView, id);
      if (llInstagramTitle == null) {
        break missingId;
      }

      id = R.id.ll_Twitter_title;
      LinearLayout llTwitterTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTwitterTitle == null) {
        break missingId;
      }

      id = R.id.ll_Website_title;
      LinearLayout llWebsiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWebsiteTitle == null) {
        break missingId;
      }

      // The root cast comes last. A layout whose rows exist but whose top view is not a
      // LinearLayout still fails, with ClassCastException.
      return new QcpAboutUsBinding((LinearLayout) rootView, llFacebookTitle, llGooglePlusTitle,
          llInstagramTitle, llTwitterTitle, llWebsiteTitle);
    }
    // If, say, ll_Instagram_title and ll_Website_title were both absent, only the Instagram id
    // would appear here, because the first break ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
