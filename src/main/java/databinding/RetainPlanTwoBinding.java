/*
 * Inflates retention plan 2's layout and keeps fourteen children as fields: the countdown group
 * and its hour, minute and second texts, the top card, the close and pay controls, four benefit
 * texts, and the new, unit and original prices. inflate builds the tree detached and passes each
 * found view to the constructor in order. getRoot returns the ConstraintLayout to use as the
 * dialog's content. The layout and ids come from the pay module's R, not the app's.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.common.pay.R;

/**
 * Retention plan 2: the countdown card, the four benefits, prices, close and pay.
 */
public final class RetainPlanTwoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call
     * shows or hides them together.
     */
    @NonNull
    public final Group groupCountdown;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View cardTopContainer;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView subBtPay;
    @NonNull
    public final TextView tvPhotoWatermark;
    @NonNull
    public final TextView tvVideoWatermark;
    @NonNull
    public final TextView tvBenefitCollage;
    @NonNull
    public final TextView tvCustomStyle;
    @NonNull
    public final TextView subPriceNew;
    @NonNull
    public final TextView subPriceNewUnit;
    @NonNull
    public final TextView tvOriginalPriceNew;
    @NonNull
    public final TextView tvTimerHour;
    @NonNull
    public final TextView tvTimerMin;
    @NonNull
    public final TextView tvTimerSec;

    public RetainPlanTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupCountdown,
            @NonNull View cardTopContainer, @NonNull ImageView ivClose, @NonNull TextView subBtPay,
            @NonNull TextView tvPhotoWatermark, @NonNull TextView tvVideoWatermark,
            @NonNull TextView tvBenefitCollage, @NonNull TextView tvCustomStyle,
            @NonNull TextView subPriceNew, @NonNull TextView subPriceNewUnit,
            @NonNull TextView tvOriginalPriceNew, @NonNull TextView tvTimerHour,
            @NonNull TextView tvTimerMin, @NonNull TextView tvTimerSec) {
        this.rootView = rootView;
        this.groupCountdown = groupCountdown;
        this.cardTopContainer = cardTopContainer;
        this.ivClose = ivClose;
        this.subBtPay = subBtPay;
        this.tvPhotoWatermark = tvPhotoWatermark;
        this.tvVideoWatermark = tvVideoWatermark;
        this.tvBenefitCollage = tvBenefitCollage;
        this.tvCustomStyle = tvCustomStyle;
        this.subPriceNew = subPriceNew;
        this.subPriceNewUnit = subPriceNewUnit;
        this.tvOriginalPriceNew = tvOriginalPriceNew;
        this.tvTimerHour = tvTimerHour;
        this.tvTimerMin = tvTimerMin;
        this.tvTimerSec = tvTimerSec;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetainPlanTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the tree goes. The
        // root's layout_ attributes from the XML are dropped because there is no parent to build
        // layout params from.
        View root = inflater.inflate(R.layout.ddjl_dialog_retain_plan_2, null, false);
        // findViewById is generic, so each result takes the type of its parameter slot. A swapped
        // line still compiles: it either binds the wrong text to a field or throws
        // ClassCastException when a view lands in a slot of another type.
        return new RetainPlanTwoBinding((ConstraintLayout) root,
                root.findViewById(R.id.group_countdown),
                root.findViewById(R.id.card_top_container),
                root.findViewById(R.id.iv_close),
                root.findViewById(R.id.sub_bt_pay),
                root.findViewById(R.id.tv_photo_watermark),
                root.findViewById(R.id.tv_video_watermark),
                root.findViewById(R.id.tv_benefit_collage),
                root.findViewById(R.id.tv_custom_style),
                root.findViewById(R.id.sub_price_new),
                root.findViewById(R.id.sub_price_new_unit),
                root.findViewById(R.id.tv_original_price_new),
                root.findViewById(R.id.tv_timer_hour),
                root.findViewById(R.id.tv_timer_min),
                root.findViewById(R.id.tv_timer_sec));
    }
}
