/*
 * Builds and shows a watermark with a time line, an address and a latitude/longitude pair.
 * createWatermarkInfo stores only a Time entry and then a Location entry, and setupViews reads
 * them at positions 0 and 1. Coordinates are not stored as entries. setupViews reads them from
 * LocationStore, and updateCoordinate redraws them through showCoordinates. When no coordinate is
 * stored, placeholder strings fill the coordinate views. updateWatermarkInfo acts only on Time and
 * Location entries.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.R
import app.databinding.LocationTimeBinding
import store.LocationStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocationTimeWatermarkView constructor(
    context: Context,
    time: Long
) : BaseWatermarkView<LocationTimeBinding>(context,null,time) {
    /**
     * Time and Coordinate map to an empty string and Location passes through unchanged; Title and
     * Remark get label_pattern.
     */
    override fun formatLabel(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Time -> ""
            PropertyType.Coordinate -> ""
            PropertyType.Location -> text
            else -> context.getString(R.string.label_pattern, context.getString(R.string.ddjl_app_w_r_p), text)
        }
    }

    /**
     * Only Location has a label; every other type gets an empty string.
     */
    override fun getLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.ddjl_app_w_a_p)
            else -> ""
        }
    }

    override fun setupViews() {
        val time=watermarkInfo.parts[0].value.toLong()
        // The time text uses a short weekday name and a 24-hour clock, wrapped in label_pattern
        // with the time string as its label.
        binding.tvTime.text = context.getString(
            R.string.label_pattern,
            context.getString(R.string.time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(time))
        )
        binding.tvAddress.text = watermarkInfo.parts[1].value
        binding.tvAddress.isVisible=watermarkInfo.parts[1].isShow
        // Coordinates are read from the store at setup time, not from watermarkInfo.
        val coordinates = LocationStore.getInstance(context)?.getCoordinate()

        if (coordinates != null) {
            showCoordinates(coordinates.first, coordinates.second)
        }else{
            // When no coordinate is stored, both label and value views get fixed resource strings
            // instead of hemisphere text.
            binding.tvLatitudeLabel.text=context.getString(R.string.default_latitude_label)
            binding.tvLatitude.text=context.getString(R.string.app_coordinates)
            binding.tvLongitudeLabel.text=context.getString(R.string.default_longitude_label)
            binding.tvLongitude.text=context.getString(R.string.app_coordinates)
        }

    }

    override fun createWatermarkInfo(time: Long): WatermarkInfo {
        val appLocation = context.getString(R.string.ddjl_app_n_l_p)
        val storedAddress = LocationStore.getInstance(context)?.getLocation()
        val address = storedAddress ?: appLocation
        val list=mutableListOf<Property>()
        list.add(Property(PropertyType.Time,time.toString()))
        list.add(Property(PropertyType.Location, address,storedAddress !=null))
        return WatermarkInfo(7,list)
    }

    override fun updateCoordinate(latitude: Double, longitude: Double) {
        super.updateCoordinate(latitude, longitude)
        showCoordinates(latitude, longitude)
    }

    override fun getManualLocation(): String? {
        return  if(locationPending){
            binding.tvAddress.text.toString()
        }else{
            null
        }
    }

    override fun onCoordinateReset(isReset: Boolean) {
        // The coordinate row is made visible whatever isReset is.
        binding.llCoordinate.isVisible=true
    }

    override fun onLocationReset(isReset: Boolean) {
        binding.tvAddress.isVisible=isReset
    }

    override fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo=watermarkInfo
        // The Title, Coordinate and Remark branches do nothing, so those types change no views
        // here.
        watermarkInfo.parts.forEach {
            when(it.type){
                PropertyType.Title -> {
                }
                PropertyType.Time -> {
                    binding.tvTime.isVisible=it.isShow
                }
                PropertyType.Location -> {
                    applyLocation(it.value,it.isShow)
                }
                PropertyType.Coordinate -> {
                }
                PropertyType.Remark -> {
                }
                else -> {}
            }
        }
    }

    fun showCoordinates(latitude: Double, longitude: Double) {
        // Zero counts as north or east, because the test is >= 0.
        val latitudeRef = if (latitude >= 0) context.getString(R.string.north_wide) else context.getString(R.string.ddjl_app_s_l_g)
        val longitudeRef =if (longitude >= 0) context.getString(R.string.east_length) else  context.getString(R.string.ddjl_app_w_l)
        // Absolute value split into integer and fractional digits
        val latitudeParts = "%.2f".format(Locale.US, latitude).replace("-", "").split(".")
        // Both parts fill the coordinates resource pattern, and the hemisphere text carries the
        // sign.
        val formattedLatitude = context.getString(R.string.coordinates, latitudeParts[0], latitudeParts[1])
        val longitudeParts = "%.2f".format(Locale.US, longitude).replace("-", "").split(".")
        val formattedLongitude = context.getString(R.string.coordinates, longitudeParts[0], longitudeParts[1])
        binding.tvLatitudeLabel.text=latitudeRef
        binding.tvLatitude.text=formattedLatitude
        binding.tvLongitudeLabel.text=longitudeRef
        binding.tvLongitude.text=formattedLongitude
    }

    override fun setLocation(location: String) {
        // The base class is updated first, then the address view shows the new text.
        super.setLocation(location)
        binding.tvAddress.text=location
    }

    override fun setTime(time: Long) {
        // The pattern matches setupViews, so a later time update keeps the same layout.
        binding.tvTime.text = context.getString(
            R.string.label_pattern,
            context.getString(R.string.time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time)
        )
    }

    override fun getViewBinding(): LocationTimeBinding {
        // The layout is inflated without attaching it, added to this view by hand, and then bound
        // from its root.
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.location_time,this,false)
        addView(itemView)
        return LocationTimeBinding.bind(itemView)
    }

}
