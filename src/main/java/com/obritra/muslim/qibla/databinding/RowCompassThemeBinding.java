/*
 * Binds the row_compass_theme layout, a FrameLayout root holding three images and an inner
 * FrameLayout, to typed references. inflate creates the view tree and bind resolves each child by
 * id. A binding is returned only when all four children are found; if any is absent, the first
 * such id is reported in a NullPointerException. The fields are final and public, so holders read
 * the views directly and cannot swap them after binding.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowCompassThemeBinding implements ViewBinding {
  /**
   * Root FrameLayout of the row; it is distinct from compassLinearLayout, which is a child found
   * by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView compasDegree;

  @NonNull
  public final FrameLayout compassLinearLayout;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView niddleRotate;

  private RowCompassThemeBinding(@NonNull FrameLayout rootView, @NonNull ImageView compasDegree,
      @NonNull FrameLayout compassLinearLayout, @NonNull ImageView imgLock,
      @NonNull ImageView niddleRotate) {
    this.rootView = rootView;
    this.compasDegree = compasDegree;
    this.compassLinearLayout = compassLinearLayout;
    this.imgLock = imgLock;
    this.niddleRotate = niddleRotate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCompassThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCompassThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; when attachToParent is true, the root is added to
    // the end of parent's children.
    View root = inflater.inflate(R.layout.row_compass_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCompassThemeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. id always holds the id of
    // the lookup being tried, so the code after the block knows which one failed.
    missingId: {
      id = R.id.compas_degree;
      ImageView compasDegree = ViewBindings.findChildViewById(rootView, id);
      if (compasDegree == null) {
        break missingId;
      }

      id = R.id.compassLinearLayout;
      // Declared and checked as a FrameLayout despite its name, because the field type is
      // FrameLayout.
      FrameLayout compassLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (compassLinearLayout == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.niddleRotate;
      ImageView niddleRotate = ViewBindings.findChildViewById(rootView, id);
      if (niddleRotate == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is cast to FrameLayout, which throws
      // ClassCastException if the view passed to bind has another type.
      return new RowCompassThemeBinding((FrameLayout) rootView, compasDegree, compassLinearLayout,
          imgLock, niddleRotate);
    }
    // getResourceName turns the failing id into a readable name for the message, and itself throws
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
