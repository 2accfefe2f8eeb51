/*
 * Hosts the multi-product purchase page in a fragment container and marks its window secure. It
 * reports a "pay_show" event tagged with the entry source. The nested launcher is the matching
 * entry point: it stores the source under "extra_source", and onCreate reads it back, falling back
 * to "unknown".
 */
package com.common.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import base.SubBaseActivity
import com.common.pay.R
import app.pay.SkuHelper

/**
 * 说明：多套餐容器页。
 */
class SubMultiProductsActivity : SubBaseActivity() {

    var source: String = "unknown"

    /**
     * 说明：接收入口来源，用于埋点区分。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        val view = layoutInflater.inflate(R.layout.ddjl_activity_sub_multi_productes_layout, null, false)
        val containerId = R.id.subMultiProductsContainer
        // The container is only checked for presence; the fragment inside it comes from the
        // layout.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, containerId) == null) {
            val resourceName = view.resources.getResourceName(containerId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as ConstraintLayout)
        source = intent.getStringExtra("extra_source") ?: "unknown"
        SkuHelper.payCallback?.invoke("pay_show", "source", source, 0)
    }

    object SubMultiProductsLauncher {
        fun start(context: Context, source: String) {
            val intent = Intent(context, SubMultiProductsActivity::class.java).apply {
                putExtra("extra_source", source)
            }
            // Starting an activity from a non-Activity context without NEW_TASK makes
            // startActivity throw.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
