/*
 * Intercepts every back press from construction on, since it is created enabled. It reports an
 * "sms_login" cancel to the shared login callback when one is set, then finishes the phone-input
 * fragment's activity.
 */
package phonelogin.support;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;

import login.PhoneLoginCallback;

public final class PhoneInputBackCallback extends OnBackPressedCallback {
    public final PlPhoneInputFrag fragment;


    public PhoneInputBackCallback(PlPhoneInputFrag fragment) {
        super(true);
        this.fragment = fragment;
    }


    @Override
    public final void handleOnBackPressed() {
        Logger.error("PhoneLoginHelper", "inputPhone - handleOnBackPressed");
        PhoneLoginCallback callback = PhoneLoginHelper.INSTANCE.getMPlCallback();
        if (callback != null) {
            callback.onLoginCancel("sms_login");
        }

        // requireActivity throws IllegalStateException if the fragment is detached, so this must
        // run while it is attached.
        FragmentActivity activity = this.fragment.requireActivity();
        activity.finish();
    }
}
