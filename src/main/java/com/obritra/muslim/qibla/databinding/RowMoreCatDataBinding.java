/*
 * Binds the row_more_cat_data layout, whose LinearLayout root holds an image, an inner
 * LinearLayout and a title TextView. bind checks img_more, ll_tab_item and txt_more_tab_title in
 * that order and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing one. Both inflate overloads return through bind.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowMoreCatDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imgMore;

    /**
     * Looked up by the ll_tab_item id, separately from the root LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout llTabItem;

    @NonNull
    public final TextView txtMoreTabTitle;

    private RowMoreCatDataBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imgMore, @NonNull LinearLayout llTabItem,
            @NonNull TextView txtMoreTabTitle) {
        this.rootView = rootView;
        this.imgMore = imgMore;
        this.llTabItem = llTabItem;
        this.txtMoreTabTitle = txtMoreTabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMoreCatDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMoreCatDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the row root is returned rather than the parent; the
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.row_more_cat_data, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMoreCatDataBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.img_more;
            AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            // findChildViewById returns a generic type, so a view with this id that is not a
            // LinearLayout fails with ClassCastException at this assignment instead of being
            // reported as missing.
            id = R.id.ll_tab_item;
            LinearLayout llTabItem = ViewBindings.findChildViewById(rootView, id);
            if (llTabItem == null) {
                break missingId;
            }

            id = R.id.txt_more_tab_title;
            TextView txtMoreTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMoreTabTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found.
            return new RowMoreCatDataBinding((LinearLayout) rootView, imgMore, llTabItem, txtMoreTabTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
