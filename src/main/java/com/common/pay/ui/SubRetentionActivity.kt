/*
 * Chooses a retention dialog from the current PayPlan and closes itself whenever there is nothing
 * to show. Products come from "page1" for PLAN_ONE and from "page2" otherwise. Only those whose
 * payChannel matches the platform are kept: 5 when Huawei pay is supported, 1 otherwise. Each plan
 * sends a "show" event just before its dialog. PLAN_ONE and PLAN_TWO finish the activity when
 * their dialog is dismissed, while PLAN_THREE leaves closing to its continue and close actions,
 * and any other plan finishes at once.
 */
package com.common.pay.ui

import android.os.Bundle
import android.view.WindowManager
import base.SubBaseActivity
import com.base.subscribe.PaySdkManager
import com.base.subscribe.manager.SkuDataHolder
import app.pay.SkuHelper
import plan.PayPlan
import app.pay.dialog.RetainPlanOneDialog
import paydialog.RetainPlanThreeDialog
import app.pay.dialog.RetainPlanTwoDialog
import payui.PlanOnePayCallback
import payui.PlanThreeCloseAction
import payui.PlanTwoPayCallback

/**
 * 说明：挽留容器页。
 */
class SubRetentionActivity : SubBaseActivity() {

    /**
     * 说明：按 PayPlan 弹出对应挽留弹窗。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        val plan = SkuHelper.currentPlan
        //获取当前页面支持的商品
        val page =
            when (plan) {
                PayPlan.PLAN_ONE -> "page1"
                else -> "page2"
            }
        // A missing list becomes empty. For example, with Huawei pay supported and channels [1, 5,
        // 5], two products remain.
        val products = SkuDataHolder.getMultiProductList(page)
            ?.filter { it.payChannel == (if (PaySdkManager.isSupportHuaweiPay()) 5 else 1) }
            .orEmpty()

        when (plan) {
            PayPlan.PLAN_ONE -> {
                // An empty list finishes the page before any event is sent.
                if (products.isEmpty()) {
                    finish()
                    return
                }
                SkuHelper.payCallback?.invoke(
                    "show",
                    "retain_dialog_PLAN1",
                    "retain_dialog_PLAN1",
                    0
                )
                // 优先选订阅商品；没有则回退到首个商品
                val sku = products.maxByOrNull { if (SkuHelper.isSubscription(it)) 1 else 0 } ?: return
                val dialog = RetainPlanOneDialog(sku).apply {
                    setPayCallBack(PlanOnePayCallback(this))
                    setOnDismissListener {// 弹窗关闭
                        // 弹窗关闭时同步关闭页面
                        finish()
                    }
                }

                dialog.show(supportFragmentManager, "retain_plan1")// show dialog

            }

            PayPlan.PLAN_TWO -> {
                if (products.isEmpty()) {
                    finish()
                    return
                }

                // Only skuType 1 qualifies; if none exists the page finishes and no show event is
                // sent.
                val sku = products.firstOrNull { it.skuType == 1 } ?: run {
                    finish()
                    return
                }
                SkuHelper.payCallback?.invoke(
                    "show",
                    "retain_dialog_PLAN2",
                    "retain_dialog_PLAN2",
                    0
                )
                val dialog = RetainPlanTwoDialog(sku).apply {
                    setPayCallBack(PlanTwoPayCallback(this))
                    setOnDismissListener {
                        // 弹窗关闭时同步关闭页面
                        finish()
                    }
                }
                dialog.show(supportFragmentManager, "retain_plan2")
            }

            PayPlan.PLAN_THREE -> {
                // The set of business types is used only to test whether any product carries the
                // external flag.
                val externalTypes = products
                    .filter { SkuHelper.hasExternalFlag(it) }
                    .map { it.customBusinessType }
                    .toSet()

                if (externalTypes.isEmpty()) {
                    finish()
                    return
                }

                SkuHelper.payCallback?.invoke(
                    "show",
                    "retain_dialog_PLAN3",
                    "retain_dialog_PLAN3",
                    0
                )

                // Uses the first flagged product's external price. A flagged product is known to
                // exist here, because the emptiness check above already returned otherwise.
                val dialog = products.firstOrNull { SkuHelper.hasExternalFlag(it) }?.let {
                    val price = SkuHelper.getExternalPrice(it)
                    RetainPlanThreeDialog(this, price).apply {
                        // The continue action receives both the dialog and this activity so it can
                        // open the next page and close this one.
                        onContinue = SubRetentionPlan3Click(this, this@SubRetentionActivity)
                        onClose = PlanThreeCloseAction(this@SubRetentionActivity)
                    }
                }
                dialog?.show()
            }

            else -> finish()
        }
    }
}
