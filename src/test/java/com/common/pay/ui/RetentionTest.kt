/*
 * Tests the retention page under the two pay plans, chosen through SkuHelper.currentPlan, with
 * products held per page key in SkuDataHolder; @After restores PLAN_ONE and empties page2 so this
 * global state does not carry over. One test checks that the plan-two countdown survives closing
 * and reopening the page through CountdownPrefs, the other that an empty product list closes the
 * page at once.
 */
package com.common.pay.ui

import android.os.Looper
import android.widget.TextView
import app.pay.SkuHelper
import com.base.subscribe.PaySdkManager
import com.base.subscribe.manager.SkuDataHolder
import com.common.pay.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import plan.PayPlan
import prefs.CountdownPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RetentionTest {

    @After
    fun reset() {
        SkuHelper.currentPlan = PayPlan.PLAN_ONE
        SkuDataHolder.setMultiProductList("page2", emptyList())
    }

    private fun open() = Robolectric.buildActivity(SubRetentionActivity::class.java).setup()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun planTwoCountdownGoesOnAfterReopening() {
        SkuHelper.currentPlan = PayPlan.PLAN_TWO
        // the billing's Alipay products for the page, as the launch loads them
        runBlocking { PaySdkManager.preLoadProduct("page2", listOf(1)) }
        val first = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        first.pause().stop().destroy()
        val left = CountdownPrefs.getPreferences(RuntimeEnvironment.getApplication()).getLong(CountdownPrefs.keyRemaining, 0)
        // After 65 seconds the destroyed page must have saved a remaining time between 530 000 and
        // 536 000 ms; the default 0 means nothing was saved. 535 000 ms is 8 min 55 s, so the
        // reopened dialog tagged retain_plan2 shows 08 in its minute field.
        assertTrue("saved $left", left in 530_000L..536_000L)

        val second = open().get()
        val dialog = second.supportFragmentManager.findFragmentByTag("retain_plan2")!!
        assertEquals("08", dialog.requireView().findViewById<TextView>(R.id.tv_timer_min).text.toString())
    }

    @Test
    fun noProductsFinishesThePage() {
        SkuHelper.currentPlan = PayPlan.PLAN_ONE
        SkuDataHolder.setMultiProductList("page1", emptyList())
        // Under PLAN_ONE the page reads the page1 list, which is empty here, so it finishes during
        // setup.
        assertTrue(open().get().isFinishing)
    }
}
