/*
 * Gives typed access to the activity_quiz_result layout: a header subtree and three TextView
 * fields under a LinearLayout root. bind checks ll_header_quiz_result, txtGotoHome, txtNextQuiz
 * and txtRightAns in that order and binds the header through DarkThemeHeaderBinding. It returns an
 * instance only when all four are found; otherwise it throws, naming the first id that found
 * nothing.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class ActivityQuizResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding made from the ll_header_quiz_result view, not the view itself.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeaderQuizResult;

  @NonNull
  public final TextView txtGotoHome;

  @NonNull
  public final TextView txtNextQuiz;

  @NonNull
  public final TextView txtRightAns;

  /**
   * Private; bind supplies every argument after checking each one for null.
   */
  private ActivityQuizResultBinding(@NonNull LinearLayout rootView,
      @NonNull DarkThemeHeaderBinding llHeaderQuizResult, @NonNull TextView txtGotoHome,
      @NonNull TextView txtNextQuiz, @NonNull TextView txtRightAns) {
    this.rootView = rootView;
    this.llHeaderQuizResult = llHeaderQuizResult;
    this.txtGotoHome = txtGotoHome;
    this.txtNextQuiz = txtNextQuiz;
    this.txtRightAns = txtRightAns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the optional attach happens next, and bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_quiz_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the lookup in progress so the throw below can name it. With the header and
      // txtGotoHome found but txtNextQuiz absent, the block exits with id equal to
      // R.id.txtNextQuiz.
      id = R.id.ll_header_quiz_result;
      View llHeaderQuizResult = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderQuizResult == null) {
        break missingId;
      }
      DarkThemeHeaderBinding binding_llHeaderQuizResult = DarkThemeHeaderBinding.bind(llHeaderQuizResult);

      id = R.id.txtGotoHome;
      TextView txtGotoHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGotoHome == null) {
        break missingId;
      }

      id = R.id.txtNextQuiz;
      TextView txtNextQuiz = ViewBindings.findChildViewById(rootView, id);
      if (txtNextQuiz == null) {
        break missingId;
      }

      id = R.id.txtRightAns;
      TextView txtRightAns = ViewBindings.findChildViewById(rootView, id);
      if (txtRightAns == null) {
        break missingId;
      }

      // The root is cast last, after all four lookups succeed, so an absent child is reported
      // before a wrong root type.
      return new ActivityQuizResultBinding((LinearLayout) rootView, binding_llHeaderQuizResult,
          txtGotoHome, txtNextQuiz, txtRightAns);
    }
    // For the example above the message ends in id/txtNextQuiz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
