/*
 * Concrete binding for the history details layout: it maps the layout's views into an eight-slot
 * array, fills the parent's fields from it, and passes binding work on to the two included
 * layouts. Slots 3 and 4 hold the included header and ask-me bindings. Slots 2, 5, 6 and 7 hold
 * views found by id, and slots 0 and 1 hold the two ConstraintLayouts that contain the includes.
 * mDirtyFlags, guarded by synchronizing on this, records which parts need rebinding. invalidateAll
 * and the onChange methods set its bits, and executeBindings clears them and runs the included
 * bindings.
 */
package com.obritra.muslim.qibla.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obritra.muslim.qibla.R;

public class ActivityHistoryDetailsBindingImpl extends ActivityHistoryDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots, one per mapped view or include, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 0 (clMain) contains the header_chat_fragment include, stored at slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"header_chat_fragment"},
            new int[] {3},
            new int[] {R.layout.header_chat_fragment});
        // The view in slot 1 (mboundView1) contains the chat_ask_me include, stored at slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"chat_ask_me"},
            new int[] {4},
            new int[] {R.layout.chat_ask_me});
        // Views that have ids but no expressions, each mapped to its slot so mapBindings puts it
        // in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.rcv_list, 5);
        sViewsWithIds.put(R.id.pb_loading, 6);
        sViewsWithIds.put(R.id.ivNoResult, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityHistoryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the Object[8] that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local fields, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , bindings[2] != null ? com.obritra.muslim.qibla.databinding.BannerAdBinding.bind((View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obritra.muslim.qibla.databinding.HeaderChatFragmentBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.obritra.muslim.qibla.databinding.ChatAskMeBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.clMain.setTag(null);
        // Links each included binding to this one, so a rebind request from an include is
        // forwarded here.
        setContainedBinding(this.header);
        setContainedBinding(this.lyChatAskMe);
        // Slot 1 has no public field; it is kept here only so its tag can be cleared.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below; any non-zero value is enough for
                // hasPendingBindings to report work.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        lyChatAskMe.invalidateAll();
        // Schedules executeBindings rather than running it at once; executePendingBindings forces
        // it to run immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so a parent with no dirty bits still reports
        // work pending in either include.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (lyChatAskMe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variable ids of its own; every id is accepted and ignored, and true
        // is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so both included layouts observe LiveData with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        lyChatAskMe.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag mapping: 0 is lyChatAskMe and 1 is header. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLyChatAskMe((com.obritra.muslim.qibla.databinding.ChatAskMeBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.obritra.muslim.qibla.databinding.HeaderChatFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyChatAskMe(com.obritra.muslim.qibla.databinding.ChatAskMeBinding LyChatAskMe, int fieldId) {
        // 0 is the id for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0; for example, flags 0x0 become 0x1. Returning true lets the
                    // runtime request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.obritra.muslim.qibla.databinding.HeaderChatFragmentBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 1; for example, 0x1 | 0x2 = 0x3 when both includes changed before
                    // the next bind.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the includes run, so a change that arrives
            // during execution sets a fresh bit and requests another pass.
            mDirtyFlags = 0;
        }
        // Header runs first, then ask-me; each call does work only if that binding has pending
        // changes.
        executeBindingsOn(header);
        executeBindingsOn(lyChatAskMe);
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x4 before
     * it is ever read.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lyChatAskMe
        flag 1 (0x2L): header
        flag 2 (0x4L): null
    flag mapping end*/
}
