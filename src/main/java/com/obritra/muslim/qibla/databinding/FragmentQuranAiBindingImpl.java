/*
 * Binds a fragment layout whose root LinearLayoutCompat (slot 0) wraps an inner LinearLayoutCompat
 * (slot 1) that includes the chat_ask_me layout as a nested binding (slot 2), plus a RecyclerView
 * found by id (slot 3). The parent has no variables of its own. Its one observed field is the
 * nested binding, so a change there sets bit 0x1 of mDirtyFlags, while invalidateAll sets bit 0x2.
 * Invalidation, the lifecycle owner, the pending-work check and execution are all passed on to the
 * nested binding, which keeps the two in step.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentQuranAiBindingImpl extends FragmentQuranAiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots, matching the count given to mapBindings. setIncludes records that slot 1
        // hosts the include and that its binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"chat_ask_me"},
            new int[] {2},
            new int[] {com.obritra.muslim.qibla.R.layout.chat_ask_me});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obritra.muslim.qibla.R.id.rcv_list, 3);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public FragmentQuranAiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentQuranAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields. The nested binding is that field, and it
        // arrives as local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.obritra.muslim.qibla.databinding.ChatAskMeBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.lyChatAskMe);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The field initializer sets every flag bit. This call narrows the flags to 0x2 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        lyChatAskMe.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so a parent with no dirty bits can still
        // report true.
        if (lyChatAskMe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lyChatAskMe.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLyChatAskMe((com.obritra.muslim.qibla.databinding.ChatAskMeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyChatAskMe(com.obritra.muslim.qibla.databinding.ChatAskMeBinding LyChatAskMe, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Or-ing keeps any bits already pending, such as 0x2 set by invalidateAll.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested pass, so a change raised while it runs sets a
            // fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lyChatAskMe);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lyChatAskMe
        flag 1 (0x2L): null
    flag mapping end*/
}
