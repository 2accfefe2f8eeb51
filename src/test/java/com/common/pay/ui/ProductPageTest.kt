/*
 * Tests the multi-product purchase page, built and idled fresh for each test because JUnit makes a
 * new instance per test method and the field initializer builds the activity. The tests check the
 * product list and its agreement line, a signed-in pay attempt that ends on the failure toast, and
 * the back press that opens the retention page.
 */
package com.common.pay.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pay.SkuHelper
import com.common.pay.R
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.CountdownPrefs

@RunWith(RobolectricTestRunner::class)
class ProductPageTest {

    private val page = Robolectric.buildActivity(SubMultiProductsActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun productList() = page.findViewById<RecyclerView>(R.id.sub_recyclerView)

    @Test
    fun listsTheBillingsProducts() {
        val list = productList()
        // The list has no size until measured and laid out; giving it 1080 by 600 binds the
        // visible rows so findViewHolderForAdapterPosition can return the first card.
        list.measure(0, 0); list.layout(0, 0, 1080, 600)
        // the catalogue's three Alipay products, the one-off first
        assertEquals(3, list.adapter!!.itemCount)
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("永久", card.findViewById<TextView>(R.id.sub_custom_name).text.toString())
        assertEquals("¥198", card.findViewById<TextView>(R.id.sub_price).text.toString())
        assertTrue(card.isSelected)
        // a one-off product: only the service agreement is offered
        assertEquals("开通前请阅读《会员服务协议》", page.findViewById<TextView>(R.id.tv_protocol).text.toString())
    }

    @Test
    fun payWithASignedInUserEndsOnTheFailMessageAndNoVip() {
        CountdownPrefs.saveUser(User(nickName = "tester"))
        // A user is saved and the login reported before tapping pay, so the attempt runs as signed
        // in; it must end on the fail toast, leave the user non-VIP and keep the page open.
        PaySdk.onLoginSuccess()
        page.findViewById<TextView>(R.id.sub_bt_pay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page.getString(R.string.ddjl_b_v_f), ShadowToast.getTextOfLatestToast())
        assertFalse(SkuHelper.isVipUser())
        assertFalse(page.isFinishing)
    }

    @Test
    fun leavingOpensTheRetentionPage() {
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
        // Back finishes the page and starts SubRetentionActivity, read from the application's
        // queue of started activities.
        val next: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SubRetentionActivity::class.java.name, next.component?.className)
    }
}
