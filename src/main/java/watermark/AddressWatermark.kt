/*
 * Builds a watermark view that shows time, date, weekday, address, coordinate and remark over an
 * inflated layout. createWatermarkInfo reads values from LocationStore into an ordered property
 * list, and setupViews reads that list by position to fill the bound views. The two must keep the
 * same order: Time, Location, Coordinate, Remark. Later changes come through updateWatermarkInfo,
 * setLocation, setTime, updateCoordinate and the reset callbacks, and each rewrites only the views
 * it touches. getViewBinding has to resolve every child view before any of these methods can use
 * binding.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.huawei.hms.pay.R

import java.text.SimpleDateFormat

import app.databinding.AddressWatermarkBinding
import store.LocationStore

class AddressWatermark(context: Context, time: Long) :
    BaseWatermarkView<AddressWatermarkBinding>(context, null, time) {
    /**
     * Location and Remark take their labels from string resources, and every other type gets an
     * empty label.
     */
    override fun getLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(com.myphotokit.app.R.string.ddjl_app_w_a_p)
            PropertyType.Remark -> context.getString(com.myphotokit.app.R.string.ddjl_app_w_r_p)
            else -> ""
        }
    }

    /**
     * Time and Coordinate format to an empty string, and Location passes through unchanged. Every
     * other type, Remark included, is wrapped by the watermark_property_with_label format with the
     * ddjl_app_w_r_p string as its label.
     */
    override fun formatLabel(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Time -> ""
            PropertyType.Coordinate -> ""
            PropertyType.Location -> text
            else -> context.getString(
                com.myphotokit.app.R.string.watermark_property_with_label,
                context.getString(com.myphotokit.app.R.string.ddjl_app_w_r_p),
                text
            )
        }
    }

    override fun setupViews() {
        // Index 0 is the Time property, whose value createWatermarkInfo stores as epoch
        // milliseconds in string form. parseLong throws NumberFormatException if that text is not
        // numeric.
        val timePart = watermarkInfo.parts[0]
        java.lang.Long.parseLong(timePart.value).apply {
            // Inside apply, this is the parsed Long, which SimpleDateFormat accepts as a
            // millisecond count. The formatters use the default locale and time zone, so the
            // weekday name follows the device language.
            binding.tvTime.text = "${SimpleDateFormat("HH:mm").format(this)}"
            binding.tvDate.text = "${SimpleDateFormat("yyyy/MM/dd").format(this)}"
            binding.tvWeek.text = "${SimpleDateFormat("EEEE").format(this)}"
        }
        val locationPart = watermarkInfo.parts[1]
        binding.tvAddress.text = locationPart.value
        // Index 1 is Location. When it is hidden, the whole clAddress container is removed from
        // layout, not just the address text.
        binding.clAddress.visibility = if (locationPart.isShow) {
            View.VISIBLE
        } else View.GONE

        val coordinatePart = watermarkInfo.parts[2]
        binding.tvCoordinate.text = coordinatePart.value
        binding.tvCoordinate.visibility = if (coordinatePart.isShow) {
            View.VISIBLE
        } else View.GONE

        // Index 3 is Remark. Only its text is set here; its visibility is applied in
        // updateWatermarkInfo.
        val remarkPart = watermarkInfo.parts[3]
        binding.tvRemark.text = remarkPart.value
    }

    override fun createWatermarkInfo(time: Long): WatermarkInfo {
        val noAddress = context.getString(com.myphotokit.app.R.string.ddjl_app_n_l_p)
        // If getInstance returns null, address stays null, so the placeholder is shown and the
        // Location part is marked hidden.
        val address = LocationStore.getInstance(context)?.getLocation()
        val locationInfo = address ?: noAddress
        val coordinate = LocationStore.getInstance(context)?.getCoordinate()
        // The placeholder is used both when there is no coordinate and when the formatter returns null.
        // Only a missing coordinate marks the part hidden.
        var addressInfo: String = noAddress
        if (coordinate != null) {
            addressInfo = util.CoordinateFormatter.format(context, coordinate.first, coordinate.second) ?: noAddress
        }

        // The order of this list fixes the indexes that setupViews reads. Time and Remark pass no
        // isShow argument, so they take whatever default Property declares.
        val watermarkProperties = mutableListOf(
            Property(PropertyType.Time, time.toString()),
            Property(PropertyType.Location, locationInfo, address != null),
            Property(PropertyType.Coordinate, addressInfo, coordinate != null),
            Property(
                PropertyType.Remark,
                context.getString(
                    com.myphotokit.app.R.string.watermark_property_with_label,
                    context.getString(com.myphotokit.app.R.string.ddjl_app_w_r_p),
                    context.getString(com.myphotokit.app.R.string.ddjl_app_w_r_d)
                )
            )
        )
        return WatermarkInfo(0, watermarkProperties)
    }

    override fun updateCoordinate(lat: Double, lng: Double) {
        // The base class records the coordinate first. The text is then reformatted, and the
        // ddjl_app_n_l_p string is used when the formatter returns null.
        super.updateCoordinate(lat, lng)
        binding.tvCoordinate.text = util.CoordinateFormatter.format(context, lat, lng) ?: context.getString(R.string.ddjl_app_n_l_p)
    }

    override fun getManualLocation(): String? {
        // The address text counts as a manual location only while the shared locationPending flag
        // on BaseWatermarkView is set; otherwise the result is null.
        if (BaseWatermarkView.locationPending) {
            return binding.tvAddress.text.toString()
        }
        return null
    }

    override fun onCoordinateReset(isShow: Boolean) {
        binding.tvCoordinate.visibility = if (isShow) {
            View.VISIBLE
        } else View.GONE
    }

    override fun onLocationReset(isShow: Boolean) {
        binding.clAddress.visibility = if (isShow) {
            View.VISIBLE
        } else View.GONE
    }

    /**
     * Stores the new info, then handles each part by its type rather than its index, so list order
     * does not matter here. Location goes through applyLocation. Coordinate only has its
     * visibility reset, and its text is left unchanged. Unmatched types are ignored.
     */
    override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        for (part in watermarkInfo.parts) {
            when (part.type) {
                PropertyType.Time -> {
                    binding.clTime.visibility = if (part.isShow) View.VISIBLE else View.GONE
                }

                PropertyType.Location -> {
                    applyLocation(part.value, part.isShow)
                }

                PropertyType.Coordinate -> {
                    onCoordinateReset(part.isShow)
                }

                PropertyType.Remark -> {
                    binding.tvRemark.visibility = if (part.isShow) View.VISIBLE else View.GONE
                    binding.tvRemark.text = part.value
                }

                else -> {}
            }
        }
    }

    override fun setLocation(location: String) {
        // The base class handles the location first, and then the address text shows the same
        // string.
        super.setLocation(location)
        binding.tvAddress.text = location
    }

    /**
     * Applies the same three formats as setupViews to a new timestamp, without changing the stored
     * properties.
     */
    override fun setTime(time: Long) {
        binding.tvTime.text = "${SimpleDateFormat("HH:mm").format(time)}"
        binding.tvDate.text = "${SimpleDateFormat("yyyy/MM/dd").format(time)}"
        binding.tvWeek.text = "${SimpleDateFormat("EEEE").format(time)}"
    }

    override fun getViewBinding(): AddressWatermarkBinding {
        // With attachToRoot false, inflate returns the layout root itself; addView then attaches
        // that root to this view.
        val view = LayoutInflater.from(context).inflate(
            com.myphotokit.app.R.layout.address_watermark,
            this,
            false
        )
        addView(view)
        // Every required child is looked up in turn; the id of the first missing one is reported
        var id = com.myphotokit.app.R.id.cl_address
        // The do-while(false) body runs once, so each break leaves the loop with id still set.
        // iv_location, iv_time and tv_title are only checked for presence and are not kept in the
        // binding.
        lookup@ do {
            val clAddress = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.cl_time
            val clTime = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.line
            val line = ViewBindings.findChildViewById<View>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.iv_location
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.iv_time
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.tv_address
            val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.tv_coordinate
            val tvCoordinate = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.tv_date
            val tvDate = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.tv_remark
            val tvRemark = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.tv_time
            val tvTime = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@lookup
            id = R.id.tv_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.tv_week
            val tvWeek = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@lookup
            // The cast requires a LinearLayoutCompat as the layout root; any other root type
            // throws ClassCastException.
            return AddressWatermarkBinding(
                view as LinearLayoutCompat, clAddress, clTime, line,
                tvAddress, tvCoordinate, tvDate, tvRemark, tvTime, tvWeek
            )
        } while (false)
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
