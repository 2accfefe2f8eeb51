/*
 * Tests SettingsActivity's VIP texts, its notification switch and its list. open builds the
 * activity and then idles the main looper so posted list binding runs. notificationSwitch reads
 * the RadioButton in the RecyclerView's first row, which exists only after layout. fresh resets
 * the store, the push switch and the login so every test starts unpaid with the switch off.
 */
package app.settings

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.TipDialog
import com.brarevo.zallevan.R
import com.brarevo.zallevan.settings.SettingsActivity
import com.tools.pay.PayPush
import com.tools.pay.PaySdk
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
import org.robolectric.shadows.ShadowDialog
import store.LocationStore

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun fresh() {
        // the store and the push switch are process state: a new test is a new process
        LocationStore::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, null)
        PayPush.setNotificationSwitch(false)
        PaySdk.logout()
    }

    private fun open(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also {
        // Idling runs what the activity posted during setup, so the rows are bound before any
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SettingsActivity.text(id: Int) = findViewById<TextView>(id)

    private fun SettingsActivity.notificationSwitch(): RadioButton =
        findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById(R.id.item_radio)

    @Test
    fun unpaidUserStateAndNotificationSwitchKept() {
        val settings = open()
        assertEquals(settings.getString(R.string.pay_not_vip), settings.text(R.id.tv_vip_status).text)
        assertEquals(settings.getString(R.string.pay_open_vip), settings.text(R.id.tv_vip_tip).text)
        assertEquals(View.VISIBLE, settings.text(R.id.tv_person_info).visibility)
        assertFalse(settings.notificationSwitch().isChecked)

        // The click must be followed by idling the looper before the checked state is read.
        settings.notificationSwitch().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.notificationSwitch().isChecked)
        settings.finish()

        // The second open is a new activity instance that still shows the switch checked, so the
        // state is stored outside the activity.
        assertTrue("kept across opens", open().notificationSwitch().isChecked)
    }

    @Test
    fun listIsShownAgainWhenTheViewIsRecreated() {
        val settings = open()
        val fragment = settings.supportFragmentManager.fragments.single()
        // Detaching and then attaching destroys and rebuilds the fragment's view. The rebuilt list
        // must still hold 5 items.
        settings.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        settings.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, settings.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount)
    }

    @Test
    fun switchingOnWithSystemNotificationsOffShowsTip() {
        val app = RuntimeEnvironment.getApplication()
        // With system notifications off, switching on shows a TipDialog. Its confirm button starts
        // the app's notification settings screen.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val settings = open()
        settings.notificationSwitch().performClick()
        val tip = ShadowDialog.getLatestDialog() as TipDialog
        assertTrue(tip.isShowing)
        tip.findViewById<View>(R.id.tip_confirm).performClick()
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
