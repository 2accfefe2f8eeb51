/*
 * Keeps the verify screen's submit button enabled only while the field holds some non-whitespace
 * text, rechecking after every change.
 */
package phonelogin.support;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

public final class NonBlankTextWatcher implements TextWatcher {
    public final FragVerifyBinding binding;


    public NonBlankTextWatcher(FragVerifyBinding binding) {
        this.binding = binding;
    }


    @Override
    public final void afterTextChanged(Editable editable) {
        boolean handled;
        String s = null;
        // "  " disables the button and " 12" enables it; a null editable also disables it, through
        // the handled flag below.
        if (editable != null && (s = editable.toString()) != null) {
            boolean notBlank = !StringsKt.isBlank(s);
            this.binding.btnGetSubmit.setEnabled(notBlank);
            handled = true;
        } else {
            handled = false;
        }

        if (!handled) {
            this.binding.btnGetSubmit.setEnabled(false);
        }
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int end, int after) { }


    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) { }
}
