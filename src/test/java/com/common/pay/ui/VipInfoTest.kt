/*
 * Tests the VIP info page, which reads the user saved in CountdownPrefs and the entries of
 * PaySdk.paidSubscriptions; @After clears both. A VIP user with a renewing subscription sees name
 * and expiry date and is sent to SubRenewalManagerActivity, while a non-VIP user sees the not-VIP
 * text and gets a toast when asking to manage renewal.
 */
package com.common.pay.ui

import android.os.Looper
import android.widget.TextView
import com.common.pay.R
import com.common.pay.sub.SubRenewalManagerActivity
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.CountdownPrefs
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class VipInfoTest {

    @After
    fun unpaid() {
        PaySdk.paidSubscriptions.clear()
        CountdownPrefs.saveUser(null)
    }

    private fun open() = Robolectric.buildActivity(PayVipUserInfoActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun paidUserSeesExpiryAndReachesRenewalManagement() {
        // Parsed in the JVM's default time zone; the page shows only the date part, so 12:00 on
        // that day reads as 2031-05-06.
        val expiry = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2031-05-06 12:00")!!.time
        CountdownPrefs.saveUser(User(nickName = "会员甲", isVip = true, vipExpireTimeTimestamp = expiry))
        // a renewing Alipay subscription, set here for the test only
        PaySdk.paidSubscriptions[1] = SubscribeInfo(1, "1990", expiry.toString(), "1")
        val page = open()
        assertEquals("会员甲", page.findViewById<TextView>(R.id.vipInfoName).text.toString())
        assertEquals("2031-05-06 到期", page.findViewById<TextView>(R.id.vipInfoExpireDate).text.toString())

        page.findViewById<TextView>(R.id.vipInfoTvRenewalManager).performClick()
        // With a renewing subscription the tap launches SubRenewalManagerActivity instead of
        // showing a toast.
        assertEquals(SubRenewalManagerActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun unpaidUserIsToldThereIsNothingToManage() {
        CountdownPrefs.saveUser(User(nickName = "游客甲"))
        val page = open()
        assertEquals(page.getString(R.string.ddjl_pay_str_not_vip), page.findViewById<TextView>(R.id.vipInfoExpireDate).text.toString())
        page.findViewById<TextView>(R.id.vipInfoTvRenewalManager).performClick()
        // Without a VIP user the same tap only shows the no-subscription toast.
        assertEquals(page.getString(R.string.ddjl_str_pay_no_sub_manager), ShadowToast.getTextOfLatestToast())
    }
}
