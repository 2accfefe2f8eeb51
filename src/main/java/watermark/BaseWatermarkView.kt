/*
 * Base FrameLayout for watermark overlays whose WatermarkInfo parts hold the location, coordinate
 * and altitude values that subclasses display. Construction restores the last values from
 * LocationStore, builds the info through the subclass, inflates the layer and then calls
 * setupViews. Each update method compares against the current value. On the first value it shows
 * the matching part and calls a reset hook, then writes the part's value and persists to
 * LocationStore; the location and altitude updates also call a subclass setter. A null current
 * value therefore means nothing was stored earlier, not merely that nothing was set on this
 * instance.
 */
package watermark

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import store.LocationStore

abstract class BaseWatermarkView<T : ViewBinding>@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    time:Long,
) : FrameLayout(context, attrs) {
    /**
     * Property initializers and init blocks run in declaration order, so getViewBinding runs here
     * during superclass construction. That is before the layout is inflated and before any
     * subclass field is initialized.
     */
    val binding: T = getViewBinding()
    open lateinit var watermarkInfo: WatermarkInfo
    var currentLocation: String? = null
    var currentCoordinate: Pair<Double, Double>? = null
    var currentAltitude: String? = null

    open fun updateWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
    }

    open fun updateCoordinate(latitude: Double, longitude: Double) {
        val coordinatePart = watermarkInfo.parts.find { it.type == PropertyType.Coordinate }

        if (currentCoordinate == null) {
            //首次设置坐标
            coordinatePart?.isShow = true
            onCoordinateReset(true)
        }
        // 格式化坐标文本
        coordinatePart?.value = util.CoordinateFormatter.format(context, latitude, longitude) ?: context.getString(R.string.ddjl_app_n_l_p)
        currentCoordinate = Pair(latitude, longitude)
        LocationStore.getInstance(context)?.let { store ->
            val coordinate = Pair(latitude, longitude)
            // 以原始位存储经纬度
            store.preferences.edit().putLong(store.latitudeKey, coordinate.first.toRawBits()).apply()
            store.preferences.edit().putLong(store.longitudeKey, coordinate.second.toRawBits()).apply()
        }
    }

    open fun onCoordinateReset(isManual: Boolean) {

    }

    fun changeCoordinate(latitude: Double, longitude: Double): Boolean {
        val newCoordinate = Pair(latitude, longitude)
        // Pair compares its Doubles by equals, so (30.5, 120.1) against a stored (30.5, 120.1)
        // returns false with nothing changed.
        if (newCoordinate != currentCoordinate) {
            updateCoordinate(latitude, longitude)
            return true
        }
        return false
    }

    open fun adjustOffset(offsetX: Float, offsetY: Float) {

    }

    fun updateAltitude(altitude: Int): Boolean {
        // Compared as text: altitude 120 against a stored "120" returns false early.
        if (altitude.toString() == currentAltitude) return false
        val altitudePart = watermarkInfo.parts.find { it.type == PropertyType.Altitude }

        if (currentAltitude == null) {
            //首次设置海拔
            altitudePart?.isShow = true
            onAltitudeReset()
        }
        altitudePart?.value = altitude.toString()
        setAltitude(altitude)
        currentAltitude = altitude.toString()
        LocationStore.getInstance(context)?.let { store ->
            store.putString(store.altitudeKey, altitude.toString())
        }

        return true
    }

    /**
     * open 更新海拔时触发
     */
    open fun setAltitude(altitude: Int) {
        // 默认空实现，不需要子类实现
    }

    open fun onAltitudeReset() {
    }


    abstract fun createWatermarkInfo(time: Long): WatermarkInfo
    abstract fun setupViews()
    open fun setTime(time: Long) {
    }
    abstract fun formatLabel(type: PropertyType, value: String): String
    abstract fun getLabel(type: PropertyType): String?


    open fun setLocation(location: String) {
        // 默认空实现，不需要子类实现
    }

    fun updateLocation(location: String): Boolean {
        val localeLocation = context.getString(R.string.ddjl_app_n_l_p)

        //如果位置为空或包含该提示文本
        // 则不进行设定，所获地址无效
        if (location.isEmpty() || location.contains(localeLocation)) {
            return false
        }

        // 避免重复设置
        if (location == currentLocation) {
            return false
        }
        val locationPart = watermarkInfo.parts.find { it.type == PropertyType.Location }

        if (currentLocation == null) {
            //首次设置地址
            locationPart?.isShow = true
            onLocationReset(true)
        }


        // The part gets the subclass-formatted label, while setLocation and LocationStore receive
        // the raw text.
        locationPart?.value = formatLabel(PropertyType.Location, location)
        setLocation(location)
        currentLocation = location
        LocationStore.getInstance(context)?.let { store ->
            store.putString(store.locationKey, location)
        }
        // locationPending is shared by every instance and is cleared only when an update is
        // accepted.
        locationPending = false


        return true
    }

    open fun onLocationReset(isManual: Boolean) {

    }

    abstract fun getManualLocation(): String?

    fun applyLocation(finalAddress: String, isManual: Boolean) {

        // This hook fires before validation, so it runs even for a rejected address, and it runs
        // again with true below when no location was set before. Unlike updateLocation, this skips
        // the duplicate check, the part value, persistence and the locationPending flag.
        onLocationReset(isManual)
        val localeLocation = context.getString(R.string.ddjl_app_n_l_p)
        if (finalAddress.isEmpty() || finalAddress.contains(localeLocation)) {
            return
        }
        val locationPart = watermarkInfo.parts.find { it.type == PropertyType.Location }

        if (currentLocation == null) {
            //首次设置地址
            locationPart?.isShow = true
            onLocationReset(true)
        }

        setLocation(finalAddress)
        currentLocation = finalAddress

    }

    companion object {
        @JvmField
        var locationPending: Boolean = false
    }

    init {
        watermarkInfo = createWatermarkInfo(time)
        currentLocation = LocationStore.getInstance(context)?.getLocation()
        currentCoordinate = LocationStore.getInstance(context)?.getCoordinate()
        currentAltitude = LocationStore.getInstance(context)?.getAltitude()
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // 水印布局
        View.inflate(context, R.layout.watermark_layer, this)
        setupViews()
    }

    abstract fun getViewBinding(): T
}
