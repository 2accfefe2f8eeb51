/*
 * Opens the note login screen from the config's activity with source "dire_open" when the SMS
 * entry is clicked; no shared callback is checked here.
 */
package phonelogin.support;

import android.app.Activity;
import android.view.View;

public final class SmsLoginClickListener implements View.OnClickListener {
    public final LoginViewDelegate loginDelegate;


    public SmsLoginClickListener(LoginViewDelegate loginDelegate) {
        this.loginDelegate = loginDelegate;
    }


    @Override
    public final void onClick(View view) {
        Activity activity = this.loginDelegate.config.activity;
        NoteLoginLauncher.INSTANCE.openNoteLogin(activity, "dire_open");
    }
}
