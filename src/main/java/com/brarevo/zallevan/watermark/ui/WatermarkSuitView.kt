package com.brarevo.zallevan.watermark.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import store.LocationStore
import watermark.BaseWatermarkView
import watermark.Property
import watermark.PropertyType
import watermark.WatermarkFactory
import watermark.WatermarkInfo

/**
 * The watermark over the camera preview: the chosen template at the bottom of foregroundLayout
 * (which covers the preview, so a capture of it lines up with the photo), and the editor
 * panel that changes it. Edited values carry over when another template is picked.
 */
class WatermarkSuitView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val foregroundLayout = FrameLayout(context)
    var degrees = 0f
    lateinit var watermarkView: BaseWatermarkView<*>
        private set
    val editor = WatermarkEditor(this)
    private val edited = mutableMapOf<PropertyType, String>()

    /** A property row of the editor was tapped: type, current value, from a double click. */
    var onPropertyClick: ((PropertyType, String, Boolean) -> Unit)? = null

    init {
        addView(foregroundLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(editor.panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        showTemplate(LocationStore.getInstance(context)?.preferences?.getInt(KEY_TEMPLATE, 1) ?: 1)
    }

    /** Shows the template of the given type id and remembers the choice. */
    fun showTemplate(type: Int) {
        val view = WatermarkFactory.create(context, type, System.currentTimeMillis()) ?: return
        val carried = edited + (if (::watermarkView.isInitialized) modifiedValues() else emptyMap())
        foregroundLayout.removeAllViews()
        foregroundLayout.addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        watermarkView = view
        LocationStore.getInstance(context)?.putInt(KEY_TEMPLATE, type)
        if (carried.isNotEmpty()) apply(view.watermarkInfo.copy(parts = view.watermarkInfo.parts.map { part ->
            carried[part.type]?.let { part.copy(value = view.formatLabel(part.type, it), isModified = true) } ?: part
        }.toMutableList()))
        editor.panel.dirty = true
    }

    /** The watermark shows the given values. */
    fun apply(info: WatermarkInfo) {
        watermarkView.updateWatermarkInfo(info)
        watermarkView.setupViews()
    }

    /** Sets one property's text, as the text editor returns it; the part holds it with its label, as the template's own do. */
    fun setValue(type: PropertyType, value: String) {
        val info = watermarkView.watermarkInfo
        apply(info.copy(parts = info.parts.map { if (it.type == type) it.copy(value = watermarkView.formatLabel(type, value), isModified = true) else it }.toMutableList()))
    }

    /** A part's value without the label its template puts before it. */
    fun valueAlone(part: Property) = part.value.removePrefix(watermarkView.formatLabel(part.type, ""))

    private fun modifiedValues() = watermarkView.watermarkInfo.parts.filter { it.isModified }.associate { it.type to valueAlone(it) }

    /** Keeps the edits made since the snapshot was taken. */
    fun commit(snapshot: WatermarkInfo) {
        edited.putAll(modifiedValues().filter { (type, value) -> snapshot.parts.none { it.type == type && valueAlone(it) == value } })
    }

    /** Puts the snapshot back, on its own template. */
    fun restore(snapshot: WatermarkInfo) {
        if (snapshot.type != watermarkView.watermarkInfo.type) showTemplate(snapshot.type)
        apply(snapshot)
    }

    /** Shows the current time and values again. */
    fun refresh() {
        watermarkView.setTime(System.currentTimeMillis())
        editor.panel.dirty = true
        editor.panel.bind(watermarkView)
    }

    companion object {
        private const val KEY_TEMPLATE = "watermark_template"
    }
}
