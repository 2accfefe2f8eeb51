/*
 * A subscription purchase page that builds its own view binding by hand, decorates the page with
 * banner and goods carousels, a feature grid and images, and then reacts as the base multi-product
 * fragment delivers product data. When a fetch succeeds under plan three, it can rewrite the
 * product list around externally flagged products and run a ten-minute discount countdown whose
 * start time is kept in DeviceIdHelper. Both a fetch result and a selection change refresh the
 * renewal notice and the clickable protocol text for the selected product. Login runs through
 * PhoneLoginHelper, and payment results are reported through SkuHelper.payCallback. The host
 * activity's wait dialog is shown when the page has no local data and is hidden by dismissLoading.
 */
package com.common.pay.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import subscribe.ui.BannerAdapter
import subscribe.ui.GoodAdapter
import subscribe.ui.ProductCardAdapter
import subscribe.ui.VipFeatureAdapter
import anim.AnimatorHolder
import binding.SubMultiProductsBinding
import pay.PayConfig
import app.pay.dialog.AutoRenewalNoticeDialog
import dialog.PaySuccessDialog
import dialog.RenewalProtocolDialog
import app.device.DeviceIdProvider
import app.pay.DefaultSkus
import app.pay.SkuHelper
import span.HelpIconSpan
import prefs.CountdownPrefs
import subscribe.BackPressedHandler
import subscribe.PayCountDownTimer
import plan.PayPlan
import subscribe.ProductOrderComparator
import subscribe.SubscribeLoginCoroutine
import span.ColorClickableSpan
import util.DeviceIdHelper

import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.SubBaseMultiFragment
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.widget.StatusBar
import com.bumptech.glide.Glide
import com.common.pay.R
import com.callaren.phonelogin.PhoneLoginHelper
import com.lib.banner.BannerDriver
import com.lib.banner.indictor.BannerIndicator
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User

import kotlinx.coroutines.launch

import java.math.BigDecimal

class SubMultiProductsFragment : SubBaseMultiFragment() {
    /**
     * Stays null until onCreateView finds every required view; all later uses go through safe
     * calls, so a missing binding turns view updates into no-ops.
     */
    var binding: SubMultiProductsBinding? = null

