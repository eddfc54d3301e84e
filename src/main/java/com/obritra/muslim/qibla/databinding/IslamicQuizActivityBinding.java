/*
 * Ties the islamic_quiz_activity layout to typed fields: four option cards, four option images and
 * four option texts, several other text views, a progress bar and a nested header binding. inflate
 * creates the tree and passes its top view to bind, which resolves every id in turn and only then
 * calls the private constructor. The first id not found ends bind with a NullPointerException
 * carrying its resource name, so no partly filled binding is ever returned.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

public final class IslamicQuizActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed LinearLayout to match the cast bind applies to the inflated top
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardOptionFour;

  @NonNull
  public final LinearLayout cardOptionOne;

  @NonNull
  public final LinearLayout cardOptionThree;

  @NonNull
  public final LinearLayout cardOptionTwo;

  @NonNull
  public final AppCompatImageView imgOptionFour;

  @NonNull
  public final AppCompatImageView imgOptionOne;

  @NonNull
  public final AppCompatImageView imgOptionThree;

  @NonNull
  public final AppCompatImageView imgOptionTwo;

  /**
   * Holds a nested binding rather than a View, so the header's child views are reached through it
   * and not through fields of this class.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeaderQuiz;

  @NonNull
  public final RoundedHorizontalProgressBar progressQuiz;

  @NonNull
  public final TextView txtNextQus;

  @NonNull
  public final TextView txtOptionFour;

  @NonNull
  public final TextView txtOptionOne;

  @NonNull
  public final TextView txtOptionThree;

  @NonNull
  public final TextView txtOptionTwo;

  @NonNull
  public final TextView txtQuizQuesCounter;

  @NonNull
  public final TextView txtQus;

  @NonNull
  public final TextView txtRightCounter;

  @NonNull
  public final TextView txtWrongCounter;

  /**
   * Private, so instances come only from bind after each of the nineteen views has been found. The
   * parameters follow the same alphabetical id order as the lookups.
   */
  private IslamicQuizActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardOptionFour, @NonNull LinearLayout cardOptionOne,
      @NonNull LinearLayout cardOptionThree, @NonNull LinearLayout cardOptionTwo,
      @NonNull AppCompatImageView imgOptionFour, @NonNull AppCompatImageView imgOptionOne,
      @NonNull AppCompatImageView imgOptionThree, @NonNull AppCompatImageView imgOptionTwo,
      @NonNull DarkThemeHeaderBinding llHeaderQuiz,
      @NonNull RoundedHorizontalProgressBar progressQuiz, @NonNull TextView txtNextQus,
      @NonNull TextView txtOptionFour, @NonNull TextView txtOptionOne,
      @NonNull TextView txtOptionThree, @NonNull TextView txtOptionTwo,
      @NonNull TextView txtQuizQuesCounter, @NonNull TextView txtQus,
      @NonNull TextView txtRightCounter, @NonNull TextView txtWrongCounter) {
    this.rootView = rootView;
    this.cardOptionFour = cardOptionFour;
    this.cardOptionOne = cardOptionOne;
    this.cardOptionThree = cardOptionThree;
    this.cardOptionTwo = cardOptionTwo;
    this.imgOptionFour = imgOptionFour;
    this.imgOptionOne = imgOptionOne;
    this.imgOptionThree = imgOptionThree;
    this.imgOptionTwo = imgOptionTwo;
    this.llHeaderQuiz = llHeaderQuiz;
    this.progressQuiz = progressQuiz;
    this.txtNextQus = txtNextQus;
    this.txtOptionFour = txtOptionFour;
    this.txtOptionOne = txtOptionOne;
    this.txtOptionThree = txtOptionThree;
    this.txtOptionTwo = txtOptionTwo;
    this.txtQuizQuesCounter = txtQuizQuesCounter;
    this.txtQus = txtQus;
    this.txtRightCounter = txtRightCounter;
    this.txtWrongCounter = txtWrongCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IslamicQuizActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout attributes from XML are dropped. Defaults apply once some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IslamicQuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's top view, not parent.
    // A non-null parent still lets LayoutParams be built from the XML attributes.
    View root = inflater.inflate(R.layout.islamic_quiz_activity, parent, false);
    if (attachToParent) {
      // Manual attach, which dereferences parent, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IslamicQuizActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in alphabetical id order and stop at the first miss. If img_option_one and
    // txt_qus are both absent, only img_option_one is reported, and fixing it reveals txt_qus on
    // the next run.
    missingId: {
      id = R.id.card_option_four;
      // findChildViewById searches the subtrees of the root's children, so a view at any depth
      // below the root is found, but the root itself is never matched.
      LinearLayout cardOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionFour == null) {
        break missingId;
      }

      id = R.id.card_option_one;
      LinearLayout cardOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionOne == null) {
        break missingId;
      }

      id = R.id.card_option_three;
      LinearLayout cardOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionThree == null) {
        break missingId;
      }

      id = R.id.card_option_two;
      LinearLayout cardOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionTwo == null) {
        break missingId;
      }

      id = R.id.img_option_four;
      AppCompatImageView imgOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionFour == null) {
        break missingId;
      }

      id = R.id.img_option_one;
      AppCompatImageView imgOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionOne == null) {
        break missingId;
      }

      id = R.id.img_option_three;
      AppCompatImageView imgOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionThree == null) {
        break missingId;
      }

      id = R.id.img_option_two;
      AppCompatImageView imgOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionTwo == null) {
        break missingId;
      }

      id = R.id.ll_header_quiz;
      // Fetched as a plain View because it is only handed to DarkThemeHeaderBinding.bind. If that
      // call throws, the ids after ll_header_quiz are never checked.
      View llHeaderQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderQuiz == null) {
        break missingId;
      }
      DarkThemeHeaderBinding binding_llHeaderQuiz = DarkThemeHeaderBinding.bind(llHeaderQuiz);

      id = R.id.progress_quiz;
      // The generic lookup casts to whatever type the variable declares, so a view of a different
      // class under this id fails with ClassCastException rather than the missing-id error.
      RoundedHorizontalProgressBar progressQuiz = ViewBindings.findChildViewById(rootView, id);
      if (progressQuiz == null) {
        break missingId;
      }

      id = R.id.txt_next_qus;
      TextView txtNextQus = ViewBindings.findChildViewById(rootView, id);
      if (txtNextQus == null) {
        break missingId;
      }

      id = R.id.txt_option_four;
      TextView txtOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionFour == null) {
        break missingId;
      }

      id = R.id.txt_option_one;
      TextView txtOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionOne == null) {
        break missingId;
      }

      id = R.id.txt_option_three;
      TextView txtOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionThree == null) {
        break missingId;
      }

      id = R.id.txt_option_two;
      TextView txtOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionTwo == null) {
        break missingId;
      }

      id = R.id.txt_quiz_ques_counter;
      TextView txtQuizQuesCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizQuesCounter == null) {
        break missingId;
      }

      id = R.id.txt_qus;
      TextView txtQus = ViewBindings.findChildViewById(rootView, id);
      if (txtQus == null) {
        break missingId;
      }

      id = R.id.txt_right_counter;
      TextView txtRightCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtRightCounter == null) {
        break missingId;
      }

      id = R.id.txt_wrong_counter;
      TextView txtWrongCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongCounter == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Anything else throws
      // ClassCastException even when every id was found.
      return new IslamicQuizActivityBinding((LinearLayout) rootView, cardOptionFour, cardOptionOne,
          cardOptionThree, cardOptionTwo, imgOptionFour, imgOptionOne, imgOptionThree, imgOptionTwo,
          binding_llHeaderQuiz, progressQuiz, txtNextQus, txtOptionFour, txtOptionOne,
          txtOptionThree, txtOptionTwo, txtQuizQuesCounter, txtQus, txtRightCounter,
          txtWrongCounter);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing txt_qus gives a
    // message ending in id/txt_qus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
