/*
 * Shows a single-product subscription page and starts its payment. Data moves in this order:
 * `onCreate` reads the `source` argument and the protocol strings from the theme, `onCreateView`
 * inflates and checks the layout, then `onViewCreated` reports the page view, starts a countdown,
 * wires the listeners, shows a loading dialog and begins loading. The loader, listeners and
 * callbacks hold this fragment and call back into `startPay`, `dismissLoading` and `showDialog`,
 * sharing its `product`, `binding`, `dialog` and timer state. `onDestroy` cancels the timer.
 */
package phonelogin.listener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer
import com.base.subscribe.widget.StatusBar
import com.base.subscribe.widget.SubLottieView
import com.tools.pay.PaySdk
import confirm.ConfirmDialog
import kotlin.jvm.internal.Ref
import dialog.WaitDialog
import common.SingleProductBinding
import common.SkuTagCallback
import common.DialogCallback
import common.CountDownCallback
import phonelogin.support.Logger
import common.SingleProductLoader
import common.SubscribePriceCallback
import common.ShowPriceCallback
import common.OriginalPriceCallback
import common.PayResultCallback
import common.PayFailCallback
import util.DisplayUtils
import app.oblano.init.ProcessUtils
import app.oblano.init.ReportGlobals

class SingleProductFragment : Fragment() {
    /**
     * Assigned only when arguments are present; reading it on a fragment created without arguments
     * throws UninitializedPropertyAccessException.
     */
    lateinit var source: String
    /**
     * Stays empty when the theme lacks the attribute or the context is unavailable in `onCreate`.
     */
    var serviceProtocol: String = ""
    var renewalProtocol: String = ""
    /**
     * Created in `onViewCreated` and cancelled in `onDestroy`.
     */
    var countDownTimer: MyCountDownTimer? = null
    var dialog: ConfirmDialog? = null
    /**
     * Null until `onCreateView` finds every required view, which is why later code reaches views
     * through safe calls.
     */
    var binding: SingleProductBinding? = null
    /**
     * Built on first access, which happens in `onViewCreated`; `requireContext` throws if the
     * fragment is not attached at that moment.
     */
    val loadingDialog by lazy {
        WaitDialog(requireContext())
    }

    /**
     * Null until set elsewhere; `startPay` returns early and `showDialog` builds no new dialog
     * while it is null.
     */
    var product: ProductEntity? = null

    var isCountdownOver = false

