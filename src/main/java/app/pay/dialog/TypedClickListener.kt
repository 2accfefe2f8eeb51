/*
 * Routes each click to a handler chosen by the integer type and casts target to the class that
 * type expects, so a mismatched pair throws ClassCastException when clicked. Type 0 reports a
 * retain click and pays for the dialog's exit product, 1 steps the camera zoom, 2 and 3 dismiss
 * dialogs, and any other value goes to SubInfoClickHandler.
 */
package app.pay.dialog

import android.view.View
import analytics.EventTracker
import com.zallevan.home.HomeActivity
import com.tools.pay.SubInfoClickHandler
import com.tools.pay.ui.SubInfoActivity
import app.dialog.RetainDialog
import app.pay.SkuHelper
import app.dialog.SubscribeDialogHolder

class TypedClickListener(
    @JvmField val type: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val dialog = target as RetainPlanOneDialog
                SkuHelper.payCallback?.invoke(
                    "click",
                    "retain_click_PLAN1",
                    "retain_click_PLAN1",
                    0
                )
                // 直接执行支付逻辑
                dialog.exitProduct?.let { product ->
                    dialog.clickPay(product)
                }
            }
            1 -> {
                val activity = target as HomeActivity
                // 切换变焦
                EventTracker.onEvent(2, "click", "btn", "ck_zoom")

                val zoomCallback = HomeActivity.ZoomChangeCallback(activity)

                // Zoom rises by 0.5 and wraps back to 1 once it passes 2.0: from 1.5 it becomes
                // 2.0, and from 2.0 the new value of 2.5 resets to 1.
                val newZoom = activity.cameraController.zoomRatio + 0.5f
                activity.cameraController.setZoom(if (newZoom > 2.0f) 1f else newZoom, zoomCallback)
            }
            2 -> {
                val dialog = target as RetainDialog
                dialog.dismiss()
            }
            3 -> {
                val holder = target as SubscribeDialogHolder
                holder.dialog.dismiss()
            }
            else -> SubInfoClickHandler.handleClick(
                target as SubInfoActivity,
                v
            )
        }
    }


}
