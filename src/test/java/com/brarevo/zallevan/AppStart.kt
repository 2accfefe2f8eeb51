package com.brarevo.zallevan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.io.File

/**
 * The README's start command: runs the app from the manifest's launcher activity, taps the visible
 * texts given in -Dtaps (comma separated; "back" presses the back key) in order, and after each step saves the screen to
 * target/screens/stepN.png and prints its visible texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    private val started = mutableListOf<Activity>()
    /** The top activity that is still open. */
    private val current: Activity? get() = started.lastOrNull { !it.isFinishing }

    @Test
    fun start() {
        println("stand-in server at ${StandInServer.start()}")
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        started += Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        settle()
        show(0)
        val taps = System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        taps.forEachIndexed { i, text ->
            println("tap \"$text\"")
            if (text == "back") current!!.onBackPressed()
            else (windows().flatMap { texts(it) }.firstOrNull { label(it) == text } ?: error("no visible text \"$text\"")).performClick()
            settle()
            show(i + 1)
        }
        println("== the stand-in server received:")
        StandInServer.received.forEach { println("  ${it.method} ${it.path}?${it.query} ${it.body}") }
    }

    /** Lets the app's background loads come back and follows each activity it starts. */
    private fun settle() {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val shadow = shadowOf(RuntimeEnvironment.getApplication())
            // the latest comes first: start them in their order, the last one ends on top
            generateSequence { shadow.nextStartedActivity }.toList().reversed().forEach { next: Intent ->
                started += Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            }
            Thread.sleep(20)
        }
    }

    private fun windows(): List<View> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return listOfNotNull(current?.window?.decorView, dialog?.window?.decorView)
    }

    /** The visible views with a text, or (for an image button) a content description. */
    private fun texts(view: View): List<View> = when {
        !view.isShown -> emptyList()
        label(view).isNotBlank() -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun label(view: View): String = ((view as? TextView)?.text ?: view.contentDescription)?.toString().orEmpty()

    private fun show(step: Int) {
        val root = current!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        windows().filter { it !== root }.forEach { dialog ->
            // a dialog window is not laid out here: measure it to the screen, dim and centre it
            val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST) }
            dialog.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), spec(root.height))
            dialog.layout(0, 0, dialog.measuredWidth, dialog.measuredHeight)
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/step$step.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== step $step: ${current!!.javaClass.simpleName} -> $file")
        windows().flatMap { texts(it) }.forEach { println("  ${label(it)}") }
    }
}
