/*
 * Fills the received-message binding from the inflated row. mapBindings walks the view tree and
 * places each view listed in sViewsWithIds into an array slot, and the private constructor casts
 * those slots into the parent's fields. The row has no bound variables or observed fields, so a
 * rebind only clears the dirty flag. hasPendingBindings is true between an invalidation and the
 * next executeBindings.
 */
package com.obritra.muslim.qibla.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.components.Typewriter;

public class ListItemChatMessageReceivedBindingImpl extends ListItemChatMessageReceivedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to an array slot, with slot 0 left for the root; R.id.tv_message_received
        // at 5 becomes bindings[5], the Typewriter handed on as tvMessageReceived.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clSystemProfile, 1);
        sViewsWithIds.put(R.id.ivTextToSpeech, 2);
        sViewsWithIds.put(R.id.ivCrow, 3);
        sViewsWithIds.put(R.id.clMsg, 4);
        sViewsWithIds.put(R.id.tv_message_received, 5);
        sViewsWithIds.put(R.id.tv_copy, 6);
        sViewsWithIds.put(R.id.tv_share, 7);
    }

    public ListItemChatMessageReceivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemChatMessageReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[6]
            , (Typewriter) bindings[5]
            , (TextView) bindings[7]
            );
        // Clears the tag on the root view before setRootTag records this binding on it.
        this.clMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding sets; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are set, since nothing in the layout is bound; clearing the flags is
            // all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
