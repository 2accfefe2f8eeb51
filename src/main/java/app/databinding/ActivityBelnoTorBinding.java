/*
 * Holds the views of the layout activity_belnotor so the page code can set them up by field.
 * inflate builds that layout with no parent, looks up eleven child views by id under its root and
 * hands them to the constructor in the order of its parameters. getRoot returns that root, which
 * has no parent until a caller attaches it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The team purchase page: user row, join, products, pay channels, agreement and pay.
 */
public final class ActivityBelnoTorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView teamNicknameText;
    @NonNull
    public final TextView vipExpireText;
    @NonNull
    public final TextView joinTeamBtn;
    /**
     * Typed as a LinearLayout, so callers can add or remove child views in it directly.
     */
    @NonNull
    public final LinearLayout skuContainer;
    @NonNull
    public final TextView wechatPay;
    @NonNull
    public final TextView aliPay;
    /**
     * A CheckBox, so callers read its checked state through isChecked.
     */
    @NonNull
    public final CheckBox agreementCheck;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final TextView payButton;

    /**
     * Public, so a binding can also be built from views found elsewhere; all twelve arguments are
     * stored as given.
     */
    public ActivityBelnoTorBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull ImageView avatarImage, @NonNull TextView teamNicknameText, @NonNull TextView vipExpireText, @NonNull TextView joinTeamBtn, @NonNull LinearLayout skuContainer, @NonNull TextView wechatPay, @NonNull TextView aliPay, @NonNull CheckBox agreementCheck, @NonNull TextView agreementText, @NonNull TextView payButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.teamNicknameText = teamNicknameText;
        this.vipExpireText = vipExpireText;
        this.joinTeamBtn = joinTeamBtn;
        this.skuContainer = skuContainer;
        this.wechatPay = wechatPay;
        this.aliPay = aliPay;
        this.agreementCheck = agreementCheck;
        this.agreementText = agreementText;
        this.payButton = payButton;
    }

    @NonNull
    public static ActivityBelnoTorBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_belnotor, null, false);
        // The cast requires the layout's top element to be a LinearLayout, or it throws
        // ClassCastException. The lookups are positional, so their order must match the
        // constructor's parameters; swapping two TextView ids would compile but bind the wrong
        // views.
        return new ActivityBelnoTorBinding((LinearLayout) root,
                root.findViewById(R.id.back_button),
                root.findViewById(R.id.avatar_image),
                root.findViewById(R.id.team_nickname_text),
                root.findViewById(R.id.vip_expire_text),
                root.findViewById(R.id.join_team_btn),
                root.findViewById(R.id.sku_container),
                root.findViewById(R.id.wechat_pay),
                root.findViewById(R.id.ali_pay),
                root.findViewById(R.id.agreement_check),
                root.findViewById(R.id.agreement_text),
                root.findViewById(R.id.pay_button));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
