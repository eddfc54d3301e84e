/*
 * Static helpers that hide or show the on-screen keyboard through InputMethodManager. The hide
 * variants take the window token of the activity's currently focused view, because hiding needs a
 * window token. The show path first makes an edit text focusable and focused. The class is final
 * with a private constructor, so it is only used through its static methods.
 */
package com.obritra.muslim.qibla.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }




    /**
     * Differs from hideSoftKeyboard only in passing HIDE_NOT_ALWAYS, which asks the input method
     * not to hide a keyboard the user opened explicitly.
     */
    public static void hideSoftKeyboard_for_startActivityForResult(final Context context, Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            // With nothing focused, getCurrentFocus returns null and this call throws; the catch
            // below logs the exception and the keyboard is left as it is.
            IBinder binder = view.getWindowToken();
            if (binder != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            Log.e("hideSoftKeyboard Exception", e.toString());
        }
    }

    public static void hideSoftKeyboard(final Context context, Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            IBinder binder = view.getWindowToken();
            if (binder != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binder, 0);
            }
        } catch (Exception e) {
            Log.e("hideSoftKeyboard Exception", e.toString());
        }
    }

    public static void hideSoftInput(final Context context, final Activity activity) {
        View view = activity.getCurrentFocus();
        // Instead of throwing when nothing is focused, this substitutes a fresh View. That view is
        // not attached to a window, so its token is null and the hide request has no window to act
        // on.
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(AppCompatEditText editText, Context context) {
        // Focus is requested before asking for the keyboard because the input method shows input
        // for the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }


    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // SHOW_FORCED with a toggle shows the keyboard if it is hidden and hides it if it is
        // shown, so the result depends on the current state.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
