/*
 * Holds the phone-input page's views as final fields for direct access. The constructor only
 * stores what it is given, in parameter order, so the caller decides which view fills each field.
 * getRoot returns rootView, not phoneRoot.
 */
package phonelogin.support;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.callaren.phonelogin.widget.PlHideBordView;

/**
 * Views of pl_frag_input_phone_layout; PlPhoneInputFrag looks them up and builds it.
 */
public final class PhoneInputBinding implements ViewBinding {
    @NonNull
    private final PlHideBordView rootView;
    @NonNull
    public final AppCompatTextView agreeInfo;
    @NonNull
    public final AppCompatTextView btnGetPhone;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final ConstraintLayout csBottomRoot;
    @NonNull
    public final AppCompatEditText etInputPhone;
    /**
     * PhoneTextWatcher toggles the visibility of this view's parent, not of the view itself.
     * Anything else placed in that parent appears and disappears with it.
     */
    @NonNull
    public final AppCompatImageView ivClearInput;
    @NonNull
    public final LinearLayout llGoAliLogin;
    @NonNull
    public final LinearLayout llGoHonorLogin;
    @NonNull
    public final LinearLayout llGoHwLogin;
    @NonNull
    public final LinearLayout llGoWxLogin;
    @NonNull
    public final LinearLayout llInputArea;
    @NonNull
    public final LinearLayout llInputPhoneArea;
    @NonNull
    public final LinearLayout llPhoneParent;
    /**
     * Its selected state is the agreement tick. SendCodeAfterAgreeAction sets it to true before
     * sending the code.
     */
    @NonNull
    public final AppCompatImageView multipleIvAgree;
    /**
     * This field is separate from rootView, and getRoot does not return it.
     */
    @NonNull
    public final PlHideBordView phoneRoot;
    @NonNull
    public final AppCompatTextView tvPhoneInfo;
    @NonNull
    public final AppCompatTextView tvPrefix;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View viewHolder;

    /**
     * Twenty views, many of the same type, are stored by position. Passing two same-typed views in
     * the wrong order compiles but binds the wrong views.
     */
    public PhoneInputBinding(@NonNull PlHideBordView rootView,
            @NonNull AppCompatTextView agreeInfo, @NonNull AppCompatTextView btnGetPhone,
            @NonNull AppCompatImageView close, @NonNull ConstraintLayout csBottomRoot,
            @NonNull AppCompatEditText etInputPhone, @NonNull AppCompatImageView ivClearInput,
            @NonNull LinearLayout llGoAliLogin, @NonNull LinearLayout llGoHonorLogin,
            @NonNull LinearLayout llGoHwLogin, @NonNull LinearLayout llGoWxLogin,
            @NonNull LinearLayout llInputArea, @NonNull LinearLayout llInputPhoneArea,
            @NonNull LinearLayout llPhoneParent, @NonNull AppCompatImageView multipleIvAgree,
            @NonNull PlHideBordView phoneRoot, @NonNull AppCompatTextView tvPhoneInfo,
            @NonNull AppCompatTextView tvPrefix, @NonNull AppCompatTextView tvTitle,
            @NonNull View viewHolder) {
        this.rootView = rootView;
        this.agreeInfo = agreeInfo;
        this.btnGetPhone = btnGetPhone;
        this.close = close;
        this.csBottomRoot = csBottomRoot;
        this.etInputPhone = etInputPhone;
        this.ivClearInput = ivClearInput;
        this.llGoAliLogin = llGoAliLogin;
        this.llGoHonorLogin = llGoHonorLogin;
        this.llGoHwLogin = llGoHwLogin;
        this.llGoWxLogin = llGoWxLogin;
        this.llInputArea = llInputArea;
        this.llInputPhoneArea = llInputPhoneArea;
        this.llPhoneParent = llPhoneParent;
        this.multipleIvAgree = multipleIvAgree;
        this.phoneRoot = phoneRoot;
        this.tvPhoneInfo = tvPhoneInfo;
        this.tvPrefix = tvPrefix;
        this.tvTitle = tvTitle;
        this.viewHolder = viewHolder;
    }

    @NonNull
    @Override
    public final PlHideBordView getRoot() {
        return rootView;
    }
}
