/*
 * Tests the report SDK under Robolectric against StandInServer. Each test first resets the SDK's
 * static singletons, then starts the SDK as the launcher does once consent is given. It then
 * checks which requests reach the /adtrack, /behavior and /ibu routes and which rows remain in the
 * local event tables. Server answers are handled on the main looper, so tests move Robolectric's
 * clock forward with pass and poll with await until a condition holds. The ReportRoutes switches
 * make the server fail, and the @After hook turns them off again so the next test starts with a
 * working server.
 */
package app.oblano.init

import analytics.EventTracker
import android.content.ContentValues
import android.os.Looper
import android.provider.Settings
import app.core.CoreUtils
import app.oaid.AppInfo
import app.oaid.HeyTapIdProvider
import app.oaid.SamsungIdProvider
import com.brarevo.zallevan.AppInitializer
import com.`fun`.report.sdk.AppStatusActivity
import com.`fun`.report.sdk.AppUpgradeActivity
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import phonelogin.support.AndroidIdHook
import standin.ReportRoutes
import standin.StandInServer
import store.LocationStore
import java.time.Duration

/** The report SDK (J24-J26) against the stand-in report server. */
@RunWith(RobolectricTestRunner::class)
class ReportSdkTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Clearing LocationStore's private static store field by reflection makes the next getInstance
     * build a new store, so consent given in one test does not carry over. Removing the handlers'
     * pending callbacks stops a debounced flush queued by an earlier test from firing during this
     * one.
     */
    @Before
    fun freshProcess() {
        // the SDK's state is static: a new test is a new process
        LocationStore::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, null)
        ReportGlobals.initialized = false
        ReportGlobals.activityTracker = null
        ReportGlobals.config = null
        EventDatabase.instance = null
        AdCounterPrefs.prefs = null
        ReportQueue.handler?.removeCallbacksAndMessages(null)
        BehaviorScheduler.handler?.removeCallbacksAndMessages(null)
        ReportQueue.reporting = false
        BehaviorScheduler.sReporting = false
        RetryLoader.sRetrying = true
        StandInServer.start()
        // The received list is cleared after start, so every call count in a test begins at zero.
        StandInServer.received.clear()
    }

    @After
    fun switchesOff() {
        // The failure switches are global, so leaving them on would make every later test's
        // requests fail.
        ReportRoutes.failing = false
        ReportRoutes.configFailures = 0
        DebugFlags.enabled = false
    }

    /** Consent given, then the SDK is started as the launcher starts it. */
    private fun start() {
        // setReady(true) is the consent flag that later checks read, such as AppInfo.getAndroidId
        // in deviceIds, and it is set before startServices runs.
        LocationStore.getInstance(app)!!.setReady(true)
        AppInitializer(app).startServices()
    }

    private fun calls(path: String) = StandInServer.received.filter { it.path == path }

    /** Runs the main looper (where the answers land) until the condition holds. */
    private fun await(what: String, condition: () -> Boolean) {
        // The deadline is 10_000_000_000 ns, which is ten seconds of wall time. Once it passes,
        // assertTrue fails with "no <what>". The real sleep gives work off the main thread time to
        // answer, because idle only runs what is already queued on the main looper.
        val end = System.nanoTime() + 10_000_000_000
        while (!condition()) {
            assertTrue("no $what", System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Lets time pass for the SDK's delays (the queue's 1 s debounce, the retries). */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * queryEvents is given a limit of "100", so the count tops out at 100 rows.
     */
    private fun rows(table: String) = EventDatabase.getInstance(app).queryEvents(table, "100").size

    @Test
    fun eventsArePostedRemovedOn200AndKeptOnFailure() {
        start()
        assertTrue(ReportGlobals.initialized)
        Robolectric.buildActivity(AppStatusActivity::class.java).setup()
        EventTracker.track(2, "save_photo_ss", "type", "0")
        pass(2)
        // by the foreground flush and the debounced one
        val posted = { calls("/adtrack").flatMap { call -> JSONArray(call.body).let { b -> (0 until b.length()).map { b.getJSONObject(it).getString("key") } } } }
        await("events posted") { posted().containsAll(listOf("xh_start", "xh_heartbeat", "save_photo_ss")) }
        // a row stored late (such as the ibu answer's xh_is_ibu) is sent after its own debounce
        await("rows removed") { pass(1); rows("report_event") == 0 && !ReportQueue.reporting }

        // While failing is on, the batch holding "start" is still posted. Once reporting drops
        // back to false, exactly one "start" row must remain: the failed batch keeps its row and
        // does not store a duplicate.
        ReportRoutes.failing = true
        EventTracker.track("start")
        pass(2)
        await("failed batch") { calls("/adtrack").any { it.body.contains("\"key\":\"start\"") } }
        await("failure handled") { !ReportQueue.reporting }
        assertEquals(1, keys().count { it == "start" })
    }

    /**
     * Each queried row is cast to BehaviorEvent and its eventId is read. Like rows, this sees at
     * most 100 rows.
     */
    private fun keys() = EventDatabase.getInstance(app).queryEvents("report_event", "100").map { (it as BehaviorEvent).eventId }

    @Test
    fun failedBehaviourUploadIsPostedAgainAfter30s() {
        start()
        // The row is inserted straight into behavior_event, bypassing EventTracker, so only the
        // behaviour upload path can send it.
        EventDatabase.getInstance(app).getDatabase()!!.insert("behavior_event", null, ContentValues().apply {
            put("event_key", "ck_shutter")
            put("event_timestamp", 1L)
        })
        ReportRoutes.failing = true
        BehaviorScheduler.scheduleFlush()
        await("behaviour batch") { calls("/behavior").size == 1 }
        await("failure handled") { !BehaviorScheduler.sReporting }
        ReportRoutes.failing = false
        // Thirty-one seconds moves the clock just past the 30 s retry delay the test expects. The
        // retried body must carry the stored event_key as eventId.
        pass(31)
        await("retry") { calls("/behavior").size == 2 }
        assertTrue(calls("/behavior")[1].body.contains("\"eventId\":\"ck_shutter\""))
        await("row removed") { rows("behavior_event") == 0 }
    }

    @Test
    fun configLoaderRetriesThenApplies() {
        // application and config are set directly instead of calling start(), so only the loaders
        // run. configFailures = 1 makes the first /ibu answer fail, so the second call is the
        // retry and its query begins with retryCount=1.
        ReportGlobals.application = app
        ReportGlobals.config = AppConfig().setEnabledFlag(true)
        ReportRoutes.configFailures = 1
        IbuConfigLoader.instance.scheduleRetry(0)
        await("first ibu") { calls("/ibu").size == 1 }
        // the answer comes back, then the retry waits a second
        await("retried ibu") { pass(1); calls("/ibu").size == 2 }
        assertTrue(calls("/ibu")[1].query.startsWith("retryCount=1&"))
        await("config saved") { AdCounterPrefs.getIbuConfig() != null }
        // After the config is saved, isEnabled reads false, and the assertion pins that down.
        assertFalse(IbuConfigLoader.instance.isEnabled)
        // the jinit answer (code 1) is kept, so a later start fetches it no more
        AppLogLoader.instance.scheduleRetry(0)
        await("jinit config saved") { AdCounterPrefs.getPrefs().getString("key_applog_config", null) != null }
        assertFalse(AppLogLoader.instance.isEnabled)
    }

    @Test
    fun heartbeatOncePerDay() {
        start()
        CoreUtils.reportHeartbeatIfNeeded()
        CoreUtils.reportHeartbeatIfNeeded()
        val heartbeats = { keys().count { it == "xh_heartbeat" } }
        await("heartbeat") { heartbeats() == 1 }
        // Moving key_heartbeat_trigger_time back by 86_400_000 ms (24 h) makes the next call count
        // as a new day. The two calls before it on the same day produce only one heartbeat row.
        AdCounterPrefs.getPrefs().edit().putLong("key_heartbeat_trigger_time", System.currentTimeMillis() - 86_400_000L).apply()
        CoreUtils.reportHeartbeatIfNeeded()
        await("next day's heartbeat") { heartbeats() == 2 }
    }

    @Test
    fun upgradeOpensTheInstallerThroughTheFileProvider() {
        start()
        val screen = Robolectric.buildActivity(AppUpgradeActivity::class.java).setup().get()
        val apk = java.io.File(app.filesDir, "new.apk").apply { writeText("apk") }
        // onClick is passed a null view. The started intent must point at the FileProvider content
        // URI under files/ and carry the APK MIME type.
        UpgradeClickListener(screen, apk.path).onClick(null)
        val install = shadowOf(app).nextStartedActivity
        assertEquals("content://com.brarevo.zallevan.XuanhuFileProvider/files/new.apk", install.data.toString())
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun killSwitchFinishesEveryScreenButTheStatusScreen() {
        start()
        // With DebugFlags.enabled, create() alone already leaves AppUpgradeActivity finishing,
        // while AppStatusActivity stays open.
        DebugFlags.enabled = true
        assertTrue(Robolectric.buildActivity(AppUpgradeActivity::class.java).create().get().isFinishing)
        assertFalse(Robolectric.buildActivity(AppStatusActivity::class.java).create().get().isFinishing)
    }

    @Test
    fun deviceIds() {
        // absent vendor services
        for (provider in listOf(HeyTapIdProvider(), SamsungIdProvider())) {
            // answer is read right after fetchId returns, so the assertion only passes if the
            // callback runs synchronously. With no vendor service present it reports unsupported
            // and a null id.
            var answer: Pair<Boolean, String?>? = null
            provider.fetchId(app) { supported, id -> answer = supported to id }
            assertEquals(false to null, answer)
        }
        // the Android id only after consent
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2")
        // Before consent getAndroidId returns an empty string, and after setReady(true) it returns
        // the value written to Settings.Secure.
        LocationStore.getInstance(app)!!.setReady(false)
        assertEquals("", AppInfo.getAndroidId(app))
        LocationStore.getInstance(app)!!.setReady(true)
        assertEquals("a1b2", AppInfo.getAndroidId(app))
        // the hook hands any other secure setting through as it is
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "ime")
        assertEquals("ime", AndroidIdHook.getAndroidId(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD))
    }

    @Test
    fun urlParametersAndInFlightSkip() {
        start()
        // appendParams keeps the existing query first and joins the rest with '&'. Splitting on
        // '?' and '&' then yields each name=value pair, so each one can be matched exactly.
        val url = ReportUrlBuilder.appendParams(app, "http://h/einit?retryCount=0")
        assertTrue(url, url.startsWith("http://h/einit?retryCount=0&"))
        for (param in listOf("sdkna=4.0.7", "plat=android", "channel=official", "app=com.brarevo.zallevan")) {
            assertTrue(param, url.split('?', '&').contains(param))
        }
        // a batch in flight: the next run sends nothing and keeps the rows (a config answer may
        // store its own row meanwhile, so the row is looked for by its key)
        EventTracker.track("start")
        await("row") { "start" in keys() }
        // Setting reporting to true marks a batch as in flight. flushTask then runs directly on
        // the test thread, and the 200 ms sleep gives any send time to reach the server before the
        // test checks that none did.
        ReportQueue.reporting = true
        ReportQueue.flushTask.run()
        Thread.sleep(200)
        assertTrue(calls("/adtrack").isEmpty())
        assertTrue("start" in keys())
    }
}
