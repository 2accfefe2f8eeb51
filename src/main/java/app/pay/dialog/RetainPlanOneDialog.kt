/*
 * Shows a non-cancelable retention offer for one product, extending SubBaseRetainDialog. The
 * layout is inflated and checked on first access in onCreateView. onProductInfoBound then fills
 * the quota, price and protocol texts and wires the pay button to showPayMediaDialog. Protocol
 * labels become clickable spans whose taps go to openers held in SkuHelper. onLogin registers a
 * callback with PhoneLoginHelper before starting one-key login, reports each login outcome through
 * SkuHelper.payCallback, and ends successful logins, including the Huawei path through
 * LoginListenerImpl, in continuePayAfterLogin.
 */
package app.pay.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import anim.AnimatorHolder
import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsActivity
import com.hjq.shape.view.ShapeTextView
import com.callaren.phonelogin.PhoneLoginHelper
import com.product.base.ui.FontTextView
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import databinding.RetainPlanOneBinding
import kotlinx.coroutines.launch
import app.report.ReportLog
import app.device.DeviceIdProvider
import app.pay.SkuHelper
import plan.PayPlan
import prefs.CountdownPrefs

import java.math.BigDecimal

/**
 * presetProducts always holds only the constructor's product, while the protocol text and renewal
 * dialog read exitProduct, which may differ and may be null.
 */
class RetainPlanOneDialog(private val product: Sku) : SubBaseRetainDialog() {
    override val presetProducts: List<Sku>
        get() = listOf(product)

