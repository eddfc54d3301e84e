/*
 * Binds a layout with two EditText inputs, an AppCompatTextView and an included header, giving
 * callers typed final fields instead of repeated lookups. inflate builds the tree from
 * R.layout.tasbeeh_add, attaches it to a parent only when asked, and hands the root to bind. bind
 * resolves each child by id in order before calling the private constructor. The included header
 * becomes a nested DarkThemeHeaderBinding, and the root itself serves as llMainEdit.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class TasbeehAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtTarget;

    @NonNull
    public final EditText edtTitle;

    @NonNull
    public final DarkThemeHeaderBinding llHeaderTasbihadd;

    @NonNull
    public final LinearLayout llMainEdit;

    /**
     * Typed as AppCompatTextView, so a view of another type at this id fails with
     * ClassCastException when bind assigns the generic lookup result.
     */
    @NonNull
    public final AppCompatTextView txtSlectTasbihType;

    private TasbeehAddBinding(@NonNull LinearLayout rootView, @NonNull EditText edtTarget, @NonNull EditText edtTitle,
            @NonNull DarkThemeHeaderBinding llHeaderTasbihadd, @NonNull LinearLayout llMainEdit,
            @NonNull AppCompatTextView txtSlectTasbihType) {
        this.rootView = rootView;
        this.edtTarget = edtTarget;
        this.edtTitle = edtTitle;
        this.llHeaderTasbihadd = llHeaderTasbihadd;
        this.llMainEdit = llMainEdit;
        this.txtSlectTasbihType = txtSlectTasbihType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TasbeehAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TasbeehAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent without attaching, so the layout root, not parent, is returned
        // and handed to bind.
        View root = inflater.inflate(R.layout.tasbeeh_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TasbeehAddBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out of the block so its id can be reported.
        int id;
        // Lookups run in this order: edt_target, edt_title, ll_header_tasbihadd,
        // txt_slect_tasbih_type. The first null stops the rest; for example, a layout lacking both
        // edit fields reports only edt_target.
        missingId: {
            id = R.id.edt_target;
            EditText edtTarget = ViewBindings.findChildViewById(rootView, id);
            if (edtTarget == null) {
                break missingId;
            }

            id = R.id.edt_title;
            EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
            if (edtTitle == null) {
                break missingId;
            }

            id = R.id.ll_header_tasbihadd;
            View llHeaderTasbihadd = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderTasbihadd == null) {
                break missingId;
            }
            DarkThemeHeaderBinding binding_llHeaderTasbihadd = DarkThemeHeaderBinding.bind(llHeaderTasbihadd);

            // The root is used as llMainEdit directly, so it has no id check, and getRoot and
            // llMainEdit return the same object.
            LinearLayout llMainEdit = (LinearLayout) rootView;

            id = R.id.txt_slect_tasbih_type;
            AppCompatTextView txtSlectTasbihType = ViewBindings.findChildViewById(rootView, id);
            if (txtSlectTasbihType == null) {
                break missingId;
            }

            return new TasbeehAddBinding((LinearLayout) rootView, edtTarget, edtTitle, binding_llHeaderTasbihadd,
                    llMainEdit, txtSlectTasbihType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
