/*
 * Receives the new height whenever WindowHeightListener sees the keyboard height change.
 */
package phonelogin.support;

public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int i);
}
