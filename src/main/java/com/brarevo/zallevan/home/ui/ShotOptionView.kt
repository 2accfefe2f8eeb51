/*
 * Inflates a photo control bar and passes taps on its watermark, template and restore groups and
 * its shutter to an optional ShotOptionCallback. The cancel text gets a CallbackClickListener.
 * Callers use two setters to switch the shutter on or off and to show the restore badge. Apart
 * from the binding, the only state is the shutter's last-click time.
 */
package com.brarevo.zallevan.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.click.CallbackClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarevo.zallevan.R
import app.databinding.ShotOptionViewBinding
import kotlin.jvm.internal.Ref
import listener.ShotOptionCallback
import throttle.ThrottledClickListener
import viewclick.ViewClickHelper

class ShotOptionView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding: ShotOptionViewBinding

    var onShotOptionsListener: ShotOptionCallback? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        View.inflate(context, R.layout.shot_option_view, this)
        binding = ShotOptionViewBinding.bind(this)

        // region 初始化统一监听
        ViewClickHelper.bindClick(binding.groupWatermark) {
            onShotOptionsListener?.onWatermarkClick()
        }

        ViewClickHelper.bindClick(binding.groupPhotoTemplate) {
           onShotOptionsListener?.onTemplateClick()
        }

        val shutterClick: (View) -> Unit = {
            onShotOptionsListener?.onShutterClick()
        }

        // 防抖处理
        val lastClickTime = Ref.LongRef()
        binding.ivShutter.setOnClickListener(ThrottledClickListener(lastClickTime, 1000L, shutterClick))

        ViewClickHelper.bindClick(binding.groupRestore) {
            onShotOptionsListener?.onRestoreClick()
        }
        binding.tvCancel.setOnClickListener(CallbackClickListener(this, 4))
    }

    /** A shutter that is off takes no taps and shows dimmed. */
    fun setShootEnabled(enabled: Boolean) {
        binding.ivShutter.isEnabled = enabled
        binding.ivShutter.alpha = if (enabled) 1f else 0.4f
    }

    /**
     * Both branches set the badge and the shutter icon together, so they always match: a visible
     * badge goes with the issue shutter icon.
     */
    fun setRestoreVisible(visible: Boolean) {
        // 设置 binding.restoreBadge 的可见性
        if (visible) {
            binding.restoreBadge.visibility = VISIBLE
            binding.ivShutter.setImageResource(R.drawable.icon_camera_shutter_issue)
        } else {
            binding.restoreBadge.visibility = GONE
            binding.ivShutter.setImageResource(R.drawable.icon_camera_shutter)
        }
    }

}
