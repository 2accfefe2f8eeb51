package com.base.subscribe.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.renewal.RenewalManagerActivity

/**
 * Asks before the auto-renewal is cancelled: its confirm view runs the cancel and closes the
 * dialog. Subclasses set the layout (with a confirm view) in onCreate.
 */
open class SubBaseCancelRenewalDialog(context: Context) :
    Dialog(context, RenewalManagerActivity.cancelRenewalDialogTheme) {
    private var onCancelRenewal: (() -> Unit)? = null

    fun setOnClickCancelRenewal(action: () -> Unit) {
        onCancelRenewal = action
    }

    override fun onStart() {
        super.onStart()
        findViewById<View>(R.id.confirm)?.setOnClickListener {
            dismiss()
            onCancelRenewal?.invoke()
        }
    }
}
