// Stand-in for the banner library's driver (com.lib.banner): turns the pager's page every few
// seconds while its lifecycle is started, wrapping to the first page, and moves the indicator.
package com.lib.banner

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.lib.banner.indictor.BannerIndicator

class BannerDriver(private val pager: ViewPager2) {
    private var indicator: BannerIndicator? = null
    private var running = false

    private val turn = object : Runnable {
        override fun run() {
            val count = pager.adapter?.itemCount ?: 0
            if (count > 1) pager.setCurrentItem((pager.currentItem + 1) % count, pager.currentItem + 1 < count)
            pager.postDelayed(this, INTERVAL_MS)
        }
    }

    fun setIndicator(indicator: BannerIndicator?) {
        this.indicator = indicator
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.setSelected(position, pager.adapter?.itemCount ?: 0)
            }
        })
    }

    fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                if (running) pager.postDelayed(turn, INTERVAL_MS)
            }

            override fun onStop(owner: LifecycleOwner) {
                pager.removeCallbacks(turn)
            }
        })
    }

    fun start() {
        running = true
        indicator?.setSelected(pager.currentItem, pager.adapter?.itemCount ?: 0)
        pager.removeCallbacks(turn)
        pager.postDelayed(turn, INTERVAL_MS)
    }

    private companion object {
        const val INTERVAL_MS = 3000L
    }
}
