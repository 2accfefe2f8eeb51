/*
 * Forwards a click to the shared login callback's WeChat handler, tagged "one_key_login"; with no
 * callback set, nothing happens.
 */
package phonelogin.support;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class WeChatLoginClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        if (PhoneLoginHelper.INSTANCE.getMPlCallback() != null) {
            PhoneLoginHelper.INSTANCE.getMPlCallback().onWeChatLoginClick("one_key_login");
        }

    }
}
