/*
 * Gives typed access to the activity_quran_ai layout: a banner ad subtree, a FrameLayout and a
 * header subtree under a LinearLayoutCompat root. bind checks banner, container and header in that
 * order. It wraps banner in BannerAdBinding and header in HeaderBinding, which differs from the
 * DarkThemeHeaderBinding used by the other headers shown. It throws on the first id that finds
 * nothing, naming it.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class ActivityQuranAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BannerAdBinding banner;

  /**
   * Kept as the raw view, unlike banner and header, which are stored as nested bindings.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HeaderBinding header;

  private ActivityQuranAiBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BannerAdBinding banner, @NonNull FrameLayout container,
      @NonNull HeaderBinding header) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuranAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuranAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when requested, is done separately before
    // bind.
    View root = inflater.inflate(R.layout.activity_quran_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuranAiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id names each lookup before it runs, so after a break it holds the failing one. With
      // banner present and container absent, id is R.id.container.
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      BannerAdBinding binding_banner = BannerAdBinding.bind(banner);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      // The root is cast only after all three lookups succeed.
      return new ActivityQuranAiBinding((LinearLayoutCompat) rootView, binding_banner, container,
          binding_header);
    }
    // For the example above the message ends in id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
