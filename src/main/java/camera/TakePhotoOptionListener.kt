package camera

/**
 * The photo option bar's actions.
 */
interface TakePhotoOptionListener {
    fun onWatermarkClick()
    fun onShutterClick()
    fun onFilterClick()
    fun onTeamClick()
    fun onPhotoAlbumClick()
}
