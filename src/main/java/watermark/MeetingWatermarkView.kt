/*
 * Builds and renders a meeting-style watermark panel from five properties: time, people number,
 * work content, location and remark. createWatermarkInfo creates them in that fixed order, and
 * setupViews reads them back by list index into the inflated binding. updateWatermarkInfo later
 * reapplies text and visibility by property type instead of by position. The time property holds
 * epoch milliseconds as a string, shown as an HH:mm line plus a date line with the weekday beneath
 * it.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.databinding.StatusPanelBinding
import com.tools.pay.huawei.R
import store.LocationStore
import java.text.SimpleDateFormat
import java.util.Date

class MeetingWatermarkView(context: Context, time: Long) :
    BaseWatermarkView<StatusPanelBinding>(context, null, time) {

    override fun formatLabel(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Time -> "" // 不显示标题
            else -> {
                // Every non-time type gets a label prefix joined to the text by the shared format
                // string; Remark and any other unlisted type fall back to the remark label.
                val prefix = when (propertyType) {
                    PropertyType.WorkContent -> context.getString(R.string.ddjl_app_w_m_c_p)
                    PropertyType.Location -> context.getString(R.string.ddjl_app_w_m_a_p)
                    PropertyType.PeopleNumber -> context.getString(R.string.ddjl_app_w_m_p_n_p)
                    else -> context.getString(R.string.ddjl_app_w_r_p)
                }
                context.getString(R.string.location_format_general_shoot, prefix, text)
            }
        }
    }

    /**
     * Returns the bare label with no value; Time and unlisted types get an empty string.
     */
    override fun getLabel(propertyType: PropertyType): String = when (propertyType) {
        PropertyType.PeopleNumber -> context.getString(R.string.ddjl_app_w_m_p_n_p)
        PropertyType.WorkContent -> context.getString(R.string.ddjl_app_w_m_c_p)
        PropertyType.Location -> context.getString(R.string.ddjl_app_w_m_a_p)
        PropertyType.Remark -> context.getString(R.string.ddjl_app_w_r_p)
        else -> ""
    }

    override fun setupViews() {
        // Depends on the index order from createWatermarkInfo; if index 0 does not parse as a
        // Long, toLong throws NumberFormatException.
        val timeStamp = watermarkInfo.parts[0].value.toLong()
        val time: String =
            SimpleDateFormat("HH:mm").format(Date(timeStamp))
        // The embedded newline puts the full weekday name on its own line below the date.
        val date: String = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(
            Date(timeStamp)
        )
        binding.labelSix.text = time
        binding.labelThree.text = date
        binding.tvPeopleNumber.text = watermarkInfo.parts[1].value
        binding.tvContent.text = watermarkInfo.parts[2].value
        binding.tvAddress.text = watermarkInfo.parts[3].value
        // Set from isShow, which createWatermarkInfo makes true only when a stored location
        // existed.
        binding.tvAddress.visibility = if (watermarkInfo.parts[3].isShow) View.VISIBLE else View.GONE
        binding.tvRemark.text = watermarkInfo.parts[4].value
    }

    override fun createWatermarkInfo(time: Long): WatermarkInfo {
        // This fallback is used when either the store instance or its location is null.
        val default = context.getString(R.string.ddjl_app_n_l_p)
        val storedLocation = LocationStore.getInstance(context)?.getLocation()
        val location = storedLocation ?: default
        val infoParts = mutableListOf<Property>()
        infoParts.add(Property(PropertyType.Time, time.toString()))
        val label = context.getString(R.string.ddjl_app_w_m_p_n_p)
        // The hint string receives the same label for both of its format arguments.
        infoParts.add(
            Property(
                PropertyType.PeopleNumber,
                context.getString(R.string.watermark_input_hint, label, label)
            )
        )
        val contentLabel = context.getString(R.string.ddjl_app_w_m_c_p)
        infoParts.add(
            Property(
                PropertyType.WorkContent,
                context.getString(R.string.watermark_input_hint, contentLabel, contentLabel)
            )
        )
        val locationLabel = context.getString(R.string.ddjl_app_w_m_a_p)
        infoParts.add(
            Property(
                PropertyType.Location,
                context.getString(R.string.location_format_general_shoot, locationLabel, location),
                storedLocation != null
            )
        )
        val remarkLabel = context.getString(R.string.ddjl_app_w_r_p)
        infoParts.add(
            Property(
                PropertyType.Remark,
                context.getString(
                    R.string.location_format_general_shoot,
                    remarkLabel,
                    context.getString(R.string.ddjl_app_w_r_d)
                )
            )
        )
        return WatermarkInfo(6, infoParts)
    }

    override fun getManualLocation(): String? {
        // Applies only while locationPending. It strips the location label followed by a
        // full-width colon, so a text lacking that exact prefix is returned unchanged.
        if (locationPending) {
            val locationLabel =
                context.getString(R.string.ddjl_app_w_m_a_p) + "\uFF1A"
            return binding.tvAddress.text.toString().removePrefix(locationLabel)
        }
        return null
    }

    override fun onLocationReset(isHidden: Boolean) {
        binding.tvAddress.visibility = if (isHidden) View.VISIBLE else View.GONE
    }

    /**
     * Inflates the layout straight into this view, with attachToParent set to true.
     */
    override fun getViewBinding(): StatusPanelBinding =
        StatusPanelBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        // Stored first, so later reads such as setupViews see the new parts.
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach {
            when (it.type) {
                PropertyType.Time -> {
                    // Time toggles the whole time container rather than a single text view.
                    binding.clTime.visibility = if (it.isShow) View.VISIBLE else View.GONE
                }
                PropertyType.Location -> {
                    applyLocation(it.value, it.isShow)
                }
                PropertyType.Remark -> {
                    binding.tvRemark.visibility = if (it.isShow) View.VISIBLE else View.GONE
                    binding.tvRemark.text = it.value
                }
                PropertyType.WorkContent -> {
                    binding.tvContent.visibility = if (it.isShow) View.VISIBLE else View.GONE
                    binding.tvContent.text = it.value
                }
                PropertyType.PeopleNumber -> {
                    binding.tvPeopleNumber.visibility = if (it.isShow) View.VISIBLE else View.GONE
                    binding.tvPeopleNumber.text = it.value
                }
                else -> {}
            }
        }
    }

    override fun setLocation(location: String) {
        // Lets the base class handle the location first; then the label check avoids a doubled
        // prefix. For example, a value that already contains the location label is shown as is,
        // while a bare address is passed through the format string with the label.
        super.setLocation(location)
        val label = context.getString(R.string.ddjl_app_w_m_a_p)
        if (location.contains(label)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.location_format_general_shoot, label, location)
        }
    }

    override fun setTime(time: Long) {
        // DateFormat.format accepts the Long as a Number. It uses the same patterns as setupViews,
        // so the two must change together.
        binding.labelSix.text = SimpleDateFormat("HH:mm").format(time)
        binding.labelThree.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(time)
    }
}
