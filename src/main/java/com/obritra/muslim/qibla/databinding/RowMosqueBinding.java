/*
 * Binds the row_mosque layout, a LinearLayout root holding two nested LinearLayouts, a compass
 * ImageView and five TextViews. The root is also exposed as linearMainRowMosque, so that field and
 * getRoot name the same object. inflate builds the tree and passes it to bind, which checks each
 * required id in field order and then constructs the binding. The first missing id is reported in
 * a NullPointerException, and no binding is returned.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowMosqueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardMosque;

    @NonNull
    public final ImageView imageViewCompass;

    @NonNull
    public final LinearLayout linearLoadMore;

    /**
     * Filled from the root view in bind rather than from an id lookup, so it equals rootView.
     */
    @NonNull
    public final LinearLayout linearMainRowMosque;

    @NonNull
    public final TextView txtDistance;

    @NonNull
    public final TextView txtLoadMore;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtVicinity;

    @NonNull
    public final TextView txtkm;

    /**
     * The root arrives twice, as rootView and as linearMainRowMosque.
     */
    private RowMosqueBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardMosque,
            @NonNull ImageView imageViewCompass, @NonNull LinearLayout linearLoadMore,
            @NonNull LinearLayout linearMainRowMosque, @NonNull TextView txtDistance,
            @NonNull TextView txtLoadMore, @NonNull TextView txtName, @NonNull TextView txtVicinity,
            @NonNull TextView txtkm) {
        this.rootView = rootView;
        this.cardMosque = cardMosque;
        this.imageViewCompass = imageViewCompass;
        this.linearLoadMore = linearLoadMore;
        this.linearMainRowMosque = linearMainRowMosque;
        this.txtDistance = txtDistance;
        this.txtLoadMore = txtLoadMore;
        this.txtName = txtName;
        this.txtVicinity = txtVicinity;
        this.txtkm = txtkm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMosqueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMosqueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the row root itself; a non-null parent only
        // sets layout parameters before the attach below.
        View root = inflater.inflate(R.layout.row_mosque, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMosqueBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Checks run in field order; for example, if card_mosque and txtkm are both missing,
            // id still holds card_mosque when the block exits, so that name is reported.
            id = R.id.card_mosque;
            LinearLayout cardMosque = ViewBindings.findChildViewById(rootView, id);
            if (cardMosque == null) {
                break missingId;
            }

            id = R.id.imageView_compass;
            ImageView imageViewCompass = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCompass == null) {
                break missingId;
            }

            id = R.id.linear_load_more;
            LinearLayout linearLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (linearLoadMore == null) {
                break missingId;
            }

            // This cast comes after three lookups. A root missing card_mosque reports that id
            // first, while a root that has those three children but is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout linearMainRowMosque = (LinearLayout) rootView;

            id = R.id.txtDistance;
            TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
            if (txtDistance == null) {
                break missingId;
            }

            id = R.id.txt_load_more;
            TextView txtLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (txtLoadMore == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtVicinity;
            TextView txtVicinity = ViewBindings.findChildViewById(rootView, id);
            if (txtVicinity == null) {
                break missingId;
            }

            // This is the last check; passing it means all eight looked-up views are non-null.
            id = R.id.txtkm;
            TextView txtkm = ViewBindings.findChildViewById(rootView, id);
            if (txtkm == null) {
                break missingId;
            }

            return new RowMosqueBinding((LinearLayout) rootView, cardMosque, imageViewCompass,
                    linearLoadMore, linearMainRowMosque, txtDistance, txtLoadMore, txtName,
                    txtVicinity, txtkm);
        }
        // getResourceName expands id into the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
