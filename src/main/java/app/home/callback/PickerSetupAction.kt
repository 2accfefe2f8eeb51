/*
 * Resets the shared PhotoPicker settings, then sets multi-select without a camera entry, a crop
 * launcher and an album-page logger. Finally it launches the picker from the activity; the
 * settings are assigned between reset() and start().
 */
package app.home.callback

import com.zallevan.home.HomeActivity
import com.brarevo.zallevan.picker.PhotoPicker

class PickerSetupAction(private val activity: HomeActivity) : () -> Unit {
    override operator fun invoke() {
        PhotoPicker.reset()
        PhotoPicker.showCamera = false
        PhotoPicker.singleSelect = false
        PhotoPicker.cropLauncher = CropLauncher(activity)
        PhotoPicker.listener = AlbumPageShowLogger
        PhotoPicker.start(activity)
    }
}
