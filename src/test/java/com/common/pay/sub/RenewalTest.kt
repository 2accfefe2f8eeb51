/*
 * Opens the renewal management pages against PaySdk.paidSubscriptions, which each test fills or
 * replaces with a HashMap subclass before building the activity. Most tests build the activity,
 * let idle() advance the main looper three seconds for its work to settle, read TextViews by id,
 * and cancel through cancelThroughDialog, which taps the manager text and then the dialog's
 * confirm button. The failure tests throw IOException from the map's get or put and use
 * uncaughtDuring to collect what reaches the thread's crash handler, expecting nothing.
 */
package com.common.pay.sub

import android.os.Looper
import android.widget.TextView
import com.base.subscribe.R
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RenewalTest {

    @After
    fun unpaid() {
        // A fresh empty map after every test, so a throwing subclass swapped in by one test does
        // not carry into the next.
        PaySdk.paidSubscriptions = mutableMapOf()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun text(page: android.app.Activity, id: Int) = page.findViewById<TextView>(id).text.toString()

    @Test
    fun renewingSubscriptionShowsAndCancels() {
        // a renewing Huawei subscription, set here for the test only
        PaySdk.paidSubscriptions[5] = SubscribeInfo(1, "1990", "1900000000000", "5")
        val page = Robolectric.buildActivity(SubRenewalManagerActivity::class.java).setup().get()
        idle()
        // The stored "1990" is expected on screen as ¥19.9, so the value is read in hundredths.
        assertEquals("¥19.9", text(page, R.id.renewal_price))
        assertEquals("华为支付", text(page, R.id.renewal_pay_channel))
        assertEquals("取消自动续费", text(page, R.id.tv_renewal_manager))

        cancelThroughDialog(page)
        // Confirming the cancel sets the entry's renewalStatus from 1 to 0, and the manager and
        // channel texts change with it.
        assertEquals(0, PaySdk.paidSubscriptions[5]!!.renewalStatus)
        assertEquals("关闭", text(page, R.id.tv_renewal_manager))
        assertEquals("未开通自动续费", text(page, R.id.renewal_pay_channel))
    }

    @Test
    fun withoutRenewalTheCancelIsNotOffered() {
        val page = Robolectric.buildActivity(SubRenewalManagerActivity::class.java).setup().get()
        idle()
        // With an empty map no subscription renews, so tapping the manager text must not open the
        // confirm dialog.
        page.findViewById<TextView>(R.id.tv_renewal_manager).performClick()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun managerTabQueriesTheChannelsAndCancels() {
        PaySdk.paidSubscriptions[1] = SubscribeInfo(1, "3000", "1900000000000", "1")
        val page = Robolectric.buildActivity(RenewalManagerActivity::class.java).setup().get()
        idle()
        assertEquals("支付宝", text(page, R.id.renewal_pay_channel))
        cancelThroughDialog(page)
        assertEquals("关闭", text(page, R.id.tv_renewal_manager))
    }

    @Test
    fun aFailingChannelQueryDoesNotCrash() {
        // the Honor channel's query fails, as on a network failure
        PaySdk.paidSubscriptions = object : HashMap<Int, SubscribeInfo>() {
            // Only the lookup of key 7 throws, so every other key still reads normally; setup and
            // idle run inside uncaughtDuring so a crash handed to the handler is counted.
            override fun get(key: Int): SubscribeInfo? = if (key == 7) throw IOException("network down") else super.get(key)
        }
        val crashes = uncaughtDuring {
            Robolectric.buildActivity(SubRenewalManagerActivity::class.java).setup()
            idle()
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aFailingCancelShowsNoLastingLoadingNorCrashes() {
        // a renewing subscription whose cancel request fails, as on a network failure
        PaySdk.paidSubscriptions = object : HashMap<Int, SubscribeInfo>(mapOf(5 to SubscribeInfo(1, "1990", "1900000000000", "5"))) {
            // Every put throws, so the cancel cannot store its new status; the page must still
            // close its dialogs and keep the manager text unchanged.
            override fun put(key: Int, value: SubscribeInfo): SubscribeInfo? = throw IOException("network down")
        }
        val page = Robolectric.buildActivity(SubRenewalManagerActivity::class.java).setup().get()
        idle()
        val crashes = uncaughtDuring { cancelThroughDialog(page) }
        // the cancel dialog is the last one: no loading was left on screen
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("取消自动续费", text(page, R.id.tv_renewal_manager))
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** What reaches the main thread's crash handler while block runs. */
    private fun uncaughtDuring(block: () -> Unit): List<Throwable> {
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val caught = mutableListOf<Throwable>()
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> caught += e }
        try {
            block()
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        return caught
    }

    private fun cancelThroughDialog(page: android.app.Activity) {
        page.findViewById<TextView>(R.id.tv_renewal_manager).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.confirm).performClick()
        idle()
    }
}
