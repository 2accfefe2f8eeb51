/*
 * Passes a tapped text row's position and item to its callback.
 */
package app.settings

import android.view.View

class TextClickListener(val position: Int, val item: TextItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.onChange?.invoke(position, item)
    }
}
