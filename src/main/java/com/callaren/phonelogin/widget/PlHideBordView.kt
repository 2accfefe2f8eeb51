/*
 * Checks each touch at dispatch, before any child sees it, against the on-screen bounds of the
 * focused EditText. The event is always passed on, so the tap still reaches its target.
 */
package com.callaren.phonelogin.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Root of the login pages: a touch outside the focused input hides the keyboard.
 */
class PlHideBordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the press is checked, so a drag that starts inside the field and leaves it does not
        // close the keyboard.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focused = findFocus()
            if (focused is EditText) {
                val bounds = Rect()
                focused.getGlobalVisibleRect(bounds)
                // A press inside the field, such as a tap to move the cursor, keeps the keyboard
                // open.
                if (!bounds.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focused.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
