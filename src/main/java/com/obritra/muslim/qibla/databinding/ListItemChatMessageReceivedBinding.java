/*
 * Declares the data binding for a received chat message row. It exposes the containers, the crow
 * and text-to-speech icons, the copy and share text views, and the Typewriter that shows the
 * message. The static inflate and bind methods route through ViewDataBinding with a binding
 * component. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart, which does the
 * work. ListItemChatMessageReceivedBindingImpl fills the fields from the mapped views.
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
import com.obritra.muslim.qibla.components.Typewriter;

public abstract class ListItemChatMessageReceivedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final ConstraintLayout clSystemProfile;

  @NonNull
  public final AppCompatImageView ivCrow;

  @NonNull
  public final AppCompatImageView ivTextToSpeech;

  @NonNull
  public final TextView tvCopy;

  /**
   * Typed as the app's Typewriter view, matching the cast the Impl applies to its mapped slot.
   */
  @NonNull
  public final Typewriter tvMessageReceived;

  @NonNull
  public final TextView tvShare;

  /**
   * Stores the views exactly as passed; the caller decides which mapped view goes to which field,
   * and _localFieldCount tells ViewDataBinding how many observable fields to track, which the Impl
   * sets to 0.
   */
  protected ListItemChatMessageReceivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, ConstraintLayout clMsg,
      ConstraintLayout clSystemProfile, AppCompatImageView ivCrow,
      AppCompatImageView ivTextToSpeech, TextView tvCopy, Typewriter tvMessageReceived,
      TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.clMsg = clMsg;
    this.clSystemProfile = clSystemProfile;
    this.ivCrow = ivCrow;
    this.ivTextToSpeech = ivTextToSpeech;
    this.tvCopy = tvCopy;
    this.tvMessageReceived = tvMessageReceived;
    this.tvShare = tvShare;
  }

  public static ListItemChatMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChatMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_chat_message_received and returns its binding;
    // attachToRoot is handed on to the inflater, which attaches the row itself.
    return ViewDataBinding.<ListItemChatMessageReceivedBinding>inflateInternal(inflater, R.layout.list_item_chat_message_received, root, attachToRoot, component);
  }

  public static ListItemChatMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChatMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is returned detached.
    return ViewDataBinding.<ListItemChatMessageReceivedBinding>inflateInternal(inflater, R.layout.list_item_chat_message_received, null, false, component);
  }

  public static ListItemChatMessageReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChatMessageReceivedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding made for list_item_chat_message_received, which the Impl
    // subclass provides.
    return (ListItemChatMessageReceivedBinding)bind(component, view, R.layout.list_item_chat_message_received);
  }
}
