package com.base.subscribe.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import anim.AnimatorHolder
import app.pay.SkuHelper
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.launch

/**
 * A retention offer: one product, paid on the page's channel. Paying a subscription needs the
 * renewal agreement (the sub_renewal_check_box, or the protocol dialog) and a signed-in user
 * (onLogin, which ends in continuePayAfterLogin). sub_cancel closes the offer.
 */
abstract class SubBaseRetainDialog : DialogFragment() {
    abstract val presetProducts: List<Sku>

    /** The page the offer belongs to, reported as the source of its payments. */
    abstract fun onBindProductPage(): String

    abstract fun payChanelConfig(): PayChanelConfig

    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog

    /** Signs the user in; a success must call continuePayAfterLogin. */
    abstract fun onLogin()

    private var product: ProductEntity? = null
    private var pendingProduct: ProductEntity? = null
    private var renewalCheckBox: CompoundButton? = null

    private var payCallBack: ((Boolean) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    val exitProduct: ProductEntity? get() = product

    /** Hears whether a payment of this offer went through. */
    fun setPayCallBack(callBack: (Boolean) -> Unit) {
        payCallBack = callBack
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    fun setExitProduct(product: ProductEntity?) {
        this.product = product
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sub_cancel)?.setOnClickListener { dismiss() }
        renewalCheckBox = view.findViewById<CompoundButton>(R.id.sub_renewal_check_box)?.apply {
            isChecked = SkuHelper.appPayConfig?.autoRenewalConfig?.autoRenewalChecked ?: false
        }
        if (product == null) {
            // The preset SKU of the page's channel, or else the first one
            val channels = payChanelConfig().channels
            product = (presetProducts.firstOrNull { it.payChannel in channels } ?: presetProducts.firstOrNull())?.let {
                ProductEntity(it, SkuHelper.getUsageFeatureText(it, requireContext(), true))
            }
        }
        onProductInfoBound()
    }

    /** The product is set; subclasses show its texts. */
    open fun onProductInfoBound() {}

    /** The offer is on screen: the pay button starts to pulse. */
    fun onShow() {
        AnimatorHolder.startAnimation(view?.findViewById(R.id.sub_bt_pay))
    }

    /** Both retention offers have one channel, so the product is paid on it directly. */
    fun showPayMediaDialog() {
        exitProduct?.let { clickPay(it) }
    }

    /** The buy button: reported with the page, then paid. */
    fun onBuyEventMsg() {
        SkuHelper.payCallback?.invoke("click", "retain_buy", onBindProductPage(), 0)
        exitProduct?.let { clickPay(it) }
    }

    fun clickPay(product: ProductEntity) {
        pendingProduct = product
        if (product.isSubProduct() && renewalCheckBox?.isChecked != true) {
            createRenewalProtocolDialog().apply {
                onAgree = {
                    renewalCheckBox?.isChecked = true
                    this@SubBaseRetainDialog.clickPay(product)
                }
            }.show(childFragmentManager, "renewal_protocol")
            return
        }
        if (!PaySdk.isLogin()) {
            onLogin()
            return
        }
        pendingProduct = null
        val source = onBindProductPage()
        SkuHelper.payCallback?.invoke("pay_click", "source", source, 0)
        PaySdk.pay(requireActivity(), product.sku, null, {
            SkuHelper.payCallback?.invoke("pay_success", "source", source, 0)
            payCallBack?.invoke(true)
            lifecycleScope.launch {
                SkuHelper.refreshUser()
                dismissAllowingStateLoss()
            }
        }, { code, message ->
            SkuHelper.payCallback?.invoke("pay_fail", "reason", "${code}_$message", 0)
            payCallBack?.invoke(false)
        })
    }

    /** Resumes the payment that waited for sign-in. */
    fun continuePayAfterLogin() {
        pendingProduct?.let { clickPay(it) }
    }
}
