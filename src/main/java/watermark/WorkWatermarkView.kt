/*
 * Builds and shows a seven-line work watermark with time, work content, area, manager, address,
 * remark and office name, inflated from the seven_label layout into this view. createWatermarkInfo
 * builds the default parts in a fixed order, and setupViews reads them back by list index, so
 * these two must keep the same order. updateWatermarkInfo instead matches parts by type, so its
 * order does not matter. The address line depends on the inherited binding and locationPending
 * state through setLocation, getManualLocation and onLocationReset.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.viewbinding.ViewBindings
import com.tools.pay.huawei.R
import app.databinding.SevenLabelBinding
import store.LocationStore
import java.text.SimpleDateFormat
import java.util.Date

class WorkWatermarkView(context: Context, time: Long) :
    BaseWatermarkView<SevenLabelBinding>(context, null, time) {

    /**
     * Wraps the value in the R.string.label format together with the prefix for its type. Types
     * not listed here fall back to the remark prefix, so they never come back unprefixed.
     */
    override fun formatLabel(propertyType: PropertyType, value: String): String {
        return when (propertyType) {
            PropertyType.Time -> context.getString(
                R.string.label,
                context.getString(R.string.ddjl_app_w_t_p),
                value
            )

            PropertyType.Location -> context.getString(
                R.string.label,
                context.getString(R.string.ddjl_app_w_a_p),
                value
            )

            PropertyType.Remark -> context.getString(
                R.string.label,
                context.getString(R.string.ddjl_app_w_r_p),
                value
            )

            PropertyType.WorkContent -> context.getString(
                R.string.label,
                context.getString(R.string.ddjl_app_w_w_c_p),
                value
            )
            PropertyType.WorkArea -> context.getString(
                R.string.label,
                context.getString(R.string.ddjl_app_w_w_a_p),
                value
            )
            PropertyType.WorkManager -> context.getString(
                R.string.label,
                context.getString(R.string.ddjl_app_w_w_m_p),
                value
            )
            PropertyType.OfficeName -> context.getString(
                R.string.label,
                context.getString(R.string.ddjl_app_w_o_n_p),
                value
            )

            else -> context.getString(
                R.string.label,
                context.getString(R.string.ddjl_app_w_r_p),
                value
            )
        }
    }

    /**
     * Returns only the prefix, without any value. Time and any unlisted type give an empty string
     * here, while formatLabel gives them a prefix.
     */
    override fun getLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.ddjl_app_w_a_p)
            PropertyType.Remark -> context.getString(R.string.ddjl_app_w_r_p)
            PropertyType.WorkContent -> context.getString(R.string.ddjl_app_w_w_c_p)
            PropertyType.WorkArea -> context.getString(R.string.ddjl_app_w_w_a_p)
            PropertyType.WorkManager -> context.getString(R.string.ddjl_app_w_w_m_p)
            PropertyType.OfficeName -> context.getString(R.string.ddjl_app_w_o_n_p)
            else -> ""
        }
    }

    override fun setupViews() {

        binding.apply {
            // Part 0 must hold epoch milliseconds as a decimal string, as createWatermarkInfo
            // stores it; any other text makes toLong throw NumberFormatException. EE prints the
            // weekday name in the default locale.
            tvTime.text = context.getString(
                R.string.label,
                context.getString(R.string.ddjl_app_w_t_p),
                SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(
                    Date(
                        watermarkInfo.parts[0].value.toLong()
                    )
                ),
            )
            // Indices 1 to 6 rely on the order in which createWatermarkInfo adds parts, so a list
            // with fewer than seven parts throws IndexOutOfBoundsException. Only the address
            // applies isShow here; the other lines stay visible whatever their flag says.
            tvContent.text = watermarkInfo.parts[1].value
            tvArea.text = watermarkInfo.parts[2].value
            tvManager.text = watermarkInfo.parts[3].value
            tvAddress.text = watermarkInfo.parts[4].value
            // The address line is hidden when no stored location was found, because
            // createWatermarkInfo sets isShow to false in that case.
            tvAddress.isGone = watermarkInfo.parts[4].isShow.not()
            tvRemark.text = watermarkInfo.parts[5].value
            tvCompany.text = watermarkInfo.parts[6].value
        }
    }

    override fun createWatermarkInfo(time: Long): WatermarkInfo {
        // With no stored location, the address falls back to this placeholder text, but the
        // Location part is then created hidden.
        val unknown = context.getString(R.string.ddjl_app_n_l_p)
        val location = LocationStore.getInstance(context)?.getLocation()
        val address = location ?: unknown

        val parts = mutableListOf<Property>()
        // Time is kept as the raw millisecond count so that setupViews can parse it back and
        // format it.
        parts.add(
            Property(
                PropertyType.Time,
                time.toString()
            )
        )

        // The same prefix string is passed as both format arguments of ddjl_app_w_c_i. WorkArea,
        // WorkManager and OfficeName are built the same way.
        val contentLabel = context.getString(R.string.ddjl_app_w_w_c_p)
        parts.add(
            Property(
                PropertyType.WorkContent,
                context.getString(R.string.ddjl_app_w_c_i, contentLabel, contentLabel)
            )
        )

        val areaLabel = context.getString(R.string.ddjl_app_w_w_a_p)
        parts.add(
            Property(
                PropertyType.WorkArea,
                context.getString(R.string.ddjl_app_w_c_i, areaLabel, areaLabel)
            )
        )

        val managerLabel = context.getString(R.string.ddjl_app_w_w_m_p)
        parts.add(
            Property(
                PropertyType.WorkManager,
                context.getString(R.string.ddjl_app_w_c_i, managerLabel, managerLabel)
            )
        )

        val locationLabel = context.getString(R.string.ddjl_app_w_a_p)
        // Unlike Time, the Location value is stored with its prefix already applied. isShow is
        // tied to whether a real location came from LocationStore.
        parts.add(
            Property(
                PropertyType.Location,
                context.getString(R.string.label, locationLabel, address),
                isShow = location != null
            )
        )

        parts.add(
            Property(
                PropertyType.Remark,
                context.getString(
                    R.string.label,
                    context.getString(R.string.ddjl_app_w_r_p),
                    context.getString(R.string.ddjl_app_w_r_d)
                )
            )
        )

        val officeNameLabel = context.getString(R.string.ddjl_app_w_o_n_p)
        parts.add(
            Property(
                PropertyType.OfficeName,
                context.getString(R.string.ddjl_app_w_c_i, officeNameLabel, officeNameLabel)
            )
        )

        return WatermarkInfo(3, parts = parts)
    }

    override fun getViewBinding(): SevenLabelBinding {
        // The layout is inflated with this view as parent so it gets layout params, but it is not
        // attached. addView then attaches it explicitly, and the root is kept for the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.seven_label, this, false)
        addView(view)

        // Every required child must exist in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // ll_content, rl_title and tv_title are only checked for presence and are not kept in the
        // binding. tv_title is looked up through the com.huawei.hms.pay R class.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_content) ?: missingView(R.id.ll_content)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_title) ?: missingView(R.id.rl_title)
        val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_address)
            ?: missingView(R.id.tv_address)
        val tvArea = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_area)
            ?: missingView(R.id.tv_area)
        val tvCompany = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_company)
            ?: missingView(R.id.tv_company)
        val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_content)
            ?: missingView(R.id.tv_content)
        val tvManager = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_manager)
            ?: missingView(R.id.tv_manager)
        val tvRemark = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_remark)
            ?: missingView(R.id.tv_remark)
        val tvTime = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_time)
            ?: missingView(R.id.tv_time)
        ViewBindings.findChildViewById<AppCompatTextView>(view, com.huawei.hms.pay.R.id.tv_title)
            ?: missingView(com.huawei.hms.pay.R.id.tv_title)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return SevenLabelBinding(
            view as ConstraintLayout,
            tvAddress,
            tvArea,
            tvCompany,
            tvContent,
            tvManager,
            tvRemark,
            tvTime
        )
    }

    /**
     * This returns text only while locationPending is set; otherwise it returns null. The prefix
     * plus a full-width colon is stripped from the address text, and removePrefix leaves the text
     * unchanged when it does not start with exactly that string.
     */
    override fun getManualLocation(): String? {
        return if (locationPending) {
            val locationLabel = context.getString(R.string.ddjl_app_w_a_p) + "："
            binding.tvAddress.text.toString().removePrefix(locationLabel)
        } else {
            null
        }
    }

    /**
     * This only changes visibility; the address text is left as it is.
     */
    override fun onLocationReset(isShow: Boolean) {
        binding.tvAddress.isGone = isShow.not()
    }

    /**
     * Parts are matched by type, so list order does not matter here. Time only toggles visibility
     * and keeps its formatted text. Location goes through the inherited applyLocation, and unknown
     * types are ignored.
     */
    override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach {
            when (it.type) {
                PropertyType.Time -> binding.tvTime.isGone = it.isShow.not()
                PropertyType.Location -> applyLocation(it.value, it.isShow)
                PropertyType.Remark -> {
                    binding.tvRemark.isGone = it.isShow.not()
                    binding.tvRemark.text = it.value
                }

                PropertyType.WorkContent -> {
                    binding.tvContent.isGone = it.isShow.not()
                    binding.tvContent.text = it.value
                }

                PropertyType.WorkArea -> {
                    binding.tvArea.isGone = it.isShow.not()
                    binding.tvArea.text = it.value
                }

                PropertyType.WorkManager -> {
                    binding.tvManager.isGone = it.isShow.not()
                    binding.tvManager.text = it.value
                }

                PropertyType.OfficeName -> {
                    binding.tvCompany.isGone = it.isShow.not()
                    binding.tvCompany.text = it.value
                }

                else -> Unit
            }
        }
    }

    /**
     * The base class is updated first. A location that already starts with the address prefix P is
     * shown as it is, while any other value v is shown as label(P, v), so the prefix is never
     * doubled.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        val locationLabel = context.getString(R.string.ddjl_app_w_a_p)
        if (location.startsWith(locationLabel)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text =
                context.getString(R.string.label, locationLabel, location)
        }
    }

    /**
     * This uses the same pattern as setupViews but formats the Long directly. It updates only the
     * text view, not the Time part inside watermarkInfo.
     */
    override fun setTime(time: Long) {
        binding.tvTime.text = context.getString(
            R.string.label,
            context.getString(R.string.ddjl_app_w_t_p),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time),
        )
    }
}
