/*
 * Builds and shows a watermark with five entries: title, time, address, coordinate and remark.
 * createWatermarkInfo puts these entries into a list in a fixed order, filling address and
 * coordinate from LocationStore or a fallback string. setupViews then reads that list by position,
 * so the two methods must agree on the order. updateWatermarkInfo replaces the stored info and
 * matches entries by type, not by position. setLocation, setTime and updateCoordinate each change
 * one view after the watermark is built.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.R
import app.databinding.SixValueBinding
import util.CoordinateFormatter
import store.LocationStore
import java.text.SimpleDateFormat
import java.util.Date

class FullWatermarkView constructor(
    context: Context,
    time: Long
) : BaseWatermarkView<SixValueBinding>(context, null, time) {
    /**
     * Location and Title text comes back unchanged; any other type is wrapped in label_pattern
     * together with the ddjl_app_w_r_p string.
     */
    override fun formatLabel(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Location, PropertyType.Title -> text
            else ->  context.getString(R.string.label_pattern, context.getString(R.string.ddjl_app_w_r_p), text)
        }
    }

    /**
     * Time and Coordinate fall into the else branch and get an empty label.
     */
    override fun getLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.ddjl_app_w_a_p)
            PropertyType.Remark -> context.getString(R.string.ddjl_app_w_r_p)
            PropertyType.Title -> context.getString(R.string.ddjl_app_c_t)
            else -> ""
        }
    }

    override fun setupViews() {
        // Positions 0 to 4 follow the order from createWatermarkInfo; a list with fewer than five
        // entries throws here, and a non-numeric time value makes toLong throw.
        binding.tvTitle.text=watermarkInfo.parts[0].value
        val time=watermarkInfo.parts[1].value.toLong()
        // The pattern "HH:mm" gives 24-hour time, e.g. 14:05; the date pattern's EEEE adds the
        // full weekday name in the default locale.
        binding.tvTime.text=SimpleDateFormat("HH:mm").format(Date(time))
        binding.tvDate.text=SimpleDateFormat("yyyy/MM/dd EEEE").format(Date(time))
        binding.tvAddress.text=watermarkInfo.parts[2].value
        binding.tvAddress.isVisible=watermarkInfo.parts[2].isShow
        binding.tvCoordinate.text=watermarkInfo.parts[3].value
        binding.tvCoordinate.isVisible=watermarkInfo.parts[3].isShow
        // The remark's isShow flag is not applied here; only updateWatermarkInfo sets the remark's
        // visibility.
        binding.tvRemark.text=(watermarkInfo.parts[4].value)
    }

    override fun createWatermarkInfo(time: Long): WatermarkInfo {
        val appLocation = context.getString(R.string.ddjl_app_n_l_p)
        // If getInstance returns null, the safe call yields null, and the fallback string is used
        // as the address.
        val storedAddress = LocationStore.getInstance(context)?.getLocation()
        val address = storedAddress ?: appLocation
        val coordinates=LocationStore.getInstance(context)?.getCoordinate()
        val coordinateValue = if(coordinates !=null){
            // appLocation is used when the formatter gives null or when no coordinate is stored.
            CoordinateFormatter.format(context,coordinates.first,coordinates.second)?:appLocation
        }else{
            appLocation
        }
        // Entries go in the order Title, Time, Location, Coordinate, Remark, which is the order
        // setupViews indexes.
        val list=mutableListOf<Property>()
        list.add(Property(PropertyType.Title, context.getString(R.string.ddjl_app_c_t_e)))
        list.add(Property(PropertyType.Time,time.toString()))
        // The flag is true only when LocationStore returned an address, not when the fallback
        // string is used.
        list.add(Property(PropertyType.Location, address,storedAddress !=null))
        list.add(Property(PropertyType.Coordinate,coordinateValue,coordinates !=null ))
        val itemRemark=Property(PropertyType.Remark,
            context.getString(
                R.string.label_pattern,
                context.getString(R.string.ddjl_app_w_r_p),
                context.getString(R.string.ddjl_app_w_r_d)
            ))
        list.add(itemRemark)
        return WatermarkInfo(2,list)
    }

    override fun updateCoordinate(latitude: Double, longitude: Double) {
        super.updateCoordinate(latitude, longitude)
            // This uses the same fallback string as createWatermarkInfo when the formatter returns
            // null.
            binding.tvCoordinate.text=CoordinateFormatter.format(context,latitude,longitude)?:context.getString(R.string.ddjl_app_n_l_p)
    }

    override fun getManualLocation(): String? {
        // The address view's text is returned only while locationPending is set; otherwise the
        // result is null.
        return  if(locationPending){
            binding.tvAddress.text.toString()
        }else{
            null
        }
    }

    override fun onCoordinateReset(isReset: Boolean) {
        binding.tvCoordinate.isVisible=isReset
    }

    override fun onLocationReset(isReset: Boolean) {
        binding.tvAddress.isVisible=isReset
    }

    /**
     * The Time entry switches the time and date views together, but their text is not redrawn
     * here.
     */
    override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo=watermarkInfo
        watermarkInfo.parts.forEach {
            when(it.type){
                PropertyType.Title -> {
                    binding.tvTitle.isVisible=it.isShow
                    binding.tvTitle.text=it.value
                }
                PropertyType.Time -> {
                    binding.tvTime.isVisible=it.isShow
                    binding.tvDate.isVisible=it.isShow
                }
                PropertyType.Location -> {
                    applyLocation(it.value,it.isShow)
                }
                PropertyType.Coordinate -> {
                    onCoordinateReset(it.isShow)
                }
                PropertyType.Remark -> {
                        binding.tvRemark.isVisible=it.isShow
                        binding.tvRemark.text=it.value
                }
                else -> {}
            }
        }
    }

    override fun setLocation(location: String) {
        // The base class is updated first, then the address view shows the new text.
        super.setLocation(location)
        binding.tvAddress.text=location
    }

    override fun setTime(time: Long) {
        // format receives the Long as epoch milliseconds and uses the same patterns as setupViews.
        binding.tvTime.text=SimpleDateFormat("HH:mm").format(time)
        binding.tvDate.text=SimpleDateFormat("yyyy/MM/dd EEEE").format(time)
    }


    override fun getViewBinding(): SixValueBinding {
        // The layout is inflated without attaching it, added to this view by hand, and then bound
        // from its root.
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.six_value,this,false)
        addView(itemView)
        return SixValueBinding.bind(itemView)
    }

}
