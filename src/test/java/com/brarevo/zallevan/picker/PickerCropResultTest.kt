/*
 * Tests photo picking, cropping and the result screen under Robolectric. A provider registered
 * under the "media" authority answers every images query with two rows, and the picker's crop
 * launcher is swapped for a handler that records what was selected and whether the picker stays
 * open. PhotoPicker.reset in @Before clears the picker's static settings, so each test sets its
 * own. The crop and result tests write a real PNG into the cache directory and drive those screens
 * directly.
 */
package com.brarevo.zallevan.picker

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Images.Media
import android.widget.CheckBox
import android.widget.GridView
import android.widget.ImageView
import com.brarevo.zallevan.R
import com.brarevo.zallevan.crop.ImageCropActivity
import com.brarevo.zallevan.photo.PhotoResultActivity
import media.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PickerCropResultTest {

    /** The media store's images table: ids 7 (Camera) and 9 (WeChat), newest first. */
    class FakeMedia : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the Uri, selection and sort order and returns the caller's projection with rows
         * 7 then 9; each row has two values, so the projection is expected to have two columns.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p).apply { addRow(arrayOf<Any>(7, "Camera")); addRow(arrayOf<Any>(9, "WeChat")) }
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private var calls = mutableListOf<Pair<List<MediaItem>, MediaItem?>>()

    @Before
    fun setUp() {
        // Registering before each test makes the MediaStore queries the picker sends reach
        // FakeMedia.
        ShadowContentResolver.registerProviderInternal("media", FakeMedia())
        PhotoPicker.reset()
    }

    private fun openPicker(keepOpen: (Activity, MediaItem) -> Boolean): MediaPickerActivity {
        // Multi-select mode; a single tap still hands over one item and its list, as the first
        // test shows.
        PhotoPicker.singleSelect = false
        // The handler's Boolean decides the picker's fate: false lets it finish after the
        // hand-over, true keeps it open so another screen can return a result to it.
        PhotoPicker.cropLauncher = { context, selected, current, _ ->
            calls += selected to current
            keepOpen(context as Activity, current!!)
        }
        return Robolectric.buildActivity(MediaPickerActivity::class.java).setup().get()
    }

    private fun tap(picker: MediaPickerActivity, position: Int) =
        picker.findViewById<GridView>(R.id.mediaGrid).run { performItemClick(null, position, 0) }

    private fun imageFile(width: Int, height: Int): Uri {
        // Uses the same file name every time, so each call overwrites the image written before.
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun pickerListsMediaStoreImagesAndSingleTapHandsOneAndFinishes() {
        val picker = openPicker { _, _ -> false }
        assertEquals(2, picker.findViewById<GridView>(R.id.mediaGrid).adapter.count)
        assertEquals(3, picker.folderAdapter.count)
        tap(picker, 1)
        // Position 1 is the second row, id 9 in WeChat, so the handler gets that item alone as the
        // selection and as the current item.
        val nine = MediaItem(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, 9), "WeChat")
        assertEquals(listOf(listOf(nine) to nine), calls)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun handlerReturningTrueKeepsPickerOpenAndACropResultIsHandedOn() {
        val picker = openPicker { activity, item ->
            activity.startActivityForResult(Intent(activity, ImageCropActivity::class.java).putExtra("extra_uri", item.uri), 273)
            true
        }
        tap(picker, 0)
        assertFalse(picker.isFinishing)
        val crop = shadowOf(picker).nextStartedActivityForResult
        // A cancelled crop leaves the picker open, so the user can pick again.
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_CANCELED, null)
        assertFalse(picker.isFinishing)
        val cropped = Uri.parse("file:///cropped.jpg")
        // An OK crop result finishes the picker with RESULT_OK and the cropped Uri as its own
        // result data.
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, Intent().setData(cropped))
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK to cropped, shadowOf(picker).resultCode to shadowOf(picker).resultIntent.data)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cropConfirmReturnsTheCroppedImageUri() {
        val intent = Intent(app, ImageCropActivity::class.java).putExtra("extra_uri", imageFile(300, 200))
        val crop = Robolectric.buildActivity(ImageCropActivity::class.java, intent).setup().get()
        val view = crop.findViewById<com.yalantis.ucrop.view.UCropView>(R.id.cropView).cropImageView
        // The crop view loads its image asynchronously; confirming before a drawable exists would
        // have nothing to crop.
        idleUntil { view.drawable != null }
        // Checking the confirm box starts the crop and save; the activity finishes once the output
        // is written.
        crop.findViewById<CheckBox>(R.id.confirmCheck).isChecked = true
        idleUntil { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val out = shadowOf(crop).resultIntent.data!!
        // Decoding the output file proves a real image was written at the returned path.
        assertTrue(BitmapFactory.decodeFile(out.path).width > 0)
    }

    @Test
    fun resultScreenShowsTheGivenImage() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start() only queues the intent on the plain host activity; the intent is then used to
        // build the result screen.
        PhotoResultActivity.start(home, imageFile(40, 30))
        val started = shadowOf(home).nextStartedActivity
        val result = Robolectric.buildActivity(PhotoResultActivity::class.java, started).setup().get()
        val shown = result.findViewById<ImageView>(R.id.photoView).drawable as BitmapDrawable
        // The image is shown at its original 40 by 30 size, unscaled.
        assertEquals(40 to 30, shown.bitmap.width to shown.bitmap.height)
        result.findViewById<android.view.View>(R.id.closeButton).performClick()
        assertTrue(result.isFinishing)
    }
}
