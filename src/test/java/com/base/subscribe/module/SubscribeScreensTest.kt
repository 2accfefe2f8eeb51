/*
 * Checks two subscribe screens under Robolectric. ALiLoginActivity must show an agreement dialog
 * before signing in, and MemberNoticeActivity must show its notice within the window and close on
 * back.
 */
package com.base.subscribe.module

import android.os.Looper
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.notice.MemberNoticeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SubscribeScreensTest {

    @Test
    fun alipayLoginAsksForTheAgreementFirstThenSignsInAndCloses() {
        val page = Robolectric.buildActivity(ALiLoginActivity::class.java).setup().get()
        // Tapping login before agreeing only opens the dialog, and the page stays open.
        page.findViewById<android.view.View>(R.id.fl_ali_login).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(page.isFinishing)

        // Agreeing in the dialog selects the checkbox, signs the user in and finishes the page
        // once the looper has run.
        dialog.findViewById<android.view.View>(R.id.tv_agree_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.binding.agreeCheckBox.isSelected)
        assertTrue(UserManager.isLogin())
        assertTrue(page.isFinishing)
    }

    @Test
    fun memberNoticeBackLeaves() {
        val page = Robolectric.buildActivity(MemberNoticeActivity::class.java).setup().get()
        val notice = arrayListOf<android.view.View>()
        page.window.decorView.findViewsWithText(notice, page.getString(R.string.str_member_notice_content), android.view.View.FIND_VIEWS_WITH_TEXT)
        // single() needs exactly one view with the notice text. Its window y position must lie
        // within the decor view's height, which means it is laid out on screen.
        val top = IntArray(2).also { notice.single().getLocationInWindow(it) }[1]
        assertTrue("notice at $top", top in 0 until page.window.decorView.height)
        page.findViewById<android.view.View>(R.id.back).performClick()
        assertTrue(page.isFinishing)
    }
}
