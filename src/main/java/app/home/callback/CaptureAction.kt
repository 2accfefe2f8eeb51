/*
 * Starts a still capture from the home screen. It flashes a shutter overlay, creates a temporary
 * output file, and arms the camera renderer with that path and a completion callback. The callback
 * hands the resulting URI to ImageUriHandler.
 */
package app.home.callback

import android.view.View
import capture.CaptureCallback
import com.brarevo.zallevan.camera.CameraController
import com.zallevan.home.HomeActivity

class CaptureAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        with(activity.binding.viewShutterAnimation) {
            visibility = View.VISIBLE
            // Hides the overlay again 50 ms later, giving a brief flash.
            postDelayed({ visibility = View.GONE }, 50)
        }
        val controller = activity.cameraController
        val onCompleted = ImageUriHandler(activity)
        controller.outputDir().mkdirs()
        val absolutePath = CameraController.createFile(controller.outputDir(), ".tmp").absolutePath
        val captureCallback = CaptureCallback(onCompleted)
        val renderer = controller.glCameraView.renderer
        // Only one capture may be pending at a time
        if (!renderer.isCapturing) {
            renderer.outputPath = absolutePath
            renderer.onCaptureCompleted = captureCallback
            renderer.isCapturing = true
        }
    }
}
