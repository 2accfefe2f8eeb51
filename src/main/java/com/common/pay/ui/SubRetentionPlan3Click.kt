/*
 * Continue action for the PLAN3 retention dialog: logs a "retain_click_PLAN3" click, opens the
 * multi-product page with source "retain_PLAN3", then finishes the retention activity.
 */
package com.common.pay.ui

import app.pay.SkuHelper
import paydialog.RetainPlanThreeDialog

class SubRetentionPlan3Click(private val dialog: RetainPlanThreeDialog, private val activity: SubRetentionActivity) :
    () -> Unit {
    override fun invoke() {
        SkuHelper.payCallback?.invoke(
            "click",
            "retain_click_PLAN3",
            "retain_click_PLAN3",
            0
        )
        SubMultiProductsActivity.SubMultiProductsLauncher.start(dialog.context, "retain_PLAN3")
        activity.finish()
    }
}
