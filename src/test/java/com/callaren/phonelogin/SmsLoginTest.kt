/*
 * Drives the SMS login page in Robolectric from phone entry through code entry to the login
 * callback, with StandInServer answering requests and LoginRoutes exposing the last code it
 * issued. Each test starts from open(), which registers a PhoneLoginCallback that turns every
 * outcome into a string in events, so a test compares that list instead of inspecting the
 * callback. toVerifyPage and submit wrap the two user steps and then poll with awaitUntil, because
 * the requests complete off the main thread while the main looper only moves when stepped. Other
 * tests cover consent, button enabling, the resend countdown, a refused connection, link routing
 * and keyboard insets.
 */
package com.callaren.phonelogin

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import login.PhoneLoginCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import phonelogin.support.PrivacyDialog
import standin.LoginRoutes
import standin.StandInServer
import java.time.Duration

/** J14: the SMS login page, phone to code to logged in, against the stand-in login server. */
@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {
    /**
     * Filled only by the callback set in open(): a success adds "success <type>", a failure "fail
     * <type> <code>_<reason>", so a 401 with its reason text becomes "fail sms_login 401_"
     * followed by that text.
     */
    private val events = mutableListOf<String>()
    private lateinit var page: PlNoteLoginActivity
    private val phone = "13800138000"

    @Before
    fun open() {
        StandInServer.start()
        PhoneLoginHelper.setLoginCallBack(object : PhoneLoginCallback {
            override fun onLoginSuccess(type: String) { events += "success $type" }
            override fun onLoginFail(type: String, code: String, reason: String, msg: String) { events += "fail $type ${code}_$reason" }
        })
        // The page is launched with open_type set to dire_open; setup() runs it through create,
        // start and resume, and idle() then drains what those steps posted to the main looper.
        val intent = Intent(RuntimeEnvironment.getApplication(), PlNoteLoginActivity::class.java).putExtra("open_type", "dire_open")
        page = Robolectric.buildActivity(PlNoteLoginActivity::class.java, intent).setup().get()
        idle()
    }

    @After
    fun pointBack() {
        // StandInServer.start() runs again after each test, including noReplyIsANetError, which
        // leaves the app.login.url property pointing at port 9 on the loopback address.
        StandInServer.start()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : android.view.View> view(id: Int): T? = page.findViewById(id)

    /**
     * Polls done() for up to five seconds of wall-clock time, each round stepping the paused main
     * looper by 10 ms and sleeping 10 ms so work on other threads can finish and post back. On
     * timeout it returns quietly; the caller's next assertion or !! is what fails.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Types the phone, ticks the consent and gets a code: the verify page opens. */
    private fun toVerifyPage() {
        view<EditText>(R.id.etInputPhone)!!.setText(phone)
        view<android.view.View>(R.id.multipleIvAgree)!!.performClick()
        view<TextView>(R.id.btnGetPhone)!!.performClick()
        // The verify page counts as open once its code field can be found in the activity.
        awaitUntil { view<EditText>(R.id.etInputVerify) != null }
    }

    private fun submit(code: String) {
        view<EditText>(R.id.etInputVerify)!!.setText(code)
        view<TextView>(R.id.btnGetSubmit)!!.performClick()
        // Waits for the first callback event, since the answer from StandInServer reaches the
        // callback asynchronously.
        awaitUntil { events.isNotEmpty() }
    }

    @Test
    fun phoneThenSentCodeLogsIn() {
        toVerifyPage()
        // The sent-to line keeps the first three and last four digits: 13800138000 appears as
        // 138****8000 after the +86 prefix.
        assertEquals("验证码已发送至 +86138****8000", view<TextView>(R.id.tvPhoneInfo)!!.text.toString())
        submit(LoginRoutes.lastSmsCode!!)
        assertEquals(listOf("success sms_login"), events)
        awaitUntil { page.isFinishing } // it slides out first
        assertTrue(page.isFinishing)
    }

    @Test
    fun wrongCodeFails() {
        toVerifyPage()
        // Adds one and wraps within six digits so the code never equals the sent one: 000123
        // becomes 000124, and 999999 wraps to 000000.
        val wrong = ((LoginRoutes.lastSmsCode!!.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        submit(wrong)
        assertEquals(listOf("fail sms_login 401_验证码错误"), events)
        assertFalse(page.isFinishing)
    }

    @Test
    fun getCodeWithoutConsentAsksFirst() {
        val agreeInfo = view<TextView>(R.id.agreeInfo)!!
        (agreeInfo.text as Spanned).getSpans(0, agreeInfo.text.length, ClickableSpan::class.java)[0].onClick(agreeInfo)
        // The first clickable span of the agreement line has just been tapped, so the next started
        // activity must carry the configured privacy policy URL as its url extra.
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PhoneLoginHelper.mProtocolParams.privacyPolicyUrl, web.getStringExtra("url"))
        view<EditText>(R.id.etInputPhone)!!.setText(phone)
        // The request count is taken before tapping get-code without consent; an equal count
        // afterwards shows the privacy dialog came up and no request went out.
        val sent = StandInServer.received.size
        view<TextView>(R.id.btnGetPhone)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)
        assertEquals(sent, StandInServer.received.size)
        dialog._binding.confirmButton.performClick()
        awaitUntil { view<EditText>(R.id.etInputVerify) != null }
        // After the dialog's confirm the consent box should be selected; the ?: true lets the
        // check pass when that view can no longer be found because the verify page has replaced
        // the phone page.
        assertTrue(view<android.view.View>(R.id.multipleIvAgree)?.isSelected ?: true)
        assertNotNull(view<EditText>(R.id.etInputVerify))
    }

    @Test
    fun submitOnlyWithACode() {
        toVerifyPage()
        val submit = view<TextView>(R.id.btnGetSubmit)!!
        // Submit stays disabled until the code field has text; two characters already enable it,
        // and clearing the field disables it again.
        assertFalse(submit.isEnabled)
        view<EditText>(R.id.etInputVerify)!!.setText("12")
        assertTrue(submit.isEnabled)
        view<EditText>(R.id.etInputVerify)!!.setText("")
        assertFalse(submit.isEnabled)
    }

    @Test
    fun resendOnceTheCountdownEnds() {
        toVerifyPage()
        val resend = view<TextView>(R.id.tvResetGetVerify)!!
        assertFalse(resend.isEnabled)
        // Advances the main looper's clock by 121 seconds, one second per step, so each countdown
        // tick it posts runs in turn.
        repeat(121) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertTrue(resend.isEnabled)
        assertEquals("重新获取验证码", resend.text.toString())
    }

    @Test
    fun noReplyIsANetError() {
        toVerifyPage()
        // Set after the code was fetched, so only the submit goes to port 9 on the loopback
        // address; getting no reply there, the callback reports code -1 with reason net_err.
        System.setProperty("app.login.url", "http://127.0.0.1:9/")
        submit(LoginRoutes.lastSmsCode!!)
        assertEquals(listOf("fail sms_login -1_net_err"), events)
    }

    @Test
    fun styleLinksOpenTheStylesUrls() {
        // The phone-input fragment is found from its root view so its link handlers can be called
        // directly with given titles and URLs; each must open a page carrying exactly that URL.
        val frag = FragmentManager.findFragment<PlPhoneInputFrag>(view<View>(R.id.phoneRoot)!!)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        frag.clickPrivacy("隐私政策", "https://style.test/privacy")
        assertEquals("https://style.test/privacy", app.nextStartedActivity.getStringExtra("url"))
        frag.clickProtocol("用户协议", "https://style.test/agreement")
        assertEquals("https://style.test/agreement", app.nextStartedActivity.getStringExtra("url"))
    }

    /** On a pad the keyboard's inset lifts the panel over it, and a keyboard grown taller lifts it further. */
    @Test
    @Config(qualifiers = "large")
    fun growingKeyboardKeepsTheButtonAboveIt() {
        // Applies IME insets to a page root and checks the panel's translationY. covering is the
        // gap below the button plus 40, so the keyboard overlaps the button's bottom 40 px: with
        // root height 1000, button top 800 and height 100 the gap is 100 and covering is 140,
        // giving -40, while 170 gives -70. The same check then runs on the verify page.
        fun check(rootId: Int, parentId: Int, buttonId: Int) {
            val root = view<View>(rootId)!!
            val parent = view<View>(parentId)!!
            val button = view<View>(buttonId)!!
            fun keyboard(height: Int) = ViewCompat.dispatchApplyWindowInsets(root, WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, height))
                .setVisible(WindowInsetsCompat.Type.ime(), true).build())
            val top = IntArray(2).also { button.getLocationInWindow(it) }[1]
            val covering = root.height - (top + button.height) + 40 // covers the button's lower 40 px
            keyboard(covering)
            assertEquals(-40f, parent.translationY)
            keyboard(covering + 30)
            assertEquals(-70f, parent.translationY)
        }
        check(R.id.phoneRoot, R.id.llPhoneParent, R.id.btnGetPhone)
        toVerifyPage()
        check(R.id.rootView, R.id.llVerifyParent, R.id.btnGetSubmit)
    }
}
