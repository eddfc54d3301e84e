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
import com.obritra.muslim.qibla.components.Typewriter;

/**
 * Abstract base for list_item_history_message_received, an assistant reply row of a saved chat
 * with its copy and share actions.
 */
public abstract class ListItemHistoryMessageReceivedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final Typewriter tvMessageReceived;

  @NonNull
  public final TextView tvShare;

  protected ListItemHistoryMessageReceivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCopy, Typewriter tvMessageReceived, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCopy = tvCopy;
    this.tvMessageReceived = tvMessageReceived;
    this.tvShare = tvShare;
  }

  public static ListItemHistoryMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHistoryMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHistoryMessageReceivedBinding>inflateInternal(inflater, R.layout.list_item_history_message_received, root, attachToRoot, component);
  }

  public static ListItemHistoryMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHistoryMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHistoryMessageReceivedBinding>inflateInternal(inflater, R.layout.list_item_history_message_received, null, false, component);
  }

  public static ListItemHistoryMessageReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHistoryMessageReceivedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemHistoryMessageReceivedBinding)bind(component, view,
        R.layout.list_item_history_message_received);
  }
}
