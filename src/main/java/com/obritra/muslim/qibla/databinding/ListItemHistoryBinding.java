/*
 * Declares the data binding for a history list row, with a ConstraintLayout container and two
 * AppCompatTextView fields for the date and the message. Callers inflate a row or bind an existing
 * view. Each plain overload fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes a component, which calls into ViewDataBinding with
 * list_item_history.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obritra.muslim.qibla.R;

public abstract class ListItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMsg;

  /**
   * Only stores the views given; a concrete subclass decides which inflated views are passed in
   * and the local field count.
   */
  protected ListItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, AppCompatTextView tvDate, AppCompatTextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
  }

  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed straight to the inflater, which adds the row to root itself when it
    // is true.
    return ViewDataBinding.<ListItemHistoryBinding>inflateInternal(inflater, R.layout.list_item_history, root, attachToRoot, component);
  }

  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row comes back detached.
    return ViewDataBinding.<ListItemHistoryBinding>inflateInternal(inflater, R.layout.list_item_history, null, false, component);
  }

  public static ListItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that ViewDataBinding makes for list_item_history to be of this
    // type.
    return (ListItemHistoryBinding)bind(component, view, R.layout.list_item_history);
  }
}
