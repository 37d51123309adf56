/*
 * Wraps InputMethodManager calls for one view: showing takes focus first, and hiding goes through
 * the view's window token.
 */
package hk.dorvira.hkm6.util.Device;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for one input view.
 */
public class IMEUtils {

    public static void showSoftInput(View view) {
        // The keyboard is shown for the focused view, so focus is taken before asking for it.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 adds no extra conditions to the hide request.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
