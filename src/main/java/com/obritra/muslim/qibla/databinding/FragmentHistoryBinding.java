/*
 * Declares the typed view fields of the fragment_history layout and static entry points that
 * inflate or bind it through the data binding library. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones, which take the component explicitly.
 * inflateInternal and bind return the concrete subclass, FragmentHistoryBindingImpl, which they
 * look up from the layout ID.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.muslim.qibla.R;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final BannerAdBinding banner;

  @NonNull
  public final AppCompatImageView ivNoResult;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcvList;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the subclass supplies the child views it has
   * already found.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdBinding banner, AppCompatImageView ivNoResult, ProgressBar pbLoading,
      RecyclerView rcvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivNoResult = ivNoResult;
    this.pbLoading = pbLoading;
    this.rcvList = rcvList;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless the app sets
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step, returning it typed
    // as FragmentHistoryBinding.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from fragment_history; the cast holds only
    // for views of this layout.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
