/*
 * Dispatches a second set of clicks for several of the targets above. Kinds 0 to 5 toggle the
 * agreement checkbox, pick the monthly option, resend a code, dismiss one of two dialogs, or close
 * the record option view. Any other value selects pay type 0 on BelnoTorActivity, where
 * ActionClickListener's fallback selects type 1.
 */
package app.ui.click

import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.brarevo.zallevan.home.ui.RecordOptionView
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import dialog.PayDialog
import app.activity.PopupDialog

class SecondaryClickListener(val kind:Int,val target:Any) :View.OnClickListener {
    override fun onClick(v: View){
         when(kind){
             0 -> (target as ALiLoginActivity).onAgreeCheckClick()
             1 -> {
                 AutoRenewalVipBuySuccessDialog.onMonthlyClick(target as AutoRenewalVipBuySuccessDialog, v)
             }
             2 -> {
                 PlVerifyInputFrag.onResendClick(target as PlVerifyInputFrag, v)
             }
             3 -> {
                 (target as PayDialog).dismiss()
             }
             4 -> {
                 (target as RecordOptionView).onCloseOption()
             }
             5 -> {
                 (target as PopupDialog).dismiss()
             }
             else -> {
                 (target as BelnoTorActivity).selectPayType(0)
             }
        }
    }

    private fun ALiLoginActivity.onAgreeCheckClick(){
        // The checkbox's selected state serves as its on/off flag and flips on each click: false
        // becomes true, and the next click sets it back to false.
        val newState = !binding.agreeCheckBox.isSelected
        binding.agreeCheckBox.isSelected = newState
    }

    private fun RecordOptionView.onCloseOption(){
        // With no listener set, the click is ignored.
        val listener = onRecordOptionListener ?: return
        listener.onOptionClick()
    }

}
