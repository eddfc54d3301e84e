/*
 * Gives typed access to the activity_pdffile layout: a header subtree stored as a
 * DarkThemeHeaderBinding and a PDFView from the pdfviewer library, under a LinearLayoutCompat
 * root. bind looks up the header and then the PDFView, throwing on the first id that finds
 * nothing. It casts the root only after both lookups succeed.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.obritra.muslim.qibla.R;

public final class ActivityPdffileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This header uses the id HeaderIslamicEducation, the same id as in the Islamic education
   * layout. The stored value is the header's binding, not the view.
   */
  @NonNull
  public final DarkThemeHeaderBinding HeaderIslamicEducation;

  @NonNull
  public final PDFView pdfView;

  private ActivityPdffileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DarkThemeHeaderBinding HeaderIslamicEducation, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.HeaderIslamicEducation = HeaderIslamicEducation;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdffileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdffileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if requested, is done separately before
    // bind.
    View root = inflater.inflate(R.layout.activity_pdffile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdffileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each of the two lookups, so it names whichever one breaks out. If the
      // header is found and pdfView is not, id is R.id.pdfView.
      id = R.id.HeaderIslamicEducation;
      View HeaderIslamicEducation = ViewBindings.findChildViewById(rootView, id);
      if (HeaderIslamicEducation == null) {
        break missingId;
      }
      DarkThemeHeaderBinding binding_HeaderIslamicEducation = DarkThemeHeaderBinding.bind(HeaderIslamicEducation);

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new ActivityPdffileBinding((LinearLayoutCompat) rootView,
          binding_HeaderIslamicEducation, pdfView);
    }
    // For the example above the message ends in id/pdfView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
