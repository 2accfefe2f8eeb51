/*
 * Holds direct references to the verify-code page's views, so the fragment reaches them without
 * repeated lookups. Every field is final and set once by the constructor, which neither looks
 * anything up nor checks for null. The caller therefore decides which view fills each field.
 */
package phonelogin.support;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.callaren.phonelogin.widget.PlHideBordView;

/**
 * Views of pl_frag_input_verify_layout; PlVerifyInputFrag looks them up and builds it.
 */
public final class FragVerifyBinding implements ViewBinding {
    @NonNull
    private final PlHideBordView root;
    @NonNull
    public final AppCompatTextView btnGetSubmit;
    @NonNull
    public final AppCompatEditText etInputVerify;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final LinearLayout llInputArea;
    @NonNull
    public final LinearLayout llInputVerifyArea;
    @NonNull
    public final LinearLayout llVerifyParent;
    /**
     * This field is separate from root, and getRoot never reads it.
     */
    @NonNull
    public final PlHideBordView rootView;
    @NonNull
    public final AppCompatTextView tvPhoneInfo;
    @NonNull
    public final AppCompatTextView tvResetGetVerify;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View viewHolder;

    /**
     * Arguments are stored in order. Swapping two views of the same type still compiles but wires
     * the wrong views.
     */
    public FragVerifyBinding(@NonNull PlHideBordView root, @NonNull AppCompatTextView btnGetSubmit,
            @NonNull AppCompatEditText etInputVerify, @NonNull AppCompatImageView ivClose,
            @NonNull LinearLayout llInputArea, @NonNull LinearLayout llInputVerifyArea,
            @NonNull LinearLayout llVerifyParent, @NonNull PlHideBordView rootView,
            @NonNull AppCompatTextView tvPhoneInfo, @NonNull AppCompatTextView tvResetGetVerify,
            @NonNull AppCompatTextView tvTitle, @NonNull View viewHolder) {
        this.root = root;
        this.btnGetSubmit = btnGetSubmit;
        this.etInputVerify = etInputVerify;
        this.ivClose = ivClose;
        this.llInputArea = llInputArea;
        this.llInputVerifyArea = llInputVerifyArea;
        this.llVerifyParent = llVerifyParent;
        this.rootView = rootView;
        this.tvPhoneInfo = tvPhoneInfo;
        this.tvResetGetVerify = tvResetGetVerify;
        this.tvTitle = tvTitle;
        this.viewHolder = viewHolder;
    }

    /**
     * Returns the first constructor argument, root.
     */
    @NonNull
    @Override
    public final PlHideBordView getRoot() {
        return root;
    }
}
