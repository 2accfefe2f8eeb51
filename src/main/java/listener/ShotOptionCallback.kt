package listener

/**
 * The continuous-shot option bar's actions.
 */
interface ShotOptionCallback {
    fun onWatermarkClick()
    fun onTemplateClick()
    fun onShutterClick()
    fun onRestoreClick()
    fun onCancel()
}
