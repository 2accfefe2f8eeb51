package com.base.subscribe.base

import android.app.Dialog
import android.content.Context

/**
 * Base of the cancel-auto-renewal dialog. Placeholder until the subscription part brings the
 * renewal screens; the lead keeps that part's version.
 */
open class SubBaseCancelRenewalDialog(context: Context) : Dialog(context)
