/*
 * Supplies the hooks the base renewal fragment calls: the layout, the default cancel dialog and a
 * WaitDialog for loading. Both fetch results are left empty, so nothing beyond the base class
 * reacts to them.
 */
package com.base.subscribe.template

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.R
import com.base.subscribe.base.SubBaseCancelRenewalDialog
import com.base.subscribe.base.SubBaseRenewalFragment
import dialog.WaitDialog

/**
 * The renewal tab of the default renewal manager: the renewing subscription, with its cancel.
 */
class SubDefaultRenewalFragment : SubBaseRenewalFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sub_renewal, container, false)

    /**
     * requireContext() throws when the fragment is detached, so the base class may ask for this
     * dialog only while the fragment is attached.
     */
    override fun createCancelRenewalDialog(): SubBaseCancelRenewalDialog = SubDefaultCancelRenewalDialog(requireContext())

    override fun fetchDataFailed() {
    }

    override fun fetchDataSuccess() {
    }

    override fun createLoadingDialog(): Dialog = WaitDialog(requireContext())
}
