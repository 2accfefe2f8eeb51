/*
 * Shows a retention offer for the single Sku passed in, with its price, a struck-through original
 * price, a countdown kept in CountdownPrefs and a pay button animated after a short delay. The
 * binding is set in onCreateView and is then used by onViewCreated, onProductInfoBound and
 * updateCountdown, so those must run after the view is created. onLogin opens phone login with a
 * callback that reports events through SkuHelper.payCallback and calls continuePayAfterLogin on
 * success. Its Huawei branch hands the result to LoginListenerImpl. The companion flag is shared
 * by every instance in the process.
 */
package app.pay.dialog

import android.app.Activity
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsActivity
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.device.DeviceIdProvider
import util.DensityUtils
import app.pay.PriceInfo
import app.pay.SkuHelper
import json.ExternalInfo
import anim.AnimatorHolder
import prefs.CountdownPrefs
import databinding.RetainPlanTwoBinding
import plan.PayPlan
import java.util.Locale
import java.util.concurrent.TimeUnit

class RetainPlanTwoDialog(private val product: Sku) : SubBaseRetainDialog() {

    /**
     * Only the constructor product is offered.
     */
    override val presetProducts: List<Sku> get() = listOf(product)

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog = RenewalProtocolDialog()

    override fun payChanelConfig(): PayChanelConfig {
        // Channel 5 when Huawei pay is supported, otherwise 1; the config lists just that one
        // channel.
        val topChannel = if (PaySdkManager.isSupportHuaweiPay()) 5 else 1
        return PayChanelConfig(
            listOf(topChannel)
        )
    }

    /**
     * Cancelled before a new timer starts and again in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RetainPlanTwoBinding

    /**
     * Used when the stored time has run out: the countdown group is hidden and the top card is set
     * to 390 dp, converted to pixels.
     */
    fun adjustCardHeight() {
        binding.groupCountdown.visibility = View.GONE
        val params = binding.cardTopContainer.layoutParams
        params.height = DensityUtils.dp2px(requireContext(), 390F)
        binding.cardTopContainer.layoutParams = params
    }

    /**
     * plan is fixed at PLAN_TWO, so this returns "page2".
     */
    override fun onBindProductPage(): String {
        val plan = PayPlan.PLAN_TWO
        return when (plan) {
            PayPlan.PLAN_ONE -> "page1"
            else -> "page2"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setExitProduct(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater and does not attach to container.
        binding = RetainPlanTwoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(0))
            window.setDimAmount(0.6F)
            window.setWindowAnimations(R.style.CommonDialogAnim)
        }
    }

    override fun onLogin() {
        // 开启一键登录界面
        val activity = context as Activity
        val loginCallback = object : DeviceIdProvider() {
            // Last value from onTypeChanged; it is empty until then, so an SMS success with no
            // earlier change reports "_sms_login".
            var loginType = ""
            
            override fun onLoginSuccess(type: String) {
                PaySdk.onLoginSuccess()
                var reportType = type
                // SMS logins are reported with the last type from onTypeChanged as a prefix,
                // for example "dire_open_sms_login".
                if (type == "sms_login") reportType = loginType + "_" + reportType
                SkuHelper.payCallback?.invoke("login_ss", "source", reportType, 0)
                continuePayAfterLogin()
            }

            override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
                // For example code "401" and reason "H4002" are reported as "401_H4002".
                val reportType = "${code}_$reason"
                SkuHelper.payCallback?.invoke("fail", "reason", reportType, 0)
                
                // One-key failures get their own toast and skip the code mapping below.
                if (type == "one_key_login") {
                    context?.let { Toast.makeText(it, R.string.ddjl_o_k_l_f_s_t_s_l, Toast.LENGTH_SHORT).show() }
                    return
                }
                
                // The key is code and reason joined by "_". Any pair not listed falls back to the
                // generic failure text.
                val errorStr = when (code + "_" + reason) {
                    "401_H4002" -> R.string.ddjl_v_c_e
                    "300_H3017" -> R.string.ddjl_b_f
                    "-1_net_err" -> R.string.ddjl_l_p_f
                    else -> R.string.ddjl_l_f
                }
                context?.let { Toast.makeText(it, errorStr, Toast.LENGTH_SHORT).show() }
            }

            override fun onOneKeyLogin() {
                SkuHelper.payCallback?.invoke("one_click_login", "one_ck", "one_ck", 0)
            }

            override fun onHuaweiLoginClick(entrance: String) {
                // The fragment's activity may be null once detached; then no Huawei login starts.
                val activity = this@RetainPlanTwoDialog.activity
                if (activity != null) {
                    if (this@RetainPlanTwoDialog.activity is SubMultiProductsActivity) {
                        val multiActivity = this@RetainPlanTwoDialog.activity as SubMultiProductsActivity
                        // hideWaitDialog is posted to the main thread, whichever thread calls
                        // back.
                        multiActivity.runOnUiThread {
                            multiActivity.hideWaitDialog()
                        }
                    }
                    // The phone login page is closed first; the Huawei result then goes to
                    // LoginListenerImpl.
                    PhoneLoginHelper.closeLoginPage()
                    PaySdkManager.loginHuaWei(activity, LoginListenerImpl(this@RetainPlanTwoDialog))
                }
            }

            override fun onTypeChanged(loginType: String) {
                this.loginType = loginType
                if (loginType == "dire_open") {
                    SkuHelper.payCallback?.invoke("code_login", "code", "code", 0)
                }
            }
        }
        // The callback is registered before the login page opens, so no early event is missed.
        PhoneLoginHelper.setLoginCallBack(loginCallback)
        PhoneLoginHelper.startOneKeyLogin(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps do not close the dialog; only ivClose does.
        setCancelable(false)

        // 退出按钮关闭对话框
        binding.ivClose.setOnClickListener { dismiss() }

        // 倒计时逻辑
        if (!timerInitialized) {
            // Only on the first view creation in the process is an expired time reset to 600000
            // ms. A later dialog in the same process keeps an expired timer at zero.
            // CountdownPrefs.app must be set, or !! throws.
            val remaining = CountdownPrefs.getPreferences(CountdownPrefs.app!!.applicationContext).getLong(CountdownPrefs.keyRemaining, 600000L)
            if (remaining <= 0) {
                CountdownPrefs.saveRemaining(600000L)
            }
            timerInitialized = true
        }

        // Stops an earlier timer so a recreated view does not run two.
        countDownTimer?.cancel()
        val remainingMs = CountdownPrefs.getPreferences(CountdownPrefs.app!!.applicationContext).getLong(CountdownPrefs.keyRemaining, 600000L)
        // Time already used up: the display is set to 00:00:00 and the countdown group is hidden.
        if (remainingMs <= 0) {
            updateCountdown(0)
            adjustCardHeight()
        } else {
            binding.groupCountdown.visibility = View.VISIBLE
            // Ticks every 1000 ms and saves what is left, so reopening goes on from there.
            countDownTimer = RetainCountdownTimer(remainingMs, this).start()
        }

        // 延迟 0.3s 启动按钮动画
        // On the dialog's scope, so a dialog destroyed sooner starts none.
        lifecycleScope.launch {
            delay(300)
            AnimatorHolder.startAnimation(binding.subBtPay)
        }
    }

