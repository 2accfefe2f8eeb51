/*
 * Shows the cancel-auto-renewal layout as a dialog that only its cancel button can close, because
 * back presses and outside touches are disabled.
 */
package com.base.subscribe.template

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.R
import com.base.subscribe.base.SubBaseCancelRenewalDialog

class SubDefaultCancelRenewalDialog(context: Context) : SubBaseCancelRenewalDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancel_auto_renewal_layout)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // 初始化View
        initView()
    }

    private fun initView() {
        // The lookup works only after setContentView in onCreate, and the !! throws if the layout
        // lacks the cancel id.
        val btnCancel = findViewById<AppCompatTextView>(R.id.cancel)

        btnCancel!!.setOnClickListener {
            dismiss()
        }
    }
}
