/*
 * Checks SingleProductActivity's delayed close and its subscribe button, and how
 * MultProductActivity handles recreation and VIP users. Both pages rely on
 * ReportGlobals.application, which each test sets first, and the main looper's clock is moved by
 * hand for timed UI.
 */
package com.base.subscribe.module.product

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.oblano.init.ReportGlobals
import com.base.subscribe.UserManager
import com.tools.pay.entity.User
import com.base.subscribe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SingleProductTest {

    @Test
    fun closeShowsAfterThreeSecondsAndOnlyThenBackLeaves() {
        // what the report SDK's start sets up
        ReportGlobals.application = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SingleProductActivity::class.java)
            .putExtra("source", "test")
        val page = Robolectric.buildActivity(SingleProductActivity::class.java, intent).setup().get()
        // After 1.1 s the timer reads "2", one step down from three. While it counts,
        // onBackPressed does not finish the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val timer = page.findViewById<TextView>(R.id.vipSingleTvCloseTimer)
        assertEquals("2", timer.text.toString())
        page.onBackPressed()
        assertFalse(page.isFinishing)

        // Two more seconds bring the total to 3.1 s. By then the timer is hidden and the close
        // icon is shown, and only now does back finish the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, timer.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.vipSingleIvClose).visibility)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun subscribeOnAProductWithoutAPriceWindowStartsThePayment() {
        ReportGlobals.application = org.robolectric.RuntimeEnvironment.getApplication()
        // This page is started without a "source" extra.
        val page = Robolectric.buildActivity(SingleProductActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the catalogue's first product, the one-off, has external data without an interval
        page.findViewById<View>(R.id.vipBtSubscribe).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the billing stand-in answers the payment with its failure
        assertEquals(page.getString(com.common.pay.R.string.ddjl_b_v_f), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun multiTierPageKeepsOneFragmentWhenRecreated() {
        val page = Robolectric.buildActivity(MultProductActivity::class.java).setup()
        // as after a screen rotation
        page.recreate()
        assertEquals(1, page.get().supportFragmentManager.fragments.size)
    }

    @Test
    fun multiTierPageShowsFeaturesToAVipAndProductsToOthers() {
        val others = Robolectric.buildActivity(MultProductActivity::class.java).setup().get()
        assertTrue(others.supportFragmentManager.findFragmentById(R.id.fragment_container) is phonelogin.listener.ProductListFragment)
        // A cached VIP user switches the container to SubFeatureFragment. The finally block clears
        // the user so later tests see a non-VIP user.
        UserManager.updateUserInfo(User(isVip = true))
        try {
            val vip = Robolectric.buildActivity(MultProductActivity::class.java).setup().get()
            assertTrue(vip.supportFragmentManager.findFragmentById(R.id.fragment_container) is SubFeatureFragment)
        } finally {
            UserManager.updateUserInfo(null)
        }
    }
}
