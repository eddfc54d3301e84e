/*
 * Backs the chat header layout with a concrete binding that has no variables, expressions or
 * observed fields. The constructor maps the root and five id-marked children into a six-slot array
 * and hands them to the parent in its field order. After that, the dirty flag only records that a
 * pass is due, and executeBindings just clears it.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeaderChatFragmentBindingImpl extends HeaderChatFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and these five ids fill slots 1 to 5. The slot numbers here must
        // match the indices the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obritra.muslim.qibla.R.id.ly_icon_name, 1);
        sViewsWithIds.put(com.obritra.muslim.qibla.R.id.imgBack, 2);
        sViewsWithIds.put(com.obritra.muslim.qibla.R.id.tv_app_name, 3);
        sViewsWithIds.put(com.obritra.muslim.qibla.R.id.ivTextToSpeech, 4);
        sViewsWithIds.put(com.obritra.muslim.qibla.R.id.ly_sound, 5);
    }

    public HeaderChatFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderChatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order: 0 is the container, 2 and 4 are
        // the images, 1 and 5 are the linear layouts, and 3 is the text view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Only the root's tag is cleared here; the five children keep theirs.
        this.containerHeader.setTag(null);
        setRootTag(root);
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
        // The constructor passed zero observed fields to the base class, so no field change can
        // ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
