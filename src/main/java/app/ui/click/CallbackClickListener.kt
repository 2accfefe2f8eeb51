/*
 * Dispatches clicks the same way, but the target is typed as KeyEvent.Callback, which both dialogs
 * and views implement. Here kind is the second constructor argument, unlike the other listeners in
 * this package. Kinds 0 to 3 close or confirm a dialog or go back from the toolbar, and any other
 * value cancels the shot option view.
 */
package app.ui.click

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import analytics.EventTracker
import com.product.base.ui.AppToolBar
import com.brarevo.zallevan.home.ui.ShotOptionView
import confirm.ConfirmDialog
import dialog.SubscribeDialog

class CallbackClickListener(val target:KeyEvent.Callback,val kind:Int) :View.OnClickListener {
    override fun onClick(v: View){
         when(kind){
                    0 -> (target as LoginAgreementDialog).onCancelClick()
                    1 -> (target as ConfirmDialog).onConfirmClick()
                    2 -> (target as AppToolBar).onBackClick(v)
                    3 -> {
                        (target as SubscribeDialog).onCloseClick()
                    }
                    else -> (target as ShotOptionView).onCancelOption()
        }
    }

    private fun LoginAgreementDialog.onCancelClick(){
        dismiss()
    }

    private fun ConfirmDialog.onConfirmClick(){
        dismiss()
        // The dialog is dismissed before confirmAction runs. LoginAgreementDialog's confirm in
        // DialogClickListener uses the reverse order.
        confirmAction?.invoke()
    }

    private fun AppToolBar.onBackClick(v:View){
        // invoke returns Unit, so the elvis branch runs only when navigationListener is null. It
        // then finishes the activity if baseContext is one; otherwise the click does nothing.
        navigationListener?.invoke(v) ?: (baseContext as? Activity)?.finish()
    }

    private fun SubscribeDialog.onCloseClick(){
        dismiss()
    }

    private fun ShotOptionView.onCancelOption(){
        // The click is tracked even when no options listener is set.
        EventTracker.trackClick(2, "click", "btn", "continuous_photo_cancel")
        onShotOptionsListener?.onCancel()
    }

}
