/*
 * Drives the camera home screen in Robolectric with native graphics, so rendered and saved bitmaps
 * hold real pixels. Each test gets a new HomeActivity from the field initializer, acts through
 * views on its binding or through CaptureAction, PhotoPicker and PhotoResultHandler, and waits
 * with runUntil while captures and saves finish on other threads. Outcomes are read from
 * startedResult, the media scanner's saved paths, ShotState and view state. Covered are capture
 * with the watermark, one pending capture at a time, timed shots with limit and undo, recording
 * with pause, zoom steps, the album crop path, a null result and the mode swipe.
 */
package com.zallevan.home

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.home.callback.CaptureAction
import com.brarevo.zallevan.R
import com.brarevo.zallevan.photo.PhotoResultActivity
import com.brarevo.zallevan.picker.MediaPickerActivity
import com.brarevo.zallevan.picker.PhotoPicker
import media.MediaItem
import image.ImageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import shot.ShotState
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeCameraTest {

    private val home: HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }
    private val b get() = home.binding

    /** Runs the main looper, stepping the clock past the shutters' throttles, until done() holds. */
    private fun runUntil(done: () -> Boolean) {
        // The 10-second limit is wall-clock; each round steps the looper clock 100 ms and sleeps
        // 10 ms so background saves can post back, and the final assertTrue fails the test on
        // timeout.
        val end = System.currentTimeMillis() + 10000
        var met = done()
        while (!met && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            met = done()
        }
        assertTrue(met)
    }

    private fun step() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    private fun tab(id: Int) = b.tabSwitch.findViewById<View>(id).performClick()

    /**
     * Pops the next started activity and returns it only when it is PhotoResultActivity; any other
     * intent is dropped from the queue all the same, and null means none was started.
     */
    private fun startedResult(): Intent? = shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == PhotoResultActivity::class.java.name }

    @Test
    fun photoIsSavedWithTheWatermarkAndTheResultOpens() {
        // Rendered before the shot so its white text pixels can be compared with the saved photo.
        val wm = ImageUtils.renderView(b.watermarkSuit.foregroundLayout)
        b.takePhotoOption.ivShutter.performClick()
        var result: Intent? = null
        runUntil { result = result ?: startedResult(); result != null }
        val path = ShadowMediaScannerConnection.getSavedPaths().single()
        assertEquals(result!!.data, android.net.Uri.fromFile(File(path)))
        val photo = BitmapFactory.decodeFile(path)
        // a pixel of the watermark's text stands on the photo (JPEG: near, not equal)
        val (x, y) = (0 until wm.height).asSequence().flatMap { y -> (0 until wm.width).asSequence().map { it to y } }
            .first { (x, y) -> wm.getPixel(x, y) == Color.WHITE }
        // The first pure white watermark pixel, scanning rows from the top, is mapped to the photo
        // by scale: x 50 in a 200 px wide watermark lands on x 250 in a 1000 px wide photo.
        val pixel = photo.getPixel(x * photo.width / wm.width, y * photo.height / wm.height)
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) > 200)
    }

    @Test
    fun onlyOneCaptureIsPendingAtATime() {
        // Two captures are requested before the looper runs; only one result page and one saved
        // file may follow, even after two more seconds.
        CaptureAction(home)()
        CaptureAction(home)()
        runUntil { startedResult() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, startedResult())
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size)
    }

    @Test
    fun shotsStopAtTheLimitAndUndoTakesOneBack() {
        tab(R.id.rb_delayed)
        b.shotOption.findViewById<View>(R.id.iv_photo_template).performClick()
        val template = shadowOf(home).nextStartedActivity
        assertEquals(ShotTemplateActivity::class.java.name, template.component?.className)
        // The template answers with pictures_count 2, which becomes the shot box's limit.
        shadowOf(home).receiveResult(template, Activity.RESULT_OK, Intent().putExtra("pictures_count", 2))
        assertEquals(2, b.boxStack.max)

        val shutter = b.shotOption.findViewById<View>(R.id.iv_shutter)
        repeat(2) { shutter.performClick(); step() }
        runUntil { ShotState.shots.size == 2 }
        assertEquals(2, b.boxStack.index)
        // A third tap at the limit adds no shot: the shutter is disabled and the hint shows
        // instead.
        shutter.performClick()
        step()
        assertFalse(shutter.isEnabled)
        assertEquals(View.VISIBLE, b.hintText.visibility)

        // Undo asks for confirmation; confirming removes one shot, moves the index back to 1 and
        // re-enables the shutter.
        b.shotOption.findViewById<View>(R.id.iv_restore).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.revoke_confirm).performClick()
        assertEquals(1, ShotState.shots.size)
        assertEquals(1, b.boxStack.index)
        assertTrue(shutter.isEnabled)

        // Cancel also asks first, so the shot panel stays until the dialog's confirm returns to
        // photo mode.
        b.shotOption.findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals(View.VISIBLE, b.shotOption.visibility)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(View.VISIBLE, b.takePhotoOption.visibility)
        // the shots dropped, the shutter has its own icon again
        assertEquals(home.getDrawable(R.drawable.icon_camera_shutter)!!.constantState, (shutter as ImageView).drawable.constantState)
    }

    @Test
    fun recordingCountsPausesAndEndsOnTheResultScreen() {
        tab(R.id.rb_video)
        val shutter = b.recordOption.findViewById<View>(R.id.iv_shutter)
        shutter.performClick()
        assertEquals(View.VISIBLE, b.tvDuration.visibility)
        // Two one-second steps of the looper clock make the duration read 00:02; while paused, two
        // more seconds leave it unchanged.
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals("00:02", b.tvDuration.text.toString())

        b.recordOption.findViewById<View>(R.id.iv_pause).performClick()
        assertEquals(home.getString(R.string.record_resume), b.recordOption.findViewById<TextView>(R.id.tv_pause).text)
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals("00:02", b.tvDuration.text.toString())

        // The close control stays hidden while recording; the second shutter tap ends the
        // recording, opens the result page and hides the duration.
        assertEquals(View.GONE, b.recordOption.findViewById<View>(R.id.tv_close).visibility)
        shutter.performClick()
        runUntil { startedResult() != null }
        assertEquals(View.GONE, b.tvDuration.visibility)

        b.recordOption.findViewById<View>(R.id.tv_close).performClick()
        assertEquals(View.VISIBLE, b.takePhotoOption.visibility)
    }

    @Test
    fun zoomStepsByHalfAndWrapsAfterTwo() {
        // Each tap on the mode text steps the zoom by 0.5 from 1: 1.5, then 2, then back to 1,
        // after which the label is the zoom_ratio string formatted with 1.
        val ratios = List(3) { b.modeText.performClick(); home.cameraController.zoomRatio }
        assertEquals(listOf(1.5f, 2f, 1f), ratios)
        assertEquals(home.getString(R.string.zoom_ratio, 1f), b.modeText.text.toString())
    }

    @Test
    fun anAlbumImageGoesThroughCropToTheResult() {
        b.takePhotoOption.findViewById<View>(R.id.iv_photo_album).performClick()
        val picker = shadowOf(home).nextStartedActivity
        assertEquals(MediaPickerActivity::class.java.name, picker.component?.className)
        // the picker hands the tapped image to the crop, which answers the picker, which answers Home
        val image = android.net.Uri.parse("content://media/external/images/media/7")
        // The picker's crop hook is handed the tapped image and must accept it; the crop activity
        // it starts carries that image as extra_uri.
        assertTrue(PhotoPicker.cropLauncher!!(home, emptyList(), MediaItem(image, "Camera"), true))
        assertEquals(image, shadowOf(home).nextStartedActivity.getParcelableExtra<android.net.Uri>("extra_uri"))
        val cropped = android.net.Uri.fromFile(File(home.cacheDir, "cropped.jpg"))
        // The cropped file's URI comes back as the picker's result, and Home must then open the
        // result page with exactly that URI.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().setData(cropped))
        runUntil { startedResult()?.data == cropped }
    }

    @Test
    fun aNullUriShowsTheNoImageToast() {
        // A null URI given straight to PhotoResultHandler only toasts and opens no result page.
        PhotoResultHandler(null, home) {}.handle()
        assertEquals(home.getString(R.string.toast_no_image), ShadowToast.getTextOfLatestToast())
        assertEquals(null, startedResult())
    }

    @Test
    fun aSwipeOverFiftyPixelsSwitchesTheMode() {
        // Sends down, two moves and up at one timestamp, starting at x 200 and ending dx away: a
        // 40 px leftward drag keeps photo mode, an 80 px one switches to recording.
        fun swipe(dx: Float) {
            val t = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dx / 2, MotionEvent.ACTION_MOVE to dx, MotionEvent.ACTION_UP to dx)
                .forEach { (action, x) -> b.tabSwitch.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 200f + x, 10f, 0)) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        swipe(-40f)
        assertEquals(View.VISIBLE, b.takePhotoOption.visibility)
        swipe(-80f)
        assertEquals(View.VISIBLE, b.recordOption.visibility)
        assertNotNull(home.photoType)
    }
}
