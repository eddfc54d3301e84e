package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obritra.muslim.qibla.R;

/**
 * Abstract base for list_item_history_message_sent, a user message row of a saved chat.
 */
public abstract class ListItemHistoryMessageSentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessageSent;

  protected ListItemHistoryMessageSentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessageSent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessageSent = tvMessageSent;
  }

  public static ListItemHistoryMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHistoryMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHistoryMessageSentBinding>inflateInternal(inflater, R.layout.list_item_history_message_sent, root, attachToRoot, component);
  }

  public static ListItemHistoryMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHistoryMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHistoryMessageSentBinding>inflateInternal(inflater, R.layout.list_item_history_message_sent, null, false, component);
  }

  public static ListItemHistoryMessageSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHistoryMessageSentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemHistoryMessageSentBinding)bind(component, view,
        R.layout.list_item_history_message_sent);
  }
}
