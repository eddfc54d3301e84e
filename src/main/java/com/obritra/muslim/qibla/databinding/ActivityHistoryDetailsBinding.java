/*
 * Declares the typed fields of the history details data-binding layout and the static factories
 * that create it; a concrete subclass fills the fields. The inflate overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal with R.layout.activity_history_details. bind follows
 * the same pattern through ViewDataBinding's bind and casts the result to this type. Unlike the
 * plain view bindings, this class does no lookups of its own; the data-binding runtime maps the
 * views.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.muslim.qibla.R;

public abstract class ActivityHistoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BannerAdBinding banner;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final HeaderChatFragmentBinding header;

  @NonNull
  public final AppCompatImageView ivNoResult;

  @NonNull
  public final ChatAskMeBinding lyChatAskMe;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcvList;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks. It is passed up
   * so ViewDataBinding can size its listener slots.
   */
  protected ActivityHistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdBinding banner, ConstraintLayout clMain, HeaderChatFragmentBinding header,
      AppCompatImageView ivNoResult, ChatAskMeBinding lyChatAskMe, ProgressBar pbLoading,
      RecyclerView rcvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clMain = clMain;
    this.header = header;
    this.ivNoResult = ivNoResult;
    this.lyChatAskMe = lyChatAskMe;
    this.pbLoading = pbLoading;
    this.rcvList = rcvList;
  }

  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. The component is the one set
    // through DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryDetailsBinding>inflateInternal(inflater, R.layout.activity_history_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the root gets no layout params from a container.
    return ViewDataBinding.<ActivityHistoryDetailsBinding>inflateInternal(inflater, R.layout.activity_history_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating one, for example the content view
   * of an activity.
   */
  public static ActivityHistoryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_history_details, because the
    // runtime picks the binding class by that layout id.
    return (ActivityHistoryDetailsBinding)bind(component, view, R.layout.activity_history_details);
  }
}
