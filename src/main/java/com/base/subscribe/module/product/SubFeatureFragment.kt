/*
 * Inflates the feature layout, fills its grid with the configured VIP features and makes the back
 * view finish the hosting activity.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import pay.PayConfig
import subscribe.ui.VipFeatureAdapter

/**
 * A VIP's page of the multi-tier screen: the member features, and close.
 */
class SubFeatureFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sub_feature, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.subPageRvVipFeature).apply {
            // Four features per row.
            layoutManager = GridLayoutManager(context, 4)
            adapter = VipFeatureAdapter(PayConfig.vipFeatures)
        }
        // Neither lookup is null-checked, so the layout must contain both sub_back and
        // subPageRvVipFeature.
        view.findViewById<View>(R.id.sub_back).setOnClickListener { activity?.finish() }
    }

    companion object {
        /**
         * Builds the page with the source stored under the "source" argument key.
         */
        fun newInstance(source: String) = SubFeatureFragment().apply {
            arguments = Bundle().apply { putString("source", source) }
        }
    }
}
