/*
 * Renders a construction-style watermark with six text rows (time, work area, content, manager,
 * address and remark), filled from a WatermarkInfo part list. createWatermarkInfo builds that list
 * in a fixed order, and setupViews reads it back by position, so a change to one must be matched
 * in the other. updateWatermarkInfo matches parts by type instead, so order does not matter there,
 * and it hands the location part to the base class's applyLocation. Location text is stored with
 * its label prefix, and getManualLocation strips that prefix off again.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.databinding.SevenValueBinding
import com.tools.pay.huawei.R
import store.LocationStore
import java.text.SimpleDateFormat
import java.util.Date

class ConstructionWatermarkView(context: Context, time: Long) : BaseWatermarkView<SevenValueBinding>(context, null, time) {

    var time: Long? = null

    override fun getManualLocation(): String? {
        // Text is returned only while locationPending is true, with the label and full-width colon
        // removed from the front; otherwise null means there is no value to report.
        if (locationPending) {
            val splits = (context.getString(R.string.ddjl_app_w_a_p) + "：")
            return binding.tvAddress.text.toString().removePrefix(splits)
        }
        return null
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        val splits = (context.getString(R.string.ddjl_app_w_a_p))
        // Text that already starts with the label is shown as it is, so a value built by
        // formatLabel does not get the label twice; bare text is wrapped with the label by the
        // position-info format.
        if (location.startsWith(splits)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.file_watermark_edit_position_info, splits, location)
        }
    }

    override fun setTime(time: Long) {
        // Both rows format the same millisecond value, the title with hour and minute only and the
        // time row with date and weekday, using the default locale and time zone.
        binding.tvTitle.text = context.getString(R.string.common_title_position2, SimpleDateFormat("HH:mm").format(time))
        binding.tvTime.text = context.getString(R.string.file_watermark_edit_position_info, context.getString(R.string.common_title_time), SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time))
    }

    override fun onLocationReset(showLocation: Boolean) {
        // GONE rather than INVISIBLE, so a hidden address row takes no space in the layout.
        binding.tvAddress.visibility = if (showLocation) View.VISIBLE else View.GONE
    }

    override fun getViewBinding(): SevenValueBinding {
        // attachToRoot is true, so the inflated layout is added directly under this view.
        return SevenValueBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Parts are indexed in the order built by createWatermarkInfo.
    override fun setupViews() {
        // parts[0] holds the time as a decimal string of epoch milliseconds, and toLong throws
        // NumberFormatException if it is not a whole number.
        binding.tvTitle.text = context.getString(R.string.common_title_position2, SimpleDateFormat("HH:mm").format(Date(watermarkInfo.parts[0].value.toLong())))
        binding.tvTime.text = context.getString(R.string.file_watermark_edit_position_info, context.getString(R.string.common_title_time), SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(watermarkInfo.parts[0].value.toLong())))
        binding.tvArea.text = watermarkInfo.parts[1].value
        binding.tvContent.text = watermarkInfo.parts[2].value
        binding.tvManager.text = watermarkInfo.parts[3].value
        binding.tvAddress.text = watermarkInfo.parts[4].value
        // isShow on the address part is true only when createWatermarkInfo found a stored
        // location.
        binding.tvAddress.visibility = if (watermarkInfo.parts[4].isShow) View.VISIBLE else View.GONE
        binding.tvRemark.text = watermarkInfo.parts[5].value
    }


    override fun getLabel(propertyType: PropertyType): String {
        // Time has no branch here and falls through to the empty label.
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.ddjl_app_w_a_p)
            PropertyType.Remark -> context.getString(R.string.ddjl_app_w_r_p)
            PropertyType.WorkArea -> context.getString(R.string.ddjl_app_w_c_a_p)
            PropertyType.WorkContent -> context.getString(R.string.ddjl_app_w_c_c_p)
            PropertyType.WorkManager -> context.getString(R.string.ddjl_app_w_c_m_p)
            else -> ""
        }
    }

    override fun formatLabel(propertyType: PropertyType, text: String): String {
        // Each label is joined to the text by the same position-info format, and every type not
        // listed, Remark included, gets the remark label.
        return when (propertyType) {
            PropertyType.Time -> context.getString(R.string.file_watermark_edit_position_info, context.getString(R.string.common_title_time), text)
            PropertyType.Location -> context.getString(R.string.file_watermark_edit_position_info, context.getString(R.string.ddjl_app_w_a_p), text)
            PropertyType.WorkArea -> context.getString(R.string.file_watermark_edit_position_info, context.getString(R.string.ddjl_app_w_c_a_p), text)
            PropertyType.WorkContent -> context.getString(R.string.file_watermark_edit_position_info, context.getString(R.string.ddjl_app_w_c_c_p), text)
            PropertyType.WorkManager -> context.getString(R.string.file_watermark_edit_position_info, context.getString(R.string.ddjl_app_w_c_m_p), text)
            else -> context.getString(R.string.file_watermark_edit_position_info, context.getString(R.string.ddjl_app_w_r_p), text)
        }
    }

    override fun createWatermarkInfo(time: Long): WatermarkInfo {
        val defaultLocation = context.getString(R.string.ddjl_app_n_l_p)
        val currentLocation = LocationStore.getInstance(context)?.getLocation()
        // If LocationStore gives no instance or no location, the fallback text is used instead.
        val location = currentLocation ?: defaultLocation
        val parts: ArrayList<Property> = ArrayList()
        // The part order set here (time, area, content, manager, location, remark) is the index
        // order that setupViews depends on.
        parts.add(Property(PropertyType.Time, time.toString()))
        parts.add(Property(PropertyType.WorkArea, context.getString(R.string.file_watermark_edit_work_content_mock, context.getString(R.string.ddjl_app_w_c_a_p), context.getString(R.string.ddjl_app_w_c_a_p))))
        parts.add(Property(PropertyType.WorkContent, context.getString(R.string.file_watermark_edit_work_content_mock, context.getString(R.string.ddjl_app_w_c_c_p), context.getString(R.string.ddjl_app_w_c_c_p))))
        parts.add(Property(PropertyType.WorkManager, context.getString(R.string.file_watermark_edit_work_content_mock, context.getString(R.string.ddjl_app_w_c_m_p), context.getString(R.string.ddjl_app_w_c_m_p))))
        // Both branches store the same labelled text. Only isShow differs: true for a real
        // location and false for the fallback, which starts out hidden.
        currentLocation?.let { parts.add(Property(PropertyType.Location, context.getString(R.string.file_watermark_edit_position_info, context.getString(R.string.ddjl_app_w_a_p), location), true)) }
            ?: parts.add(Property(PropertyType.Location, context.getString(R.string.file_watermark_edit_position_info, context.getString(R.string.ddjl_app_w_a_p), location), false))
        parts.add(Property(PropertyType.Remark, context.getString(R.string.file_watermark_edit_position_info, context.getString(R.string.ddjl_app_w_r_p), context.getString(R.string.ddjl_app_w_r_d))))
        return WatermarkInfo(1, parts)
    }

    override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        // Parts are matched by type, so the list order does not matter here. The Time part only
        // toggles visibility, because its text comes from setTime or setupViews.
        for (item in watermarkInfo.parts) {
            when (item.type) {
                PropertyType.Time -> {
                    binding.tvTime.visibility = if (item.isShow) View.VISIBLE else View.GONE
                }
                PropertyType.WorkArea -> {
                    binding.tvArea.text = item.value
                    binding.tvArea.visibility = if (item.isShow) View.VISIBLE else View.GONE
                }
                PropertyType.WorkContent -> {
                    binding.tvContent.text = item.value
                    binding.tvContent.visibility = if (item.isShow) View.VISIBLE else View.GONE
                }
                PropertyType.WorkManager -> {
                    binding.tvManager.text = item.value
                    binding.tvManager.visibility = if (item.isShow) View.VISIBLE else View.GONE
                }
                PropertyType.Remark -> {
                    binding.tvRemark.text = item.value
                    binding.tvRemark.visibility = if (item.isShow) View.VISIBLE else View.GONE
                }
                PropertyType.Location -> {
                    // Location goes through applyLocation, so that the base class's handling of
                    // pending and shown state runs as well as the text update.
                    applyLocation(item.value, item.isShow)
                }
                else -> {}
            }
        }
    }

}
