/*
 * Declares the data binding for a sent chat message row, exposing its two containers, the crow and
 * text-to-speech icons, and the message text view. The static inflate and bind methods forward to
 * ViewDataBinding using list_item_chat_message_sent. The plain overloads supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take a component.
 * ListItemChatMessageSentBindingImpl passes the concrete views to the protected constructor.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obritra.muslim.qibla.R;

public abstract class ListItemChatMessageSentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSystemProfile;

  @NonNull
  public final AppCompatImageView ivCrow;

  @NonNull
  public final AppCompatImageView ivTextToSpeech;

  /**
   * The row's root container; the Impl passes the root view from slot 0 here.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TextView tvMessageSent;

  protected ListItemChatMessageSentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSystemProfile, AppCompatImageView ivCrow,
      AppCompatImageView ivTextToSpeech, ConstraintLayout llMain, TextView tvMessageSent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSystemProfile = clSystemProfile;
    this.ivCrow = ivCrow;
    this.ivTextToSpeech = ivTextToSpeech;
    this.llMain = llMain;
    this.tvMessageSent = tvMessageSent;
  }

  public static ListItemChatMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps the deprecated overload as the single path that
    // inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChatMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemChatMessageSentBinding>inflateInternal(inflater, R.layout.list_item_chat_message_sent, root, attachToRoot, component);
  }

  public static ListItemChatMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChatMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, returning a detached row.
    return ViewDataBinding.<ListItemChatMessageSentBinding>inflateInternal(inflater, R.layout.list_item_chat_message_sent, null, false, component);
  }

  public static ListItemChatMessageSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChatMessageSentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding made for list_item_chat_message_sent to be of this type.
    return (ListItemChatMessageSentBinding)bind(component, view, R.layout.list_item_chat_message_sent);
  }
}
