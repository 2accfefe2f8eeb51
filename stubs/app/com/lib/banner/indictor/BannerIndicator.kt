// Stand-in for the banner library's page indicator (com.lib.banner.indictor): one dot per page,
// the current one opaque.
package com.lib.banner.indictor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var count = 0
    private var selected = 0

    fun setSelected(position: Int, count: Int) {
        this.selected = position
        this.count = count
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selected) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(radius + i * radius * 4, radius, radius, paint)
        }
    }
}
