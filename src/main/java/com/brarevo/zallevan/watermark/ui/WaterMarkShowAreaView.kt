package com.brarevo.zallevan.watermark.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.brarevo.zallevan.R
import watermark.BaseWatermarkView

/**
 * The editor panel: the templates to pick from, one row per labelled property (a tap edits it), and
 * cancel and save. dirty asks for the rows to be built again on the next bind.
 */
class WaterMarkShowAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var dirty = true
    private val templates = LinearLayout(context)
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        val pad = (resources.displayMetrics.density * 12).toInt()
        setPadding(pad, pad, pad, pad)
        addView(HorizontalScrollView(context).apply { addView(templates) })
        addView(rows)
        addView(LinearLayout(context).apply {
            addView(text(R.string.watermark_edit_cancel) { suit().editor.close(false) }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(text(R.string.watermark_edit_save) { suit().editor.close(true) }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        })
        listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 10).forEachIndexed { i, type ->
            templates.addView(text(0, context.getString(R.string.watermark_template_name, i + 1)) { suit().showTemplate(type); bind(suit().watermarkView) })
        }
    }

    private fun suit() = parent as WatermarkSuitView

    private fun text(res: Int, value: String = context.getString(res), onClick: (View) -> Unit) = TextView(context).apply {
        text = value
        setTextColor(Color.BLACK)
        val pad = (resources.displayMetrics.density * 8).toInt()
        setPadding(pad, pad, pad, pad)
        setOnClickListener(onClick)
    }

    /** Builds the property rows of the given watermark when dirty. */
    fun bind(view: BaseWatermarkView<*>) {
        if (!dirty) return
        dirty = false
        rows.removeAllViews()
        view.watermarkInfo.parts.forEach { part ->
            val label = view.getLabel(part.type)?.takeIf { it.isNotEmpty() } ?: return@forEach
            val value = suit().valueAlone(part)
            rows.addView(text(0, "$label：$value") { suit().onPropertyClick?.invoke(part.type, value, false) })
        }
    }

    /** Slides the panel right by offset pixels. */
    fun setOffset(offset: Int) {
        translationX = offset.toFloat()
    }
}
