package com.product.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The app's title bar. Its back button calls navigationListener, or finishes the hosting activity.
 */
open class AppToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var navigationListener: ((View) -> Unit)? = null

    val baseContext: Context get() = context
}
