package com.brarevo.zallevan.home.ui

import android.content.Context
import android.view.View
import com.brarevo.zallevan.R

/**
 * Nothing calls this or RecordWatermarkHideAction, and no caller fits: both flip isRecording, which
 * RecordOptionView's start and stop callbacks already set, and this one hides the pause group a
 * recording needs, so calling either from those callbacks would turn the flag back and hide pause.
 */
internal class RecordWatermarkShowAction(private val view: RecordOptionView, private val context: Context) : () -> Unit {
    override fun invoke() {
        view.binding.ivVideoState.setImageResource(R.drawable.ic_video_state_toucher)
        view.binding.tvVideoState.text = context.getString(R.string.state_is_recording)
        view.binding.ivVideoButton.setImageResource(R.drawable.ic_closed_video_button)
        view.binding.groupWatermark.visibility = View.VISIBLE
        view.binding.groupPause.visibility = View.GONE
        // This flips rather than sets isRecording, so the flag is right only when show and hide
        // calls alternate.
        view.isRecording = !view.isRecording
    }
}
