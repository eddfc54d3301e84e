package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.obritra.muslim.qibla.R;

/**
 * Abstract base for chat_ask_me, the message box included by the chat, history-details and
 * Quran AI screens. Instances come from the static inflate and bind methods.
 */
public abstract class ChatAskMeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInputMessageBox;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final FloatingActionButton fabSend;

  @NonNull
  public final FloatingActionButton fabStopGenerating;

  @NonNull
  public final ProgressBar pbLoading;

  protected ChatAskMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInputMessageBox, AppCompatEditText etMessage, FloatingActionButton fabSend,
      FloatingActionButton fabStopGenerating, ProgressBar pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInputMessageBox = clInputMessageBox;
    this.etMessage = etMessage;
    this.fabSend = fabSend;
    this.fabStopGenerating = fabStopGenerating;
    this.pbLoading = pbLoading;
  }

  public static ChatAskMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatAskMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatAskMeBinding>inflateInternal(inflater, R.layout.chat_ask_me, root, attachToRoot, component);
  }

  public static ChatAskMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatAskMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatAskMeBinding>inflateInternal(inflater, R.layout.chat_ask_me, null, false, component);
  }

  public static ChatAskMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatAskMeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChatAskMeBinding)bind(component, view, R.layout.chat_ask_me);
  }
}
