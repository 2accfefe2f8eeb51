// Stand-in for ShapeView's ShapeTextView (com.hjq.shape): a plain text view; the shape attributes
// of the library are not drawn.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
