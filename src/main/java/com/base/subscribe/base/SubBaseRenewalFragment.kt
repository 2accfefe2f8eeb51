/*
 * Shows the user's auto-renewal subscription and lets them cancel it. On each resume it queries
 * three pay channels at once, keeps the first active one by a fixed priority, and fills the price,
 * date and channel views, or shows a "no auto renewal" state instead. Clicking the manager view
 * while renewal is active opens a cancel dialog built by the subclass; its confirm action calls
 * cancelRenewal, which cancels, re-queries and redraws. A delayed loading dialog covers the cancel
 * request and, once shown, stays up for at least a minimum time.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.R
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import concurrent.SdkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DateFormatter
import util.DisplayUtils

abstract class SubBaseRenewalFragment : Fragment() {

    /**
     * Channel code of the last parsed active subscription, or -1 until one has been parsed. Both
     * the cancel request and its re-query use it, and a no-renewal result leaves it unchanged.
     */
    private var mCurrentSubPayChanel = -1
    var vManager: View? = null
    var tvRenewalPrice: TextView? = null
    var tvRenewalDate: TextView? = null
    var tvPayChannel: TextView? = null
    var mCancelRenewalDialog: Dialog? = null
    /**
     * 1 when the last parsed info had an active renewal, otherwise 0. The manager click handler
     * acts only when it is 1.
     */
    var renewalStatus = 0

    var mLoadingDialog: Dialog? = null
    /**
     * Set when the loading dialog is shown. dismissLoading measures from it how long the dialog
     * has been visible.
     */
    private var loadingShowTimestamp: Long = 0

    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * A single runnable instance, so removeCallbacks in showLoading and dismissLoading cancels
     * exactly the pending show.
     */
    private val loadingRunnable = Runnable { showLoadingRunnable() }

    companion object {
        const val LOADING_DIALOG_SHOW_MIN_TIME = 1500L
    }

    abstract fun createCancelRenewalDialog(): SubBaseCancelRenewalDialog
    abstract fun fetchDataFailed()
    abstract fun fetchDataSuccess()
    abstract fun createLoadingDialog(): Dialog?

    private fun parseData(subInfo: SubscribeInfo) {
        // Does nothing while the fragment has no context, because colors and strings below need
        // one.
        context?.let { ctx ->
            if (subInfo.renewalStatus == 1) {
                renewalStatus = 1
                tvRenewalPrice?.run {
                    // A missing amount or next time leaves that view's previous text in place.
                    subInfo.amount?.toLong()?.let {
                        text = DisplayUtils.formatPrice(it.toString())
                    }
                }
                tvRenewalDate?.run {
                    subInfo.nextTime?.toLong()?.let {
                        text = DateFormatter.format("yyyy.MM.dd HH:mm", it)
                    }
                }
                subInfo.payChannel?.let {
                    mCurrentSubPayChanel = it.toInt()
                    tvPayChannel?.run {
                        setTextColor(ContextCompat.getColor(ctx, R.color.black))
                        // Unknown channel codes give empty text while the color still turns black.
                        text = when (it.toInt()) {
                            0 -> getString(R.string.we_chat_pay)
                            1 -> getString(R.string.zhi_fu_bao_pay)
                            5 -> getString(R.string.sub_pay_hua_wei)
                            7 -> getString(R.string.sub_pay_honor)
                            else -> ""
                        }
                    }
                }

                vManager?.run {
                    if (this is TextView) {
                        this.setText(R.string.str_cancel_auto_renewal)
                    }
                }
            } else {
                renewalStatus = 0
                // The same "no auto renewal" string goes into all three views, and the channel
                // view is greyed.
                tvRenewalDate?.text = getString(R.string.str_no_auto_renewal)
                tvRenewalPrice?.text = getString(R.string.str_no_auto_renewal)

                tvPayChannel?.run {
                    setTextColor(ContextCompat.getColor(ctx, R.color.color_FF808080))
                    text = getString(R.string.str_no_auto_renewal)
                }

                vManager?.run {
                    if (this is TextView) {
                        this.text = getText(R.string.str_close)
                    }
                }
            }
        }
    }

    private fun showLoadingRunnable() {
        // The dialog is created lazily and reused. If the subclass returns null, nothing is shown,
        // and the next call tries again.
        if (mLoadingDialog == null) {
            createLoadingDialog()?.let {
                mLoadingDialog = it
            }
        }

        mLoadingDialog?.let {
            // An already visible dialog keeps its first timestamp, so the minimum visible time
            // counts from the first show.
            if (it.isShowing) return
            it.show()
            loadingShowTimestamp = System.currentTimeMillis()
        }
    }

    fun cancelRenewal() {
        lifecycleScope.launch {
            showLoading()
            try {
                val cancelResult = PaySdk.cancelSubscribe(mCurrentSubPayChanel)
                val cancelSuccess = cancelResult?.message?.isSuccess ?: false
                // The button switches to its closed label at once, even if the re-query below
                // fails or returns null.
                if (cancelResult != null && cancelSuccess) {
                    renewalStatus = 0

                    vManager?.run {
                        if (this is TextView) {
                            this.setText(R.string.str_close)
                        }
                    }
                }
                // Only the channel just cancelled is re-queried. A null result leaves the views as
                // they are.
                PaySdk.querySubscribeInfo(mCurrentSubPayChanel)?.let {
                    parseData(it)
                }
            } catch (e: Throwable) {
                // A failed request leaves the screen as it was.
            } finally {
                // Also reached when the screen is left during the request, so the pending loading
                // never shows.
                dismissLoading()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvRenewalDate = view.findViewById(R.id.renewal_date)
        tvRenewalPrice = view.findViewById(R.id.renewal_price)
        tvPayChannel = view.findViewById(R.id.renewal_pay_channel)

        vManager = view.findViewById(R.id.tv_renewal_manager)

        vManager?.run {
            // The dialog is built once, with its confirm callback wired at creation, and later
            // clicks reuse it.
            DisplayUtils.setOnClickListener(this) {
                if (renewalStatus == 1) {
                    if (mCancelRenewalDialog == null) {
                        mCancelRenewalDialog = createCancelRenewalDialog().apply {
                            setOnClickCancelRenewal {
                                cancelRenewal()
                            }
                        }
                    }

                    mCancelRenewalDialog?.let {
                        if (!it.isShowing) {
                            mCancelRenewalDialog?.show()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so the screen is redrawn after returning from elsewhere.
        fetchData()
    }

    fun fetchData() {
        // The chosen channel status is not used here; only the presence of info decides success or
        // failure.
        querySubscribeInfo { subInfo, _ ->
            if (subInfo != null) {
                fetchDataSuccess()
                this.parseData(subInfo)
            } else {
                fetchDataFailed()
            }
        }
    }

    fun querySubscribeInfo(onRes: (subInfo: SubscribeInfo?, status: Int) -> Unit) {
        lifecycleScope.launch {
            try {
                // A failing query fails this scope alone, so the catch below handles it and the
                // launch does not fail with it.
                coroutineScope {
                    val huaWeiDeferred = async { PaySdk.querySubscribeInfo(5) }
                    val zhiFuBaoDeferred = async { PaySdk.querySubscribeInfo(1) }
                    val honorDeferred = async { PaySdk.querySubscribeInfo(7) }

                    val hwInfo = huaWeiDeferred.await()
                    val ziInfo = zhiFuBaoDeferred.await()
                    val hnInfo = honorDeferred.await()

                    // A channel counts as active only with renewalStatus 1. A null result counts
                    // as inactive.
                    val hwValid = hwInfo?.renewalStatus == 1
                    val hnValid = hnInfo?.renewalStatus == 1
                    val ziValid = ziInfo?.renewalStatus == 1

                    // Active subscriptions are preferred in the order Honor, Huawei, Alipay
                    val status = when {
                        hnValid -> 7
                        hwValid -> 5
                        ziValid -> 1
                        else -> -1
                    }
                    // Same order as the status, so the two always agree. For example, with Huawei
                    // and Alipay both active, status is 5 and the Huawei info is returned.
                    val subInfo = when {
                        hnValid -> hnInfo
                        hwValid -> hwInfo
                        ziValid -> ziInfo
                        else -> null
                    }
                    onRes(subInfo, status)
                }
            } catch (e: Throwable) {
                // Any throw from the three queries is reported as no info with status -1, which
                // fetchData turns into fetchDataFailed.
                onRes(null, -1)
            }
        }
    }

    fun showLoading() {
        mHandler.removeCallbacks(loadingRunnable)
        // Posts the show after 1500 / 3 = 500 ms. A request that finishes sooner removes the
        // runnable in dismissLoading, so no dialog ever appears.
        mHandler.postDelayed(loadingRunnable, LOADING_DIALOG_SHOW_MIN_TIME / 3)
    }

    fun dismissLoading() {
        mHandler.removeCallbacks(loadingRunnable)

        val dialog = mLoadingDialog ?: return
        // If the dialog was never shown, there is nothing to dismiss and no delay is scheduled.
        if (!dialog.isShowing) return

        // Example: shown 400 ms ago, timeDiff is 400, so the dialog is dismissed after a further
        // 1100 ms.
        val timeDiff = System.currentTimeMillis() - loadingShowTimestamp
        if (timeDiff < LOADING_DIALOG_SHOW_MIN_TIME) {
            // Keep the dialog visible for at least LOADING_DIALOG_SHOW_MIN_TIME
            SdkState.scope().launch(Dispatchers.Main) {
                // Only the wait runs on the IO dispatcher. The dismiss that follows is back on the
                // main dispatcher.
                withContext(Dispatchers.IO) {
                    delay(LOADING_DIALOG_SHOW_MIN_TIME - timeDiff)
                }
                dialog.dismiss()
            }
        } else {
            // Already visible for the minimum time, so it is dismissed at once.
            dialog.dismiss()
        }
    }
}
