/*
 * Drives the launcher activity under Robolectric through first start, consent, later starts, the
 * timed fallback and process checks, and checks which activities get started. Each test clears the
 * location store's singleton through reflection and starts StandInServer before launching. Loading
 * runs off the main thread, so awaitFinish pumps the main looper against a real-time deadline
 * until the launcher finishes. startedActivities then drains the record of started activities, so
 * a later call sees only activities started after the earlier one.
 */
package com.brarevo.zallevan

import analytics.EventTracker
import app.pay.SkuHelper
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import plan.PayPlan
import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.base.subscribe.module.web.WebClientActivity
import com.common.pay.ui.SubMultiProductsActivity
import com.zallevan.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import store.LocationStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshStore() {
        // the store is a process singleton: a new test is a new process
        LocationStore::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, null)
        // the start reports to the stand-in server, not to the code's host
        StandInServer.start()
    }

    /**
     * setup() runs create, start and resume, so the consent dialog or the navigation begins just
     * as on a real start.
     */
    private fun launch(): ActivityController<LauncherActivity> =
        Robolectric.buildActivity(LauncherActivity::class.java).setup()

    /** Runs the main looper until the launcher has finished (the flow loads off the main thread). */
    private fun awaitFinish(activity: LauncherActivity) {
        // The five-second limit is wall-clock time, because the load runs on another thread and
        // Robolectric's paused looper clock does not advance it.
        val end = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            // idle() runs only what is already due on the main looper; the short sleep gives the
            // loading thread time to post its result.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("launcher still open", activity.isFinishing)
    }

    private fun startedActivities(): List<String?> {
        // Each read of nextStartedActivity removes that entry, so this empties the queue and a
        // second call returns only newer starts.
        val shadow = shadowOf(app)
        // nextStartedActivity gives the latest first
        return generateSequence { shadow.nextStartedActivity }.map { it.component?.className }.toList().reversed()
    }

    /**
     * Reads a view from the dialog shown last; the !! makes the test fail at once if that view is
     * missing.
     */
    private fun privacyDialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!

    @Test
    fun firstStartShowsConsentDialogWithBothLinks() {
        launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val summary = privacyDialogText(R.id.summaryText)
        // Counts the ClickableSpans across the whole summary text; the two links are expected to
        // be its only clickable parts.
        val spans = (summary.text as Spanned).getSpans(0, summary.text.length, ClickableSpan::class.java)
        assertEquals(2, spans.size)

        // Clicking the spans in order starts one page each; reversing the drained queue puts the
        // first click first, so privacy policy comes before user agreement.
        spans.forEach { it.onClick(summary) }
        val pages = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        assertEquals(listOf(WebClientActivity::class.java.name, WebClientActivity::class.java.name),
            pages.map { it.component?.className })
        assertEquals(listOf(app.getString(R.string.app_title_privacy_policy), app.getString(R.string.app_title_user_agreement)),
            pages.map { it.getStringExtra("title") })
        assertTrue(pages[0].getStringExtra("url")!!.endsWith("privacy_policy.html"))
    }

    @Test
    fun agreeStoresConsentAndOpensHomeWithProductPageForUnpaidUserAndTheGuideOnTop() {
        val activity = launch().get()
        // Consent is stored synchronously on the click, which is why readiness is asserted before
        // waiting for the launcher to finish.
        privacyDialogText(R.id.agreeBtn).performClick()
        assertTrue(LocationStore.getInstance(app)!!.isReady())
        awaitFinish(activity)
        // The order matters: Home first, then the product page for a user who has not paid, and
        // the guide last so it opens on top.
        assertEquals(listOf(HomeActivity::class.java.name, SubMultiProductsActivity::class.java.name, GuideActivity::class.java.name),
            startedActivities())

        // the 5 s fallback was cancelled by the navigation: no second Home
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // startedActivities was already drained above, so an empty list means nothing new started
        // during the extra six seconds.
        assertEquals(emptyList<String>(), startedActivities())
    }

    @Test
    fun planTwoLoadsTheRetentionPageProducts() {
        // the billing's plan group gives plan two to this device
        PaySdk.planTypeToCodeMap = mapOf(SkuHelper.planTypeKey to 2)
        // With consent already stored, the launcher skips the dialog and starts loading straight
        // away.
        LocationStore.getInstance(app)!!.setReady(true)
        awaitFinish(launch().get())
        // The plan map and the other globals are put back so later tests see plan one and no
        // cached page2 products.
        PaySdk.planTypeToCodeMap = mapOf(SkuHelper.planTypeKey to 1)
        assertEquals(PayPlan.PLAN_TWO, SkuHelper.currentPlan)
        SkuHelper.currentPlan = PayPlan.PLAN_ONE
        assertTrue(SkuDataHolder.isLocalMultiHadData("page2"))
        SkuDataHolder.setMultiProductList("page2", emptyList())
    }

    @Test
    fun exitFinishesWithoutStoringConsent() {
        val activity = launch().get()
        privacyDialogText(R.id.exitBtn).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(LocationStore.getInstance(app)!!.isReady())
        assertEquals(emptyList<String>(), startedActivities())
    }

    @Test
    fun laterStartSkipsTheDialogAndTheGuide() {
        LocationStore.getInstance(app)!!.setReady(true)
        val activity = launch().get()
        assertNull(ShadowDialog.getLatestDialog())
        awaitFinish(activity)
        val started = startedActivities()
        assertEquals(HomeActivity::class.java.name, started.first())
        assertFalse(GuideActivity::class.java.name in started)
    }

    @Test
    fun fallbackGoesHomeOnceWhenLoadingHangs() {
        LocationStore.getInstance(app)!!.setReady(true)
        // create() alone, without start or resume, leaves the launcher before its normal
        // navigation, so only the timed fallback can finish it.
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).create().get()
        // the fallback alone, before the load comes back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(activity.isFinishing)
        // Calls navigateToHome as a late-arriving load would; the count below shows the fallback
        // and this call together start Home only once.
        activity.navigateToHome()
        assertEquals(1, startedActivities().count { it == HomeActivity::class.java.name })
    }

    @Test
    fun onlyTheMainProcessSetsUpTheTracker() {
        // The application's startup in the main process has already set the tracker context.
        assertNotNull(EventTracker.context)
        EventTracker.context = null
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Reports the current pid under a ":push" process name, so calling onCreate again looks as
        // if it ran in a secondary process.
        shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName + ":push"
            pid = Process.myPid()
        }))
        app.onCreate()
        assertNull(EventTracker.context)
    }
}
