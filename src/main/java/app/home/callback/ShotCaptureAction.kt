/*
 * Handles a shutter press. It either blocks further shots once the configured limit is reached, or
 * queues one capture on the GL renderer, whose result goes to BitmapReceivedCallback.
 */
package app.home.callback

import com.brarevo.zallevan.camera.CameraController
import com.zallevan.home.HomeActivity
import glcamera.ShotCallback
import shot.ShotState

class ShotCaptureAction(private val activity: HomeActivity) : () -> Unit {
    override operator fun invoke() {
        when {
            // Without a config the limit is never checked; with maxShots 5 and five stored shots,
            // shooting is disabled and the limit notice shown.
            ShotState.config != null && ShotState.shots.size >= (ShotState.config?.maxShots ?: 0) -> {
                activity.binding.shotOption.setShootEnabled(false)
                activity.showShotLimit(true)
            }
            else -> {
                val controller = activity.cameraController
                val onCompleted = BitmapReceivedCallback(activity)
                // The output directory is created before a file path inside it is made.
                controller.outputDir().mkdirs()
                val path = CameraController.createFile(controller.outputDir(), ".shot").absolutePath
                val renderer = controller.glCameraView.renderer
                // Only one capture can be pending at a time
                if (!renderer.captureRequested) {
                    renderer.outputPath = path
                    renderer.onCompleted = ShotCallback(onCompleted)
                    renderer.captureRequested = true
                }
            }
        }
    }
}
