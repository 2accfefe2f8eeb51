/*
 * Sends each click to one of several screens or dialogs, chosen by an integer code fixed when the
 * listener is built, so one class serves many buttons. onClick casts the stored target and calls a
 * method on it, a static helper that takes it, or one of two private extensions defined below. The
 * save path reads the editor text, compares it with originalText, and sets an OK result carrying
 * type, value and modified before it finishes the editor.
 */
package app.ui.click

import android.app.Activity
import android.content.Intent
import android.view.View
import analytics.EventTracker
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.common.pay.ui.PayVipUserInfoActivity
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.zallevan.home.TextEditActivity
import com.brarevo.zallevan.team.pay.BelnoTorActivity

/**
 * kind picks which type target is cast to: 0 login activity, 1 renewal dialog, 2 user-info
 * activity, 3 verify fragment, 4 text editor. Any other value treats target as BelnoTorActivity. A
 * wrong pairing throws ClassCastException on click.
 */
class ActionClickListener(val kind:Int,val target:Any) :View.OnClickListener {
    override fun onClick(v: View){
         // Any kind outside 0 to 4, such as 9, selects pay type 1, while SecondaryClickListener's
         // fallback selects type 0 on the same activity.
         when(kind){
                    0 -> (target as ALiLoginActivity).finish()
                    1 -> {
                        AutoRenewalVipBuySuccessDialog.onCloseClick(target as AutoRenewalVipBuySuccessDialog, v)
                    }
                    2 -> {
                        (target as PayVipUserInfoActivity).onBackClick()
                    }
                    3 ->{
                        PlVerifyInputFrag.onBackClick(target as PlVerifyInputFrag, v)
                    }
                    4 -> {
                        (target as TextEditActivity).handleSave(v)
                    }
                    else -> {
                        (target as BelnoTorActivity).selectPayType(1)
                    }
        }
    }

    private fun PayVipUserInfoActivity.onBackClick(){
        finish()
    }

    private fun TextEditActivity.handleSave(view: View){
        // 统计
        EventTracker.trackClick(2, "click", "btn", "ck_text_edit_save")
        val newText = binding.editText.text
        val resultIntent = Intent().apply {
            // Falls back to 15 when the launching intent has no "type" extra or the intent itself
            // is null.
            putExtra("type", intent?.getIntExtra("type", 15) ?: 15)
            putExtra("value", "$newText")
            // modified is false only when the text equals originalText. A null text makes the
            // comparison null, and "!= true" counts that as modified. For example, original "ab"
            // and new "ab" give false, and new "abc" gives true.
            putExtra("modified", newText?.toString()?.equals(originalText) != true)
        }
        // The result is set before finish so that the launching screen receives it.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }


}
