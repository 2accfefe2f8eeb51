/*
 * Shows the guide layout and hands the start button's clicks to GuideClickListener. It records a
 * page-show event for the guide page on every resume, so returning to the screen also counts.
 */
package com.brarevo.zallevan

import analytics.EventTracker
import android.view.View
import base.BaseActivity
import app.databinding.GuideBinding
import guide.GuideClickListener

class GuideActivity : BaseActivity() {


    lateinit var binding: GuideBinding


    companion object {
        const val REQUEST_NONE = 0
    }

    override fun inflateLayout(): View {
        binding = GuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.startButton.setOnClickListener(GuideClickListener(3,this))

    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackEvent(2, "show", "page", "guide_page")

    }

}
