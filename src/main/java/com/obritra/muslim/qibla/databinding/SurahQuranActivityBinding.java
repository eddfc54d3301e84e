/*
 * Gives typed references to a layout holding a ListView and an included header. inflate builds the
 * tree and passes its root to bind, which resolves the list and then the header by id, wraps the
 * header in a DarkThemeHeaderBinding, and takes the root itself as llMainQuranDetails. If either
 * id is missing, bind throws a NullPointerException naming the first one, so a caller never gets a
 * binding with a null field.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class SurahQuranActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView fullSurahList;

    @NonNull
    public final DarkThemeHeaderBinding llHeaderQuranayat;

    @NonNull
    public final LinearLayout llMainQuranDetails;

    private SurahQuranActivityBinding(@NonNull LinearLayout rootView, @NonNull ListView fullSurahList,
            @NonNull DarkThemeHeaderBinding llHeaderQuranayat, @NonNull LinearLayout llMainQuranDetails) {
        this.rootView = rootView;
        this.fullSurahList = fullSurahList;
        this.llHeaderQuranayat = llHeaderQuranayat;
        this.llMainQuranDetails = llMainQuranDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SurahQuranActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurahQuranActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the root gets layout params that match it. Attaching is done by
        // hand below, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.surah_quran_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SurahQuranActivityBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out of the block so its id can be reported.
        int id;
        // Example: if full_surah_list is present but ll_header_quranayat is not, id is left as
        // R.id.ll_header_quranayat and the message names it.
        missingId: {
            id = R.id.full_surah_list;
            ListView fullSurahList = ViewBindings.findChildViewById(rootView, id);
            if (fullSurahList == null) {
                break missingId;
            }

            id = R.id.ll_header_quranayat;
            View llHeaderQuranayat = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderQuranayat == null) {
                break missingId;
            }
            DarkThemeHeaderBinding binding_llHeaderQuranayat = DarkThemeHeaderBinding.bind(llHeaderQuranayat);

            // The root is not looked up by id because findChildViewById searches only beneath it.
            // This cast fails with ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout llMainQuranDetails = (LinearLayout) rootView;

            return new SurahQuranActivityBinding((LinearLayout) rootView, fullSurahList, binding_llHeaderQuranayat,
                    llMainQuranDetails);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
