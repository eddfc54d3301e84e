/*
 * Binds the browser screen layout, whose root is a LinearLayout holding one required WebView.
 * inflate builds the tree unattached, optionally adds it to the given parent, and hands it to
 * bind. bind constructs the binding when the WebView child is found and otherwise throws a
 * NullPointerException naming its ID.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class QcpOpenBrowserActivtyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WebView webViewOpen;

    private QcpOpenBrowserActivtyBinding(@NonNull LinearLayout linearLayout, @NonNull WebView webView) {
        this.rootView = linearLayout;
        this.webViewOpen = webView;
    }

    @NonNull
    public static QcpOpenBrowserActivtyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static QcpOpenBrowserActivtyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the addView below is the only attach step, and it runs only
        // when z is true.
        View inflate = layoutInflater.inflate(R.layout.qcp_open_browser_activty, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static QcpOpenBrowserActivtyBinding bind(@NonNull View view) {
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView_open);
        if (webView != null) {
            // The root is cast only here, after the WebView lookup has succeeded; a root that is
            // not a LinearLayout throws ClassCastException.
            return new QcpOpenBrowserActivtyBinding((LinearLayout) view, webView);
        }
        // With a single required child, the ID is named directly rather than tracked in a
        // variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.webView_open)));
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
