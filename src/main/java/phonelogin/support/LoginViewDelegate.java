/*
 * Sets up the custom views of the one-key login page once the auth SDK has created them. It wires
 * the close button and five alternative login entries. Each entry is shown according to a
 * LoginConfig flag, except SMS, which follows the shared no-SMS setting. Every entry gets its own
 * click listener, and those that need the page's config receive this delegate.
 */
package phonelogin.support;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.R;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public final class LoginViewDelegate extends AbstractPnsViewDelegate {
    public final LoginConfig config;


    public LoginViewDelegate(LoginConfig config) {
        super();
        this.config = config;
    }


    @Override
    public final void onViewCreated(View view) {
        this.findViewById(R.id.ivPlClose).setOnClickListener(new CloseClickListener(this));
        View honorLoginView = this.findViewById(R.id.llPlHonorLogin);
        // 0 and 8 are View.VISIBLE and View.GONE, so a disabled entry takes no space in the
        // layout.
        byte honorVisibility;
        if (this.config.honorEnabled) {
            honorVisibility = 0;
        } else {
            honorVisibility = 8;
        }

        honorLoginView.setVisibility(honorVisibility);
        // The listener is attached even to a hidden entry; only visibility depends on the flag.
        honorLoginView.setOnClickListener(new HonorLoginClickListener());

        View huaweiLoginView = this.findViewById(R.id.llPlHuaWeiLogin);
        byte huaweiVisibility;
        if (this.config.huaweiEnabled) {
            huaweiVisibility = 0;
        } else {
            huaweiVisibility = 8;
        }

        huaweiLoginView.setVisibility(huaweiVisibility);
        huaweiLoginView.setOnClickListener(new HuaWeiLoginClickListener(this));

        View smsLoginView = this.findViewById(R.id.llPlSmsLogin);
        byte smsVisibility;
        // Inverted against the other entries: the SMS entry hides when getMNoSmsLogin is true.
        if (PhoneLoginHelper.INSTANCE.getMNoSmsLogin()) {
            smsVisibility = 8;
        } else {
            smsVisibility = 0;
        }

        smsLoginView.setVisibility(smsVisibility);
        smsLoginView.setOnClickListener(new SmsLoginClickListener(this));

        View aliPayLoginView = this.findViewById(R.id.llPLAliPayLogin);
        byte aliPayVisibility;
        if (this.config.aliPayEnabled) {
            aliPayVisibility = 0;
        } else {
            aliPayVisibility = 8;
        }

        aliPayLoginView.setVisibility(aliPayVisibility);
        aliPayLoginView.setOnClickListener(new AliPayLoginClickListener());

        View weChatLoginView = this.findViewById(R.id.llPlWX);
        byte weChatVisibility;
        if (this.config.weChatEnabled) {
            weChatVisibility = 0;
        } else {
            weChatVisibility = 8;
        }

        weChatLoginView.setVisibility(weChatVisibility);
        weChatLoginView.setOnClickListener(new WeChatLoginClickListener());
    }
}
