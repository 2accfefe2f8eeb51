/*
 * Builds and refreshes a four-row photo watermark showing time, address, coordinate and remark.
 * createWatermarkInfo takes a snapshot of the stored location and turns it into an ordered list of
 * properties. setupViews copies that list into the rows by index, and updateWatermarkInfo later
 * reapplies a changed list by property type. getViewBinding inflates the layout, checks each
 * required child and fails with the name of the first one missing. Later edits arrive through
 * setTime, setLocation and updateCoordinate, which each rewrite a single row with its label
 * prefix.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.R
import app.databinding.FourLineWatermarkBinding
import util.CoordinateFormatter
import store.LocationStore
import java.text.SimpleDateFormat
import java.util.Date

internal class WatermarkFourLineView(context: Context, time: Long) :
    BaseWatermarkView<FourLineWatermarkBinding>(context, null, time) {

    /**
     * Prefixes text with the label from getLabel through the format_attr string. Types without a
     * label, such as Time, yield an empty string rather than the bare text.
     */
    override fun formatLabel(propertyType: PropertyType, text: String): String {
        val label = getLabel(propertyType)
        return if (!label.isNullOrEmpty()) {
            context.getString(R.string.format_attr, label, text)
        } else ""
    }

    override fun getLabel(propertyType: PropertyType) = when (propertyType) {
        PropertyType.Coordinate -> context.getString(R.string.ddjl_app_w_l_l)
        PropertyType.Location -> context.getString(R.string.ddjl_app_w_a_p)
        PropertyType.Remark -> context.getString(R.string.ddjl_app_w_r_p)
        else -> ""
    }

    override fun setupViews() {
        // Reads parts by position, so it depends on createWatermarkInfo having added Time,
        // Location, Coordinate and Remark in that order. Part 0 holds epoch milliseconds as a
        // string, hence toLong.
        binding.tvTime.text = context.getString(
            R.string.format_attr, context.getString(R.string.time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(watermarkInfo.parts[0].value.toLong()))
        )
        // Address and coordinate texts already carry their labels from createWatermarkInfo, so
        // they are shown unchanged, with visibility taken from each part's isShow.
        binding.tvAddress.text = watermarkInfo.parts[1].value
        binding.tvAddress.isVisible = watermarkInfo.parts[1].isShow
        binding.tvCoordinate.text = watermarkInfo.parts[2].value
        binding.tvCoordinate.isVisible = watermarkInfo.parts[2].isShow
        binding.tvRemark.text = watermarkInfo.parts[3].value
    }

    override fun createWatermarkInfo(time: Long): WatermarkInfo {
        // The not-found text serves as the fallback for both the address and the coordinate.
        val notFoundLocation = context.getString(R.string.ddjl_app_n_l_p)
        val address = LocationStore.getInstance(context)?.getLocation()
        val location = address ?: notFoundLocation
        val coordinate = LocationStore.getInstance(context)?.getCoordinate()
        var coordinateText = notFoundLocation
        // coordinateText keeps the not-found text when no coordinate is stored or when the formatter
        // returns null.
        coordinate?.run {
            CoordinateFormatter.format(context, first, second)?.run {
                coordinateText = this
            }
        }
        // Parts are appended in the order setupViews indexes: Time 0, Location 1, Coordinate 2,
        // Remark 3.
        val parts = ArrayList<Property>()
        parts.add(Property(PropertyType.Time, time.toString()))
        var locationText = context.getString(
            R.string.format_attr,
            getLabel(PropertyType.Location),
            location
        )
        // The address row is shown only when the store returned an address. With the fallback text
        // it is still built but hidden.
        parts.add(
            Property(
                PropertyType.Location,
                locationText,
                address != null
            )
        )
        locationText = context.getString(
            R.string.format_attr,
            getLabel(PropertyType.Coordinate),
            coordinateText
        )
        // Likewise visible only when a coordinate pair was stored, even if the formatter produced
        // no text for it.
        parts.add(
            Property(
                PropertyType.Coordinate,
                locationText,
                coordinate != null
            )
        )
        locationText = context.getString(
            R.string.format_attr,
            getLabel(PropertyType.Remark),
            context.getString(R.string.ddjl_app_w_r_d)
        )
        parts.add(Property(PropertyType.Remark, locationText))
        return WatermarkInfo(8, parts)
    }

    override fun updateCoordinate(lat: Double, lon: Double) {
        super.updateCoordinate(lat, lon)
        // The base class is updated first. The row then shows the formatted pair, or the not-found
        // text when the formatter returns null.
        val coordinate = CoordinateFormatter.format(context, lat, lon) ?: context.getString(R.string.ddjl_app_n_l_p)
        binding.tvCoordinate.text = context.getString(
            R.string.format_attr,
            context.getString(R.string.ddjl_app_w_l_l),
            coordinate
        )
    }

    override fun getManualLocation(): String? {
        // The row holds user-edited text only while locationPending is set. The label plus
        // full-width colon is stripped so only the typed place remains, and text lacking that
        // exact prefix is returned whole.
        return if (locationPending) {
            (getLabel(PropertyType.Location) + "：").let {
                binding.tvAddress.text.toString().removePrefix(it)
            }
        } else {
            null
        }
    }

    override fun onCoordinateReset(isShow: Boolean) {
        binding.tvCoordinate.isVisible = isShow
    }

    override fun onLocationReset(isShow: Boolean) {
        binding.tvAddress.isVisible = isShow
    }

    override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        // Parts are matched by type rather than index, so a reordered list still lands in the
        // right rows. Time and Coordinate only toggle visibility here and keep their current text.
        watermarkInfo.parts.forEach {
            when (it.type) {
                PropertyType.Time -> {
                    binding.tvTime.isVisible = it.isShow
                }
                PropertyType.Coordinate -> {
                    onCoordinateReset(it.isShow)
                }
                PropertyType.Location -> {
                    applyLocation(it.value, it.isShow)
                }
                PropertyType.Remark -> {
                    binding.tvRemark.isVisible = it.isShow
                    binding.tvRemark.text = it.value
                }
                else -> {

                }
            }

        }
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        with(getLabel(PropertyType.Location)) {
            // Text that already contains the label, such as a row value read back whole, is shown
            // as is so the label is not doubled. Otherwise it is wrapped, e.g. a bare place name
            // gets the Location label prepended through format_attr.
            if (location.contains(this)) {
                binding.tvAddress.text = location
            } else {
                binding.tvAddress.text =
                    context.getString(R.string.format_attr, this, location)
            }
        }
    }

    override fun setTime(time: Long) {
        binding.tvTime.text = context.getString(
            R.string.format_attr, context.getString(R.string.time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time)
        )
    }

    override fun getViewBinding(): FourLineWatermarkBinding {
        // Inflated with attachToRoot false and then added explicitly, so the view is a child of
        // this view before its children are looked up.
        val view = LayoutInflater.from(context).inflate(R.layout.four_line_watermark, this, false)
        addView(view)
        // Tracks the child being looked up so a missing one can be reported by name
        var missingId = R.id.guideline_start
        // Children are checked in a fixed order, and missingId is advanced before each lookup so
        // that on failure it names the first absent view. The guideline is only checked for
        // presence and is not stored in the binding.
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_start) != null) {
            missingId = R.id.tv_address
            val tvAddress = ViewBindings.findChildViewById<TextView>(view, R.id.tv_address)
            if (tvAddress != null) {
                missingId = R.id.tv_coordinate
                val tvCoordinate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_coordinate)
                if (tvCoordinate != null) {
                    missingId = R.id.tv_remark
                    val tvRemark = ViewBindings.findChildViewById<TextView>(view, R.id.tv_remark)
                    if (tvRemark != null) {
                        missingId = R.id.tv_time
                        val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_time)
                        if (tvTime != null) {
                            return FourLineWatermarkBinding(
                                view as ConstraintLayout,
                                tvAddress,
                                tvCoordinate,
                                tvRemark,
                                tvTime
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, e.g. a layout without tv_coordinate ends here
        // with missingId set to tv_coordinate.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
