/*
 * Inflates a recording control bar and passes taps on its watermark group, shutter, pause views
 * and close text to an optional RecordOptionCallback. The shutter looks at isRecording to decide
 * between start and stop. It hands the listener a RecordStartedAction or RecordStoppedAction, and
 * only those objects change isRecording and swap the visible groups, so the bar changes only if
 * the listener invokes them. Pause state is kept in the view: each pause tap flips it, and a stop
 * clears it.
 */
package com.brarevo.zallevan.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.click.SecondaryClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarevo.zallevan.R
import app.databinding.RecordOptionBinding
import listener.RecordOptionCallback
import viewclick.ViewClickHelper

class RecordOptionView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Assigned in init after View.inflate, because bind(this) needs the layout's children to be
     * inside this view already.
     */
    internal val binding: RecordOptionBinding

    var onRecordOptionListener: RecordOptionCallback? = null
    internal var isRecording: Boolean = false
    private var isPaused: Boolean = false

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        View.inflate(context, R.layout.record_option_binding, this)
        binding = RecordOptionBinding.bind(this)

        // region 初始化统一监听
        ViewClickHelper.bindClick(binding.groupWatermark) {
            onRecordOptionListener?.onWatermarkClick()
        }

        // The branch is picked from isRecording at tap time. A second tap before the listener runs
        // RecordStartedAction still sees false and sends onRecordStart again.
        ViewClickHelper.bindThrottledClick(1000L, binding.ivShutter) {
            if (!isRecording) {
                onRecordOptionListener?.onRecordStart(RecordStartedAction(this))
            } else {
                onRecordOptionListener?.onRecordStop(RecordStoppedAction(this, context))
            }
        }

        // One lambda is shared by every view in groupPause, so the icon and the label toggle the
        // same state. The flag flips last: on the first tap isPaused is false, so onRecordPause
        // fires, the resume icon and text show, and then isPaused becomes true.
        val pauseClick: (View) -> Unit = {
            if (!isPaused) {
                onRecordOptionListener?.onRecordPause()
                binding.ivPause.setImageResource(R.drawable.icon_record_resume)
                binding.tvPause.setText(context.getString(R.string.record_resume))
            } else {
                onRecordOptionListener?.onRecordResume()
                binding.ivPause.setImageResource(R.drawable.icon_record_pause)
                binding.tvPause.setText(context.getString(R.string.record_pause))
            }
            isPaused = !isPaused // 更新状态
        }

        binding.tvClose.setOnClickListener(SecondaryClickListener(4, this))
        binding.groupPause.apply {
            // A Group holds only ids, so each referenced view is looked up from rootView and gets
            // the listener itself; the Group gets no click.
            referencedIds.forEach { id ->
                val view = rootView.findViewById<View>(id)
                ViewClickHelper.bindThrottledClick(300L, view, pauseClick)
            }
        }
    }

    /**
     * Entering recording hides the watermark group and close text and shows the pause controls.
     */
    private class RecordStartedAction(private val recordOptionView: RecordOptionView) : Function0<Unit> {
        override fun invoke() {
            recordOptionView.isRecording = true
            recordOptionView.binding.groupWatermark.setVisibility(View.GONE)
            recordOptionView.binding.groupPause.setVisibility(View.VISIBLE)
            recordOptionView.binding.tvClose.visibility = View.GONE
        }
    }

    /**
     * Also clears isPaused and restores the pause icon and text, so the next recording starts
     * unpaused even if it was stopped while paused.
     */
    private class RecordStoppedAction(private val recordOptionView: RecordOptionView, private val context: Context) : Function0<Unit> {
        override fun invoke() {
            recordOptionView.isRecording = false
            recordOptionView.isPaused = false
            recordOptionView.binding.groupWatermark.setVisibility(View.VISIBLE)
            recordOptionView.binding.groupPause.setVisibility(View.GONE)
            recordOptionView.binding.tvClose.visibility = View.VISIBLE
            recordOptionView.binding.ivPause.setImageResource(R.drawable.icon_record_pause)
            recordOptionView.binding.tvPause.setText(context.getString(R.string.record_pause))
        }
    }
}
