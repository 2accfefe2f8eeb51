package loginpage

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Makes the given strip as tall as the status bar, so the page below it starts under the bar.
 */
class StatusBarInsetsListener(private val statusView: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layoutParams = statusView.layoutParams
        layoutParams.height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        statusView.layoutParams = layoutParams
        // Returned unconsumed, so other views still receive the insets.
        return insets
    }
}
