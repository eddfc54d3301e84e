/*
 * Builds the sent-message binding by mapping the row's views into a five-slot array and casting
 * each slot into the matching parent field. The layout binds nothing, so field changes and
 * executeBindings do no view work. The dirty flag only tracks whether a rebind is pending after
 * invalidateAll.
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

public class ListItemChatMessageSentBindingImpl extends ListItemChatMessageSentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order differs from the constructor's parameter order: tv_message_sent is slot 1 but
        // the last argument, and clSystemProfile is slot 3 but the first.
        sViewsWithIds.put(R.id.tv_message_sent, 1);
        sViewsWithIds.put(R.id.ivCrow, 2);
        sViewsWithIds.put(R.id.clSystemProfile, 3);
        sViewsWithIds.put(R.id.ivTextToSpeech, 4);
    }

    public ListItemChatMessageSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemChatMessageSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // llMain is the root view from slot 0, so this clears the root's tag before setRootTag
        // records the binding there.
        this.llMain.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules a rebind, so a first executeBindings follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Clearing the flag is the whole rebind, as nothing writes to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
