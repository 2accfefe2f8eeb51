/*
 * Back-press handler that is enabled from construction, so it takes every back press while
 * registered. It tells the shared login callback, when set, that the "sms_login" flow was
 * cancelled, then finishes the fragment's activity.
 */
package phonelogin.support;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag;

import login.PhoneLoginCallback;

public final class NoSmsBackCallback extends OnBackPressedCallback {
    public final PlNoSmsFrag fragment;


    public NoSmsBackCallback(PlNoSmsFrag fragment) {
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

        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment is in an activity.
        FragmentActivity activity = this.fragment.requireActivity();
        activity.finish();
    }
}
