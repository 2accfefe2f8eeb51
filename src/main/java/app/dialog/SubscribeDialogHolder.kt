package app.dialog

import android.app.Dialog

/**
 * Holds a shown subscribe dialog so a listener can close it.
 */
class SubscribeDialogHolder(val dialog: Dialog)
