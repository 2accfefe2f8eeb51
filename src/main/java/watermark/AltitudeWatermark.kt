/*
 * Builds a watermark view that shows time, date, weekday, address and an altitude gauge whose icon
 * and marker position follow the altitude value. createWatermarkInfo reads address and altitude
 * from LocationStore into the ordered list Time, Location, Altitude, and setupViews reads that
 * list by indexes 0 to 2, so the two must stay in step. setAltitude picks an icon by height band
 * and moves tvCurAltitude within the root ConstraintLayout through setCurAltitude. getViewBinding
 * has to resolve every child view before binding is used.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings

import java.text.SimpleDateFormat
import java.util.Date

import app.databinding.AltitudeWatermarkBinding
import store.LocationStore

class AltitudeWatermark(context: Context, time: Long) :
    BaseWatermarkView<AltitudeWatermarkBinding>(context, null, time) {

    /**
     * Copies the current constraints of clRoot, changes only the vertical bias of tv_cur_altitude
     * and applies the set back. A bias of 0 sits at the top of the constrained span and 1 at the
     * bottom, so 0.24 places the marker high and 0.91 places it near the bottom.
     */
    private fun setCurAltitude(bias: Float) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.clRoot)
        constraintSet.setVerticalBias(com.myphotokit.app.R.id.tv_cur_altitude, bias)
        constraintSet.applyTo(binding.clRoot)
    }

    override fun getLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(com.myphotokit.app.R.string.ddjl_app_w_a_p)
            PropertyType.Remark -> context.getString(com.myphotokit.app.R.string.ddjl_app_w_r_p)
            else -> ""
        }
    }

    /**
     * Time and Coordinate format to an empty string and Location passes through. Every other type
     * is wrapped by watermark_property_with_label using the ddjl_app_w_r_p string.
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
        // Index 0 is Time, stored as epoch milliseconds in string form. Here the parsed value is
        // wrapped in a Date before formatting.
        val timePart = watermarkInfo.parts[0]
        java.lang.Long.parseLong(timePart.value).apply {
            binding.tvTime.text = "${SimpleDateFormat("HH:mm").format(Date(this))}"
            binding.tvDate.text = "${SimpleDateFormat("yyyy/MM/dd").format(Date(this))}"
            binding.tvWeek.text = "${SimpleDateFormat("EEEE").format(Date(this))}"
        }
        val locationPart = watermarkInfo.parts[1]
        binding.tvAddress.text = locationPart.value

        val altitudePart = watermarkInfo.parts[2]
        // Index 2 is Altitude. When no altitude was stored, the value equals the ddjl_app_n_l_p
        // string and setAltitude is skipped. Any other text goes through toInt, which throws
        // NumberFormatException if it is not a whole number.
        altitudePart.value?.let { altitude ->
            if (altitude != context.getString(com.myphotokit.app.R.string.ddjl_app_n_l_p)) {
                setAltitude(altitude.toInt())
            }
        }

        // Hiding groupAltitude hides every view the Group references, all at once.
        binding.groupAltitude.visibility = if (altitudePart.isShow) {
            View.VISIBLE
        } else View.GONE
    }

    override fun createWatermarkInfo(time: Long): WatermarkInfo {
        val noAddress = context.getString(com.myphotokit.app.R.string.ddjl_app_n_l_p)
        val address = LocationStore.getInstance(context)?.getLocation()
        val locationInfo = address ?: noAddress

        // If getInstance returns null, altitude stays null. The placeholder string is then stored
        // and the Altitude part is marked hidden.
        val altitude = LocationStore.getInstance(context)?.getAltitude()
        val altitudeInfo = altitude ?: noAddress
        val watermarkProperties = mutableListOf(
            Property(PropertyType.Time, time.toString()),
            Property(PropertyType.Location, locationInfo, address != null),
            Property(PropertyType.Altitude, altitudeInfo, altitude != null)
        )
        return WatermarkInfo(5, watermarkProperties)
    }

    /**
     * Returns the shown address only while the locationPending flag on BaseWatermarkView is set, and
     * null otherwise.
     */
    override fun getManualLocation(): String? {
        if (BaseWatermarkView.locationPending) {
            return binding.tvAddress.text.toString()
        }
        return null
    }

    /**
     * This reset sets the group visible unconditionally, with no isShow argument.
     */
    override fun onAltitudeReset() {
        binding.groupAltitude.visibility = View.VISIBLE
    }

    /**
     * Worked bands: 1500 gets the above-1000 icon and bias 0.24, 500 gets the below-1000 icon and
     * bias 0.68, and -20 gets the sea-level icon and bias 0.91. For an Int, the else branch
     * catches only 1000, and it treats that value like the 0..999 band.
     */
    override fun setAltitude(altitude: Int) {
        when {
            altitude > 1000 -> {
                binding.ivAltitude.setImageResource(com.myphotokit.app.R.drawable.ic_altitude_above1000m)
                setCurAltitude(0.24f)
            }

            altitude in 0..999 -> {
                binding.ivAltitude.setImageResource(com.myphotokit.app.R.drawable.ic_altitude_below1000m)
                setCurAltitude(0.68f)
            }

            altitude < 0 -> {
                binding.ivAltitude.setImageResource(com.myphotokit.app.R.drawable.ic_altitude_sea_level)
                setCurAltitude(0.91f)
            }

            else -> {
                binding.ivAltitude.setImageResource(com.myphotokit.app.R.drawable.ic_altitude_below1000m)
                setCurAltitude(0.68f)
            }
        }
        // The number is shown as given, with no conversion; the unit text is a separate view in
        // the layout.
        binding.tvCurAltitude.text = altitude.toString()
    }

    override fun setLocation(location: String) {
        // The base class handles the location first, and then the address text shows the same
        // string.
        super.setLocation(location)
        binding.tvAddress.text = location
    }

    /**
     * Applies the setupViews formats to a new timestamp, without changing the stored properties.
     */
    override fun setTime(time: Long) {
        binding.tvTime.text = "${SimpleDateFormat("HH:mm").format(time)}"
        binding.tvDate.text = "${SimpleDateFormat("yyyy/MM/dd").format(time)}"
        binding.tvWeek.text = "${SimpleDateFormat("EEEE").format(Date(time))}"
    }

    override fun getViewBinding(): AltitudeWatermarkBinding {
        // With attachToRoot false, inflate returns the layout root itself; addView then attaches
        // it here.
        val view = LayoutInflater.from(context).inflate(
            com.myphotokit.app.R.layout.altitude_watermark,
            this,
            false
        )
        addView(view)
        // Every required child is looked up in turn; the id of the first missing one is reported
        var id = com.myphotokit.app.R.id.altitude_icon
        // The do-while(false) body runs once, so a break leaves the loop with id naming the
        // missing view. The five altitude marks, ll_altitude and unit_meter are only checked for
        // presence.
        lookup@ do {
            val ivAltitude = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.altitude_mark_1
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.altitude_mark_2
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.altitude_mark_3
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.altitude_mark_4
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.altitude_mark_5
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.tv_cur_altitude
            val tvCurAltitude = ViewBindings.findChildViewById<TextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.group_altitude
            val groupAltitude = ViewBindings.findChildViewById<Group>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.ll_altitude
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: break@lookup
            // The root is cast rather than looked up, so the layout must have a ConstraintLayout
            // root. The same clRoot fills two slots of the binding.
            val clRoot = view as ConstraintLayout
            id = com.myphotokit.app.R.id.tv_address
            val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.tv_date
            val tvDate = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.tv_time
            val tvTime = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.tv_week
            val tvWeek = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.unit_meter
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@lookup
            id = com.myphotokit.app.R.id.view_line
            val viewLine = ViewBindings.findChildViewById<View>(view, id) ?: break@lookup
            return AltitudeWatermarkBinding(
                clRoot, ivAltitude, tvCurAltitude, groupAltitude,
                clRoot, tvAddress, tvDate, tvTime, tvWeek, viewLine
            )
        } while (false)
        // Reached only after a break. getResourceName turns the id of the missing view into a
        // readable name for the exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
