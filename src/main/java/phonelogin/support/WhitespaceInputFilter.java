/*
 * Rejects inserted text that is empty or all whitespace by returning "", so typing a space changes
 * nothing. Text with any other character, such as "a b", is kept because null is returned.
 */
package phonelogin.support;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class WhitespaceInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean blank;
        if (source != null) {
            blank = StringsKt.isBlank(source);
            if (blank) {
                blank = true;
                return blank ? "" : null;
            }
        }

        blank = false;
        return blank ? "" : null;
    }
}
