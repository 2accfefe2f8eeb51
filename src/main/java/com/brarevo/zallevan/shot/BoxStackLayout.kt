package com.brarevo.zallevan.shot

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.brarevo.zallevan.R

/**
 * A row of one box per continuous shot; index is the next box to fill.
 */
class BoxStackLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var index = 0
    var max = 0
        set(value) {
            field = value
            index = 0
            removeAllViews()
            val size = (resources.displayMetrics.density * 16).toInt()
            repeat(value) {
                addView(View(context).apply {
                    setBackgroundResource(R.drawable.shot_box)
                    layoutParams = LayoutParams(size, size).apply { marginEnd = size / 4 }
                })
            }
        }

    /** Marks box i as taken or empty. */
    fun select(i: Int, taken: Boolean) {
        getChildAt(i)?.isSelected = taken
    }
}
