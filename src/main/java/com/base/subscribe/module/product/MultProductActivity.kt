/*
 * Hosts the product purchase page and picks its fragment from UserManager.isVip(). A VIP user gets
 * SubFeatureFragment built from the intent's source. Any other user gets a ProductListFragment
 * with the source as an argument, an empty banner list and a ProductPageCallback. Before that
 * fragment is built, the pay channel config is written into the shared PayConfigHolder. Either
 * fragment then goes into fragment_container with a replace transaction.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.UserManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.adapter.ProductAdapter
import common.ActivityMultProductBinding
import common.PayConfigHolder
import phonelogin.listener.ProductListFragment
import phonelogin.support.Logger
import util.DisplayUtils

/**
 * 多档位购买页
 */
class MultProductActivity : AppCompatActivity() {

    /**
     * Callback handed to the product list. Every method is a no-op except onLogin, which returns
     * false, and paySuccess, which only writes a debug log.
     */
    class ProductPageCallback : SubCallback {
        override fun onLogin(needDialog: Boolean): Boolean {
            return false
        }

        override fun loginSuccess(userInfo: UserInfo?) {
        }

        override fun onPageShow(source: String) {
        }

        override fun clickProductItem(
            source: String,
            entity: ProductEntity?,
            position: Int,
            viewholder: ProductAdapter.BaseProductViewHolder
        ) {
        }

        override fun onSelectedProductItem(
            source: String,
            entity: ProductEntity?,
            position: Int,
            viewholder: ProductAdapter.BaseProductViewHolder
        ) {
        }

        override fun clickPay(source: String, entity: ProductEntity?) {
        }

        override fun paySuccess(source: String, entity: ProductEntity?) {
            Logger.debug("MultProductActivity", "支付购买成功")
        }

        override fun payFailed(
            source: String,
            entity: ProductEntity?,
            code: Int,
            msg: String
        ) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DisplayUtils.setStatusBarTransparent(window!!)
        val view = layoutInflater.inflate(R.layout.activity_mult_product, null, false)
        // Only the container's presence is checked; the binding takes just the root.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fragment_container)
            )
        }
        val binding = ActivityMultProductBinding(view as ConstraintLayout)
        setContentView(binding.root)
        val fragment: Fragment?
        val isVip = UserManager.isVip()
        if (isVip) {
            // With no extras, or no "source" key, the source becomes an empty string; the other
            // branch does the same.
            fragment = SubFeatureFragment.newInstance((intent.extras?.getString("source")) ?: "")
        } else {
            val source = (intent.extras?.getString("source")) ?: ""
            // Written to the shared holder, so it overwrites whatever config any other reader of
            // PayConfigHolder saw before.
            val payChanelConfig = PayChanelConfig(listOf(0, 1))
            val callback = ProductPageCallback()
            PayConfigHolder.payChanelConfig = payChanelConfig
            val productFragment = ProductListFragment()
            productFragment.arguments = Bundle().apply {
                putString("source", source)
            }
            // Clearing and then adding an empty list leaves the banner list empty.
            productFragment.bannerList.apply {
                clear()
                addAll(ArrayList())
            }
            // The callback is set on the fragment instance rather than passed in its arguments.
            productFragment.page = callback
            fragment = productFragment
        }

        fragment?.let {
            // Replaced, so the fragment restored after a recreation does not stay under the new one.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, it)
                .commit()
        }
    }
}