    /**
     * Holds the running discount timer so a later fetch success can cancel it before starting a
     * new one, and so onDestroyView can stop it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Stays "unknown" unless the host is SubMultiProductsActivity; it is sent as "from_<source>"
     * in the pay_success event.
     */
    var source: String = "unknown"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCloseDownTime(0L)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        val view = inflater.inflate(R.layout.ddjl_fragment_sub_multi_products_layout, container, false)
        // 逐个查找必需的子视图，缺少任一视图时抛出异常
        var id = R.id.constraint_discount
        // return@bind leaves only the run block and falls through to the throw below; a complete
        // lookup returns root from inside the block, so the throw is reached only when a view is
        // missing.
        run bind@{
            val discountLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.discount_bg
            // Views checked here but not stored must still exist in the layout; a missing one
            // aborts inflation even though no code below reads it.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.discount_check
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.discount_counter
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.discount_price
            val discountPrice = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.discount_title_left
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.discount_title_right
            val discountTitleRight = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.guideline_discount
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@bind
            id = R.id.protocol_area
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@bind
            id = R.id.sub_back
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.sub_back_countDown
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.sub_bt_pay
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.sub_bt_pay_script
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.subPageBannerView
            val bannerPager = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@bind
            id = R.id.subPageDotsIndicator
            val bannerDots = ViewBindings.findChildViewById<BannerIndicator>(view, id) ?: return@bind
            id = R.id.subPageGoodIndicator
            val goodDots = ViewBindings.findChildViewById<BannerIndicator>(view, id) ?: return@bind
            id = R.id.subPageIvTopBg
            val topBg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.subPageIvVipCompare
            val vipCompareImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.subPageRenewalInfoArea
            val renewalInfoArea = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.subPageRvVipFeature
            val vipFeatureList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = R.id.subPageTopPlaceholder
            val topPlaceholder = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.subPageVp2Good
            val goodPager = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@bind
            id = R.id.sub_recyclerView
            ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = R.id.sub_renewal_check_box
            ViewBindings.findChildViewById<AppCompatCheckBox>(view, id) ?: return@bind
            id = R.id.subStatusView
            ViewBindings.findChildViewById<StatusBar>(view, id) ?: return@bind
            id = R.id.tv_counter_colon1
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tv_counter_colon2
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tv_counter_desc
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tv_counter_hh
            val counterHh = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tv_counter_mm
            val counterMm = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tv_counter_ss
            val counterSs = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tv_protocol
            val protocolText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            // The layout's root must be a ConstraintLayout, or this cast fails.
            val root = view as ConstraintLayout
            // The 17 kept views are passed positionally, so this order must match the binding's
            // constructor.
            binding = SubMultiProductsBinding(
                root, discountLayout, discountPrice, discountTitleRight,
                bannerPager, bannerDots, goodDots, topBg,
                vipCompareImage, renewalInfoArea, vipFeatureList, topPlaceholder, goodPager,
                counterHh, counterMm, counterSs, protocolText
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        // Looks up cached data under the "page1" key from onBindPage; with none cached, the wait
        // dialog stays up until onFetchDataSuccess or onFetchDataFailed calls dismissLoading.
        val payData = SkuDataHolder.isLocalMultiHadData(onBindPage())
        if (!payData && activity is SubMultiProductsActivity) {
            // Already on the main thread here, so the dialog is shown right away.
            activity.runOnUiThread {
                activity.showWaitDialog()
            }
        }

        if (activity is SubMultiProductsActivity) {
            source = activity.source
        }

        // mBackIcon comes from the base class; tapping it goes through onBackClick, which opens
        // the retention page first.
        mBackIcon?.setOnClickListener {
            onBackClick()
        }

        activity?.let {
            // The back callback is bound to the fragment view, so a recreated view does not add a
            // second one.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedHandler(this))
        }

        binding?.topBg?.let {
            // Loads a bundled drawable through Glide, using the view's own context.
            Glide.with(it.context)
                .load(R.drawable.ddjl_img_sub_page_top_bg)
                .into(it)
        }

        // The driver gets the banner dots and is bound to the fragment itself rather than to
        // viewLifecycleOwner before it starts cycling.
        binding?.bannerPager?.run {
            this.adapter = BannerAdapter(PayConfig.banners)
            val driver = BannerDriver(this)
            driver.setIndicator(binding?.bannerDots)
            driver.bindLifecycle(this@SubMultiProductsFragment)
            driver.start()
        }

        binding?.vipFeatureList?.run {
            // Feature items are laid out five per row, scrolling vertically.
            layoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
            adapter = VipFeatureAdapter(PayConfig.vipFeatures)
        }

        binding?.vipCompareImage?.let {
            Glide.with(it.context)
                .load(R.drawable.ddjl_img_sub_vip_compare)
                .into(it)
        }

        // Same set-up as the banner pager, with the user goods list and its own indicator.
        binding?.goodPager?.run {
            this.adapter = GoodAdapter(PayConfig.userGoods)
            val driver = BannerDriver(this)
            driver.setIndicator(binding?.goodDots)
            driver.bindLifecycle(this@SubMultiProductsFragment)
            driver.start()
        }

        // 启动动画
        AnimatorHolder.startAnimation(mPayButton)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the discount countdown so it no longer writes to views that are being torn down.
        countDownTimer?.cancel()
        if (AnimatorHolder.animatorSet?.isRunning == true) {
            AnimatorHolder.animatorSet?.cancel()
        }
        // The animator set lives in a shared holder, so it is cancelled and dropped here rather
        // than left pointing at this view's pay button.
        AnimatorHolder.animatorSet = null
        // Resetting the flag lets the plan-three rewrite run again on the next fetch success after
        // the view is rebuilt.
        hasFilteredProducts = false
    }

    override fun onBindPage() = "page1"


    // use local data
    override fun isUseLocalData() = true

    /**
     * Built with whichever product is selected when the dialog is requested.
     */
    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog? {
        return RenewalProtocolDialog(getCurSelectedProduct())
    }

    /**
     * Becomes true only after a rewritten list has been pushed to the adapter, so a plan-three
     * page is rewritten at most once per view.
     */
    var hasFilteredProducts = false

    override fun onFetchDataSuccess() {
        // 如果当前支付计划是方案三，过滤商品并将自定义商品的价格设置为同类型普通商品的价格
        if (!hasFilteredProducts) {
            // Any plan other than PLAN_THREE yields null, which leaves the adapter alone and keeps
            // the flag false.
            val filteredAndModifiedProducts = if (SkuHelper.currentPlan == PayPlan.PLAN_THREE) {
                // 检查当前商品列表是否已经处理过，避免重复应用过滤逻辑
                if (hasFilteredProducts) {
                    null // 已处理过，不再重复应用
                } else {
                    // 首先，找出所有自定义商品
                    val customProducts = getMProducts().filter { SkuHelper.hasExternalFlag(it.sku) }

                    // 获取所有自定义商品的购买类型
                    val customBuyTypes = customProducts.map { it.sku.customBusinessType }.toSet()

                    // 如果没有自定义商品，则返回null，不覆盖原始商品
                    if (customBuyTypes.isEmpty()) {
                        null
                    } else {
                        // 是否开启深度定制
                        val isDiscountEnabled = DeviceIdHelper.discountEnabled
                        // Example: A normal type 1 price 3000, B flagged type 1, C normal type 2.
                        // customBuyTypes is {1}, priceByType becomes {1: 3000}, and the result is
                        // B priced 3000 plus C; A is dropped because its type is covered by a
                        // custom product.
                        if (isDiscountEnabled) {
                            // 为每种业务类型记录第一个普通商品的价格
                            val priceByType = mutableMapOf<Int, Long>()
                            getMProducts().forEach { product ->
                                if (!SkuHelper.hasExternalFlag(product.sku) &&
                                    product.sku.customBusinessType in customBuyTypes &&
                                    !priceByType.containsKey(product.sku.customBusinessType)) {
                                    // Only the first normal product of a type supplies the price;
                                    // later normal products of the same type are ignored.
                                    priceByType[product.sku.customBusinessType] = product.sku.price
                                }
                            }

                            // 修改商品列表：自定义商品使用同类型普通商品的价格，被替代的普通商品移除
                            val result = ArrayList<ProductEntity>()
                            getMProducts().forEach { product ->
                                if (SkuHelper.hasExternalFlag(product.sku)) {
                                    // If no normal product shares the type, the flagged product
                                    // keeps its own price but is still listed.
                                    priceByType[product.sku.customBusinessType]?.let { price ->
                                        try {
                                            // This assigns into the Sku object reached through
                                            // getMProducts(), so later reads of that list,
                                            // including the customBuySku lookup below, see the new
                                            // price.
                                            product.sku.price = price
                                            product.sku.id
                                        } catch (e: Exception) {
                                            product.sku.id
                                            e.message
                                        }
                                    }
                                    result.add(product)
                                } else if (product.sku.customBusinessType !in customBuyTypes) {
                                    // 与深度定制无关的商品保持不变
                                    result.add(product)
                                }
                            }
                            // The merged list is put back into ProductOrderComparator order before
                            // it reaches the adapter.
                            result.sortedWith(ProductOrderComparator()).toMutableList() // 按商品顺序排序
                        } else {
                            // With the discount off, flagged products are simply dropped and every
                            // normal product stays.
                            getMProducts().filter { !SkuHelper.hasExternalFlag(it.sku) }.toMutableList() // 只移除带有外部标签的商品
                        }
                    }
                }
            } else {
                null // 不处理
            }

            // 如果应用了过滤逻辑，则更新适配器的数据
            filteredAndModifiedProducts?.let {
                // The adapter gets the new list and redraws; selection is then reset to index 0
                // because positions may have shifted.
                getMSubAdapter()?.setProductData(it)
                getMSubAdapter()?.notifyDataSetChanged()
                hasFilteredProducts = true // 标记已处理过

                // 过滤后重新设置默认选中项，确保第一个商品被选中
                getMSubAdapter()?.setMSelectPos(0) // 选中第一个商品
            }
        }

        // Runs on every fetch success, whether or not a rewrite happened.
        dismissLoading()

        val discountEnabled = DeviceIdHelper.discountEnabled
        // 深度定制
        if (discountEnabled) {
            // The discount block, with its price and countdown, appears only when the discount
            // flag is on and the plan is PLAN_THREE.
            if (SkuHelper.currentPlan == PayPlan.PLAN_THREE) {
                binding?.discountTitleRight?.paint?.isFakeBoldText = true
                binding?.counterHh?.paint?.isFakeBoldText = true
                binding?.counterMm?.paint?.isFakeBoldText = true
                binding?.counterSs?.paint?.isFakeBoldText = true
                // 获取使用自定义联盟标志商品的金额
                val customBuySku = getMProducts().firstOrNull {
                    SkuHelper.hasExternalFlag(it.sku)
                }?.sku

                customBuySku?.let { sku ->
                    val discountPrice = SkuHelper.getExternalPrice(sku)?.let { price ->
                        val symbol = getString(R.string.ddjl_pay_str_sub_money_symbol)
                        val text = symbol + price
                        val ss = SpannableString(text)
                        // The sp sizes become pixels using the display's scaled density and are
                        // truncated; at a scaled density of 3, 45sp gives 135px and 19.2sp gives
                        // 57.6, stored as 57px.
                        val size1 =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP,
                                45f,
                                requireContext().resources.displayMetrics
                            ).toInt()
                        val size2 =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP,
                                19.2f,
                                requireContext().resources.displayMetrics
                            ).toInt()
                        // The symbol and the amount get separate sizes; with a one-character
                        // symbol and price 19.9, the text is 5 characters, range 0–1 is small and
                        // range 1–5 is large.
                        ss.setSpan(
                            AbsoluteSizeSpan(size2),
                            0,
                            symbol.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ss.setSpan(
                            AbsoluteSizeSpan(size1),
                            symbol.length,
                            text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ss
                    }

                    // 设置优惠价格到discountPrice
                    if (discountPrice != null) {
                        binding?.discountPrice?.text = discountPrice
                    }
                }

                // 检查是否已有保存的开始时间，如果没有则设置当前时间为开始时间
                if (DeviceIdHelper.discountStartTime == null) {
                    DeviceIdHelper.discountStartTime = System.currentTimeMillis()
                }

                // 计算剩余时间 (基于discountStartTime)
                val endTime = (DeviceIdHelper.discountStartTime ?: System.currentTimeMillis()) + 10 * 60 * 1000 // 10分钟后的时间
                val remainingMillis = endTime - System.currentTimeMillis()

                // 取消之前的计时器（如果存在）
                countDownTimer?.cancel()

                // Once the window has passed, the discount block is hidden and no timer is
                // started.
                if (remainingMillis <= 0) {
                    // 如果倒计时已经结束，隐藏优惠信息
                    binding?.discountLayout?.visibility = View.GONE
                } else {
                    // 如果还没结束，显示小控件并启动倒计时
                    binding?.discountLayout?.visibility = View.VISIBLE

                    // start() returns the timer itself, so it is stored for later cancellation.
                    countDownTimer = PayCountDownTimer(remainingMillis, this).start()
                }
            }
        }

        // 根据华为支付且子权益商品控制自动续费文案显示
        binding?.renewalInfoArea?.apply {
            // Shown only for a selected product on pay channel 5 that is a sub product; a null
            // selection hides it. onProductSelectChanged applies the same rule.
            val currentProduct = getCurSelectedProduct()
            val shouldShow = currentProduct != null &&
                currentProduct.sku?.payChannel == 5 &&
                currentProduct.isSubProduct()
            visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
        // 刷新协议文案（根据是否子权益切换类型）
        updateProtocolText()
    }

    /**
     * Rebuilds the protocol line for the current selection. It does nothing without a binding or a
     * selected product; sub products get two links plus a help icon, and other products get one
     * link.
     */
    fun updateProtocolText() {
        binding?.protocolText?.let { textView ->
            val product = getCurSelectedProduct() ?: return@let
            val vipAgreement = getString(R.string.ddjl_pay_string_app_protocol_vip_service)
            val renewalAgreement = getString(R.string.ddjl_pay_string_app_protocol_renewal)
            if (product.isSubProduct()) {
                // 子权益文案
                val context = textView.context
                // The price is divided by 100 with BigDecimal, which always terminates, and
                // printed without an exponent: 1990 gives "19.9" and 1800 gives "18".
                val renewalPrice = BigDecimal.valueOf(product.sku.subscribePrice).divide(BigDecimal(100)).toPlainString()

                // Arguments go in this order: renewal agreement name, VIP agreement name, price
                // with a "¥" prefix, renewal period.
                val formatted = getString(R.string.ddjl_pay_srt_bottom_protocol_renewal, renewalAgreement, vipAgreement, "¥" + renewalPrice, product.renewalPeriod)
                val ss = SpannableString(formatted)
                // Both agreement names must appear in the formatted text; indexOf returns -1
                // otherwise, and setSpan rejects a negative start.
                val start = formatted.indexOf(vipAgreement, 0)
                val end = formatted.indexOf(renewalAgreement, 0)
                val vipSpan = ServiceLinkSpan(ContextCompat.getColor(
                    textView.context,
                    R.color.color_FFB3B3B3
                ))
                
                val renewalSpan = RenewalLinkSpan(ContextCompat.getColor(
                    textView.context,
                    R.color.color_FFB3B3B3
                ))
                val img = this@SubMultiProductsFragment.context?.resources?.getDrawable(R.drawable.ddjl_ic_pay_help)
                val span = img?.let { HelpIconSpan(it) }
                ss.setSpan(vipSpan, start, start + vipAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(renewalSpan, end, end + renewalAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (span != null) {
                    // The help icon is drawn over the last character of the text, and a
                    // ProtocolSpan anchored at that index opens AutoRenewalNoticeDialog.
                    ss.setSpan(span, formatted.length - 1, formatted.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    ss.setSpan(ProtocolSpan(textView), ss.length - 1, ss.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
                textView.highlightColor = ContextCompat.getColor(context, R.color.colorTranslate)
                textView.text = ss
                textView.highlightColor = ContextCompat.getColor(textView.context, R.color.colorTranslate)
                // LinkMovementMethod is what routes taps to the clickable spans; without it, the
                // links render but do nothing.
                textView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // 买断：仅服务协议可点
                val template = getString(R.string.ddjl_pay_str_bottom_protocol_once, vipAgreement)
                val ss = SpannableString(template)
                val start = template.indexOf(vipAgreement, 0)
                val serviceSpan = OnceProtocolSpan(ContextCompat.getColor(textView.context, R.color.color_FFB3B3B3))
                ss.setSpan(serviceSpan, start, start + vipAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = ss
                textView.highlightColor = ContextCompat.getColor(textView.context, R.color.colorTranslate)
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onProductSelectChanged(product: ProductEntity, position: Int) {
        // 根据华为且子权益商品控制自动续费文案显示
        binding?.renewalInfoArea?.apply {
            // Same visibility rule as in onFetchDataSuccess, applied to the newly selected
            // product.
            visibility = if (product.sku.payChannel == 5 && product.isSubProduct()) View.VISIBLE else View.GONE
        }
        updateProtocolText()
    }

    /**
     * Each link span colours its range through ColorClickableSpan, and a tap calls the matching
     * SkuHelper opener; an opener left null makes the tap do nothing.
     */
    private class ServiceLinkSpan(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {
            SkuHelper.vipServiceOpener?.invoke() // 打开《VIP会员服务协议》
        }
    }

    private class RenewalLinkSpan(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {
            SkuHelper.renewPageOpener?.invoke()
        }
    }
    private class OnceProtocolSpan(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {
            SkuHelper.vipServiceOpener?.invoke()
        }
    }

    /**
     * Keeps the text view so the notice dialog can be created with its context.
     */
    class ProtocolSpan(private val textView: AppCompatTextView) : ClickableSpan() {
        override fun onClick(widget: View) {
            AutoRenewalNoticeDialog(textView.context).show()
        }
    }


    /**
     * A single-entry channel list: 5 when Huawei pay is supported, otherwise 1. It makes the same
     * check as getPayChannel, so the two always agree.
     */
    override fun payChanelConfig(): PayChanelConfig {
        return PayChanelConfig(
            listOf(
                if (PaySdkManager.isSupportHuaweiPay()) 5 else 1
            )
        )
    }

    override fun getPayChannel(): Int {
        return if (PaySdkManager.isSupportHuaweiPay()) {
            5 // 华为支付
        } else {
            1
        }
    }

    override fun getDefaultProducts(): List<Sku> {
        return if (PaySdkManager.isSupportHuaweiPay()) {
            // Fallback products depend on the same Huawei check as the pay channel.
            DefaultSkus.permanentSkus
        } else {
            DefaultSkus.defaultSkus
        }
    }

    /**
     * A failed fetch only hides the wait dialog; the page keeps whatever products it already has.
     */
    override fun onFetchDataFailed() {
        dismissLoading()
    }

    override fun createSubAdapter(): SubBaseProductAdapter? {
        return ProductCardAdapter()
    }

    override fun createExitRetainDialog(): SubBaseRetainDialog? {
        // No retain dialog comes from the base class; the retention page is opened from
        // onBackClick instead.
        return null
    }

    override fun onBackClick() {
        // The exit offer is its own page, which picks the plan's dialog
        startActivity(Intent(requireContext(), SubRetentionActivity::class.java))
        // The retention activity is started before the base class handles the back action.
        super.onBackClick()
    }

    override fun createSubSuccessDialog(): SubBasePaySuccessDialog? {
        return PaySuccessDialog()
    }

    override fun onLogin() {
        activity?.let { activity ->
            val huaweiPay = PaySdkManager.isSupportHuaweiPay()
            // The first pair of bottom buttons follows Huawei pay support; the other two pairs are
            // always off.
            PhoneLoginHelper.setBottomBtnShow(huaweiPay to huaweiPay, false to false, false to false)

            PhoneLoginHelper.setLoginCallBack(object : DeviceIdProvider() {

                // Records the type last reported by onTypeChanged, so an SMS login is reported as
                // "<lastType>_sms_login", for example "dire_open_sms_login".
                private var lastType: String = ""

                override fun onLoginSuccess(type: String) {
                    PaySdk.onLoginSuccess()
                    val loginSource = if (type == "sms_login") "${lastType}_$type" else type
                    SkuHelper.payCallback?.invoke("login_ss", "source", loginSource, 0)

                    // The user is refreshed before the wait dialog closes. The follow-up runs in a
                    // second lifecycleScope coroutine, so both stop if the fragment's lifecycle
                    // ends.
                    lifecycleScope.launch {
                        val user = SkuHelper.refreshUser()
                        dismissLoading()

                        lifecycleScope.launch {
                            SubscribeLoginCoroutine(user, false, this@SubMultiProductsFragment, activity)()
                        }
                    }
                }

                override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
                    super.onLoginFail(type, code, reason, msg)
                    SkuHelper.payCallback?.invoke("fail", "reason", "${code}_${reason}", 0)
                    // One-key failures always show the same toast. Other failures are matched on
                    // "code_reason"; for example, code 401 and reason H4002 give "401_H4002".
                    if (type == "one_key_login") {
                        showToast(this@SubMultiProductsFragment, R.string.ddjl_o_k_l_f_s_t_s_l)
                    } else {
                        when ("$code" + "_" + reason) {
                            "-1_net_err" -> {
                                showToast(this@SubMultiProductsFragment, R.string.ddjl_l_p_f)
                            }
                            "300_H3017" -> {
                                showToast(this@SubMultiProductsFragment, R.string.ddjl_b_f)
                            }
                            "401_H4002" -> {
                                showToast(this@SubMultiProductsFragment, R.string.ddjl_v_c_e)
                            }
                            else -> {
                                showToast(this@SubMultiProductsFragment, R.string.ddjl_l_f)
                            }
                        }
                    }
                }

                override fun onOneKeyLogin() {
                    SkuHelper.payCallback?.invoke("one_click_login", "one_ck", "one_ck", 0)
                }

                override fun onHuaweiLoginClick(type: String) {
                    // Bails out when the fragment is no longer attached to an activity.
                    val currentActivity = this@SubMultiProductsFragment.activity ?: return
                    if (currentActivity is SubMultiProductsActivity) {
                        currentActivity.runOnUiThread {
                            currentActivity.showWaitDialog()
                        }
                    }
                    // 关闭登录页面
                    PhoneLoginHelper.closeLoginPage()
                    PaySdkManager.loginHuaWei(currentActivity, object : LoginListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(user: User?) {
                            lifecycleScope.launch {
                                if (user != null) PaySdk.onLoginSuccess()
                                // The user is saved even when null; PaySdk.onLoginSuccess runs
                                // only for a non-null user.
                                CountdownPrefs.saveUser(user)
                                dismissLoading()
                                lifecycleScope.launch {
                                    SubscribeLoginCoroutine(user, false, this@SubMultiProductsFragment, currentActivity)()
                                }
                            }
                        }

                        override fun onError(code: Int, messageInfo: String, message: String) {
                            // On a Huawei login error, the wait dialog closes and the generic
                            // login-failed toast is shown.
                            dismissLoading()
                            showToast(this@SubMultiProductsFragment, R.string.ddjl_l_f)
                        }
                    })
                }

                override fun onTypeChanged(type: String) {
                    lastType = type
                    // The type is always recorded; "dire_open" also reports a code_login event.
                    if(type=="dire_open") SkuHelper.payCallback?.invoke("code_login", "code", "code", 0)
                }
            })

            PhoneLoginHelper.startOneKeyLogin(activity)
        }
    }

    override fun onPayFailed(errorCode: Int, errorMsg: String) {
        // The failure is reported before the base class handles it.
        SkuHelper.payCallback?.invoke("fail", "pay_fail", "pay_fail_${errorCode}", 0)
        super.onPayFailed(errorCode, errorMsg)
    }

    override fun onPaySuccess(product: ProductEntity) {
        SkuHelper.payCallback?.invoke("pay_success", "from_$source", "p_${product.sku.id}", 0)
        // The base class's success handling waits until refreshUser returns and runs only while
        // the fragment's lifecycle scope is active.
        lifecycleScope.launch {
            SkuHelper.refreshUser()
            super.onPaySuccess(product)
        }
    }
    companion object {
        const val placeholderCode = 0

        /**
         * Shows nothing once the fragment has no context, for example after it is detached.
         */
        fun showToast(fragment: SubMultiProductsFragment, resId: Int) {
            fragment.context?.let { ctx ->
                Toast.makeText(ctx, resId, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Has an effect only when hosted by SubMultiProductsActivity; the hide is posted to the UI
     * thread so login and pay callbacks can call it.
     */
    fun dismissLoading() {
        activity?.let { activity ->
            if (activity is SubMultiProductsActivity) {
                activity.runOnUiThread {
                    activity.hideWaitDialog()
                }
            }
        }
    }
}
