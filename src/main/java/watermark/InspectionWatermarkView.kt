/*
 * Builds an inspection-style watermark overlay. getViewBinding inflates the label grid and binds
 * its children, createWatermarkInfo produces the five default properties, and setupViews copies
 * them into the views by position. Later edits arrive through updateWatermarkInfo, which
 * dispatches on each property's type. setTime and setLocation rewrite the time labels and the
 * address line directly. formatLabel, getLabel, setLocation and getManualLocation must all use the
 * same label strings to add or strip them.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.tools.pay.huawei.R
import java.text.SimpleDateFormat
import store.LocationStore
import app.databinding.LabelGridBinding

class InspectionWatermarkView(context: Context, now: Long): BaseWatermarkView<LabelGridBinding>(context, null, now) {

    // Inflates the layout, attaches it to this view and binds the required children.
    override fun getViewBinding(): LabelGridBinding {
        // Inflated without attaching so that addView attaches it explicitly; the root must be a
        // LinearLayoutCompat or the cast in the binding constructor fails.
        val root = LayoutInflater.from(context).inflate(R.layout.label_grid, this, false)
        addView(root)
        // missingId always holds the ID being looked up, so if any lookup returns null and run
        // exits early, the exception below names that ID; for example, a layout without tv_address
        // reports tv_address.
        var missingId = R.id.cl_time
        run {
            val clTime = ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = R.id.divider
            val childView = ViewBindings.findChildViewById<View>(root, missingId) ?: return@run
            missingId = R.id.iv_logo
            // The logo and title views must be present but are not stored in the binding.
            ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) ?: return@run
            missingId = R.id.tv_address
            val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: return@run
            missingId = R.id.tv_content
            val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: return@run
            missingId = R.id.tv_date
            val labelThree = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: return@run
            missingId = R.id.tv_manager
            val tvManager = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: return@run
            missingId = R.id.tv_remark
            val tvRemark = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: return@run
            missingId = R.id.tv_time
            val labelSix = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: return@run
            missingId = com.huawei.hms.pay.R.id.tv_title
            ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: return@run
            return LabelGridBinding(
                root as LinearLayoutCompat, clTime, childView, tvAddress,
                tvContent, labelThree, tvManager, tvRemark, labelSix
            )
        }
        // Reached only after a failed lookup, because a complete set returns from inside run.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Parts are added in a fixed order (Time, Location, WorkManager, WorkContent, Remark) because
     * setupViews reads them by index 0 to 4.
     */
    override fun createWatermarkInfo(now: Long): WatermarkInfo {
        val noLocation = context.getString(R.string.ddjl_app_n_l_p)
        // With no stored location, the placeholder text is used and the Location property starts
        // hidden.
        val storedLocation = LocationStore.getInstance(context)?.getLocation()
        val location = storedLocation ?: noLocation
        val locationTitle = context.getString(R.string.ddjl_app_w_i_a_p)

        val parts = mutableListOf<Property>()
        // Time is kept as an epoch-milliseconds string so that setupViews can parse it back with
        // toLong.
        parts.add(Property(PropertyType.Time, now.toString()))
        parts.add(Property(PropertyType.Location, context.getString(R.string.label_content, locationTitle, location), isShow = storedLocation != null))
        parts.add(Property(PropertyType.WorkManager, context.getString(R.string.label_yyy, context.getString(R.string.ddjl_app_w_i_m_p), context.getString(R.string.ddjl_app_w_i_m_p))))
        parts.add(Property(PropertyType.WorkContent, context.getString(R.string.label_yyy, context.getString(R.string.ddjl_app_w_i_c_p), context.getString(R.string.ddjl_app_w_i_c_p))))
        parts.add(Property(PropertyType.Remark, context.getString(R.string.label_content, context.getString(R.string.ddjl_app_w_r_p), context.getString(R.string.ddjl_app_w_r_d))))
        return WatermarkInfo(4, parts)
    }

    public override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        // Properties are applied by type rather than by position; any other type is ignored.
        watermarkInfo.parts.forEach {
            when(it.type) {
                PropertyType.Time -> {
                    // Only the time block's visibility changes here; its text is set by setTime
                    // and setupViews.
                    binding.clTime.isVisible = it.isShow
                }
                PropertyType.Location -> {
                    applyLocation(it.value, it.isShow)
                }
                PropertyType.WorkManager -> {
                    binding.tvManager.isVisible = it.isShow
                    binding.tvManager.text = it.value
                }
                PropertyType.WorkContent -> {
                    binding.tvContent.isVisible = it.isShow
                    binding.tvContent.text = it.value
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

    override fun getManualLocation(): String? {
        // This is null unless locationPending is set.
        return if (!locationPending) {
            null
        } else {
            // Strips the label followed by a full-width colon; text that does not start with that
            // prefix comes back unchanged.
            val tag = context.getString(R.string.ddjl_app_w_i_a_p) + "："
            return binding.tvAddress.text.toString()
                .removePrefix(tag)
        }
    }

    override fun onLocationReset(visible: Boolean) {
        binding.tvAddress.isVisible = visible
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        val tag = context.getString(R.string.ddjl_app_w_i_a_p)
        // A location that already contains the label is shown as it is, so the label is not added
        // twice.
        if (location.contains(tag)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.label_content, tag, location)
        }
    }

    override fun setTime(time: Long) {
        // Uses the default locale; for example, a time at 14:05 shows "14:05" here, and labelThree
        // gets the date, a line break, then the weekday name.
        binding.labelSix.text = SimpleDateFormat("HH:mm").format(time)
        binding.labelThree.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(time)
    }

    override fun setupViews() {
        // Assumes at least five parts in createWatermarkInfo's order with a numeric first value;
        // otherwise indexing or toLong throws.
        val time = watermarkInfo.parts[0].value.toLong()
        binding.labelSix.text = SimpleDateFormat("HH:mm").format(time)
        binding.labelThree.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(time)

        binding.tvAddress.text = watermarkInfo.parts[1].value
        // Only the address line's visibility is restored here; the other lines keep their current
        // visibility.
        binding.tvAddress.isVisible = watermarkInfo.parts[1].isShow

        binding.tvManager.text = watermarkInfo.parts[2].value
        binding.tvContent.text = watermarkInfo.parts[3].value
        binding.tvRemark.text = watermarkInfo.parts[4].value
    }

    override fun formatLabel(propertyType: PropertyType, text: String): String {
        // Time has no label, so it formats to an empty string; every type not matched below,
        // including Remark, gets the remark label.
        if (propertyType == PropertyType.Time) return ""
        return when (propertyType) {
            PropertyType.Location -> { context.getString(R.string.label_content, context.getString(R.string.ddjl_app_w_i_a_p), text) }
            PropertyType.WorkManager -> { context.getString(R.string.label_content, context.getString(R.string.ddjl_app_w_i_m_p), text) }
            PropertyType.WorkContent -> { context.getString(R.string.label_content, context.getString(R.string.ddjl_app_w_i_c_p), text) }
            else -> { context.getString(R.string.label_content, context.getString(R.string.ddjl_app_w_r_p), text) }
        }
    }

    override fun getLabel(propertyType: PropertyType): String {
        // Returns the bare label without a value; types without a label, including Time, give an
        // empty string.
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.ddjl_app_w_i_a_p)
            PropertyType.WorkManager -> context.getString(R.string.ddjl_app_w_i_m_p)
            PropertyType.WorkContent -> context.getString(R.string.ddjl_app_w_i_c_p)
            PropertyType.Remark -> context.getString(R.string.ddjl_app_w_r_p)
            else -> ""
        }
    }
}
