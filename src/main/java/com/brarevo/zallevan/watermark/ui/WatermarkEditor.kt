package com.brarevo.zallevan.watermark.ui

import android.view.View
import watermark.WatermarkInfo

/**
 * Opens the editor panel over the watermark; save or cancel closes it and reports which.
 */
class WatermarkEditor(private val suit: WatermarkSuitView) {

    val panel = WaterMarkShowAreaView(suit.context).apply { visibility = View.GONE }
    /** The panel's visible width from the right edge changed. */
    var onOffset: ((Int) -> Unit)? = null
    private var onResult: ((Boolean) -> Unit)? = null

    /** Returns a snapshot of the current values, for cancel. */
    fun open(onResult: (Boolean) -> Unit): WatermarkInfo {
        this.onResult = onResult
        val info = suit.watermarkView.watermarkInfo
        panel.bind(suit.watermarkView)
        panel.visibility = View.VISIBLE
        onOffset?.invoke(suit.resources.displayMetrics.widthPixels)
        return info.copy(parts = info.parts.map { it.copy() }.toMutableList())
    }

    fun close(save: Boolean) {
        panel.visibility = View.GONE
        onOffset?.invoke(0)
        onResult?.invoke(save)
        onResult = null
    }
}
