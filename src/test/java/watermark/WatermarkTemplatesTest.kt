package watermark

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brarevo.zallevan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import store.LocationStore

/** J4: the templates, made through WatermarkFactory, show the stored location. */
@RunWith(RobolectricTestRunner::class)
class WatermarkTemplatesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val address = "北京市海淀区中关村大街1号"

    @Before
    fun freshStore() {
        // the store is a process singleton: a new test is a new process
        LocationStore::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, null)
        BaseWatermarkView.locationPending = false
    }

    @After
    fun clearFlag() {
        BaseWatermarkView.locationPending = false
    }

    private fun template(type: Int) = WatermarkFactory.create(app, type, 1_700_000_000_000L)!!

    /** The texts a user sees: visible TextViews under visible parents. */
    private fun shown(v: View): String = when {
        v.visibility != View.VISIBLE -> ""
        v is ViewGroup -> (0 until v.childCount).joinToString("\n") { shown(v.getChildAt(it)) }
        v is TextView -> v.text.toString()
        else -> ""
    }

    @Test
    fun locationSetOnOneTemplateShowsInEveryTemplate() {
        val first = template(0)
        assertTrue(first.updateLocation(address))
        assertTrue(first.changeCoordinate(39.98, -116.31))
        assertTrue(first.updateAltitude(52))
        assertEquals(address, LocationStore.getInstance(app)!!.getLocation())
        assertTrue(shown(first), shown(first).contains("北纬39.980000° 西经116.310000°"))

        for (type in listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 10)) {
            val text = shown(template(type))
            assertTrue("$type: $text", text.contains(address))
            if (type in listOf(0, 2, 8)) assertTrue("$type: $text", text.contains("北纬39.980000° 西经116.310000°"))
        }
        val lines = shown(template(7)).lines()
        assertTrue(lines.toString(), lines.containsAll(listOf("北纬", "39.98°", "西经", "116.31°")))
        assertTrue(shown(template(5)).lines().containsAll(listOf("52", "米")))
    }

    @Test
    fun emptyOrNoLocationAddressIsRefused() {
        val view = template(8)
        val noLocation = app.getString(R.string.ddjl_app_n_l_p)
        assertFalse(view.updateLocation(""))
        assertFalse(view.updateLocation("$noLocation（定位中）"))
        assertEquals(null, LocationStore.getInstance(app)!!.getLocation())
        assertFalse(shown(view).contains(noLocation))

        assertTrue(view.updateLocation(address))
        assertFalse(view.updateLocation(address))
        assertEquals(address, LocationStore.getInstance(app)!!.getLocation())
        assertTrue(shown(view).contains("地点：$address"))
    }

    @Test
    fun manualLocationIsTheAddressWithoutItsLabel() {
        val view = template(4)
        view.updateLocation(address)
        assertTrue(shown(view).contains("巡检地点：$address"))
        assertEquals(null, view.getManualLocation())
        BaseWatermarkView.locationPending = true
        assertEquals(address, view.getManualLocation())
    }
}
