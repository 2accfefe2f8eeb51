/*
 * Drives the watermark editor on Home: opening it, changing a property's text through
 * TextEditActivity, switching template, saving or cancelling, and picking a place once location
 * permission is granted. Rows are found by their text through texts, a depth-first walk of
 * TextViews, on which tap and shown build. Each text edit builds the editor from the intent Home
 * started and hands its result back with receiveResult, so the watermark changes the same way as
 * after a real round trip.
 */
package com.zallevan.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brarevo.zallevan.R
import com.brarevo.zallevan.location.LocationListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import store.LocationStore
import watermark.PropertyType

/** Editing the watermark on Home: the editor, a property's text, the template, the place. */
@RunWith(RobolectricTestRunner::class)
class HomeWatermarkTest {

    private val home: HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }
    private val suit get() = home.binding.watermarkSuit

    /**
     * Depth-first in child order; buttons count because they are TextViews, and views that are
     * neither are skipped.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches by prefix, so a row reading label：value is found by its label; the first match in
     * tree order wins, and no match throws NoSuchElementException.
     */
    private fun tap(text: String) = texts(suit.editor.panel).first { it.text.startsWith(text) }.performClick()

    /**
     * Only texts whose view and ancestors are visible count, so hidden rows cannot satisfy a
     * check.
     */
    private fun shown(view: View) = texts(view).filter { it.isShown }.map { it.text.toString() }

    /**
     * A null value saves whatever the editor loaded from the request; saving must finish the
     * editor.
     */
    private fun saveText(request: Intent, value: String?): TextEditActivity {
        val editor = Robolectric.buildActivity(TextEditActivity::class.java, request).setup().get()
        value?.let { editor.binding.editText.setText(it) }
        editor.binding.saveButton.performClick()
        assertTrue(editor.isFinishing)
        return editor
    }

    /** Taps the property's row, saves the new text in the text editor and hands its result back. */
    private fun edit(type: PropertyType, value: String) {
        tap(suit.watermarkView.getLabel(type)!!)
        val request = shadowOf(home).nextStartedActivity
        assertEquals(TextEditActivity::class.java.name, request.component?.className)
        val editor = saveText(request, value)
        shadowOf(home).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    @Test
    fun savingTheTextUnchangedIsNoEdit() {
        // Saving unchanged returns the type and value as given with modified false; the default
        // true makes a missing flag fail.
        val result = shadowOf(saveText(Intent().putExtra("type", 3).putExtra("value", "A区"), null)).resultIntent
        assertEquals(3, result.getIntExtra("type", 0))
        assertEquals("A区", result.getStringExtra("value"))
        assertEquals(false, result.getBooleanExtra("modified", true))
    }

    @Test
    fun anEditedTextIsKeptOnSaveAndAcrossTemplates() {
        home.binding.takePhotoOption.findViewById<View>(R.id.iv_watermark).performClick()
        assertEquals(View.VISIBLE, suit.editor.panel.visibility)
        edit(PropertyType.Remark, "巡检A区")
        assertTrue(shown(suit.foregroundLayout).any { it.contains("巡检A区") })
        // Switching to template 1 and saving must keep the edited remark on the foreground
        // watermark.
        tap(home.getString(R.string.watermark_template_name, 1))
        tap(home.getString(R.string.watermark_edit_save))
        assertEquals(View.GONE, suit.editor.panel.visibility)
        assertTrue(shown(suit.foregroundLayout).any { it.contains("巡检A区") })
    }

    @Test
    fun aRowShowsItsLabelOnceAndTheEditorGetsTheValueAlone() {
        home.openWatermarkEditor()
        val label = suit.watermarkView.getLabel(PropertyType.Remark)!!
        tap(label)
        val first = shadowOf(home).nextStartedActivity
        // An empty row sends an empty value and the remark hint; after the edit the row shows
        // label, colon and value once, and the next request carries the value alone.
        assertEquals(listOf("", home.getString(R.string.ddjl_app_w_r_d)), listOf(first.getStringExtra("value"), first.getStringExtra("hint")))
        edit(PropertyType.Remark, "巡检A区")
        assertTrue(shown(suit.editor.panel).contains("$label：巡检A区"))
        tap(label)
        assertEquals("巡检A区", shadowOf(home).nextStartedActivity.getStringExtra("value"))
    }

    @Test
    fun cancelPutsTheValuesBack() {
        home.openWatermarkEditor()
        edit(PropertyType.Remark, "临时")
        // Cancel after an edit restores the earlier values, so the edited text leaves the
        // watermark.
        tap(home.getString(R.string.watermark_edit_cancel))
        assertTrue(shown(suit.foregroundLayout).none { it.contains("临时") })
    }

    @Test
    fun locationAsksForPermissionFirstThenThePickedPlaceReachesTheWatermark() {
        home.openWatermarkEditor()
        val locationLabel = suit.watermarkView.getLabel(PropertyType.Location)!!
        tap(locationLabel)
        // Without location permission the tap shows a dialog and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(home).nextStartedActivity)

        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tap(locationLabel)
        val request = shadowOf(home).nextStartedActivity
        assertEquals(LocationListActivity::class.java.name, request.component?.className)
        // The picked address and coordinates come back as the list's result; the address must
        // reach the watermark and be stored in LocationStore.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(LocationListActivity.EXTRA_ADDRESS, "杭州市西湖区文三路")
            .putExtra(LocationListActivity.EXTRA_LATITUDE, 30.28).putExtra(LocationListActivity.EXTRA_LONGITUDE, 120.12))
        assertTrue(shown(suit.foregroundLayout).any { it.contains("杭州市西湖区文三路") })
        assertEquals("杭州市西湖区文三路", LocationStore.getInstance(home)!!.getLocation())
    }
}
