/*
 * On every inset pass, sets the content view's top padding to the status bar inset and keeps its
 * left, right and bottom padding.
 */
package common

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the activity's content below the status bar that setStatusBarStyle made transparent.
 */
class ActivityHelper(activity: Activity) {
    init {
        val content = activity.findViewById<View>(android.R.id.content)!!
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
            // Returned unconsumed, so child views still get the same insets.
            insets
        }
    }
}
