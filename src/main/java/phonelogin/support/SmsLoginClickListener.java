package phonelogin.support;

import android.app.Activity;
import android.view.View;

import com.callaren.phonelogin.page.PlNoteLoginActivity;

public final class SmsLoginClickListener implements View.OnClickListener {
    public final LoginViewDelegate loginDelegate;


    public SmsLoginClickListener(LoginViewDelegate loginDelegate) {
        this.loginDelegate = loginDelegate;
    }


    /**
     * Opens the note login page from the activity held by the config.
     */
    @Override
    public final void onClick(View view) {
        NoteLoginLauncher launcher = PlNoteLoginActivity.Companion;
        Activity activity = this.loginDelegate.config.activity;
        // Calling getClass() only forces a NullPointerException if the launcher is null.
        launcher.getClass();
        NoteLoginLauncher.openNoteLogin(launcher, activity, 6);
    }
}
