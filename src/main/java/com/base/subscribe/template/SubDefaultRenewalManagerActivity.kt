package com.base.subscribe.template

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import base.SubBaseActivity
import com.base.subscribe.R
import com.bumptech.glide.Glide
import prefs.CountdownPrefs
import util.DateFormatter

/**
 * The renewal manager: the signed-in user and their VIP state on top, the renewal tab below.
 * Subclasses give the layout, which holds the renewal_* user views and a renewal_view_pager
 * container.
 */
open class SubDefaultRenewalManagerActivity : SubBaseActivity() {

    open fun onBindingLayout(): Int = R.layout.ddjl_activity_sub_renewal_manager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(onBindingLayout())
        setUserInfo()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.renewal_view_pager, SubDefaultRenewalFragment())
                .commit()
        }
    }

    /** Avatar, nickname, VIP badge and expiry of the cached user; without one, a visitor. */
    open fun setUserInfo() {
        val user = CountdownPrefs.getCachedUser()
        findViewById<TextView>(R.id.renewal_nick_name)?.text =
            user?.nickName?.takeIf { it.isNotBlank() } ?: getString(R.string.string_visitor)
        findViewById<ImageView>(R.id.renewal_avatar)?.let {
            Glide.with(this).load(user?.avatar).placeholder(R.drawable.icon_default_user).error(R.drawable.icon_default_user).into(it)
        }
        val vip = user?.isVip == true
        findViewById<View>(R.id.renewal_vip_badge)?.visibility = if (vip) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.renewal_expire_date)?.text = when {
            !vip -> getString(R.string.str_no_vip)
            user!!.isForeverVip -> getString(R.string.str_vip_forever)
            else -> getString(R.string.str_vip_finish_time_info, DateFormatter.format("yyyy-MM-dd", user.vipExpireTimeTimestamp))
        }
    }
}
