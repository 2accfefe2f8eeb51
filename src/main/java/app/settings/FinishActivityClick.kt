/*
 * Closes the settings fragment's host activity when the view is clicked.
 */
package app.settings

import android.view.View

class FinishActivityClick(private val fragment: SettingsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireActivity().finish()
    }
}
