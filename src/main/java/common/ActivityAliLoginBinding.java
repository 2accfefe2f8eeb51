/*
 * Holds the login page's views in final fields, with the ConstraintLayout root returned by
 * getRoot. Nothing is inflated or looked up here, so the caller must find every view and pass it
 * in constructor order.
 */
package common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The Alipay login page (activity_ali_login); ALiLoginActivity finds the views and passes them in.
 */
public final class ActivityAliLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView appName;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final AppCompatCheckBox agreeCheckBox;
    @NonNull
    public final FrameLayout flAliLogin;
    @NonNull
    public final AppCompatImageView ivAppLaunch;
    @NonNull
    public final AppCompatTextView tvLoginBottomInfo;
    @NonNull
    public final View viewStatus;

    public ActivityAliLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView appName, @NonNull AppCompatImageView back,
            @NonNull AppCompatCheckBox agreeCheckBox, @NonNull FrameLayout flAliLogin,
            @NonNull AppCompatImageView ivAppLaunch, @NonNull AppCompatTextView tvLoginBottomInfo,
            @NonNull View viewStatus) {
        this.rootView = rootView;
        this.appName = appName;
        this.back = back;
        this.agreeCheckBox = agreeCheckBox;
        this.flAliLogin = flAliLogin;
        this.ivAppLaunch = ivAppLaunch;
        this.tvLoginBottomInfo = tvLoginBottomInfo;
        this.viewStatus = viewStatus;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
