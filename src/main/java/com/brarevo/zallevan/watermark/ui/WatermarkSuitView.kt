package com.brarevo.zallevan.watermark.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The watermark over the camera preview.
 */
class WatermarkSuitView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
