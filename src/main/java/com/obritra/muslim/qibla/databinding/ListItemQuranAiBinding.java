package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.muslim.qibla.R;

/**
 * Abstract base for list_item_quran_ai, a question category with its nested list of questions.
 */
public abstract class ListItemQuranAiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvCategory;

  protected ListItemQuranAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItem, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
    this.tvCategory = tvCategory;
  }

  public static ListItemQuranAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemQuranAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemQuranAiBinding>inflateInternal(inflater, R.layout.list_item_quran_ai, root, attachToRoot, component);
  }

  public static ListItemQuranAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemQuranAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemQuranAiBinding>inflateInternal(inflater, R.layout.list_item_quran_ai, null, false, component);
  }

  public static ListItemQuranAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemQuranAiBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemQuranAiBinding)bind(component, view, R.layout.list_item_quran_ai);
  }
}
