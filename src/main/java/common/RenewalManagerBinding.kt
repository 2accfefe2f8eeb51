/*
 * Inflates activity_renewal_manager and binds its views by id into non-null fields; getRoot
 * returns the LinearLayout root.
 */
package common

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.base.subscribe.R

/**
 * The renewal manager page: user row, the two tabs and their pager.
 */
class RenewalManagerBinding(
    private val rootView: LinearLayout,
    val backButton: View,
    val avatar: ImageView,
    val nickname: TextView,
    val ivSubVipTag: ImageView,
    val vipState: TextView,
    val renewalGroup: RadioGroup,
    val viewPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): RenewalManagerBinding {
            // The root is not attached to a parent; the cast fails if the layout's root is not a
            // LinearLayout.
            val root = inflater.inflate(R.layout.activity_renewal_manager, null, false) as LinearLayout
            // Ids map by position: renewal_vip_badge to ivSubVipTag, renewal_expire_date to
            // vipState, rgRenewalPage to renewalGroup. A missing id yields null, which the
            // non-null parameters reject at once.
            return RenewalManagerBinding(
                root, root.findViewById(R.id.back), root.findViewById(R.id.renewal_avatar),
                root.findViewById(R.id.renewal_nick_name), root.findViewById(R.id.renewal_vip_badge),
                root.findViewById(R.id.renewal_expire_date), root.findViewById(R.id.rgRenewalPage),
                root.findViewById(R.id.renewal_view_pager),
            )
        }
    }
}
