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


    /**
     * Wires the custom login page buttons. Each option is shown (0, VISIBLE) or removed (8, GONE)
     * according to its config flag.
     */
    @Override
    public final void onViewCreated(View view) {
        this.findViewById(R.id.ivPlClose).setOnClickListener(new CloseClickListener(this));
        View honorLoginView = this.findViewById(R.id.llPlHonorLogin);
        byte honorVisibility;
        if (this.config.honorEnabled) {
            honorVisibility = 0;
        } else {
            honorVisibility = 8;
        }

        honorLoginView.setVisibility(honorVisibility);
        // This button reports a Honor login click.
        honorLoginView.setOnClickListener(new HonorLoginClickListener());

        View huaweiLoginView = this.findViewById(R.id.llPlHuaWeiLogin);
        byte i;
        if (this.config.huaweiEnabled) {
            i = 0;
        } else {
            i = 8;
        }

        huaweiLoginView.setVisibility(i);
        huaweiLoginView.setOnClickListener(new HuaWeiLoginClickListener(this));

        View smsLoginView = this.findViewById(R.id.llPlSmsLogin);
        byte k;
        // Inverted flag: the SMS entry is hidden when the no-SMS option is set.
        if (PhoneLoginHelper.INSTANCE.getMNoSmsLogin()) {
            k = 8;
        } else {
            k = 0;
        }

        smsLoginView.setVisibility(k);
        smsLoginView.setOnClickListener(new SmsLoginClickListener(this));

        View aliPayLoginView = this.findViewById(R.id.llPLAliPayLogin);
        byte m;
        if (this.config.aliPayEnabled) {
            m = 0;
        } else {
            m = 8;
        }

        aliPayLoginView.setVisibility(m);
        aliPayLoginView.setOnClickListener(new AliPayLoginClickListener());

        View weChatLoginView = this.findViewById(R.id.llPlWX);
        byte n;
        if (this.config.weChatEnabled) {
            n = 0;
        } else {
            n = 8;
        }

        weChatLoginView.setVisibility(n);
        weChatLoginView.setOnClickListener(new WeChatLoginClickListener());
    }
}
