/*
 * Handles the watermark editor closing. It clears the activity's editor reference, then restores
 * the watermark on cancel or commits it on save, logging a save event. Finally it refreshes the
 * watermark view and marks the editor panel dirty.
 */
package app.home.callback

import com.zallevan.home.HomeActivity
import kotlin.jvm.internal.Ref
import analytics.EventTracker
import watermark.WatermarkInfo

class WatermarkEditResultCallback(private val activity: HomeActivity, private val watermarkRef: Ref.ObjectRef<WatermarkInfo?>) : (Boolean) -> Unit {
    override operator fun invoke(save: Boolean) {
        activity.watermarkEditor = null
        if (!save) {
            // watermarkRef.element must be non-null on both paths, or !! throws.
            activity.binding.watermarkSuit.restore(watermarkRef.element!!)
        } else {
            EventTracker.track(2, "click", "btn", "ck_watermark_edit_save")
            activity.binding.watermarkSuit.commit(watermarkRef.element!!)
        }
        activity.binding.watermarkSuit.refresh()
        activity.binding.watermarkSuit.editor.panel.dirty = true
    }
}
