/*
 * Holds retention plan 1's root and its pay button, price, protocol and remaining-quota texts as
 * fields for the dialog that fills them. The caller finds the views and passes them to the public
 * constructor, and getRoot gives the layout to show.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.product.base.ui.FontTextView;

/**
 * Retention plan 1: pay button, price, protocol and remaining quota. RetainPlanOneDialog looks its children up and builds it.
 */
public final class RetainPlanOneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FontTextView payButton;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final FontTextView protocolText;
    @NonNull
    public final FontTextView remainingText;

    /**
     * Three of the four children share the type FontTextView, so only the argument order decides
     * which one lands in payButton, protocolText or remainingText. A swap among them still
     * compiles.
     */
    public RetainPlanOneBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView payButton,
            @NonNull AppCompatTextView priceText, @NonNull FontTextView protocolText,
            @NonNull FontTextView remainingText) {
        this.rootView = rootView;
        this.payButton = payButton;
        this.priceText = priceText;
        this.protocolText = protocolText;
        this.remainingText = remainingText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
