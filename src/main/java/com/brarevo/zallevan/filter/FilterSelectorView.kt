package com.brarevo.zallevan.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The filter strip over the option bar.
 */
class FilterSelectorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
