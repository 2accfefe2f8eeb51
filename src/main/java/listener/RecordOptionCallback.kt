package listener

/**
 * The video option bar's actions. Start and stop hand on a callback that flips the bar's state.
 */
interface RecordOptionCallback {
    fun onWatermarkClick()
    fun onRecordStart(onStarted: () -> Unit)
    fun onRecordStop(onStopped: () -> Unit)
    fun onRecordPause()
    fun onRecordResume()
    fun onOptionClick()
}
