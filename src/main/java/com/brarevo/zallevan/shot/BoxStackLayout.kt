package com.brarevo.zallevan.shot

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The stack of continuous-shot boxes.
 */
class BoxStackLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
