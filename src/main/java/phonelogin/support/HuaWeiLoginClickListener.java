/*
 * Routes a Huawei login click to the shared login callback, gated by the privacy agreement when
 * the config requires it. With no callback, nothing happens. Without the requirement, or once the
 * privacy state is accepted, the click is forwarded directly. Otherwise a PrivacyDialog with a
 * OneKeyLoginCallback, which forwards the same click, is shown on the top activity. When no
 * activity is on top, a short toast from the application context is shown instead.
 */
package phonelogin.support;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.R;

public final class HuaWeiLoginClickListener implements View.OnClickListener {
    public final LoginViewDelegate loginDelegate;


    public HuaWeiLoginClickListener(LoginViewDelegate loginDelegate) {
        this.loginDelegate = loginDelegate;
    }


    @Override
    public final void onClick(View view) {
        if (PhoneLoginHelper.INSTANCE.getMPlCallback() != null) {
            if (this.loginDelegate.config.oneKeyPrivacyRequired) {
                if (PhoneLoginHelper.INSTANCE.getOneKeyPrivacyState()) {
                    PhoneLoginHelper.INSTANCE.getMPlCallback().onHuaweiLoginClick("one_key_login");
                } else {
                    Activity topActivity = PhoneLoginHelper.INSTANCE.getTopActivity();

                    if (topActivity != null) {
                        PrivacyDialog privacyDialog = new PrivacyDialog(topActivity, new OneKeyLoginCallback());
                        privacyDialog.show();
                    } else {
                        Toast.makeText(
                                PhoneLoginHelper.INSTANCE.getApplication(),
                                R.string.pl_str_login_before_read_privacy,
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
            } else {
                PhoneLoginHelper.INSTANCE.getMPlCallback().onHuaweiLoginClick("one_key_login");
            }
        }
    }
}
