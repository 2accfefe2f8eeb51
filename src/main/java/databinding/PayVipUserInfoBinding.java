/*
 * Holds the VIP info page's root and ten child views as fields, so the page can set the expiry,
 * profile, feature list, review pager and indicator without repeated lookups. There is no inflate
 * method. The caller finds each view, passes it to the public constructor, and uses getRoot as the
 * content view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import com.lib.banner.indictor.BannerIndicator;

/**
 * The VIP info page: expiry, avatar, name, logo, features, reviews and the renewal link. PayVipUserInfoActivity looks its children up and builds it.
 */
public final class PayVipUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView expireDate;
    @NonNull
    public final BannerIndicator vipInfoGoodIndicator;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ShapeableImageView header;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final ImageView topBg;
    @NonNull
    public final AppCompatTextView name;
    /**
     * A RecyclerView shows nothing until the caller sets an adapter and a layout manager on it.
     */
    @NonNull
    public final RecyclerView features;
    @NonNull
    public final TextView renewal;
    @NonNull
    public final ViewPager2 vp2Good;

    /**
     * Arguments are positional in the declared field order. Same-typed views such as back and
     * topBg, both ImageView, can be swapped without any compile error.
     */
    public PayVipUserInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView expireDate, @NonNull BannerIndicator vipInfoGoodIndicator,
            @NonNull ImageView back, @NonNull ShapeableImageView header,
            @NonNull AppCompatImageView logo, @NonNull ImageView topBg,
            @NonNull AppCompatTextView name, @NonNull RecyclerView features,
            @NonNull TextView renewal, @NonNull ViewPager2 vp2Good) {
        this.rootView = rootView;
        this.expireDate = expireDate;
        this.vipInfoGoodIndicator = vipInfoGoodIndicator;
        this.back = back;
        this.header = header;
        this.logo = logo;
        this.topBg = topBg;
        this.name = name;
        this.features = features;
        this.renewal = renewal;
        this.vp2Good = vp2Good;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
