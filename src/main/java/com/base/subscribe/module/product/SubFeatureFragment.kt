package com.base.subscribe.module.product

import androidx.fragment.app.Fragment

/**
 * The VIP features page of the multi-tier product page. Placeholder until the subscription part
 * brings it; the lead keeps that part's version.
 */
class SubFeatureFragment : Fragment()
