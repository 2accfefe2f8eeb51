/*
 * Routes a view click to one action chosen by the integer type given at construction, and casts
 * target to the class that action expects. Type 0 dismisses a cancel-renewal dialog, 1 opens a web
 * page from the about screen, and 2 opens settings from home. Types 3 and 4 log a click event,
 * then request storage permissions before saving or sharing. Any other value passes the click to
 * VipAccountDialog. Type and target must agree, because a mismatched target throws
 * ClassCastException only when the view is clicked.
 */
package com.base.subscribe.template

import android.content.Intent
import android.view.View
import analytics.EventTracker
import com.base.subscribe.module.web.WebClientActivity
import com.brarevo.zallevan.AboutActivity
import com.brarevo.zallevan.R
import com.zallevan.home.HomeActivity
import com.brarevo.zallevan.image.ImageDisplayActivity
import com.brarevo.zallevan.settings.SettingsActivity
import com.brarevo.zallevan.watermark.WatermarkSaveActivity
import com.tools.pay.ui.VipAccountDialog
import permission.DialogAction
import permission.DialogHelper

class ClickDispatcher(val type: Int, val target: Any) : View.OnClickListener{
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                (target as SubDefaultCancelRenewalDialog).run {
                    dismiss()
                }
            }

            1 -> {
                (target as AboutActivity).run {
                    WebClientActivity.launch(
                        this,
                        R.string.personal_information_title,
                        "https://html.app.example/docs/personal_information.html"
                    )
                }
            }

            2 -> {
                (target as HomeActivity).run {
                    startActivity(Intent(this, SettingsActivity::class.java))
                }
            }

            3 -> {
                (target as ImageDisplayActivity).run {
                    // The event is tracked before the permission dialog, so it is recorded
                    // whatever the user then chooses.
                    EventTracker.track(2, "click", "btn", "ck_save_on_image_display")
                    // A new SaveAction and SaveFallback are built on each click, each bound to
                    // this activity.
                    DialogHelper.showPermissionDialog(
                        this,
                        DialogAction(DialogHelper.storagePermissions, ImageDisplayActivity.SaveAction(this), ImageDisplayActivity.SaveFallback(this)),
                        ImageDisplayActivity.SaveFallback(this),
                        false,
                    )
                }
            }

            4 -> {
                (target as WatermarkSaveActivity).run {
                    EventTracker.track(2, "click", "btn", "ck_share_on_save")
                    // This mirrors type 3, using the share action and fallback of the watermark
                    // save screen.
                    DialogHelper.showPermissionDialog(
                        this,
                        DialogAction(DialogHelper.storagePermissions, WatermarkSaveActivity.ShareAction(this), WatermarkSaveActivity.ShareFallback(this)),
                        WatermarkSaveActivity.ShareFallback(this),
                        false,
                    )
                }
            }

            else -> {
                (target as VipAccountDialog).run {
                    // The else branch catches every unlisted type, including negative values, and
                    // also receives the clicked view.
                    VipAccountDialog.handleClick(this, v)
                }
            }
        }
    }
}
