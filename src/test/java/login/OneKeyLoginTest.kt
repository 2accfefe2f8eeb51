package login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.AuthPageActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phonelogin.support.AuthUiEventListener
import phonelogin.support.LoginConfig
import standin.StandInServer
import java.time.Duration

/** J13: the one-key auth page of the number-auth stand-in against the stand-in login server. */
@RunWith(RobolectricTestRunner::class)
class OneKeyLoginTest {
    private val events = mutableListOf<String>()
    private lateinit var host: Activity

    @Before
    fun start() {
        StandInServer.start()
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PhoneLoginHelper.setLoginCallBack(object : PhoneLoginCallback {
            override fun onLoginSuccess(type: String) { events += "success $type" }
            override fun onErrorEvent(type: String, code: String, reason: String, msg: String) { events += "fail $type $code" }
            override fun reportCancel(type: String) { events += "cancel $type" }
            override fun onOneKeyLoginClick() { events += "page shown" }
        })
    }

    private fun openAuthPage(): AuthPageActivity {
        PhoneLoginHelper.startOneKeyLogin(host)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(AuthPageActivity::class.java, intent).setup().get()
    }

    private fun tap(activity: Activity, text: String) = find(activity.window.decorView, text)!!.performClick()

    private fun find(view: View, text: String): View? = when {
        (view as? TextView)?.text?.toString() == text || view.contentDescription == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun logInSucceedsAndClosesThePage() {
        val page = openAuthPage()
        tap(page, "本机号码一键登录")
        awaitUntil { page.isFinishing }
        assertEquals(listOf("page shown", "success one_key_login"), events)
        assertTrue(StandInServer.received.any { it.path == "/login/onekey" })
    }

    @Test
    fun cancelOnlyReports() {
        val page = openAuthPage()
        tap(page, "取消")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertEquals(listOf("page shown", "cancel one_key_login"), events)
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun refusedTokenOpensSmsLogin() {
        openAuthPage()
        // the token as the auth SDK hands it, but not one the gateway issued
        LoginTokenListener(host).onTokenSuccess("""{"code":"600000","token":"forged"}""")
        var next = shadowOf(host).nextStartedActivity
        awaitUntil { next = next ?: shadowOf(host).nextStartedActivity; next != null }
        assertEquals(PlNoteLoginActivity::class.java.name, next!!.component!!.className)
        assertEquals(listOf("page shown", "fail one_key_login 401"), events)
    }

    @Test
    fun smsEntryThenCloseLoginPageClosesBoth() {
        val page = openAuthPage()
        tap(page, "短信登录")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals("dire_open", intent.getStringExtra("open_type"))
        val sms = Robolectric.buildActivity(PlNoteLoginActivity::class.java, intent).setup().get()
        PhoneLoginHelper.closeLoginPage()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(page.isFinishing)
        assertTrue(sms.isFinishing)
    }

    @Test
    fun authPageEventsWithoutDetails() {
        val config = LoginConfig(PhoneNumberAuthHelper.getInstance(host, null), host, false, false, false, false, false)
        val listener = AuthUiEventListener(config)
        listener.onClick("700002", host, "") // the login button
        PhoneLoginHelper.setOneKeyPrivacyState(true)
        listener.onClick("700003", host, "")
        assertFalse(PhoneLoginHelper.getOneKeyPrivacyState())
        listener.onClick("700004", host, "")
        val web = shadowOf(host).nextStartedActivity
        assertEquals("" to "", web.getStringExtra("url") to web.getStringExtra("title"))
    }
}
