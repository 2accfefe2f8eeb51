// Stand-in for the device camera and its GL preview: there is no camera here, so the preview is a
// frame drawn in code (a gradient with the time), and the renderer writes that frame where the app
// asks. Everything the app does with the file or bitmap afterwards is the app's own code.
package com.brarevo.zallevan.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GLCameraView(context: Context) : View(context) {

    val renderer = CameraRenderer(this)

    /** A new frame each second while the preview is on screen. */
    private val frames = object : Runnable {
        override fun run() {
            invalidate()
            postDelayed(this, 1000)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(frames)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(frames)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        renderer.drawFrame(canvas, width, height)
    }
}

/**
 * Takes the app's requests: a photo (isCapturing: the frame as a JPEG at outputPath, then
 * onCaptureCompleted with its Uri), a shot (captureRequested: the frame as a bitmap to onCompleted),
 * and a recording (isRecording: durationText counts while not paused; stopRecording writes the
 * file and hands on its Uri).
 */
class CameraRenderer(private val view: GLCameraView) {
    private val handler = Handler(Looper.getMainLooper())
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var recordedSeconds = 0

    var zoom = 1f
        set(value) {
            field = value
            view.invalidate()
        }
    var outputPath: String = ""
    var onCaptureCompleted: ((Uri) -> Unit)? = null
    var onCompleted: ((Bitmap) -> Unit)? = null
    val durationText = MutableLiveData<String>()
    var isPaused = false

    var isCapturing = false
        set(value) {
            field = value
            if (value) handler.post {
                writeJpeg(frame(), outputPath)
                field = false
                onCaptureCompleted?.invoke(Uri.fromFile(File(outputPath)))
            }
        }

    var captureRequested = false
        set(value) {
            field = value
            if (value) handler.post {
                field = false
                onCompleted?.invoke(frame())
            }
        }

    var isRecording = false
        set(value) {
            field = value
            handler.removeCallbacks(tick)
            if (value) {
                recordedSeconds = 0
                isPaused = false
                handler.postDelayed(tick, 1000)
            }
        }

    private val tick: Runnable = object : Runnable {
        override fun run() {
            if (!isPaused) {
                recordedSeconds++
                durationText.value = String.format(Locale.US, "%02d:%02d", recordedSeconds / 60, recordedSeconds % 60)
            }
            handler.postDelayed(this, 1000)
        }
    }

    /** Ends the recording: the frame is written to outputPath as the recorded file. */
    fun stopRecording(onSaved: (Uri?) -> Unit) {
        if (!isRecording) return onSaved(null)
        isRecording = false
        writeJpeg(frame(), outputPath)
        onSaved(Uri.fromFile(File(outputPath)))
    }

    fun frame(): Bitmap {
        val width = view.width.takeIf { it > 0 } ?: 720
        val height = view.height.takeIf { it > 0 } ?: 960
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { drawFrame(Canvas(it), width, height) }
    }

    fun drawFrame(canvas: Canvas, width: Int, height: Int) {
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), height * zoom, Color.rgb(38, 94, 140), Color.rgb(120, 170, 90), Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.shader = null
        paint.color = Color.WHITE
        paint.textSize = width / 12f
        val time = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())
        canvas.drawText("$time  ${zoom}x", width / 10f, height / 2f, paint)
    }

    private fun writeJpeg(bitmap: Bitmap, path: String) {
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
}
