package watermark

import android.content.Context

/**
 * The one lookup from a template's type id (WatermarkInfo.type) to its view; null for an unknown id.
 */
object WatermarkFactory {
    @JvmStatic
    fun create(context: Context, type: Int, time: Long): BaseWatermarkView<*>? = when (type) {
        0 -> AddressWatermark(context, time)
        1 -> ConstructionWatermarkView(context, time)
        2 -> FullWatermarkView(context, time)
        3 -> WorkWatermarkView(context, time)
        4 -> InspectionWatermarkView(context, time)
        5 -> AltitudeWatermark(context, time)
        6 -> MeetingWatermarkView(context, time)
        7 -> LocationTimeWatermarkView(context, time)
        8 -> WatermarkFourLineView(context, time)
        10 -> WatermarkThreeLineView(context, time)
        else -> null
    }
}
