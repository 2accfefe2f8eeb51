/*
 * Tests the team feature's screens under Robolectric: the intro, purchase, join-by-code, my team,
 * invite and team settings pages. Before each test, StandInServer is started, TeamRoutes is reset,
 * PaySdk is logged out and NetworkUtils.connectivityManager is cleared, so no login or network
 * state carries over between tests. Server answers arrive off the main thread, so waitUntil
 * advances the main looper's clock in 100 ms steps until a condition holds. Some tests call the
 * page's result lambdas directly with built ApiResult values instead of going through the server.
 */
package com.brarevo.zallevan.team

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import belnotor.LoadProductsLambda
import belnotor.UpdateUserInfoLambda
import com.brarevo.zallevan.R
import com.brarevo.zallevan.network.entity.TeamUserInfo
import com.brarevo.zallevan.team.invite.InviteActivity
import com.brarevo.zallevan.team.mine.MyTeamActivity
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk
import kotlinx.coroutines.runBlocking
import network.ApiResult
import network.NetworkException
import network.NetworkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import standin.TeamRoutes
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TeamTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        StandInServer.start()
        TeamRoutes.reset()
        PaySdk.logout()
        // Clearing this static value keeps a connectivity setting from one test out of the next.
        NetworkUtils.connectivityManager = null
    }

    /** Lets the main looper (and its clock) run until the condition holds; the server answers off it. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            // idleFor, unlike idle, moves the looper's clock forward, so delayed posts such as
            // toasts and timeouts also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // what names the missing condition in the failure message.
        assertTrue(what, condition())
    }

    private fun purchasePage() = Robolectric.buildActivity(BelnoTorActivity::class.java).setup().get()

    private fun BelnoTorActivity.skuTexts() =
        (0 until binding.skuContainer.childCount).map { (binding.skuContainer.getChildAt(it) as TextView).text.toString() }

    @Test
    fun introExperienceNowTakesLoggedInUserToPurchasePage() {
        // A logged-in user goes straight to the purchase page without any network or login step.
        PaySdk.onLoginSuccess()
        val intro = Robolectric.buildActivity(TeamIntroActivity::class.java).setup().get()
        intro.findViewById<TextView>(R.id.action_text).performClick()
        assertEquals(BelnoTorActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun introWithoutNetworkOnlyTellsSo() {
        // No network capability is set here, unlike the next test, and the user is not logged in,
        // so the action only shows a toast and starts nothing.
        val intro = Robolectric.buildActivity(TeamIntroActivity::class.java).setup().get()
        intro.findViewById<TextView>(R.id.action_text).performClick()
        assertEquals(intro.getString(R.string.ddjl_l_p_f), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun introLoginRoutesByTheTeamServersAnswer() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the INTERNET capability, so the intro treats the device as
        // online and starts the phone login.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val intro = Robolectric.buildActivity(TeamIntroActivity::class.java).setup().get()
        intro.findViewById<TextView>(R.id.action_text).performClick()
        // the one-key login succeeds for a user the team server knows without a team
        PhoneLoginHelper.mPlCallback!!.onLoginSuccess("one_key_login")
        // After login, the intro asks the team server about the user, and it finishes once it has
        // chosen where to go.
        waitUntil("routed") { intro.isFinishing }
        assertTrue(PaySdk.isLogin())
        assertEquals(BelnoTorActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun joinByCodeReachesMyTeam() {
        val page = purchasePage()
        // The page first shows the product list the team server returns.
        waitUntil("server's products") { page.skuTexts() == listOf("团队年卡 ￥398") }
        page.binding.joinTeamBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val code = dialog.findViewById<EditText>(R.id.team_code_input)

        // An unknown code gets the server's refusal as a toast, and no activity starts.
        code.setText("NOPE")
        dialog.findViewById<TextView>(R.id.join_button).performClick()
        waitUntil("refused") { ShadowToast.getTextOfLatestToast() == "团队码不存在" }
        assertNull(shadowOf(app).nextStartedActivity)

        // A known code joins the team, finishes the purchase page and opens My Team.
        code.setText("GC2024")
        dialog.findViewById<TextView>(R.id.join_button).performClick()
        waitUntil("my team opened") { page.isFinishing }
        assertEquals(MyTeamActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        val myTeam = Robolectric.buildActivity(MyTeamActivity::class.java).setup().get()
        // My Team loads the team from the server and shows its name and its code through the
        // team_code format string.
        waitUntil("team shown") { myTeam.binding.teamNameText.text.toString() == "工程一队" }
        assertEquals(myTeam.getString(R.string.team_code, "GC2024"), myTeam.binding.teamCodeText.text.toString())
    }

    @Test
    fun blankCodeSendsNothing() {
        val page = purchasePage()
        waitUntil("loaded") { page.skuTexts().isNotEmpty() }
        // Counts the requests already received, so any request from the join click would raise the
        // number.
        val before = StandInServer.received.size
        page.binding.joinTeamBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // A code of spaces only counts as blank, so the join click sends nothing to the server.
        dialog.findViewById<EditText>(R.id.team_code_input).setText("  ")
        dialog.findViewById<TextView>(R.id.join_button).performClick()
        // One second of looper time lets any request that had been queued go out before the count
        // is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(before, StandInServer.received.size)
    }

    @Test
    fun teamVipExpiryText() {
        val page = purchasePage()
        fun expiry(time: Long): String {
            // Only the expiry time changes between calls; the other fields stay fixed.
            val info = TeamUserInfo(TeamUserInfo.UserInfo("a", time, null), null)
            // The lambda is a suspend function, so runBlocking calls it and waits for it to finish
            // updating the binding.
            runBlocking { UpdateUserInfoLambda(page)(ApiResult.Success(info)) }
            return page.binding.vipExpireText.text.toString()
        }
        // An expiry of -1 and an expiry of 0 each map to their own fixed text; any other value is
        // shown as a yyyy/MM/dd date in the default time zone.
        assertEquals(page.getString(R.string.ddjl_app_a_j_t), expiry(-1))
        assertEquals(page.getString(R.string.ddjl_app_n_j_t), expiry(0))
        val time = 1_900_000_000_000L
        assertEquals(page.getString(R.string.app_t_v_t, SimpleDateFormat("yyyy/MM/dd").format(Date(time))), expiry(time))
    }

    @Test
    fun failedProductRequestFallsBackToLocalTeamSku() {
        val page = purchasePage()
        // A failed product request makes the page fall back to a local team product.
        runBlocking { LoadProductsLambda(page)(ApiResult.Failure(NetworkException(IOException("down")))) }
        // The localized team_buy_title is swapped for a fixed word, so the check does not depend
        // on the device language.
        assertEquals(listOf("团队会员 ￥398"), page.skuTexts().map { it.replace(page.getString(R.string.team_buy_title), "团队会员") })
        // The fallback product is selected at once, so a purchase can go ahead without a tap.
        assertTrue(page.binding.skuContainer.getChildAt(0).isSelected)
    }

    @Test
    fun inviteCopiesTheCodeAndTeamSettingsKeepTheirOptions() {
        val intent = android.content.Intent(app, InviteActivity::class.java).putExtra(InviteActivity.EXTRA_CODE, "GC2024")
        // Tapping the team code copies it to the clipboard as plain text.
        Robolectric.buildActivity(InviteActivity::class.java, intent).setup().get().binding.tvTeamCode.performClick()
        assertEquals("GC2024", app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        val settings = Robolectric.buildActivity(TeamSetting::class.java).setup().get()
        // A new settings page starts with the first option checked.
        assertEquals(true to false, settings.binding.radioOne.isChecked to settings.binding.radioTwo.isChecked)
        settings.binding.radioOne.performClick()
        settings.binding.radioTwo.performClick()
        // A second instance shows the second option checked, so the choice was saved and not only
        // held in the first page's views.
        val reopened = Robolectric.buildActivity(TeamSetting::class.java).setup().get()
        assertEquals(false to true, reopened.binding.radioOne.isChecked to reopened.binding.radioTwo.isChecked)
    }
}
