/*
 * Holds the views of a paged layout: a ConstraintLayout root with a title, a count text, a close
 * button, a divider and a ViewPager2. The constructor only stores the six views. Any link between
 * viewPager and the texts, and the pager's adapter, are set up by the caller, since nothing here
 * connects them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.product.base.ui.FontTextView;

/**
 * 带 ViewPager 页面的布局。
 */
public final class PagerBinding implements ViewBinding {
    /** 根容器。 */
    @NonNull
    public final ConstraintLayout rootView;

    /** 标题。 */
    @NonNull
    public final FontTextView titleText;

    /** 页码文本。 */
    @NonNull
    public final FontTextView countText;

    /** 关闭按钮。 */
    @NonNull
    public final AppCompatImageView closeButton;

    /** 分割线。 */
    @NonNull
    public final View dividerView;

    /** 分页内容。 */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * titleText and countText are both FontTextView, so the compiler does not check their order,
     * which is title first.
     */
    public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView titleText,
            @NonNull FontTextView countText, @NonNull AppCompatImageView closeButton,
            @NonNull View dividerView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.countText = countText;
        this.closeButton = closeButton;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
