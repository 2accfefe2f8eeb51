/*
 * On click, tells the shared login callback, when one is set, that the "one_key_login" flow was
 * cancelled. It then closes the login page.
 */
package phonelogin.support;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class CloseClickListener implements View.OnClickListener {
    public final LoginViewDelegate loginDelegate;


    public CloseClickListener(LoginViewDelegate loginDelegate) {
        this.loginDelegate = loginDelegate;
    }


    @Override
    public final void onClick(View it) {
        if (PhoneLoginHelper.INSTANCE.getMPlCallback() != null) {
            PhoneLoginHelper.INSTANCE.getMPlCallback().onLoginCancel("one_key_login");
        }

        // Runs whether or not a callback exists, so the page closes on every click.
        this.loginDelegate.config.authHelper.quitLoginPage();
    }
}