    override fun onProductInfoBound() {
        super.onProductInfoBound()
        // Fake bold thickens the text without a bold font.
        binding.tvPhotoWatermark.paint.isFakeBoldText = true
        binding.tvVideoWatermark.paint.isFakeBoldText = true
        binding.tvBenefitCollage.paint.isFakeBoldText = true
        binding.tvCustomStyle.paint.isFakeBoldText = true

        // The pay click is wired once product info is bound.
        binding.subBtPay.setOnClickListener { onBuyEventMsg() }
        // 订阅按钮文案
        binding.subBtPay.text = getString(R.string.ddjl_experience_now)
        
        // 当前价格
        binding.subPriceNew.text = SkuHelper.formatShowPrice(product).removePrefix("\uffe5")
        
        // 周期单位
        binding.subPriceNewUnit.text = "/" + SkuHelper.getUsageFeatureText(product, requireContext(), true)
        
        // 原始价格
        val ctx = requireContext()
        // Parsed from the Sku's external JSON as PriceInfo, in fen. A cast to another type throws.
        // A missing field or a value of zero or less gives an empty string, and for example 3000
        // becomes "￥" plus formatPriceFen(3000), "/" and the period unit.
        val marketPrice = product.external.let { ext ->
            if (ext.isNullOrEmpty()) ""
            else {
                val value = (ExternalInfo.parse(ext) as PriceInfo).originalPrice ?: 0L
                if (value > 0) ("\uffe5" + SkuHelper.formatPriceFen(value)) + "/" + SkuHelper.getUsageFeatureText(product, ctx, true)
                else ""
            }
        }
        binding.tvOriginalPriceNew.text = marketPrice
        // The OR keeps existing paint flags and adds strike-through.
        binding.tvOriginalPriceNew.paintFlags = binding.tvOriginalPriceNew.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator is cancelled only while running. The shared holder is then cleared, so the
        // next dialog starts a fresh one.
        countDownTimer?.cancel()
        val anim = AnimatorHolder.animatorSet
        if (anim?.isRunning == true) {
            anim.cancel()
        }
        AnimatorHolder.animatorSet = null
    }

    /**
     * 3723000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3723 % 60 = 3, shown as 01 02 03.
     * 600000 ms shows 00 10 00. Hours are not reduced, so 100 hours or more shows three digits.
     */
    fun updateCountdown(millisUntilFinished: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

        // 使用 %02d 确保始终是两位数 (例如 9 显示为 09)
        binding.tvTimerHour.text = String.format(Locale.getDefault(), "%02d", hours)
        binding.tvTimerMin.text = String.format(Locale.getDefault(), "%02d", minutes)
        binding.tvTimerSec.text = String.format(Locale.getDefault(), "%02d", seconds)
    }

    /**
     * Receives the Huawei login result for the dialog it holds.
     */
    internal class LoginListenerImpl(val thatDialog: RetainPlanTwoDialog) : LoginListener {
        override fun onStart() {
        }

        override fun onSuccess(user: User?) {
            // If the dialog's lifecycle is already destroyed, this block does not run.
            thatDialog.lifecycleScope.launch {
                if (user != null) {
                    PaySdk.onLoginSuccess()
                }
                // Saved even when user is null.
                CountdownPrefs.saveUser(user)
                val act = thatDialog.activity
                if (act is SubMultiProductsActivity) {
                    act.runOnUiThread { act.hideWaitDialog() }
                }
                thatDialog.continuePayAfterLogin()
            }
        }

        /**
         * Hides the wait dialog and shows the generic failure toast, with no report event.
         */
        override fun onError(code: Int, messageInfo: String, message: String) {
            val act = thatDialog.activity
            if (act is SubMultiProductsActivity) {
                act.runOnUiThread { act.hideWaitDialog() }
            }
            thatDialog.context?.let { Toast.makeText(it, R.string.ddjl_l_f, Toast.LENGTH_SHORT).show() }
        }

    }


    /**
     * Adds nothing and uses the base protocol dialog as it is.
     */
    internal class RenewalProtocolDialog : SubBaseProtocolDialog() 
    
    companion object {
        /**
         * Process-wide and false at process start; set by the first onViewCreated.
         */
        var timerInitialized = false
    }
}
