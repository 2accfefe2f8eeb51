/*
 * Fills a horizontal product list for the "mult" group and handles its pay button. onViewCreated
 * reports the page show, wires the list and the button, then loads the products in the view's
 * lifecycle scope. pay() works only from the adapter's current selection, so the load must have
 * filled the adapter before a tap can buy anything.
 */
package phonelogin.listener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pay.SkuHelper
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk
import common.PayConfigHolder
import kotlinx.coroutines.launch

/**
 * The multi-tier product list: the products of PayConfigHolder's channels, one selected; Pay signs
 * in first (the host, or else the one-key login), then pays. Events go to page.
 */
class ProductListFragment : Fragment() {
    val bannerList = mutableListOf<Int>()
    /**
     * Host callbacks for show, pay click, login, success and failure. When this is null every
     * event is dropped, and an unsigned tap goes straight to the one-key login.
     */
    var page: SubCallback? = null
    /**
     * Created with "mult", the same group key that preLoadProduct is called with below.
     */
    private val adapter = ProductAdapter("mult")
    /**
     * Read from the arguments on each access. A missing bundle or key gives an empty string, which
     * is then what every event reports.
     */
    private val source get() = arguments?.getString("source") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_product_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported as soon as the view exists, before the products arrive.
        page?.onPageShow(source)
        view.findViewById<RecyclerView>(R.id.sub_recyclerView).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@ProductListFragment.adapter
        }
        view.findViewById<View>(R.id.sub_bt_pay).setOnClickListener { pay() }
        // Runs in the view's scope, so the load stops with the view. After the suspend the
        // fragment may be detached; then context is null and the result is dropped.
        viewLifecycleOwner.lifecycleScope.launch {
            val skus = PaySdkManager.preLoadProduct("mult", PayConfigHolder.payChanelConfig.channels)
            val context = context ?: return@launch
            // Each sku is paired with its feature text, and position 0 is preselected so Pay has a
            // product without any tap.
            adapter.setProductData(skus.map { ProductEntity(it, SkuHelper.getUsageFeatureText(it, context, true)) })
            adapter.setMSelectPos(0)
        }
    }

    private fun pay() {
        val product = adapter.getSelectedProduct()
        // The click is reported even when nothing is selected, before the null check returns.
        page?.clickPay(source, product)
        product ?: return
        if (!PaySdk.isLogin()) {
            // Only a host answer of true stops the one-key login. Either way this tap does not
            // pay, and the user taps Pay again after signing in.
            if (page?.onLogin(true) != true) PhoneLoginHelper.startOneKeyLogin(requireActivity())
            return
        }
        PaySdk.pay(requireActivity(), product.sku, null, { page?.paySuccess(source, product) }) { code, msg ->
            page?.payFailed(source, product, code, msg)
            // Shown only while the fragment is still attached.
            context?.let { Toast.makeText(it, com.common.pay.R.string.ddjl_b_v_f, Toast.LENGTH_SHORT).show() }
        }
    }
}
