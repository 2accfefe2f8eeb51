/*
 * Feeds a fixed fragment list to a ViewPager2: the page count is the list's size, and page n shows
 * fragments[n].
 */
package common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The renewal manager's tabs, in list order.
 */
class RenewalPagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
