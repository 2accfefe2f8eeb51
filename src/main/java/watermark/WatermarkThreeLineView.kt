/*
 * Builds and refreshes a three-row photo watermark showing time, a PhotoPerson row and address.
 * createWatermarkInfo takes a snapshot of the stored address and turns it into an ordered list.
 * setupViews copies that list into the rows by index, and updateWatermarkInfo reapplies changes by
 * property type. It has no coordinate row, so Coordinate parts fall through and are ignored.
 * getViewBinding inflates the layout and fails with the name of the first missing child.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.R
import app.databinding.ThreeTextBinding
import store.LocationStore
import java.text.SimpleDateFormat
import java.util.Date

internal class WatermarkThreeLineView(context: Context, time: Long) :
    BaseWatermarkView<ThreeTextBinding>(context, null, time) {
    override fun formatLabel(propertyType: PropertyType, text: String): String {
        // Time and Location get their own labels, while every other type, including PhotoPerson,
        // falls through to the PhotoPerson label.
        return when (propertyType) {
            PropertyType.Time -> {
                context.getString(R.string.format_attr, context.getString(R.string.time), text)
            }
            PropertyType.Location -> {
                context.getString(
                    R.string.format_attr,
                    context.getString(R.string.ddjl_app_w_a_p),
                    text
                )
            }
            else -> {
                context.getString(
                    R.string.format_attr,
                    context.getString(R.string.ddjl_app_p_p_g),
                    text
                )
            }
        }
    }

    /**
     * Time has no label here, so getLabel returns an empty string for it even though formatLabel
     * does label time.
     */
    override fun getLabel(propertyType: PropertyType) = when (propertyType) {
        PropertyType.Location -> context.getString(R.string.ddjl_app_w_a_p)
        PropertyType.PhotoPerson -> context.getString(R.string.ddjl_app_p_p_g)
        else -> ""
    }

    override fun setupViews() {
        // Indexes 0 to 2 assume createWatermarkInfo's order of Time, PhotoPerson, Location. Part 0
        // is epoch milliseconds as text, hence toLong.
        binding.tvTime.text = context.getString(
            R.string.format_attr, context.getString(R.string.time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(watermarkInfo.parts[0].value.toLong()))
        )
        binding.tvPeople.text = watermarkInfo.parts[1].value
        binding.tvAddress.text = watermarkInfo.parts[2].value
        binding.tvAddress.isVisible = watermarkInfo.parts[2].isShow
    }

    override fun createWatermarkInfo(time: Long): WatermarkInfo {
        val notFoundLocation = context.getString(R.string.ddjl_app_n_l_p)
        val address = LocationStore.getInstance(context)?.getLocation()
        val location = address ?: notFoundLocation
        val parts = ArrayList<Property>()
        parts.add(Property(PropertyType.Time, time.toString()))
        // The PhotoPerson row starts with the watermark_input_hint text, which receives the same
        // label string for both of its arguments.
        val value = context.getString(R.string.ddjl_app_p_p_g)
        var locationText = context.getString(
            R.string.watermark_input_hint,
            value,
            value
        )
        parts.add(Property(PropertyType.PhotoPerson, locationText))
        locationText = context.getString(
            R.string.format_attr,
            context.getString(R.string.ddjl_app_w_a_p),
            location
        )
        // The address row is visible only when the store returned an address. Otherwise it holds
        // the not-found text and stays hidden.
        parts.add(
            Property(
                PropertyType.Location,
                locationText,
                address != null
            )
        )
        return WatermarkInfo(10, parts)
    }

    override fun getManualLocation(): String? {
        // Returns the edited address with the label and full-width colon removed, but only while
        // locationPending is set. Text without that prefix comes back unchanged.
        return if (locationPending) {
            (context.getString(R.string.ddjl_app_w_a_p) + "：").let {
                binding.tvAddress.text.toString().removePrefix(it)
            }
        } else {
            null
        }
    }

    override fun onLocationReset(isShow: Boolean) {
        binding.tvAddress.isVisible = isShow
    }

    override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        // Parts are applied by type. Time keeps its text and only toggles visibility, while
        // PhotoPerson replaces both text and visibility.
        watermarkInfo.parts.forEach {
            when (it.type) {
                PropertyType.Time -> {
                    binding.tvTime.isVisible = it.isShow
                }
                PropertyType.Location -> {
                    applyLocation(it.value, it.isShow)
                }
                PropertyType.PhotoPerson -> {
                    binding.tvPeople.text = it.value
                    binding.tvPeople.isVisible = it.isShow
                }
                else -> {

                }
            }

        }
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        val value = context.getString(R.string.ddjl_app_w_a_p)
        // A value already containing the address label is used as is to avoid a doubled label. A
        // bare place name is wrapped through format_attr.
        if (location.contains(value)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.format_attr, value, location)
        }
    }

    override fun setTime(time: Long) {
        binding.tvTime.text = context.getString(
            R.string.format_attr, context.getString(R.string.time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time)
        )
    }

    override fun getViewBinding(): ThreeTextBinding {
        // Inflated without attaching and then added explicitly, making the view a child of this
        // view before its children are looked up.
        val view = LayoutInflater.from(context).inflate(
            R.layout.three_text,
            this,
            false
        )
        addView(view)
        // Tracks the child being looked up so a missing one can be reported by name
        var missingId = R.id.iv_icon
        // The icon and the info container, whose id comes from the com.hjq.shape R class, must
        // both exist, but only the three text views and the root go into the binding. missingId is
        // advanced before each lookup so a failure names the first absent child.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon) != null) {
            missingId = com.hjq.shape.R.id.info
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, com.hjq.shape.R.id.info) != null) {
                missingId = R.id.tv_address
                val tvAddress = ViewBindings.findChildViewById<TextView>(view, R.id.tv_address)
                if (tvAddress != null) {
                    missingId = R.id.tv_people
                    val tvPeople = ViewBindings.findChildViewById<TextView>(view, R.id.tv_people)
                    if (tvPeople != null) {
                        missingId = R.id.tv_time
                        val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_time)
                        if (tvTime != null) {
                            return ThreeTextBinding(
                                view as LinearLayoutCompat,
                                tvAddress,
                                tvPeople,
                                tvTime
                            )
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, e.g. a layout without tv_people throws with
        // tv_people in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
