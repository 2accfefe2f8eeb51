/*
 * Forwards a radio tap to the item's callback with its position and the inverse of its checked
 * flag.
 */
package app.settings

import android.view.View

class RadioClickListener(val item: RadioItem, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        item.onChange?.invoke(position, !item.checked)
    }
}
