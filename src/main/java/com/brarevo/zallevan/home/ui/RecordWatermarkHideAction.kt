/*
 * Switches the record option view to its idle look by showing the open-video button image and
 * hiding the watermark group, then inverts isRecording rather than clearing it.
 */
package com.brarevo.zallevan.home.ui

import android.view.View
import com.brarevo.zallevan.R

internal class RecordWatermarkHideAction(private val view: RecordOptionView) : () -> Unit {
    override fun invoke() {
        view.binding.ivVideoButton.setImageResource(R.drawable.ic_open_video_button)
        view.binding.groupWatermark.visibility = View.GONE
        view.isRecording = !view.isRecording
    }
}
