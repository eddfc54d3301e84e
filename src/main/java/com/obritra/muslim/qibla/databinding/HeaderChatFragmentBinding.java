/*
 * Declares the typed handle for a data-binding header layout and exposes its six child views as
 * final fields. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the header_chat_fragment layout id. The overloads without a component
 * argument pass DataBindingUtil's default component. HeaderChatFragmentBindingImpl fills the
 * fields from its mapped view array.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obritra.muslim.qibla.R;

public abstract class HeaderChatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView ivTextToSpeech;

  @NonNull
  public final LinearLayoutCompat lyIconName;

  @NonNull
  public final LinearLayoutCompat lySound;

  @NonNull
  public final AppCompatTextView tvAppName;

  protected HeaderChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerHeader, AppCompatImageView imgBack,
      AppCompatImageView ivTextToSpeech, LinearLayoutCompat lyIconName,
      LinearLayoutCompat lySound, AppCompatTextView tvAppName) {
    // _localFieldCount tells the base class how many observable fields to track. This constructor
    // only stores references and does no view lookups.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHeader = containerHeader;
    this.imgBack = imgBack;
    this.ivTextToSpeech = ivTextToSpeech;
    this.lyIconName = lyIconName;
    this.lySound = lySound;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static HeaderChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates header_chat_fragment and returns the binding created for it. It
    // attaches the view to root only when attachToRoot is true.
    return ViewDataBinding.<HeaderChatFragmentBinding>inflateInternal(inflater, R.layout.header_chat_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the inflated view is left detached.
    return ViewDataBinding.<HeaderChatFragmentBinding>inflateInternal(inflater, R.layout.header_chat_fragment, null, false, component);
  }

  public static HeaderChatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from header_chat_fragment, so that the base
    // method yields this type.
    return (HeaderChatFragmentBinding)bind(component, view, R.layout.header_chat_fragment);
  }
}
