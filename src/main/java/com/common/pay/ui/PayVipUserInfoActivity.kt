/*
 * Builds the member-info screen by inflating the layout, checking each required child view and
 * wrapping them in a binding, then filling it from the cached user. Without a cached user, only
 * the top background and back button are set up. The avatar, name, VIP badge, expiry text, renewal
 * click, feature grid and product carousel are all populated inside the cached-user block. One
 * BooleanRef is passed to both the coroutine launched on the lifecycle scope and the renewal click
 * listener, so the two share that flag.
 */
package com.common.pay.ui

import subscribe.ui.GoodAdapter
import subscribe.ui.VipFeatureAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import base.SubBaseActivity
import com.base.subscribe.widget.StatusBar
import com.bumptech.glide.Glide
import com.common.pay.R
import com.google.android.material.imageview.ShapeableImageView
import com.lib.banner.BannerDriver
import com.lib.banner.indictor.BannerIndicator
import databinding.PayVipUserInfoBinding
import kotlinx.coroutines.launch
import pay.PayConfig
import payui.RenewalClickListener
import payui.VipRefreshBlock
import prefs.CountdownPrefs
import util.DateFormatCache
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * 说明：会员信息页。
 */
class PayVipUserInfoActivity : SubBaseActivity() {

    /**
     * Assigned in onCreate before any view is touched, so nothing may read it before
     * setContentView.
     */
    lateinit var binding: PayVipUserInfoBinding

    /**
     * 说明：页面创建入口。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false; the root is then cast to
        // ConstraintLayout and given to setContentView.
        val view = layoutInflater.inflate(R.layout.ddjl_activity_pay_vip_user_info, null, false)

        // 按顺序查找必需的子视图，缺失时抛出异常
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val expireDate = requireChild<AppCompatTextView>(R.id.vipInfoExpireDate)
        val indicator = requireChild<BannerIndicator>(R.id.vipInfoGoodIndicator)
        val back = requireChild<ImageView>(R.id.vipInfoIvBack)
        val header = requireChild<ShapeableImageView>(R.id.vipInfoIvHeader)
        val logo = requireChild<AppCompatImageView>(R.id.vipInfoIvLogo)
        val topBg = requireChild<ImageView>(R.id.vipInfoIvTopBg)
        val name = requireChild<AppCompatTextView>(R.id.vipInfoName)
        val features = requireChild<RecyclerView>(R.id.vipInfoRvVipFeature)
        // The status bar and toolbar are looked up only so a missing view fails fast; neither is
        // kept in the binding.
        requireChild<StatusBar>(R.id.vipInfoStatusBar)
        requireChild<ConstraintLayout>(R.id.vipInfoToolbar)
        val renewal = requireChild<TextView>(R.id.vipInfoTvRenewalManager)
        val vp2Good = requireChild<ViewPager2>(R.id.vipInfoVp2Good)
        // Throws ClassCastException if the layout's root stops being a ConstraintLayout.
        val root = view as ConstraintLayout
        // Arguments are positional, so their order must match the binding constructor's parameter
        // order exactly.
        binding = PayVipUserInfoBinding(
            root, expireDate, indicator, back, header, logo, topBg, name, features, renewal, vp2Good
        )
        setContentView(root)

        //顶部背景图片
        Glide.with(binding.topBg.context)
            .load(R.drawable.ddjl_ic_pay_img_top_bg)
            .into(binding.topBg)
        binding.back.setOnClickListener {
            finish()
        }
        //用户信息
        CountdownPrefs.getCachedUser()?.let {
            // The block runs only when a cached user exists; for a null user everything below is
            // skipped.
            with(binding.header) {
                Glide.with(context)
                    .load(it.avatar)
                    .placeholder(R.drawable.ddjl_ic_pay_user_head_img)
                    .error(R.drawable.ddjl_ic_pay_user_head_img)
                    .into(this)
            }
            binding.name.text = it.nickName
            // The badge shows only for VIP users and is removed from layout otherwise.
            binding.logo.visibility = if (it.isVip) View.VISIBLE else View.GONE
            // There are three cases: non-VIP shows the not-VIP string, a permanent VIP shows the
            // forever string, and any other VIP shows the formatted expiry date.
            binding.expireDate.text = if (it.isVip) {
                if (it.isForeverVip) {
                    getString(R.string.ddjl_v_s_u_f)
                } else {
                    // Passed to Date(long), so it is read as milliseconds since the epoch.
                    val timestamp = it.vipExpireTimeTimestamp
                    // 每个线程复用同一格式的 SimpleDateFormat
                    val formats = DateFormatCache.formats.get()
                    // The per-thread map is keyed by pattern; the first call on a thread creates
                    // and stores the format, and later calls reuse it.
                    var format: SimpleDateFormat? = formats["yyyy-MM-dd"]
                    if (format == null) {
                        // With no locale or time zone given, the date uses the device defaults.
                        format = SimpleDateFormat("yyyy-MM-dd")
                        formats["yyyy-MM-dd"] = format
                    }
                    getString(R.string.ddjl_v_f_t, format.format(Date(timestamp)))
                }
            } else {
                getString(R.string.ddjl_pay_str_not_vip)
            }

            // Starts false and is shared by reference, so a change made by either holder is
            // visible to the other.
            val flag = Ref.BooleanRef()
            lifecycleScope.launch(block = VipRefreshBlock(flag))

            binding.renewal.setOnClickListener(
                RenewalClickListener(it, flag, this@PayVipUserInfoActivity)
            )
            //处理vip特权的显示
            binding.features.layoutManager = GridLayoutManager(binding.features.context, 4)
            binding.features.adapter = VipFeatureAdapter(PayConfig.vipFeatures)
            // 处理价格展示的适配器
            binding.vp2Good.adapter = GoodAdapter(PayConfig.userGoods)
            //轮播逻辑
            BannerDriver(binding.vp2Good).run {
                // The indicator and lifecycle are attached before start() begins the carousel.
                setIndicator(binding.vipInfoGoodIndicator)
                bindLifecycle(this@PayVipUserInfoActivity)
                start()
            }
        }
    }
}
