/*
 * Binds the chat screen layout with data binding: the view tree is scanned once into six slots,
 * and each slot becomes a field, an included child binding or a wrapped banner binding. The class
 * itself binds no variables. Its pending work is tracked in a bit mask, mDirtyFlags, guarded by
 * the instance lock. Changes reported by the two included bindings set their own bits.
 * invalidateAll and executeBindings set or clear the mask and pass the call on to both children,
 * so a rebind of this layout always rebinds the header and the ask-me section as well.
 */
package com.obritra.muslim.qibla.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.muslim.qibla.BR;
import com.obritra.muslim.qibla.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    /**
     * Records which layouts are included inside which slot; 6 is the total number of slots that
     * mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0 (the root) contains the header_chat_fragment include, whose binding is stored in
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"header_chat_fragment"},
            new int[] {3},
            new int[] {R.layout.header_chat_fragment});
        // Slot 1 contains the chat_ask_me include, whose binding is stored in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"chat_ask_me"},
            new int[] {4},
            new int[] {R.layout.chat_ask_me});
        // Plain views found by id, with their slots: the banner at 2 and the list at 5; the banner
        // arrives as a bare view and is wrapped in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.rcv_list, 5);
    }
    @NonNull
    private final LinearLayoutCompat mboundView1;

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the filled six-slot array used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching the two cases handled in onFieldChange; slot 2 is
        // null-checked so a layout without a banner yields a null banner field instead of a failed
        // bind.
        super(bindingComponent, root, 2
            , bindings[2] != null ? BannerAdBinding.bind((View) bindings[2]) : null
            , (LinearLayoutCompat) bindings[0]
            , (HeaderChatFragmentBinding) bindings[3]
            , (ChatAskMeBinding) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.clMain.setTag(null);
        // Registers each included binding as contained by this one, so changes in it can be
        // reported back here.
        setContainedBinding(this.headerLyt);
        setContainedBinding(this.lyChatAskMe);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first frame is bound even if
        // nothing changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so flags of 0x3 (both children changed) become 0x4; the
                // children are invalidated directly just below instead.
                mDirtyFlags = 0x4L;
        }
        headerLyt.invalidateAll();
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
        // The lock is released before asking the children, so this object's lock is never held
        // while a child's lock is taken.
        if (headerLyt.hasPendingBindings()) {
            return true;
        }
        if (lyChatAskMe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to store; any id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to both includes, so their observers follow the same lifecycle.
        headerLyt.setLifecycleOwner(lifecycleOwner);
        lyChatAskMe.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 maps to lyChatAskMe and 1 to headerLyt; any other id changes nothing and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLyChatAskMe((ChatAskMeBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLyt((HeaderChatFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyChatAskMe(ChatAskMeBinding ContainerLoginScreenIntro, int fieldId) {
        // Only a change of the whole binding (BR._all) marks it dirty; a single-field change
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderLyt(HeaderChatFragmentBinding ContainerLoginScreenIntro, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their run
            // sets a bit that survives for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLyt);
        executeBindingsOn(lyChatAskMe);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lyChatAskMe
        flag 1 (0x2L): headerLyt
        flag 2 (0x4L): null
    flag mapping end*/
}
