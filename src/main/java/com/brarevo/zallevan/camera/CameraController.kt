package com.brarevo.zallevan.camera

import android.content.Context
import android.net.Uri
import com.zallevan.home.HomeActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Home's camera: the preview view with its renderer, the capture files and the zoom.
 */
class CameraController(private val context: Context) {

    val glCameraView = GLCameraView(context)

    var zoomRatio = 1f
        private set

    fun outputDir(): File = File(context.cacheDir, "camera")

    fun isRecording(): Boolean = glCameraView.renderer.isRecording

    fun setZoom(ratio: Float, callback: HomeActivity.ZoomChangeCallback) {
        zoomRatio = ratio
        glCameraView.renderer.zoom = ratio
        callback(ratio)
    }

    fun stopRecording(onSaved: (Uri?) -> Unit) = glCameraView.renderer.stopRecording(onSaved)

    companion object {
        /** A new file in dir named by the time, with the given extension (".tmp", ".shot", ".mp4"). */
        fun createFile(dir: File, ext: String): File =
            File(dir, SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + ext)
    }
}
