/*
 * Shows a renewal management screen with a two-page pager, plus the cached user's avatar, nickname
 * and VIP status. A radio group is the only way to switch pages. launch stores a dialog theme in
 * the companion object before starting the activity. onCreate then builds everything once, from
 * the binding, the cached user and the stored VIP finish value.
 */
package com.base.subscribe.module.renewal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import prefs.CountdownPrefs
import util.DateFormatter
import util.DisplayUtils
import common.RenewalManagerBinding
import common.RenewalPagerAdapter
import renewal.OpenRecordFragment
import app.subscribe.AutoRenewalFragment

/**
 * 续订管理
 */
class RenewalManagerActivity: AppCompatActivity() {

    private lateinit var mBinding: RenewalManagerBinding

    @Keep
    companion object {

        /**
         * This field is shared across instances and launch overwrites it on every call, so it
         * holds the theme from the most recent launch, or CancelRenewalDialog when no theme was
         * passed.
         */
        var cancelRenewalDialogTheme: Int = R.style.CancelRenewalDialog

        @JvmStatic
        fun launch(context: Context, theme: Int = R.style.CancelRenewalDialog) {
            cancelRenewalDialogTheme = theme
            // The theme is assigned before the start call, so it is already set when the new
            // activity is created.
            ContextCompat.startActivity(context, Intent(context, RenewalManagerActivity::class.java), null)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = RenewalManagerBinding.inflate(layoutInflater)
        DisplayUtils.setLightStatusBar(window, false)
        setContentView(mBinding.root)
        // Swiping is disabled, so the page changes only when the radio group's checked id changes.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.backButton.setOnClickListener { finish() }
        mBinding.renewalGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbAutoRenewal) { //自动续订
                // Page indices follow the order fragList is filled: 0 is AutoRenewalFragment, 1 is
                // OpenRecordFragment.
                mBinding.viewPager.currentItem = 0
            } else if (checkedId == R.id.rbOpenRecord) { //开通记录
                mBinding.viewPager.currentItem = 1
            }
        }
        val fragList = mutableListOf<Fragment>()
        fragList.add(AutoRenewalFragment())
        fragList.add(OpenRecordFragment())
        mBinding.viewPager.adapter = RenewalPagerAdapter(this, fragList)

        // 头像和昵称
        CountdownPrefs.getCachedUser()?.let {
            // A null, empty or whitespace-only nickname falls back to the visitor string.
            mBinding.nickname.text = if (!it.nickName.isNullOrBlank()) it.nickName else getString(R.string.string_visitor)
            // The same default icon shows while the avatar loads and when it fails to load.
            Glide.with(this).load(it.avatar).placeholder(R.drawable.icon_default_user).error(R.drawable.icon_default_user).into(mBinding.avatar)
        }

        // 获取用户VIP状态信息
        if (UserManager.isVip()) {
            mBinding.ivSubVipTag.visibility = View.VISIBLE
            // A missing key reads as 0L. That value, like any other non-positive value except -1,
            // leaves vipState showing its layout text.
            val vipFinishAt = CountdownPrefs.getPreferences(this).getLong(CountdownPrefs.KEY_VIP_FINISH_AT, 0L)
            if (vipFinishAt == -1L) { //永久会员
                mBinding.vipState.text = getString(R.string.str_vip_forever)
            } else if (vipFinishAt > 0) {
                // Only the date part is kept, formatted with the yyyy-MM-dd pattern and inserted
                // into the finish-time string.
                val time = DateFormatter.format("yyyy-MM-dd", vipFinishAt)
                mBinding.vipState.text = getString(R.string.str_vip_finish_time_info, time)
            }
        } else {
            // For non-VIP users the tag is set to GONE, so it takes no layout space.
            mBinding.ivSubVipTag.visibility = View.GONE
            mBinding.vipState.text = getString(R.string.str_no_vip)
        }

    }
}
