/*
 * The page's set-up runs in onViewCreated: it binds the shared views and creates the subclass's
 * adapter, starts the close countdown, then posts fetchData. fetchData fills the adapter and
 * selects the first card. The pay button, the renewal protocol and the login resume all go through
 * clickPay. pendingProduct lets a payment that stopped for agreement or sign-in be restarted.
 * Subclasses supply the page name, channels, default SKUs, adapter and dialogs through the
 * abstract methods.
 */
package com.base.subscribe.base

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pay.SkuHelper
import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A pay page with several products: loads the products of the page's channels (or the local
 * defaults), lists them, and pays the selected one. A subscription needs the renewal agreement; a
 * signed-out user signs in first (onLogin, then continuePayAfterLogin). The close icon may wait for
 * a countdown before it shows.
 */
abstract class SubBaseMultiFragment : Fragment() {
    var mBackIcon: View? = null
    var mPayButton: View? = null
    private var closeCountDown: TextView? = null
    private var renewalCheckBox: CompoundButton? = null
    private var subAdapter: SubBaseProductAdapter? = null
    private var products: List<ProductEntity> = emptyList()
    /**
     * Read only in onViewCreated, so a value set afterwards has no effect on the current view.
     */
    private var closeDownTime = 0L
    private var closeTimer: CountDownTimer? = null
    /**
     * Holds the product whose payment stopped for agreement or sign-in; it is cleared just before
     * PaySdk.pay.
     */
    private var pendingProduct: ProductEntity? = null

    abstract fun onBindPage(): String
    abstract fun isUseLocalData(): Boolean
    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog?
    abstract fun onFetchDataSuccess()
    abstract fun onFetchDataFailed()
    abstract fun onProductSelectChanged(product: ProductEntity, position: Int)
    abstract fun payChanelConfig(): PayChanelConfig
    abstract fun getPayChannel(): Int
    abstract fun getDefaultProducts(): List<Sku>
    abstract fun createSubAdapter(): SubBaseProductAdapter?
    abstract fun createExitRetainDialog(): SubBaseRetainDialog?
    abstract fun createSubSuccessDialog(): SubBasePaySuccessDialog?
    abstract fun onLogin()

    /** Seconds-long wait, in ms, before the close icon shows; 0 shows it at once. */
    fun setCloseDownTime(time: Long) {
        // Must be called before onViewCreated; the countdown is never restarted for a new value.
        closeDownTime = time
    }

    fun getMProducts(): List<ProductEntity> = products

    fun getMSubAdapter(): SubBaseProductAdapter? = subAdapter

    fun getCurSelectedProduct(): ProductEntity? = subAdapter?.getSelectedProduct()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBackIcon = view.findViewById(R.id.sub_back)
        mPayButton = view.findViewById(R.id.sub_bt_pay)
        closeCountDown = view.findViewById(R.id.sub_back_countDown)
        // Starts from the app's auto-renewal setting; without any config it starts unchecked.
        renewalCheckBox = view.findViewById<CompoundButton>(R.id.sub_renewal_check_box)?.apply {
            isChecked = SkuHelper.appPayConfig?.autoRenewalConfig?.autoRenewalChecked ?: false
        }
        // Selection changes reach the subclass, including the first selection made after the data
        // loads.
        subAdapter = createSubAdapter()?.apply {
            onSelectChanged = { product, position -> onProductSelectChanged(product, position) }
        }
        view.findViewById<RecyclerView>(R.id.sub_recyclerView)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = subAdapter
        }
        // With an empty list nothing is selected, so a tap on pay does nothing.
        mPayButton?.setOnClickListener { getCurSelectedProduct()?.let { clickPay(it) } }
        startCloseCountDown()
        // Posted, so the page finishes its own set-up (its loading) before the data arrives
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { fetchData() }
    }

    private fun startCloseCountDown() {
        // Zero or a negative time shows the back icon at once and starts no timer.
        if (closeDownTime <= 0) {
            closeCountDown?.visibility = View.GONE
            mBackIcon?.visibility = View.VISIBLE
            return
        }
        mBackIcon?.visibility = View.GONE
        closeCountDown?.visibility = View.VISIBLE
        closeTimer = object : CountDownTimer(closeDownTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds, so the text never reads 0 while time remains. For
                // example, 4300 ms gives (4300+999)/1000 = 5, and 1 ms gives 1.
                closeCountDown?.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                closeCountDown?.visibility = View.GONE
                mBackIcon?.visibility = View.VISIBLE
            }
        }.start()
    }

    private suspend fun fetchData() {
        try {
            var skus = PaySdkManager.preLoadProduct(onBindPage(), payChanelConfig().channels)
            // The local defaults are used only when the channels gave no SKU and the subclass
            // allows it.
            if (skus.isEmpty() && isUseLocalData()) skus = getDefaultProducts()
            // A detached fragment drops the result; neither success nor failure is reported.
            val context = context ?: return
            products = skus.map { ProductEntity(it, SkuHelper.getUsageFeatureText(it, context, true)) }
            subAdapter?.setProductData(products)
            // Selecting position 0 notifies onProductSelectChanged only when the list is not
            // empty.
            subAdapter?.setMSelectPos(0)
            onFetchDataSuccess()
        } catch (e: Exception) {
            onFetchDataFailed()
        }
    }

    /** Leaves the page, through the exit offer when the page has one. */
    open fun onBackClick() {
        val retain = createExitRetainDialog()
        if (retain == null) {
            activity?.finish()
            return
        }
        // The page closes whenever the offer is dismissed, whether or not it was paid.
        retain.setOnDismissListener { activity?.finish() }
        retain.show(childFragmentManager, "exit_retain")
    }

    fun clickPay(product: ProductEntity) {
        pendingProduct = product
        // A subscription with the renewal box unchecked needs the agreement first. Without a
        // protocol dialog, the flow goes straight on to sign-in and payment.
        if (product.isSubProduct() && renewalCheckBox?.isChecked != true) {
            val protocol = createRenewalProtocolDialog()
            if (protocol != null) {
                // Checking the box first makes the re-entered clickPay pass this step.
                protocol.onAgree = {
                    renewalCheckBox?.isChecked = true
                    clickPay(product)
                }
                protocol.show(childFragmentManager, "renewal_protocol")
                return
            }
        }
        // pendingProduct is kept, so continuePayAfterLogin can restart this payment after sign-in.
        if (!PaySdk.isLogin()) {
            onLogin()
            return
        }
        pendingProduct = null
        SkuHelper.payCallback?.invoke("pay_click", "source", onBindPage(), 0)
        PaySdk.pay(requireActivity(), product.sku, null, { onPaySuccess(product) }, { code, message -> onPayFailed(code, message) })
    }

    /** Resumes the payment that waited for sign-in. */
    fun continuePayAfterLogin() {
        pendingProduct?.let { clickPay(it) }
    }

    open fun onPayFailed(errorCode: Int, errorMsg: String) {
        context?.let { Toast.makeText(it, R.string.ddjl_b_v_f, Toast.LENGTH_SHORT).show() }
    }

    open fun onPaySuccess(product: ProductEntity) {
        val dialog = createSubSuccessDialog()
        // Without a success dialog, or once the fragment is detached, the activity is finished
        // instead.
        if (dialog != null && isAdded) dialog.show(childFragmentManager, "pay_success") else activity?.finish()
    }

    override fun onDestroyView() {
        // Stops the timer so it no longer writes to the countdown and back views of a destroyed
        // view.
        closeTimer?.cancel()
        super.onDestroyView()
    }
}