    companion object {
        /**
         * Passed as the `type` to each click listener created in `onViewCreated`.
         */
        private const val ZERO: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            source = it.getString("source") ?: ""
            Logger.debug("SingleProductFragment", "mSource = $source")
        }
        // Null when there is no context or theme, so both protocol strings then keep their empty
        // defaults.
        val typedArray =
            context?.theme?.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
        typedArray?.apply {
            serviceProtocol = getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
            renewalProtocol = getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
            // Recycled inside `apply`, only after both strings have been read.
            recycle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; `container` is not used.
        val root = layoutInflater.inflate(R.layout.fragment_single_product, null, false)
        // 依次查找布局中必需的控件，缺少任一控件时抛出异常
        var missingId = R.id.clBottom
        // A do-while(false) loop whose labelled break is taken on the first null lookup. The
        // success path returns from inside the loop, so the throw below runs only when a view is
        // missing.
        bind@ do {
            ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: break@bind
            missingId = R.id.iv_agree
            val ivAgree = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: break@bind
            missingId = R.id.iv_vip_single_bg
            ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) ?: break@bind
            missingId = R.id.iv_vip_single_comment_avatar
            ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) ?: break@bind
            missingId = R.id.iv_vip_single_comment_star_1
            ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) ?: break@bind
            missingId = R.id.iv_vip_single_comment_star_2
            ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) ?: break@bind
            missingId = R.id.iv_vip_single_comment_star_3
            ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) ?: break@bind
            missingId = R.id.iv_vip_single_comment_star_4
            ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) ?: break@bind
            missingId = R.id.iv_vip_single_comment_star_5
            ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) ?: break@bind
            missingId = R.id.statusbar
            ViewBindings.findChildViewById<StatusBar>(root, missingId) ?: break@bind
            missingId = R.id.tvTitle
            ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: break@bind
            missingId = R.id.tv_vip_des_1
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: break@bind
            missingId = R.id.tv_vip_des_2
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: break@bind
            missingId = R.id.tv_vip_des_3
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: break@bind
            missingId = R.id.tv_vip_des_4
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: break@bind
            missingId = R.id.tv_vip_des_5
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: break@bind
            missingId = R.id.tv_vip_single_comment_content
            ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: break@bind
            missingId = R.id.tv_vip_single_comment_nickname
            ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: break@bind
            missingId = R.id.tv_vip_single_content
            val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: break@bind
            missingId = R.id.view_vip_single_comment_bg
            ViewBindings.findChildViewById<View>(root, missingId) ?: break@bind
            missingId = R.id.vipBtSubscribe
            val btSubscribe = ViewBindings.findChildViewById<SubLottieView>(root, missingId) ?: break@bind
            missingId = R.id.vipBtSubscribeRightHint
            val rightHint = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: break@bind
            missingId = R.id.vipBtSubscribeRightHintArea
            ViewBindings.findChildViewById<CardView>(root, missingId) ?: break@bind
            missingId = R.id.vipSingleBottomTvArticle
            val tvArticle = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: break@bind
            missingId = R.id.vipSingleIvClose
            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) ?: break@bind
            missingId = R.id.vipSingleRoot
            ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: break@bind
            missingId = R.id.vipSingleTvCloseTimer
            val tvCloseTimer = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: break@bind
            // The layout root must be a FrameLayout or this cast throws. Only eight views are kept
            // in the binding; the rest are checked for presence only.
            binding = SingleProductBinding(
                root as FrameLayout,
                ivAgree,
                tvContent,
                btSubscribe,
                rightHint,
                tvArticle,
                ivClose,
                tvCloseTimer
            )
            return root
        } while (false)
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // Cancelled before `super.onDestroy` so the countdown callback, which holds this fragment,
        // stops firing.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This debug line is written in every process, but the report below is sent only from the
        // main process.
        Logger.debug("XhReport", "event = pay_show")

        if (ProcessUtils.isMainProcess(
                ReportGlobals.application,
                ReportGlobals.getProcessName()
            )
        ) {
            ReportGlobals.report("pay_show", null, false)
        }

        countDownTimer = MyCountDownTimer(3000, 1000)
        // The callback holds this fragment, so it must be cancelled when the fragment is
        // destroyed, as `onDestroy` does.
        countDownTimer?.start(CountDownCallback(this))
        binding?.ivClose?.setOnClickListener(FragmentClickListener(this, ZERO))
        binding?.btSubscribe?.setOnClickListener(SubscribeClickListener(ZERO, this))
        binding?.ivAgree?.visibility =
            if (DisplayUtils.instance().isAgreeVisible()) View.VISIBLE else View.GONE
        binding?.ivAgree?.setOnClickListener(AgreeClickListener(ZERO))
        // Shown until `dismissLoading` is called; the guard avoids a second `show` on the same
        // dialog.
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }

        // The load runs in the fragment's `lifecycleScope`, so it is tied to the fragment's
        // lifecycle.
        DisplayUtils.observeLifecycle(lifecycleScope, SingleProductLoader(1, this))
    }

    /**
     * 调起支付
     */
    fun startPay() {
        // Returns without paying when `product` or its sku is null; argument 1 is used for every
        // sku lookup in this method.
        var sku = product?.getPaySku(1) ?: return

        // A missing product, external block or interval counts as 0, which takes the first branch.
        // An interval of -1 or below takes the original-price branch.
        if ((product?.external?.interval ?: 0) > -1) {
            // Each `Ref.ObjectRef` lets a callback write a string back. It starts as "", so the
            // log prints an empty string if nothing was written before the call returned.
            val skuTag = Ref.ObjectRef<String>()
            skuTag.element = ""
            val skuToPrice = product?.getPaySku(1)
            PaySdkManager.getSkuTag(
                product?.getPaySku(1),
                SkuTagCallback(
                    skuTag
                )
            )
            // `isTimeEnd` picks the price path: when it is true the auto-subscribe price is
            // queried, otherwise the show price.
            if (ProductDownTimeManager.isTimeEnd(
                    skuTag.element,
                    product?.external?.interval ?: 0
                )
            ) {
                val subscribePrice = Ref.ObjectRef<String>()
                subscribePrice.element = ""
                PaySdkManager.getAutoSubPrice(
                    skuToPrice,
                    SubscribePriceCallback(
                        1,
                        subscribePrice
                    )
                )
                Logger.debug("SingleProductFragment", "subscribePrice = ${subscribePrice.element}")
            } else {
                val showPrice = Ref.ObjectRef<String>()
                showPrice.element = ""
                PaySdkManager.getShowPrice(
                    skuToPrice,
                    ShowPriceCallback(
                        showPrice
                    )
                )
                Logger.debug("SingleProductFragment", "showPrice = ${showPrice.element}")
            }
        } else {
            val originalPrice = Ref.ObjectRef<String>()
            originalPrice.element = ""
            val sku1 = product?.getPaySku(1)
            PaySdkManager.getOriginalPrice(
                sku1,
                OriginalPriceCallback(
                    1,
                    originalPrice
                )
            )
            Logger.debug("SingleProductFragment", "originalPrice = ${originalPrice.element}")
        }
        // Payment starts after whichever price branch ran, whatever price was found; the sku is
        // also handed to the result callback.
        PaySdk.pay(requireActivity(), sku, null, PayResultCallback(this, sku), PayFailCallback(this))
    }

    fun dismissLoading() {
        // Dismisses only when showing, so repeated calls do nothing.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    /**
     * 显示弹窗
     */
    fun showDialog() {
        // A dialog already on screen is left as it is. Otherwise a new one is built when both
        // `product` and `context` exist. If either is missing, the previous dialog, if any, is
        // shown again; with none, nothing is shown.
        if (dialog?.isShowing == true) return
        if (product != null && context != null) {
            dialog = ConfirmDialog(context!!, product!!, DialogCallback(0, this))
        }
        dialog?.show()
    }
}
