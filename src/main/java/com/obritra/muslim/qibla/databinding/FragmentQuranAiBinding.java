/*
 * Declares the typed fields of the fragment_quran_ai layout, a nested binding for an included chat
 * layout and a RecyclerView, plus static entry points that inflate or bind the layout through the
 * data binding library. The non-deprecated overloads pass DataBindingUtil's default component to
 * the deprecated ones, which take the component explicitly.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.muslim.qibla.R;

public abstract class FragmentQuranAiBinding extends ViewDataBinding {
  @NonNull
  public final ChatAskMeBinding lyChatAskMe;

  @NonNull
  public final RecyclerView rcvList;

  /**
   * Records the root and component through ViewDataBinding, then stores the two child views.
   */
  protected FragmentQuranAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatAskMeBinding lyChatAskMe, RecyclerView rcvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyChatAskMe = lyChatAskMe;
    this.rcvList = rcvList;
  }

  @NonNull
  public static FragmentQuranAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuranAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal, which adds the inflated view to root when it
    // is true.
    return ViewDataBinding.<FragmentQuranAiBinding>inflateInternal(inflater, R.layout.fragment_quran_ai, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuranAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuranAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, with no parent and without attaching.
    return ViewDataBinding.<FragmentQuranAiBinding>inflateInternal(inflater, R.layout.fragment_quran_ai, null, false, component);
  }

  public static FragmentQuranAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuranAiBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_quran_ai; the cast matches
    // that layout.
    return (FragmentQuranAiBinding)bind(component, view, R.layout.fragment_quran_ai);
  }
}
