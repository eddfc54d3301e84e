/*
 * Binds the popup window layout, a FrameLayout holding four AppCompatTextView children:
 * txtAppClose, txtAppOpen, txtNamajName and txtNamajTime. inflate builds the tree unattached,
 * optionally adds it to the given parent, and passes it to bind. bind looks up the four children
 * in a fixed order and constructs the binding only when all are present. The first missing one
 * stops the lookups and is reported by ID in a NullPointerException.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class QcpPopupwindowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView txtAppClose;
    @NonNull
    public final AppCompatTextView txtAppOpen;
    @NonNull
    public final AppCompatTextView txtNamajName;
    @NonNull
    public final AppCompatTextView txtNamajTime;

    private QcpPopupwindowBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView txtAppClose, @NonNull AppCompatTextView txtAppOpen, @NonNull AppCompatTextView txtNamajName, @NonNull AppCompatTextView txtNamajTime) {
        this.rootView = rootView;
        this.txtAppClose = txtAppClose;
        this.txtAppOpen = txtAppOpen;
        this.txtNamajName = txtNamajName;
        this.txtNamajTime = txtNamajTime;
    }

    @NonNull
    public static QcpPopupwindowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static QcpPopupwindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false; the parent is used only for layout params unless z
        // asks for the explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.qcp_popupwindow, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static QcpPopupwindowBinding bind(@NonNull View view) {
        // i holds the ID under lookup; e.g. if txtAppClose and txtAppOpen are found but
        // txtNamajName is not, i equals R.id.txtNamajName when the throw runs, and that resource
        // name goes into the message.
        int i = R.id.txtAppClose;
        AppCompatTextView txtAppClose = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtAppClose);
        if (txtAppClose != null) {
            i = R.id.txtAppOpen;
            AppCompatTextView txtAppOpen = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtAppOpen);
            if (txtAppOpen != null) {
                i = R.id.txtNamajName;
                AppCompatTextView txtNamajName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtNamajName);
                if (txtNamajName != null) {
                    i = R.id.txtNamajTime;
                    AppCompatTextView txtNamajTime = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtNamajTime);
                    if (txtNamajTime != null) {
                        // The root cast is deferred until all four children are found, so a
                        // non-FrameLayout root fails here with ClassCastException instead of the
                        // missing-view exception.
                        return new QcpPopupwindowBinding((FrameLayout) view, txtAppClose, txtAppOpen, txtNamajName, txtNamajTime);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name, so the message shows a
        // readable ID rather than an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
