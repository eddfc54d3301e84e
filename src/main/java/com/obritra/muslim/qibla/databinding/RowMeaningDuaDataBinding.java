/*
 * Gives typed access to the four TextViews of the row_meaning_dua_data layout under its
 * LinearLayout root. Both inflate overloads end in bind, which checks txt_dua_arbic,
 * txt_dua_meaning, txt_dua_transliteration and txt_no in that order. bind constructs the binding
 * only after all four are found. A missing child stops the checks and raises a
 * NullPointerException carrying that child's resource name, so no partly filled binding is
 * returned.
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

public final class RowMeaningDuaDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtDuaArbic;

    @NonNull
    public final TextView txtDuaMeaning;

    @NonNull
    public final TextView txtDuaTransliteration;

    @NonNull
    public final TextView txtNo;

    /**
     * Private; the non-null guarantee on each field rests on bind having checked every argument
     * first.
     */
    private RowMeaningDuaDataBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txtDuaArbic, @NonNull TextView txtDuaMeaning,
            @NonNull TextView txtDuaTransliteration, @NonNull TextView txtNo) {
        this.rootView = rootView;
        this.txtDuaArbic = txtDuaArbic;
        this.txtDuaMeaning = txtDuaMeaning;
        this.txtDuaTransliteration = txtDuaTransliteration;
        this.txtNo = txtNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMeaningDuaDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMeaningDuaDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the row root itself; a given parent only
        // supplies layout parameters here, and attaching is left to the next step.
        View root = inflater.inflate(R.layout.row_meaning_dua_data, parent, false);
        // Needs a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMeaningDuaDataBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.txt_dua_arbic;
            TextView txtDuaArbic = ViewBindings.findChildViewById(rootView, id);
            if (txtDuaArbic == null) {
                break missingId;
            }

            id = R.id.txt_dua_meaning;
            TextView txtDuaMeaning = ViewBindings.findChildViewById(rootView, id);
            if (txtDuaMeaning == null) {
                break missingId;
            }

            id = R.id.txt_dua_transliteration;
            TextView txtDuaTransliteration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuaTransliteration == null) {
                break missingId;
            }

            // Example: a layout with every view except txt_no passes three checks and breaks here,
            // so the message names txt_no.
            id = R.id.txt_no;
            TextView txtNo = ViewBindings.findChildViewById(rootView, id);
            if (txtNo == null) {
                break missingId;
            }

            return new RowMeaningDuaDataBinding((LinearLayout) rootView, txtDuaArbic, txtDuaMeaning,
                    txtDuaTransliteration, txtNo);
        }
        // Expands the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
