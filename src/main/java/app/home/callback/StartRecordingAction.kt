/*
 * Starts video recording: disables controls and prepares the activity. If not already recording,
 * it creates an .mp4 file and arms the renderer with its path and a reset duration.
 */
package app.home.callback

import android.view.View
import com.brarevo.zallevan.camera.CameraController
import com.zallevan.home.HomeActivity

class StartRecordingAction(
    private val activity: HomeActivity,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        activity.setControlsEnabled(false)
        activity.prepareRecording()
        val controller = activity.cameraController
        if (!controller.isRecording()) {
            controller.outputDir().mkdirs()
            val file = CameraController.createFile(controller.outputDir(), ".mp4")
            val path = file.absolutePath
            val glView = controller.glCameraView
            val recordController = glView.renderer
            recordController.outputPath = path
            recordController.durationText.setValue("00:00")
            recordController.isRecording = true
        }
        // onComplete and the duration label run even when recording was already active.
        onComplete()
        activity.binding.tvDuration.visibility = View.VISIBLE
    }
}
