package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.muslim.qibla.R;

/**

 Class ActivityChatBinding.
 <p>
 Binding class for the layout "activity_chat.xml".
 */
public abstract class ActivityChatBinding extends ViewDataBinding {

    /**
     Binding of the included banner ad layout.
     */
    public final BannerAdBinding banner;

    /**
     View which represents the root element of the layout file.
     */
    public final LinearLayoutCompat clMain;

    /**
     Binding of the included header_chat_fragment layout.
     */
    public final HeaderChatFragmentBinding headerLyt;

    /**
     Binding of the included chat_ask_me layout.
     */
    public final ChatAskMeBinding lyChatAskMe;

    /**
     View which represents the <androidx.recyclerview.widget.RecyclerView> element in the layout file.
     */
    public final RecyclerView rcvList;

    /**
     Constructor.
     @param bindingComponent DataBindingComponent.
     @param view The root View of the layout.
     @param bannerAd1 Binding of the included banner ad layout.
     @param clMain1 View which represents the root element of the layout file.
     @param headerLyt1 Binding of the included header_chat_fragment layout.
     @param lyChatAskMe1 Binding of the included chat_ask_me layout.
     @param rcvList1 View which represents the <androidx.recyclerview.widget.RecyclerView> element in the layout file.
     */
    protected ActivityChatBinding(Object bindingComponent, View view, int localFieldCount, BannerAdBinding bannerAd1, LinearLayoutCompat clMain1, HeaderChatFragmentBinding headerLyt1, ChatAskMeBinding lyChatAskMe1, RecyclerView rcvList1) {
        // localFieldCount is the number of observed fields. The subclass passes 2, one for each
        // included binding it listens to, so every id it handles in onFieldChange has to stay
        // below that count.
        super(bindingComponent, view, localFieldCount);
        // banner can be null. The subclass passes null when no view with the banner id is found,
        // so callers must check it before use.
        this.banner = bannerAd1;
        this.clMain = clMain1;
        this.headerLyt = headerLyt1;
        this.lyChatAskMe = lyChatAskMe1;
        this.rcvList = rcvList1;
    }

    /**
     Inflates view and obtains an instance of the binding class.
     @param inflater The LayoutInflater used to inflate the view.
     @param root The root view group.
     @param attachToRoot True if the inflated view should be attached to its root view group,
     or false.
     @return The binding.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent. That is null unless one has been set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     Inflates view and obtains an instance of the binding class.
     @param inflater The LayoutInflater used to inflate the view.
     @param root The root view group.
     @param attachToRoot True if the inflated view should be attached to its root view group,
     or false.
     @param component The DataBindingComponent to be used.
     @return The binding.
     */
    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }

    /**
     Inflates view and obtains an instance of the binding class.
     @param inflater The LayoutInflater used to inflate the view.
     @return The binding.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so layout params declared on the root of activity_chat are not
        // applied until the view is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     Inflates view and obtains an instance of the binding class.
     @param inflater The LayoutInflater used to inflate the view.
     @param component The DataBindingComponent to be used.
     @return The binding.
     */
    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot is false, so the returned view is detached and its root
        // layout params are dropped.
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }

    /**
     Binds the given view to the binding class.
     @param view The root view of the layout file associated with this binding.
     @return The binding.
     */
    @NonNull
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     Binds the given view to the binding class.
     @param view The root view of the layout file associated with this binding.
     @param component The DataBindingComponent to be used.
     @return The binding.
     */
    @Deprecated
    @NonNull
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an activity_chat layout. A view from another layout
        // is not bound as this class.
        return (ActivityChatBinding)ViewDataBinding.<ActivityChatBinding>bind(component, view, R.layout.activity_chat);
    }
}
