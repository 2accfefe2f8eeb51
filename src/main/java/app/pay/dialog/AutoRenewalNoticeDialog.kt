/*
 * Shows a notice dialog that cannot be cancelled and fills the screen width, with message text
 * chosen by whether PaySdkManager reports Huawei pay support; the confirm button dismisses it. The
 * binding is built lazily on first access in onCreate, which checks that the confirm, content, msg
 * and title views exist before wrapping the root view.
 */
package app.pay.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.base.subscribe.PaySdkManager
import com.common.pay.R
import binding.AutoRenewalNoticeBinding

class AutoRenewalNoticeDialog(context: Context): Dialog(context, R.style.DialogTheme) {

    companion object{
        const val DEFAULT_INDEX = 0
    }

    // 手动绑定布局，缺少必需控件时抛出异常
    private val binding: AutoRenewalNoticeBinding by lazy {
        val view = layoutInflater.inflate(R.layout.ddjl_dialog_pay_auto_renewal_notice, null, false)
        // id always holds the view being checked, so the exception names the first missing view;
        // for example, if msg is absent, it reports R.id.msg.
        var id = R.id.confirm
        val confirm = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (confirm != null) {
            id = R.id.content
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                id = R.id.msg
                val msg = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (msg != null) {
                    id = R.id.title
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        // content and title are only checked for existence and are not kept in the
                        // binding; the root is cast to ConstraintLayout.
                        return@lazy AutoRenewalNoticeBinding(view as ConstraintLayout, confirm, msg)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // With both flags off, only the confirm button closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val info = if(PaySdkManager.isSupportHuaweiPay())
            R.string.ddjl_pay_str_auto_renewal_hua_wei_info
        else
            R.string.ddjl_pay_str_zfb_auto_sub_dialog_info

        binding.msg.text = binding.root.context.getString(info)

        window?.apply {
            // The attributes are assigned back to the window so the wider width takes effect.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        binding.confirm.setOnClickListener { dismiss() }

    }

}
