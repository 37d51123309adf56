package hk.dorvira.hkm6.widget.login;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A password field: the text is hidden until togglePasswordIconVisi shows it, and the next call
 * hides it again.
 */
public class PasswordEditText extends AppCompatEditText {

    private boolean shown = false;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyInputType();
    }

    public void togglePasswordIconVisi() {
        shown = !shown;
        applyInputType();
    }

    private void applyInputType() {
        setInputType(InputType.TYPE_CLASS_TEXT
                | (shown ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        setSelection(getText() == null ? 0 : getText().length());
    }
}
