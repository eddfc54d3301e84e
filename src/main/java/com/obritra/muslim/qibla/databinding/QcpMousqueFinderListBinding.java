/*
 * Binds the inflated mosque finder list layout to typed fields. inflate builds the view tree from
 * the layout resource without attaching it, optionally adds it to the given parent, and passes it
 * to bind. bind looks up six required children by ID and constructs the binding only when all are
 * found; otherwise it throws a NullPointerException naming the first absent ID. The root
 * FrameLayout is stored twice: once in the public RootView field and once in the private rootView
 * that getRoot returns, because bind passes the same view for both.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class QcpMousqueFinderListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout RootView;
    @NonNull
    public final ImageView imgMap;
    @NonNull
    public final ImageView imgNoreults;
    @NonNull
    public final ListView lstMosque;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView txtHalalBottomText;
    @NonNull
    public final TextView txtLoadMoreData;
    @NonNull
    public final TextView txtNoData;

    private QcpMousqueFinderListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout, @NonNull ImageView imgMap, @NonNull ImageView imgNoreults, @NonNull ListView lstMosque, @NonNull TextView txtHalalBottomText, @NonNull TextView txtLoadMoreData, @NonNull TextView txtNoData) {
        this.rootView = rootView;
        this.RootView = layout;
        this.imgMap = imgMap;
        this.imgNoreults = imgNoreults;
        this.lstMosque = lstMosque;
        this.txtHalalBottomText = txtHalalBottomText;
        this.txtLoadMoreData = txtLoadMoreData;
        this.txtNoData = txtNoData;
    }

    @NonNull
    public static QcpMousqueFinderListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static QcpMousqueFinderListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent only supplies layout params; attaching
        // happens below, and only when z is true.
        View inflate = layoutInflater.inflate(R.layout.qcp_mousque_finder_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static QcpMousqueFinderListBinding bind(@NonNull View view) {
        // Casts the root itself before any lookup, so a root of another type throws
        // ClassCastException rather than the missing-view exception.
        FrameLayout frameLayout = (FrameLayout) view;
        // i tracks the ID currently being looked up, so the exception below can name it; e.g. if
        // imgMap and imgNoreults are found but lstMosque is not, i holds R.id.lstMosque at the
        // throw.
        int i = R.id.img_map;
        ImageView imgMap = (ImageView) ViewBindings.findChildViewById(view, R.id.img_map);
        if (imgMap != null) {
            i = R.id.imgNoreults;
            ImageView imgNoreults = (ImageView) ViewBindings.findChildViewById(view, R.id.imgNoreults);
            if (imgNoreults != null) {
                i = R.id.lstMosque;
                ListView lstMosque = (ListView) ViewBindings.findChildViewById(view, R.id.lstMosque);
                if (lstMosque != null) {
                    i = R.id.txt_halal_bottom_text;
                    TextView txtHalalBottomText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_halal_bottom_text);
                    if (txtHalalBottomText != null) {
                        i = R.id.txtLoadMoreData;
                        TextView txtLoadMoreData = (TextView) ViewBindings.findChildViewById(view, R.id.txtLoadMoreData);
                        if (txtLoadMoreData != null) {
                            i = R.id.txtNoData;
                            TextView txtNoData = (TextView) ViewBindings.findChildViewById(view, R.id.txtNoData);
                            if (txtNoData != null) {
                                // Reached only when all six children were found; the root is
                                // passed for both the private and the public root fields.
                                return new QcpMousqueFinderListBinding(frameLayout, frameLayout, imgMap, imgNoreults, lstMosque, txtHalalBottomText, txtLoadMoreData, txtNoData);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing child; the later lookups are skipped, so only one missing
        // ID is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
