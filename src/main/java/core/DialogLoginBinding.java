/*
 * Holds the agreement dialog's three text views and its FrameLayout root; nothing is inflated
 * here.
 */
package core;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The Alipay login agreement dialog (dialog_login_alter); LoginAgreementDialog finds the views and
 * passes them in.
 */
public final class DialogLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView agreeLogin;
    @NonNull
    public final AppCompatTextView cancel;
    @NonNull
    public final AppCompatTextView loginDialogInfo;

    public DialogLoginBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView agreeLogin,
            @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView loginDialogInfo) {
        this.rootView = rootView;
        this.agreeLogin = agreeLogin;
        this.cancel = cancel;
        this.loginDialogInfo = loginDialogInfo;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
