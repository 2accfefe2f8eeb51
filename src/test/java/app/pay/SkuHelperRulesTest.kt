/*
 * Checks SkuHelper rules by setting PaySdk and CountdownPrefs globals directly: VIP status, price
 * formatting from fen, and the plan fallback. The @After hook returns to an unpaid state with no
 * cached user.
 */
package app.pay

import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plan.PayPlan
import prefs.CountdownPrefs

@RunWith(RobolectricTestRunner::class)
class SkuHelperRulesTest {

    @After
    fun unpaid() {
        PaySdk.paidVip = false
        CountdownPrefs.saveUser(null)
    }

    @Test
    fun vipNeedsAnUnexpiredCachedExpiry() {
        // With no cached user, paidVip alone decides the result. Once a user is cached, an expiry
        // one minute in the past makes the user non-VIP and one minute ahead keeps VIP.
        assertFalse(SkuHelper.isVipUser())
        // the billing says VIP (set here for the test only)
        PaySdk.paidVip = true
        assertTrue(SkuHelper.isVipUser())
        CountdownPrefs.saveUser(User(isVip = true, vipExpireTimeTimestamp = System.currentTimeMillis() - 60_000))
        assertFalse(SkuHelper.isVipUser())
        CountdownPrefs.saveUser(User(isVip = true, vipExpireTimeTimestamp = System.currentTimeMillis() + 60_000))
        assertTrue(SkuHelper.isVipUser())
    }

    @Test
    fun pricesInFenDropTrailingZeros() {
        // 19800 fen is 198.00 and prints "198". 1990 fen prints as "19.9", and 1999 fen keeps both
        // decimals as "19.99".
        assertEquals("198", SkuHelper.formatPriceFen(19800))
        assertEquals("19.9", SkuHelper.formatPriceFen(1990))
        assertEquals("19.99", SkuHelper.formatPriceFen(1999))
    }

    @Test
    fun planFallsBackToPlanOneWithoutThePlanKey() {
        SkuHelper.currentPlan = PayPlan.PLAN_THREE
        val catalogue = PaySdk.planTypeToCodeMap
        // An empty planTypeToCodeMap makes queryPlanType return PLAN_ONE and also overwrite
        // currentPlan, which was PLAN_THREE. The real map is put back afterwards.
        PaySdk.planTypeToCodeMap = emptyMap()
        assertEquals(PayPlan.PLAN_ONE, runBlocking { SkuHelper.queryPlanType() })
        assertEquals(PayPlan.PLAN_ONE, SkuHelper.currentPlan)
        PaySdk.planTypeToCodeMap = catalogue
    }
}
