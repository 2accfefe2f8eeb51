/*
 * Shows setting rows in a RecyclerView, inflating a text or radio layout chosen by the item type's
 * ordinal. onCreateViewHolder looks up each required child view by ID and builds the generated
 * binding, or throws naming the first ID not found. onBindViewHolder hands the item to the holder,
 * which casts it to its own row class, sets the title and divider visibility, and attaches a click
 * listener that carries the position. Taps go back to callbacks stored on the items, and the
 * adapter keeps no state beyond the list.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.R
import app.databinding.RadioItemBinding
import app.databinding.TextItemBinding
import com.product.base.ui.FontTextView

class SettingsAdapter(val items: List<SettingItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The ordinal becomes the view type, so TEXT is 0 and Radio is 1; reordering the enum changes
     * which layout each row gets.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    abstract class ItemViewHolder(itemView: ConstraintLayout) :
        RecyclerView.ViewHolder(itemView) {

        val root: View = itemView

        /**
         * The generic item is cast inside each holder, so an item of the wrong class fails with
         * ClassCastException at bind time.
         */
        abstract fun <T> bind(position: Int, item: T)
    }

    /**
     * Every holder comes from onCreateViewHolder as a TextViewHolder or RadioViewHolder, so the
     * cast to ItemViewHolder holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view type 0 gets the text layout; any other value falls through to the radio
        // layout.
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.text_item, parent, false)
            // missingId always names the lookup about to run, so the exception reports the first
            // child that was not found.
            var missingId = R.id.item_icon
            // The icon is only checked for presence; it is not passed to the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.item_icon) != null) {
                missingId = R.id.item_divider
                val divider = ViewBindings.findChildViewById<View>(view, R.id.item_divider)
                if (divider != null) {
                    missingId = R.id.item_title
                    val title = ViewBindings.findChildViewById<FontTextView>(view, R.id.item_title)
                    if (title != null) {
                        return TextViewHolder(
                            binding = TextItemBinding(view as ConstraintLayout, divider, title)
                        )
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.radio_item, parent, false)
        var missingId = R.id.item_divider
        val divider = ViewBindings.findChildViewById<View>(view, R.id.item_divider)
        if (divider != null) {
            missingId = R.id.item_radio
            val radioButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.item_radio)
            if (radioButton != null) {
                missingId = R.id.item_title
                val title = ViewBindings.findChildViewById<FontTextView>(view, R.id.item_title)
                if (title != null) {
                    return RadioViewHolder(
                        binding = RadioItemBinding(view as ConstraintLayout, divider, radioButton, title)
                    )
                }
            }
        }
        // This is reached only after a failed lookup; getResourceName turns missingId into a
        // readable resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    class TextViewHolder(val binding: TextItemBinding) :
        ItemViewHolder(binding.rootLayout) {

        override fun <T> bind(position: Int, item: T) {
            val tx = item as TextItem
            binding.title.text = tx.title
            // visible hides only the divider, not the row; GONE also removes the divider's space.
            binding.divider.visibility = if (tx.visible) View.VISIBLE else View.GONE
            // The position is captured at bind time, so a tap reports the index from the last
            // bind.
            binding.rootLayout.setOnClickListener(TextClickListener(position, tx))
        }
    }

    class RadioViewHolder(val binding: RadioItemBinding) :
        ItemViewHolder(binding.rootLayout) {

        override fun <T> bind(position: Int, item: T) {
            val tx = item as RadioItem
            binding.title.text = tx.title
            binding.divider.visibility = if (tx.visible) View.VISIBLE else View.GONE

            // RadioClickListener reads item.checked again when clicked and sends its inverse;
            // nothing here writes item.checked.
            val checked = tx.checked
            binding.radioButton.apply {
                // This is set on every bind because a recycled view keeps the previous row's
                // checked state.
                this.isChecked = checked
                this.setOnClickListener(RadioClickListener(tx, position))
            }

        }
    }
}
