/*
 * Binds the row_greetings layout to typed fields for two images and two text views. The inflate
 * methods create the views and call bind. bind first takes the root itself as cardView, then looks
 * up four required children in order, and builds the object only when all are found.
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

public final class RowGreetingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind casts rootView into this field rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgGreeting;

  @NonNull
  public final TextView txtGreetingMeaning;

  @NonNull
  public final TextView txtGreetingName;

  private RowGreetingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgGreeting,
      @NonNull TextView txtGreetingMeaning, @NonNull TextView txtGreetingName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgArrow = imgArrow;
    this.imgGreeting = imgGreeting;
    this.txtGreetingMeaning = txtGreetingMeaning;
    this.txtGreetingName = txtGreetingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGreetingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout parameters come from a container and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGreetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_greetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGreetingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast sits inside the labeled block but sets no id. A root that is not a LinearLayout
      // throws a ClassCastException before any child is searched.
      LinearLayout cardView = (LinearLayout) rootView;

      // The lookups run in the order arrow, greeting image, meaning, name, and stop at the first
      // one that is missing.
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_greeting;
      ImageView imgGreeting = ViewBindings.findChildViewById(rootView, id);
      if (imgGreeting == null) {
        break missingId;
      }

      id = R.id.txt_greeting_meaning;
      TextView txtGreetingMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtGreetingMeaning == null) {
        break missingId;
      }

      id = R.id.txt_greeting_name;
      TextView txtGreetingName = ViewBindings.findChildViewById(rootView, id);
      if (txtGreetingName == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field. That cast cannot fail, because
      // the cast into cardView above already succeeded.
      return new RowGreetingsBinding((LinearLayout) rootView, cardView, imgArrow, imgGreeting,
          txtGreetingMeaning, txtGreetingName);
    }
    // For example, if only txt_greeting_name is missing, the first three lookups succeed and the
    // message ends in id/txt_greeting_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
