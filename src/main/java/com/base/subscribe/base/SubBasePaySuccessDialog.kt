package com.base.subscribe.base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.common.pay.R

/**
 * Tells the user the purchase went through; closing it closes the pay page.
 */
open class SubBasePaySuccessDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.ddjl_b_v_s)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity?.finish() }
            .create()
}
