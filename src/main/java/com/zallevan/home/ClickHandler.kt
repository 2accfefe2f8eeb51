/*
 * Acts on a request to edit one watermark property of HomeActivity, choosing what to do from its
 * PropertyType. Location opens the location list once permissions are present. BrandImage opens a
 * single-photo picker without the camera. Every other type opens the text editor with that
 * property's label and current value.
 */
package com.zallevan.home

import android.content.Intent
import analytics.EventTracker
import app.home.callback.AlbumPageShowAction
import app.home.callback.HomeActivityUpdateAction
import app.home.callback.LocationStartAction
import app.home.callback.PickerSelectionHandler
import app.home.callback.SettingsRedirectAction
import com.brarevo.zallevan.location.LocationListActivity
import com.brarevo.zallevan.picker.PhotoPicker
import permission.DialogAction
import permission.DialogHelper
import watermark.PropertyType

class ClickHandler(private val activity: HomeActivity) : (PropertyType, String, Boolean) -> Unit {
    override fun invoke(type: PropertyType, current: String, fromDoubleClick: Boolean) {
        if (type == PropertyType.Location) {
            EventTracker.track(2, "click", "btn", "ck_location_edit")
            // Without the permissions nothing is launched here. The dialog is given
            // LocationStartAction and SettingsRedirectAction to act on after the user chooses.
            if (DialogHelper.hasPermissions(activity, DialogHelper.fullPermissions)) {
                activity.locationLauncher.launch(Intent(activity, LocationListActivity::class.java))
            } else DialogHelper.showPermissionDialog(
                activity,
                DialogAction(
                    DialogHelper.fullPermissions,
                    LocationStartAction(activity), SettingsRedirectAction(activity)
                ),
                HomeActivityUpdateAction(activity),
                false
            )

        } else if (type == PropertyType.BrandImage) {
            // PhotoPicker is a shared object, so it is reset first to drop settings from an
            // earlier use. This use's options are set next, and start is called last.
            PhotoPicker.reset()
            PhotoPicker.multiSelect = false
            PhotoPicker.showCamera = false
            PhotoPicker.selectionHandler = PickerSelectionHandler(activity)
            PhotoPicker.albumPageAction = AlbumPageShowAction
            PhotoPicker.start(activity)

        } else {
            val label = activity.binding.watermarkSuit.watermarkView.getLabel(type)
            EventTracker.track(2, "click", "btn", "ck_remark_edit")
            // The property is passed as its ordinal, and the edited text returns through
            // activity.textEditLauncher.
            TextEditActivity.TextEditLauncher.launch(
                activity, type.ordinal, label, current, fromDoubleClick, activity.textEditLauncher
            )
        }
    }
}
