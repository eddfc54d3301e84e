/*
 * Connects the greeting preview screen's layout to typed fields so callers can reach each view
 * without looking it up by id. Both inflate overloads build the view tree from
 * R.layout.activity_greeting_preview and pass its root to bind. bind looks up every required
 * child, wraps the header sub-tree in its own DarkThemeHeaderBinding, and hands the results to the
 * private constructor. The constructor only stores references, so the binding reflects the tree
 * that existed when bind ran. The root must be a LinearLayout, and each listed id must be present
 * beneath it, or bind throws instead of returning.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

import hearsilent.discreteslider.DiscreteSlider;

public final class ActivityGreetingPreviewBinding implements ViewBinding {
  /**
   * The same view bind received, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGreeting;

  @NonNull
  public final HorizontalScrollView hsvColor;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final ImageView imgFonts;

  @NonNull
  public final ImageView imgGreeting;

  @NonNull
  public final ImageView imgOpacity;

  @NonNull
  public final ImageView imgShadow;

  @NonNull
  public final LinearLayout llAqa;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llBlur;

  @NonNull
  public final LinearLayout llBrown;

  @NonNull
  public final LinearLayout llCornFlower;

  @NonNull
  public final LinearLayout llFonts;

  @NonNull
  public final LinearLayout llGoldenrod;

  @NonNull
  public final LinearLayout llGray;

  /**
   * Holds a nested binding rather than a View, because bind wraps the included header sub-tree
   * with DarkThemeHeaderBinding.bind.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeaderFullimage;

  @NonNull
  public final RelativeLayout llImgGrtngs;

  @NonNull
  public final LinearLayout llLemon;

  @NonNull
  public final LinearLayout llOpacity;

  @NonNull
  public final LinearLayout llPapaya;

  @NonNull
  public final LinearLayout llShadow;

  @NonNull
  public final LinearLayout llTomato;

  @NonNull
  public final LinearLayout llWhite;

  @NonNull
  public final LinearLayout llbabyBlue;

  @NonNull
  public final LinearLayout llgrayblue;

  @NonNull
  public final LinearLayout llgraycloud;

  @NonNull
  public final LinearLayout lllightOrange;

  @NonNull
  public final LinearLayout llorganicbrown;

  @NonNull
  public final LinearLayout llrobin;

  /**
   * The three sliders share the DiscreteSlider type from the hearsilent library, so each lookup
   * for them must find a view of that class.
   */
  @NonNull
  public final DiscreteSlider seekbarBlur;

  @NonNull
  public final DiscreteSlider seekbarOpacity;

  @NonNull
  public final DiscreteSlider seekbarShadow;

  /**
   * Ten separate fields, tvFont0 through tvFont9, each with its own id; no array links them, so
   * adding an eleventh means a new field, constructor parameter and lookup.
   */
  @NonNull
  public final TextView tvFont0;

  @NonNull
  public final TextView tvFont1;

  @NonNull
  public final TextView tvFont2;

  @NonNull
  public final TextView tvFont3;

  @NonNull
  public final TextView tvFont4;

  @NonNull
  public final TextView tvFont5;

  @NonNull
  public final TextView tvFont6;

  @NonNull
  public final TextView tvFont7;

  @NonNull
  public final TextView tvFont8;

  @NonNull
  public final TextView tvFont9;

  @NonNull
  public final TextView tvGreetingName;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * Most parameters share a type, so swapping two LinearLayout arguments here or at the call in
   * bind still compiles but binds the wrong view. Keep this parameter order in step with that
   * call.
   */
  private ActivityGreetingPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGreeting, @NonNull HorizontalScrollView hsvColor,
      @NonNull ImageView imgBackground, @NonNull ImageView imgBlur, @NonNull ImageView imgColor,
      @NonNull ImageView imgFonts, @NonNull ImageView imgGreeting, @NonNull ImageView imgOpacity,
      @NonNull ImageView imgShadow, @NonNull LinearLayout llAqa, @NonNull LinearLayout llBlack,
      @NonNull LinearLayout llBlur, @NonNull LinearLayout llBrown, @NonNull LinearLayout llCornFlower,
      @NonNull LinearLayout llFonts, @NonNull LinearLayout llGoldenrod, @NonNull LinearLayout llGray,
      @NonNull DarkThemeHeaderBinding llHeaderFullimage, @NonNull RelativeLayout llImgGrtngs,
      @NonNull LinearLayout llLemon, @NonNull LinearLayout llOpacity, @NonNull LinearLayout llPapaya,
      @NonNull LinearLayout llShadow, @NonNull LinearLayout llTomato, @NonNull LinearLayout llWhite,
      @NonNull LinearLayout llbabyBlue, @NonNull LinearLayout llgrayblue,
      @NonNull LinearLayout llgraycloud, @NonNull LinearLayout lllightOrange,
      @NonNull LinearLayout llorganicbrown, @NonNull LinearLayout llrobin,
      @NonNull DiscreteSlider seekbarBlur, @NonNull DiscreteSlider seekbarOpacity,
      @NonNull DiscreteSlider seekbarShadow, @NonNull TextView tvFont0, @NonNull TextView tvFont1,
      @NonNull TextView tvFont2, @NonNull TextView tvFont3, @NonNull TextView tvFont4,
      @NonNull TextView tvFont5, @NonNull TextView tvFont6, @NonNull TextView tvFont7,
      @NonNull TextView tvFont8, @NonNull TextView tvFont9, @NonNull TextView tvGreetingName) {
    this.rootView = rootView;
    this.flGreeting = flGreeting;
    this.hsvColor = hsvColor;
    this.imgBackground = imgBackground;
    this.imgBlur = imgBlur;
    this.imgColor = imgColor;
    this.imgFonts = imgFonts;
    this.imgGreeting = imgGreeting;
    this.imgOpacity = imgOpacity;
    this.imgShadow = imgShadow;
    this.llAqa = llAqa;
    this.llBlack = llBlack;
    this.llBlur = llBlur;
    this.llBrown = llBrown;
    this.llCornFlower = llCornFlower;
    this.llFonts = llFonts;
    this.llGoldenrod = llGoldenrod;
    this.llGray = llGray;
    this.llHeaderFullimage = llHeaderFullimage;
    this.llImgGrtngs = llImgGrtngs;
    this.llLemon = llLemon;
    this.llOpacity = llOpacity;
    this.llPapaya = llPapaya;
    this.llShadow = llShadow;
    this.llTomato = llTomato;
    this.llWhite = llWhite;
    this.llbabyBlue = llbabyBlue;
    this.llgrayblue = llgrayblue;
    this.llgraycloud = llgraycloud;
    this.lllightOrange = lllightOrange;
    this.llorganicbrown = llorganicbrown;
    this.llrobin = llrobin;
    this.seekbarBlur = seekbarBlur;
    this.seekbarOpacity = seekbarOpacity;
    this.seekbarShadow = seekbarShadow;
    this.tvFont0 = tvFont0;
    this.tvFont1 = tvFont1;
    this.tvFont2 = tvFont2;
    this.tvFont3 = tvFont3;
    this.tvFont4 = tvFont4;
    this.tvFont5 = tvFont5;
    this.tvFont6 = tvFont6;
    this.tvFont7 = tvFont7;
    this.tvFont8 = tvFont8;
    this.tvFont9 = tvFont9;
    this.tvGreetingName = tvGreetingName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which bind's cast guarantees.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the caller gets the root detached and must
   * add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityGreetingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand below. With true, LayoutInflater would
    // return the parent rather than the inflated root, and bind would then search the wrong view.
    // Passing parent still lets the root's layout parameters be resolved against it.
    View root = inflater.inflate(R.layout.activity_greeting_preview, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only path to a binding. Every lookup must succeed, then the root is cast and all views go
   * to the constructor. The id variable stays declared outside the labeled block so its last value
   * survives a break and can be reported.
   */
  @NonNull
  public static ActivityGreetingPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup leaves this block with id still holding the id that was not found.
    // Success returns from inside the block, so the lines after it run only on failure.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. For
      // example, if both hsv_color and img_blur are missing, hsv_color is reported because it is
      // checked first.
      id = R.id.fl_greeting;
      // findChildViewById is generic, so the result is cast to FrameLayout on assignment. A view
      // of another class under this id throws ClassCastException here rather than taking the
      // missing-id path.
      FrameLayout flGreeting = ViewBindings.findChildViewById(rootView, id);
      if (flGreeting == null) {
        break missingId;
      }

      id = R.id.hsv_color;
      HorizontalScrollView hsvColor = ViewBindings.findChildViewById(rootView, id);
      if (hsvColor == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.img_color;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.img_fonts;
      ImageView imgFonts = ViewBindings.findChildViewById(rootView, id);
      if (imgFonts == null) {
        break missingId;
      }

      id = R.id.img_greeting;
      ImageView imgGreeting = ViewBindings.findChildViewById(rootView, id);
      if (imgGreeting == null) {
        break missingId;
      }

      id = R.id.img_opacity;
      ImageView imgOpacity = ViewBindings.findChildViewById(rootView, id);
      if (imgOpacity == null) {
        break missingId;
      }

      id = R.id.img_shadow;
      ImageView imgShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      id = R.id.llAqa;
      LinearLayout llAqa = ViewBindings.findChildViewById(rootView, id);
      if (llAqa == null) {
        break missingId;
      }

      id = R.id.llBlack;
      LinearLayout llBlack = ViewBindings.findChildViewById(rootView, id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.ll_blur;
      LinearLayout llBlur = ViewBindings.findChildViewById(rootView, id);
      if (llBlur == null) {
        break missingId;
      }

      id = R.id.llBrown;
      LinearLayout llBrown = ViewBindings.findChildViewById(rootView, id);
      if (llBrown == null) {
        break missingId;
      }

      id = R.id.llCornFlower;
      LinearLayout llCornFlower = ViewBindings.findChildViewById(rootView, id);
      if (llCornFlower == null) {
        break missingId;
      }

      id = R.id.ll_fonts;
      LinearLayout llFonts = ViewBindings.findChildViewById(rootView, id);
      if (llFonts == null) {
        break missingId;
      }

      id = R.id.llGoldenrod;
      LinearLayout llGoldenrod = ViewBindings.findChildViewById(rootView, id);
      if (llGoldenrod == null) {
        break missingId;
      }

      id = R.id.llGray;
      LinearLayout llGray = ViewBindings.findChildViewById(rootView, id);
      if (llGray == null) {
        break missingId;
      }

      id = R.id.ll_header_fullimage;
      // Fetched as a plain View because only the nested binding, not this class, knows the
      // header's layout type.
      View llHeaderFullimage = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderFullimage == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from the nested bind propagates straight
      // out of this method, not through the missing-id report below.
      DarkThemeHeaderBinding binding_llHeaderFullimage = DarkThemeHeaderBinding.bind(llHeaderFullimage);

      id = R.id.ll_img_grtngs;
      RelativeLayout llImgGrtngs = ViewBindings.findChildViewById(rootView, id);
      if (llImgGrtngs == null) {
        break missingId;
      }

      id = R.id.llLemon;
      LinearLayout llLemon = ViewBindings.findChildViewById(rootView, id);
      if (llLemon == null) {
        break missingId;
      }

      id = R.id.ll_opacity;
      LinearLayout llOpacity = ViewBindings.findChildViewById(rootView, id);
      if (llOpacity == null) {
        break missingId;
      }

      id = R.id.llPapaya;
      LinearLayout llPapaya = ViewBindings.findChildViewById(rootView, id);
      if (llPapaya == null) {
        break missingId;
      }

      id = R.id.ll_shadow;
      LinearLayout llShadow = ViewBindings.findChildViewById(rootView, id);
      if (llShadow == null) {
        break missingId;
      }

      id = R.id.llTomato;
      LinearLayout llTomato = ViewBindings.findChildViewById(rootView, id);
      if (llTomato == null) {
        break missingId;
      }

      id = R.id.llWhite;
      LinearLayout llWhite = ViewBindings.findChildViewById(rootView, id);
      if (llWhite == null) {
        break missingId;
      }

      id = R.id.llbabyBlue;
      LinearLayout llbabyBlue = ViewBindings.findChildViewById(rootView, id);
      if (llbabyBlue == null) {
        break missingId;
      }

      id = R.id.llgrayblue;
      LinearLayout llgrayblue = ViewBindings.findChildViewById(rootView, id);
      if (llgrayblue == null) {
        break missingId;
      }

      id = R.id.llgraycloud;
      LinearLayout llgraycloud = ViewBindings.findChildViewById(rootView, id);
      if (llgraycloud == null) {
        break missingId;
      }

      id = R.id.lllightOrange;
      LinearLayout lllightOrange = ViewBindings.findChildViewById(rootView, id);
      if (lllightOrange == null) {
        break missingId;
      }

      id = R.id.llorganicbrown;
      LinearLayout llorganicbrown = ViewBindings.findChildViewById(rootView, id);
      if (llorganicbrown == null) {
        break missingId;
      }

      id = R.id.llrobin;
      LinearLayout llrobin = ViewBindings.findChildViewById(rootView, id);
      if (llrobin == null) {
        break missingId;
      }

      // The three slider lookups run in the order blur, opacity, shadow. As with every lookup, a
      // view here that is not a DiscreteSlider fails the assignment cast.
      id = R.id.seekbarBlur;
      DiscreteSlider seekbarBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBlur == null) {
        break missingId;
      }

      id = R.id.seekbarOpacity;
      DiscreteSlider seekbarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOpacity == null) {
        break missingId;
      }

      id = R.id.seekbarShadow;
      DiscreteSlider seekbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (seekbarShadow == null) {
        break missingId;
      }

      // The ten font text views are each required on their own. If tv_font0 to tv_font4 are
      // present and tv_font5 is not, the error names tv_font5 and later ones are never checked.
      id = R.id.tv_font0;
      TextView tvFont0 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont0 == null) {
        break missingId;
      }

      id = R.id.tv_font1;
      TextView tvFont1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont1 == null) {
        break missingId;
      }

      id = R.id.tv_font2;
      TextView tvFont2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont2 == null) {
        break missingId;
      }

      id = R.id.tv_font3;
      TextView tvFont3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont3 == null) {
        break missingId;
      }

      id = R.id.tv_font4;
      TextView tvFont4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont4 == null) {
        break missingId;
      }

      id = R.id.tv_font5;
      TextView tvFont5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont5 == null) {
        break missingId;
      }

      id = R.id.tv_font6;
      TextView tvFont6 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont6 == null) {
        break missingId;
      }

      id = R.id.tv_font7;
      TextView tvFont7 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont7 == null) {
        break missingId;
      }

      id = R.id.tv_font8;
      TextView tvFont8 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont8 == null) {
        break missingId;
      }

      id = R.id.tv_font9;
      TextView tvFont9 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont9 == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means every required id matched.
      id = R.id.tv_greeting_name;
      TextView tvGreetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingName == null) {
        break missingId;
      }

      // The cast needs the inflated root itself to be a LinearLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityGreetingPreviewBinding((LinearLayout) rootView, flGreeting, hsvColor,
          imgBackground, imgBlur, imgColor, imgFonts, imgGreeting, imgOpacity, imgShadow, llAqa,
          llBlack, llBlur, llBrown, llCornFlower, llFonts, llGoldenrod, llGray,
          binding_llHeaderFullimage, llImgGrtngs, llLemon, llOpacity, llPapaya, llShadow, llTomato,
          llWhite, llbabyBlue, llgrayblue, llgraycloud, lllightOrange, llorganicbrown, llrobin,
          seekbarBlur, seekbarOpacity, seekbarShadow, tvFont0, tvFont1, tvFont2, tvFont3, tvFont4,
          tvFont5, tvFont6, tvFont7, tvFont8, tvFont9, tvGreetingName);
    }
    // Converts the numeric id into its package:type/entry resource name, so a failure reads as
    // ending in id/fl_greeting rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no throws clause, but a
    // layout lacking any required view crashes the caller unless it is caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
