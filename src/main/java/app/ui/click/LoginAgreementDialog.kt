/*
 * Asks the user to accept the agreements before login. It builds its views by hand into a
 * DialogLoginBinding and reads the app name and two URLs from the subscription theme. It then
 * renders a message in which the user-protocol and privacy-policy titles carry PrivacySpan and
 * ProtocolSpan, both given this dialog. Cancel goes through CallbackClickListener kind 0, and
 * agree goes through DialogClickListener kind 0, which runs confirmAction and then dismisses.
 * show() skips display when the owning activity is finishing or destroyed.
 */
package app.ui.click

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.module.login.ALiLoginActivity
import core.DialogLoginBinding
import core.PrivacySpan
import core.ProtocolSpan

/**
 * 阿里登录弹窗
 */
class LoginAgreementDialog(private val activity: ALiLoginActivity) :
    Dialog(activity, R.style.CustomDialog) {

    /**
     * appName and the two URLs are replaced in onCreate from the theme, and each becomes empty
     * when its attribute is not set.
     */
    var appName = ""
    var privacyUrl = ""
    var protocolUrl = ""
    /**
     * Set by the caller before the user taps agree. When it is null, agree only closes the dialog.
     */
    var confirmAction: (() -> Unit)? = null
    /**
     * Assigned in onCreate. Reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: DialogLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.dialog_login_alter, null, false)
        val agreeLogin = findRequiredView(root, R.id.tv_agree_login)
        val cancel = findRequiredView(root, R.id.tv_cancel)
        val loginDialogInfo = findRequiredView(root, R.id.tv_login_dialog_info)
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        viewBinding = DialogLoginBinding(root as FrameLayout, agreeLogin, cancel, loginDialogInfo)
        setContentView(viewBinding.root)

        // The attributes are resolved against the style configured in SubInitManager, not against
        // the dialog's own style.
        val themeId = SubInitManager.subConfig.themeRes
        val styledAttributes = context.theme.obtainStyledAttributes(
            themeId, R.styleable.SubscribeTheme
        )
        appName = styledAttributes.getString(R.styleable.SubscribeTheme_appName) ?: ""
        privacyUrl =
            styledAttributes.getString(R.styleable.SubscribeTheme_userPrivacyUrl) ?: ""
        protocolUrl =
            styledAttributes.getString(R.styleable.SubscribeTheme_userProtocolUrl) ?: ""
        // The TypedArray must not be read after recycle, so all three values are copied out first.
        styledAttributes.recycle()

        // Touches outside the dialog do not close it, but the back key can still cancel it, since
        // cancelable is left at its default.
        setCanceledOnTouchOutside(false)


        // Both titles are wrapped in 《》 so that the text passed to the format string and the text
        // searched for below are the same.
        val infoPrivacyPolicy = "《${context.getString(R.string.str_privacy_policy)}》"
        val infoUserProtocol = "《${context.getString(R.string.str_user_protocol)}》"
        val dialogInfo =
            context.getString(
                R.string.str_login_dialog_info,
                appName, infoUserProtocol, infoPrivacyPolicy
            )
        val spannableString = SpannableString(dialogInfo)
        // indexOf finds the first match. The format string must contain both titles, or the index
        // is -1 and setSpan throws. If the privacy title starts at 30, its span covers 30 to 30
        // plus the title length, brackets included.
        val indexPrivacyPolicy = dialogInfo.indexOf(infoPrivacyPolicy)
        val indexUserProtocol = dialogInfo.indexOf(infoUserProtocol)
        val privacyClick = PrivacySpan(this)
        val protocolClick = ProtocolSpan(this)
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a span is not added to it.
        spannableString.setSpan(
            privacyClick,
            indexPrivacyPolicy,
            indexPrivacyPolicy + infoPrivacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            protocolClick, indexUserProtocol,
            indexUserProtocol + infoUserProtocol.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A transparent highlight hides the background that the movement method draws while a span
        // is pressed.
        viewBinding.loginDialogInfo.highlightColor =
            ContextCompat.getColor(context, R.color.transparent)
        viewBinding.loginDialogInfo.text = spannableString
        // The link movement method passes taps on the text to the spans.
        viewBinding.loginDialogInfo.movementMethod = LinkMovementMethod.getInstance()
        // The two listeners take their arguments in opposite orders: target then kind here, and
        // kind then target on the next line.
        viewBinding.cancel.setOnClickListener(CallbackClickListener(this,0))
        viewBinding.agreeLogin.setOnClickListener(DialogClickListener(0,this))
    }

    // Looks up a child view the layout must contain; throws when it is missing.
    private fun findRequiredView(root: View, id: Int): AppCompatTextView =
        ViewBindings.findChildViewById<AppCompatTextView>(root, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )

    override fun show() {
        // Showing over a finishing or destroyed activity is skipped. The dialog's own context is a
        // theme wrapper, so the activity it was made for is checked.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // the window token is no longer valid, so the dialog is not shown
        }
    }

}
