/*
 * Binds the row_kalma_data layout, a LinearLayout root with two TextViews, to typed fields. Both
 * inflate overloads go through bind, which looks up txt_kalma_id and then txt_kalma_title. It
 * builds the instance only when both views exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowKalmaDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtKalmaId;

    @NonNull
    public final TextView txtKalmaTitle;

    /**
     * Only bind calls this, after both lookups have returned non-null views.
     */
    private RowKalmaDataBinding(@NonNull LinearLayout rootView, @NonNull TextView txtKalmaId,
            @NonNull TextView txtKalmaTitle) {
        this.rootView = rootView;
        this.txtKalmaId = txtKalmaId;
        this.txtKalmaTitle = txtKalmaTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowKalmaDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowKalmaDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the row root even when a parent is given; the next
        // lines attach it and need a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_kalma_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowKalmaDataBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.txt_kalma_id;
            TextView txtKalmaId = ViewBindings.findChildViewById(rootView, id);
            if (txtKalmaId == null) {
                break missingId;
            }

            // Reached only after txt_kalma_id was found, so a row missing both views reports
            // txt_kalma_id.
            id = R.id.txt_kalma_title;
            TextView txtKalmaTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtKalmaTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new RowKalmaDataBinding((LinearLayout) rootView, txtKalmaId, txtKalmaTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
