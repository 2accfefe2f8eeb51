/*
 * Tests Home's location permission dialog, the location helper and the location list screen under
 * Robolectric, using a simulated GPS fix and a Geocoder whose answers are preset. storePosition
 * saves one fix and swaps LocationHelper.newGeocoder for a factory whose Geocoders return the
 * given address lines, and the @After method puts back the plain factory. Geocoding finishes off
 * the main thread, so awaitMain pumps the looper until a condition holds. confirmLocationDialog
 * builds the dialog with recording callbacks and checks its message, and the tests then inspect
 * the list ran.
 */
package com.brarevo.zallevan.location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.home.callback.PermissionRationaleMapper
import app.home.callback.PermissionRequestMessageMapper
import app.home.callback.SettingsRedirectAction
import app.home.callback.StoragePermissionMessageMapper
import com.brarevo.zallevan.R
import com.zallevan.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import permission.DialogAction
import permission.DialogHelper
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val appName get() = app.getString(R.string.ddjl_app_a_n)
    /**
     * Lazy, so Home is built only by tests that use it; JUnit creates a new test instance for each
     * test, so each of those tests gets its own Home.
     */
    private val home by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup().get() }
    /**
     * Holds "granted" or "cancel" from the dialog callbacks, or any message passed to
     * requestLocation's error callback, in the order they arrive.
     */
    private val ran = mutableListOf<String>()

    @After
    fun defaultGeocoder() {
        // newGeocoder is shared static state; without this reset, a preset answer would carry over
        // into later tests.
        LocationHelper.newGeocoder = { Geocoder(it) }
    }

    private fun grantLocation() = shadowOf(app).grantPermissions(*DialogHelper.fullPermissions.toTypedArray())

    /** A stored fix, and Geocoder answering [lines] around it. */
    private fun storePosition(vararg lines: String) {
        // The fix at 31.23, 121.47 is the position the assertions read back; its latitude and
        // longitude must match the expected values exactly.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47; time = 1 }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // Each given line becomes one Address, in the same order, so the first line is the one the
        // tests expect as the nearest address.
        val places = lines.map { Address(Locale.CHINA).apply { setAddressLine(0, it) } }
        // Every Geocoder made through the helper now answers any fromLocation call with the same
        // address list.
        LocationHelper.newGeocoder = { Geocoder(it).also { g -> shadowOf(g).setFromLocation(places) } }
    }

    /** Geocoder answers off the main thread: run the main looper until [done]. */
    private fun awaitMain(done: () -> Boolean) {
        // Real-time deadline, since the Geocoder work runs on another thread and does not follow
        // the looper's clock.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** Shows Home's location dialog, checks its text; [beforeConfirm], then confirm. */
    private fun confirmLocationDialog(beforeConfirm: () -> Unit = {}) {
        // The rationale mapper chooses the message text, and the location-only permissions give
        // the location-with-app-name string checked below.
        DialogHelper.textMapper = PermissionRationaleMapper(home)
        // On grant the action records "granted"; on denial it hands over to
        // SettingsRedirectAction, and the cancel callback records "cancel".
        val action = DialogAction(DialogHelper.fullPermissions, { ran += "granted" }, SettingsRedirectAction(home))
        DialogHelper.showPermissionDialog(home, action, { ran += "cancel" }, false)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.permission_request_message_with_app_loc, appName),
            dialog.findViewById<TextView>(R.id.permissionMessage).text.toString())
        // Runs before the confirm click, so a test can grant permissions that the confirm step
        // will then find.
        beforeConfirm()
        dialog.findViewById<View>(R.id.permissionConfirm).performClick()
        // Runs anything the click posted to the main looper before the caller starts its checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutPermissionTheDialogShowsAndDenialOpensSettings() {
        confirmLocationDialog()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(DialogHelper.fullPermissions, request.requestedPermissions.toList())
        // Denies every permission requested; ran stays empty because neither the granted callback
        // nor the cancel callback runs, and the app's details settings page opens instead.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals(emptyList<String>(), ran)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun grantingRunsTheGrantedAction() {
        confirmLocationDialog { grantLocation() }
        // The permissions were granted before confirming, so only the granted callback runs and
        // cancel never does.
        assertEquals(listOf("granted"), ran)
    }

    @Test
    fun requestLocationGivesTheFixAndTheNearestAddress() {
        grantLocation()
        storePosition("上海市黄浦区南京东路", "上海市黄浦区外滩")
        var got: Pair<Location, Address?>? = null
        // Location and address arrive together on the main thread; an error message would be added
        // to ran instead.
        LocationHelper.requestLocation(home, { location, address -> got = location to address }, { ran += it })
        awaitMain { got != null }
        val (fix, address) = got!!
        assertEquals(31.23, fix.latitude, 0.0)
        assertEquals("上海市黄浦区南京东路", address!!.getAddressLine(0))
    }

    @Test
    fun listShowsThePlacesAroundTheStoredPositionAndReturnsThePick() {
        grantLocation()
        storePosition("上海市黄浦区南京东路", "上海市黄浦区外滩")
        val activity = Robolectric.buildActivity(LocationListActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.locationList)
        awaitMain { list.adapter != null }
        // The list shows the preset address lines in Geocoder order, once the background lookup
        // has set the adapter.
        assertEquals(listOf("上海市黄浦区南京东路", "上海市黄浦区外滩"), List(list.adapter.count) { list.adapter.getItem(it) })

        // Position 1 is the second place; its address line, together with the stored fix's
        // longitude 121.47, comes back as the OK result.
        list.performItemClick(null, 1, 1)
        val result = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("上海市黄浦区外滩", result.resultIntent.getStringExtra(LocationListActivity.EXTRA_ADDRESS))
        assertEquals(121.47, result.resultIntent.getDoubleExtra(LocationListActivity.EXTRA_LONGITUDE, 0.0), 0.0)
    }

    @Test
    fun mappersGiveEmptyMessageWithoutMatchingGroupAndCombinedTextForBoth() {
        // INTERNET belongs to none of the permission groups, so each mapper gives an empty
        // message.
        val none = listOf(Manifest.permission.INTERNET)
        listOf(PermissionRequestMessageMapper(home), StoragePermissionMessageMapper(home), PermissionRationaleMapper(home))
            .forEach { assertEquals("", it(none).message) }
        assertEquals(app.getString(R.string.permission_camera_storage_message, appName),
            PermissionRequestMessageMapper(home)(DialogHelper.cameraPermissions + DialogHelper.storagePermissions).message)
        assertEquals(app.getString(R.string.permission_request_message_with_app_photo_loc_music, appName),
            PermissionRationaleMapper(home)(DialogHelper.photoPermissions + DialogHelper.fullPermissions + DialogHelper.audioPermissions).message)
    }
}
