/*
 * Inflates the photo-option layout into itself and forwards taps on its watermark, shutter,
 * filter, team and album controls to optionListener. Taps are dropped while optionListener is
 * null. The shutter tap goes through ViewClickHelper's throttled binding with 2000, while the
 * other controls use plain clicks. ivShutter exposes the shutter view to callers.
 */
package com.brarevo.zallevan.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import camera.TakePhotoOptionListener
import com.brarevo.zallevan.R
import app.databinding.TakePhotoOptionBinding
import viewclick.ViewClickHelper

class TakePhotoOptionView : ConstraintLayout {

    companion object {
        const val DEFAULT_OPTION_STATE = 0
    }

    var optionListener: TakePhotoOptionListener? = null
    private val binding: TakePhotoOptionBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.take_photo_option, this)
        binding = TakePhotoOptionBinding.bind(this)

        ViewClickHelper.bindClick(binding.groupWatermark) {
            optionListener?.onWatermarkClick()
        }
        ViewClickHelper.bindThrottledClick(2000, binding.ivShutter) { optionListener?.onShutterClick() }
        ViewClickHelper.bindClick(binding.groupFilter) { optionListener?.onFilterClick() }

        ViewClickHelper.bindClick(binding.groupTeam) { optionListener?.onTeamClick() }
        ViewClickHelper.bindClick(binding.groupPhotoAlbum) { optionListener?.onPhotoAlbumClick() }
    }

    val ivShutter: View
        get() = binding.ivShutter

}
