/*
 * Shows the fragment's notifyItem view for positive values and hides it otherwise; it does nothing
 * while binding is null.
 */
package app.settings

import android.view.View

class VisibilityUpdater(val owner: SettingsFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        owner.binding?.notifyItem?.visibility = if (it > 0) View.VISIBLE else View.GONE
    }
}