    // Inflates the layout and checks that every required child view is present
    private val binding: RetainPlanOneBinding by lazy {
        // Inflated with a null parent and attachToRoot false, so the view comes back detached and
        // onCreateView hands it to the fragment as its root.
        val view = layoutInflater.inflate(R.layout.ddjl_dialog_retain_plan_1, null, false)
        // id always holds the ID being checked, so when a lookup fails the exception at the end
        // names the first missing view; ten IDs are checked in order, but only four children plus
        // the root go into the binding.
        var id = R.id.cvContainer
        if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
            id = R.id.ivBenefit
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                id = R.id.ivHeader
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                    id = R.id.sub_bt_pay
                    val payButton = ViewBindings.findChildViewById<FontTextView>(view, id)
                    if (payButton != null) {
                        id = R.id.sub_cancel
                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                            id = R.id.sub_renewal_check_box
                            if (ViewBindings.findChildViewById<AppCompatCheckBox>(view, id) != null) {
                                id = R.id.tvPrice
                                val priceText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (priceText != null) {
                                    id = R.id.tv_protocol
                                    val protocolText = ViewBindings.findChildViewById<FontTextView>(view, id)
                                    if (protocolText != null) {
                                        id = R.id.tvRemaining
                                        val remainingText = ViewBindings.findChildViewById<FontTextView>(view, id)
                                        if (remainingText != null) {
                                            id = R.id.tvTitle
                                            if (ViewBindings.findChildViewById<ShapeTextView>(view, id) != null) {
                                                // The cast assumes the layout's root is a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here.
                                                return@lazy RetainPlanOneBinding(
                                                    view as ConstraintLayout,
                                                    payButton,
                                                    priceText,
                                                    protocolText,
                                                    remainingText
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing ID into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * plan is a fixed local set to PLAN_ONE, so this always returns "page1".
     */
    override fun onBindProductPage(): String {
        val plan = PayPlan.PLAN_ONE
        return when (plan) {
            PayPlan.PLAN_ONE -> "page1"
            else -> "page2"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first access to binding happens here and runs the inflation and checks above; later
        // accesses reuse the same view.
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog's window exists; with no dialog or window nothing
        // changes. The transparent background replaces the default window background, the dim
        // behind is 0.6, and CommonDialogAnim sets the window animations.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.6f)
            setWindowAnimations(R.style.CommonDialogAnim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer dismiss the dialog, so it closes only when code
        // dismisses it.
        isCancelable = false
        // Posting through the pay button runs onShow on the main thread 300 ms after the view is
        // created.
        binding.payButton.postDelayed({
            onShow()
        }, 300L)
    }

    override fun payChanelConfig(): PayChanelConfig {
        // Returns a one-element list: 5 when PaySdkManager.isSupportHuaweiPay() is true, otherwise
        // 1.
        return PayChanelConfig(listOf(if (PaySdkManager.isSupportHuaweiPay()) 5 else 1))
    }

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog {
        // The renewal protocol dialog is built from exitProduct, not from the presetProducts
        // entry.
        return RetainProtocolDialog(exitProduct)
    }

    override fun onProductInfoBound() {
        super.onProductInfoBound()

        // Characters 2 to 4 of the quota string (end index 5 is exclusive) are drawn in
        // color_FF5A00; a string shorter than five characters makes setSpan throw
        // IndexOutOfBoundsException.
        val remainingQuota = getString(R.string.ddjl_remaining_quota)
        val spannableString = SpannableString(remainingQuota)
        val colorM1 = ContextCompat.getColor(requireContext(), R.color.color_FF5A00)

        spannableString.setSpan(
            ForegroundColorSpan(colorM1),
            2,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.remainingText.text = spannableString

        binding.payButton.setOnClickListener {
            showPayMediaDialog()
        }
        binding.payButton.text = getString(R.string.ddjl_experience_now)
        // Joins a prefix to the formatted price line. Only a product with skuType 2 and onTrial 1
        // gets a trial prefix: trialDays 7 gives "7" followed by ddjl_v_s_u_d, while trialDays 1
        // or less uses ddjl_v_s_u_d_o alone. Every other product takes its prefix from
        // SkuHelper.getUsageButtonText.
        binding.priceText.text = requireContext().run {
            val formatPriceFen = SkuHelper.formatPriceFen(product.showPrice)
            val string = getString(R.string.ddjl_v_s_p, formatPriceFen)
            val text = if (product.skuType == 2 && product.onTrial == 1) {
                val trialText = if (product.trialDays > 1) {
                    product.trialDays.toString() + getString(R.string.ddjl_v_s_u_d)
                } else {
                    getString(R.string.ddjl_v_s_u_d_o)
                }
                (trialText + string)
            } else {
                SkuHelper.getUsageButtonText(product, this) + string
            }
            text
        }

        val protocolText = binding.protocolText

        // When exitProduct is null the protocol text is left as inflated. Inside run, sku,
        // isSubProduct and renewalPeriod are read from exitProduct.
        exitProduct?.run {
            val aboutVip = getString(R.string.ddjl_pay_string_app_protocol_vip_service)
            val renewalAgreement = getString(R.string.ddjl_pay_string_app_protocol_renewal)
            if (isSubProduct()) {
                // divide without a rounding mode needs an exact quotient, which dividing by 100
                // always gives; a subscribePrice of 1990 becomes "19.9" and is shown as "¥19.9".
                val priceStr = BigDecimal.valueOf(sku.subscribePrice).divide(BigDecimal(100))
                    .toPlainString()
                val formattedString = getString(
                    R.string.ddjl_pay_srt_bottom_protocol_renewal,
                    renewalAgreement, aboutVip, "¥$priceStr", renewalPeriod
                )


                // Only the first occurrence of each label gets a span. If a label is absent from
                // the formatted string, indexOf returns -1 and setSpan throws, so the format
                // string must place both labels.
                val spannable = SpannableString(formattedString).apply {
                    // 设置特定字符串的颜色
                    setSpan(
                        VipLinkSpan(
                            ContextCompat.getColor(
                                protocolText.context,
                                R.color.color_CB8908
                            )
                        ),
                        formattedString.indexOf(aboutVip, 0),
                        formattedString.indexOf(aboutVip, 0) + aboutVip.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // The renewal label opens SkuHelper.renewPageOpener, while the VIP label above
                    // opens vipServiceOpener.
                    setSpan(
                        RenewalAgreementSpan(
                            ContextCompat.getColor(
                                protocolText.context,
                                R.color.color_CB8908
                            )
                        ),
                        formattedString.indexOf(renewalAgreement, 0),
                        formattedString.indexOf(renewalAgreement, 0) + renewalAgreement.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                protocolText.setHighlightColor(
                    ContextCompat.getColor(
                        protocolText.context,
                        R.color.colorTranslate
                    )
                )
                protocolText.text = spannable
                protocolText.highlightColor =
                    ContextCompat.getColor(protocolText.context, R.color.colorTranslate)
                // LinkMovementMethod lets the clickable spans receive taps; without it the labels
                // would only be colored.
                protocolText.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // For a non-subscription product only aboutVip becomes a link, and it uses
                // OnceVipLinkSpan.
                val formattedString = getString(R.string.ddjl_pay_str_bottom_protocol_once, aboutVip)
                val spannable = SpannableString(formattedString).apply {
                    setSpan(
                        OnceVipLinkSpan(
                            ContextCompat.getColor(
                                protocolText.context,
                                R.color.color_CB8908
                            )
                        ),
                        formattedString.indexOf(aboutVip, 0),
                        formattedString.indexOf(aboutVip, 0) + aboutVip.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                protocolText.text = spannable
                protocolText.highlightColor =
                    ContextCompat.getColor(protocolText.context, R.color.colorTranslate)
                protocolText.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // AnimatorHolder.animatorSet is shared static state, so this cancels whatever animation it
        // holds if running, not only one tied to this dialog, and then clears the reference.
        AnimatorHolder.animatorSet?.let {
            if (it.isRunning) AnimatorHolder.animatorSet?.cancel()
        }
        AnimatorHolder.animatorSet = null
    }

    companion object {
        const val NO_FLAG = 0
    }

    /**
     * Receives the result of the Huawei login started in onHuaweiLoginClick, holding the dialog so
     * it can hide the wait dialog shown there and resume payment.
     */
    private class LoginListenerImpl(private val dialog: RetainPlanOneDialog) : LoginListener {

        override fun onStart() {
            ReportLog.tagOf(this)
        }

        override fun onSuccess(bean: User?) {
            // Runs in the dialog's lifecycleScope, so the work is cancelled once the dialog is
            // destroyed. continuePayAfterLogin runs even when bean is null; only
            // PaySdk.onLoginSuccess is skipped, and saveUser receives the null.
            dialog.lifecycleScope.launch {
                if (bean != null) {
                    PaySdk.onLoginSuccess()
                }

                CountdownPrefs.saveUser(bean)

                if (dialog.activity is SubMultiProductsActivity) {
                    val activity = dialog.activity as SubMultiProductsActivity
                    // The wait dialog is hidden on the UI thread, and only when the host activity
                    // is a SubMultiProductsActivity.
                    activity.runOnUiThread { activity.hideWaitDialog() }
                }

                dialog.continuePayAfterLogin()

            }
        }

        override fun onError(code: Int, messageInfo: String, message: String) {
            ReportLog.tagOf(this)
            if (dialog.activity is SubMultiProductsActivity) {
                val activity = dialog.activity as SubMultiProductsActivity
                activity.runOnUiThread { activity.hideWaitDialog() }
            }
            // If the dialog has lost its context the function returns before the toast, after the
            // wait dialog has already been hidden.
            Toast.makeText(dialog.context ?: return, R.string.ddjl_l_f, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onLogin() {
        // The cast throws if the dialog's context is not an Activity, so onLogin must run while
        // the dialog is attached to one.
        val activity = context as Activity
        // The callback is registered with PhoneLoginHelper before startOneKeyLogin, so it receives
        // events from the first one.
        val callBack = object : DeviceIdProvider() {

            // Last type reported by onTypeChanged. It prefixes the sms_login source, so
            // "dire_open" gives "dire_open_sms_login".
            private var lastType = ""

            override fun onOneKeyLogin() {
                // Each login event is reported through SkuHelper.payCallback; when it is null
                // nothing is reported.
                SkuHelper.payCallback?.invoke("one_click_login", "one_ck", "one_ck", 0)
            }

            override fun onTypeChanged(type: String) {
                lastType = type
                // Every type is remembered, but only "dire_open" also reports a code_login event.
                if (type == "dire_open") {
                    SkuHelper.payCallback?.invoke("code_login", "code", "code", 0)
                }
            }

            override fun onHuaweiLoginClick(type: String) {
                ReportLog.tagOf(this)
                val host = this@RetainPlanOneDialog
                // Does nothing when the dialog is detached from its activity. Otherwise it shows
                // the wait dialog, closes the one-key login page and starts the Huawei login with
                // LoginListenerImpl, which hides the wait dialog again.
                host.activity?.let { it ->
                    if (host.activity is SubMultiProductsActivity) {
                        val productsActivity = host.activity as SubMultiProductsActivity
                        productsActivity.runOnUiThread { productsActivity.showWaitDialog() }
                    }

                    PhoneLoginHelper.closeLoginPage()

                    PaySdkManager.loginHuaWei(it, LoginListenerImpl(host))
                }
            }

            override fun onLoginSuccess(type: String) {
                PaySdk.onLoginSuccess()
                // Only sms_login gets the lastType prefix; any other type is reported unchanged.
                val source = if (type == "sms_login") {
                    "${lastType}_$type"
                } else {
                    type
                }
                SkuHelper.payCallback?.invoke("login_ss", "source", source, 0)
                continuePayAfterLogin()
            }

            override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
                // The failure is reported before any toast, with code and reason joined by an
                // underscore.
                SkuHelper.payCallback?.invoke("fail", "reason", code + "_" + reason, 0)
                if (type == "one_key_login") {
                    Toast.makeText(context ?: return, R.string.ddjl_o_k_l_f_s_t_s_l, Toast.LENGTH_SHORT).show()
                } else {
                    val key = code + "_" + reason
                    // Known code_reason pairs pick specific messages: code "401" and reason
                    // "H4002" give "401_H4002" and ddjl_v_c_e, and any unlisted pair falls back to
                    // ddjl_l_f. One-key login failures skip this table and use their own message.
                    val text = when (key) {
                        "401_H4002" -> R.string.ddjl_v_c_e
                        "-1_net_err" -> R.string.ddjl_l_p_f
                        "300_H3017" -> R.string.ddjl_b_f
                        else -> R.string.ddjl_l_f
                    }
                    // As in the one-key branch, a missing context returns without a toast after
                    // the failure has been reported.
                    Toast.makeText(context ?: return, text, Toast.LENGTH_SHORT).show()
                }
            }
        }
        PhoneLoginHelper.setLoginCallBack(callBack)
        PhoneLoginHelper.startOneKeyLogin(activity)
    }
}
