package com.base.subscribe.base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.common.pay.R

/**
 * Asks the user to accept the auto-renewal agreement before a subscription is paid. Agreeing runs
 * onAgree; cancelling leaves the agreement unaccepted.
 */
open class SubBaseProtocolDialog : DialogFragment() {
    var onAgree: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.ddjl_pay_string_app_protocol_renewal)
            .setMessage(R.string.ddjl_pay_string_renewal_hint)
            .setPositiveButton(android.R.string.ok) { _, _ -> onAgree?.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
