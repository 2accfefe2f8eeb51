/*
 * Hosts SingleProductFragment for a single-product page. It passes the intent extras through as
 * the fragment's arguments and adds the fragment to fragment_container. Back presses are ignored
 * until the fragment reports that its countdown is over.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import common.ActivitySingleProductBinding
import util.DisplayUtils
import phonelogin.listener.SingleProductFragment

class SingleProductActivity : AppCompatActivity() {

    /**
     * Set in onCreate; a back press before that would throw UninitializedPropertyAccessException.
     */
    lateinit var mFragment: SingleProductFragment

    /**
     * Back finishes the activity only once the fragment's countdown is over; before that the press
     * does nothing because super is not called.
     */
    override fun onBackPressed() {
        if (mFragment.isCountdownOver) {
            // The fragment's activity is this activity; requireActivity throws if the fragment is
            // not attached at the time of the press.
            mFragment.requireActivity().finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar, unlike the transparent bar used by the other purchase and notice
        // screens.
        DisplayUtils.setLightStatusBar(window, true)
        val view = layoutInflater.inflate(R.layout.activity_single_product, null, false)
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fragment_container)
            )
        }
        val binding = ActivitySingleProductBinding(view as ConstraintLayout)
        setContentView(binding.root)
        val extra = intent.extras
        val productFragment = SingleProductFragment()
        // When the intent has no extras, the fragment's arguments stay null.
        if (extra != null) {
            productFragment.arguments = extra
        }
        mFragment = productFragment
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, productFragment)
            .commit()
    }
}
