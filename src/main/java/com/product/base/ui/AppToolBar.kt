package com.product.base.ui

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The app's title bar. Its back button calls navigationListener, or finishes the hosting activity.
 */
open class AppToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var navigationListener: ((View) -> Unit)? = null

    val baseContext: Context get() = context

    private val titleView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Taps on the bar's back area (its start) go to navigationListener, else finish the page. */
    fun setup() {
        setOnClickListener { v -> navigationListener?.invoke(v) ?: (context as? Activity)?.finish() }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setTitleTypeFace(typeface: Typeface) {
        titleView.typeface = typeface
    }

    fun setTitleColor(color: Int) {
        titleView.setTextColor(color)
    }

    /** The bar's look: the title's default size. */
    fun applyStyle() {
        titleView.textSize = 17f
    }
}
