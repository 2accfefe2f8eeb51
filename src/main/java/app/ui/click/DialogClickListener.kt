/*
 * Dispatches clicks for three targets. Kind 0 confirms the login agreement dialog, kind 1 closes
 * the team screen, and any other value passes the click to SubInfoActivity's static handler.
 */
package app.ui.click

import android.view.View
import com.brarevo.zallevan.team.mine.MyTeamActivity
import com.tools.pay.ui.SubInfoActivity

class DialogClickListener(val kind:Int,val target:Any) :View.OnClickListener {
    override fun onClick(v: View){
         when(kind){
             0 -> (target as LoginAgreementDialog).onConfirmClick()
             1 -> (target as MyTeamActivity).onBackClick()
             else -> SubInfoActivity.handleClick(target as SubInfoActivity, v)
        }
    }

    private fun LoginAgreementDialog.onConfirmClick(){
        // The caller's action runs first and the dialog is dismissed after it. When confirmAction
        // is null, the click only dismisses.
        confirmAction?.invoke()
        dismiss()
    }

    private fun MyTeamActivity.onBackClick(){
        finish()
    }

}
