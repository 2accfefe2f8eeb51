package com.brarevo.zallevan.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brarevo.zallevan.crop.ImageCropActivity
import media.MediaItem

/**
 * The options of the next album page, set after reset() and before start(). Callers name three of
 * them twice; each second name is the same option.
 */
object PhotoPicker {

    /** Called on each tap with (picker, selected, tapped item, tapped item is selected); false closes the picker. */
    var selectionHandler: ((Context, List<MediaItem>, MediaItem?, Boolean) -> Boolean)? = null

    /** Runs when the album page opens. */
    var albumPageAction: (() -> Unit)? = null

    /** False: a tap picks one item. True: taps add items to (or take them out of) the selection. */
    var multiSelect = false

    /** A camera entry in the grid; stored only, as no caller asks for one. */
    var showCamera = false

    /** selectionHandler under the name PickerSetupAction uses. */
    var cropLauncher
        get() = selectionHandler
        set(value) { selectionHandler = value }

    /** albumPageAction under the name PickerSetupAction uses. */
    var listener
        get() = albumPageAction
        set(value) { albumPageAction = value }

    /**
     * multiSelect under the name PickerSetupAction uses: the same flag, not its opposite. Both
     * callers set it false for one picked image (a brand image, or the one image to crop).
     */
    var singleSelect
        get() = multiSelect
        set(value) { multiSelect = value }

    fun reset() {
        selectionHandler = null
        albumPageAction = null
        multiSelect = false
        showCamera = false
    }

    /** Opens the album page for the crop's request code, so the cropped image it hands on reaches the caller. */
    fun start(activity: Activity) {
        activity.startActivityForResult(Intent(activity, MediaPickerActivity::class.java), ImageCropActivity.REQUEST_CROP)
    }
}
