/*
 * Shows a privacy consent dialog with a title, a policy text holding two clickable links, and
 * cancel and confirm buttons. onCreate sets the content view from the lazy binding, then reads an
 * optional style from PhoneLoginHelper.mConfirmDialogStyleRes and applies each attribute it finds
 * over the layout defaults. setupPolicyText builds the linked text from the same TypedArray, so it
 * must run before the array is recycled. show skips a finishing or destroyed host Activity and
 * ignores a bad window token.
 */
package phonelogin.support

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import kotlin.jvm.internal.Ref
import phonelogin.click.IndexedClickListener
import phonelogin.listener.DialogDismissClickListener
import util.DisplayUtils

/**
 * 隐私协议
 */
class PrivacyDialog(private val host: Context, val confirmCallback: () -> Unit) :
    Dialog(host, R.style.PnCustomDialog) {
    companion object {
        /**
         * Start index for both indexOf searches in setupPolicyText.
         */
        const val defaultValue = 0
    }

    /**
     * Built once on first access; _binding returns this same instance.
     */
    private val binding by lazy(BindingInitializer(this))

    val _binding
        get() = binding

    private fun setupPolicyText(ta: TypedArray?) {
        val privacyPolicy =
            ta?.getString(R.styleable.PnDialog_pn_privacy_policy_text)
                ?: context.getString(R.string.str_pl_privacy_policy)
        // A missing attribute and a blank styled string both fall back to the default policy
        // title; the agreement title below follows the same rule.
        val privacyPolicyText = if (privacyPolicy.isBlank())
            context.getString(R.string.str_pl_privacy_policy)
        else
            privacyPolicy

        val privacyPolicyUrl =
            ta?.getString(R.styleable.PnDialog_pn_privacy_policy_url).orEmpty()
        val userAgreementUrl =
            ta?.getString(R.styleable.PnDialog_pn_user_agreement_url).orEmpty()

        val userAgreement = ta?.getString(R.styleable.PnDialog_pn_user_agreement_text)
            ?: context.getString(R.string.str_pl_str_protocol)
        val userAgreementText = if (userAgreement.isBlank())
            context.getString(R.string.str_pl_str_protocol)
        else
            userAgreement

        // The link color comes from the style, or else from the default color resource, which is
        // also used when no TypedArray was loaded.
        val dealUrlColor = ta?.getColor(
            R.styleable.PnDialog_pn_deal_text_url_area_color,
            ContextCompat.getColor(context, R.color.color_2782FF)
        ) ?: ContextCompat.getColor(context, R.color.color_2782FF)
        val privacyPolicyInfo = "《$privacyPolicyText》"
        val agreementInfo = "《$userAgreementText》"

        // The format string receives both titles wrapped in 《》, and each wrapped title is then
        // searched for to place its span.
        val dealPrefix = context.getString(
            R.string.str_pl_code_verify_user_info,
            privacyPolicyInfo,
            agreementInfo
        )
        val dealMsg = SpannableString(dealPrefix)
        // If either wrapped title is missing from the formatted text, indexOf gives -1 and setSpan
        // throws; onCreate catches this, and the policy text keeps its layout content.
        val privacyStart = dealPrefix.indexOf(privacyPolicyInfo, defaultValue)
        val agreementStart = dealPrefix.indexOf(agreementInfo, defaultValue)
        val privacySpan = PrivacyPolicyClickListener(dealUrlColor, this, Ref.ObjectRef<String>().apply {
            this.element = privacyPolicyText
        })
        val agreementSpan = AgreementLinkSpan(dealUrlColor, this, Ref.ObjectRef<String>().apply {
            this.element = userAgreementText
        })
        // For example, in "Read 《Privacy》 and 《Terms》", "《Privacy》" starts at 5 and has length 9,
        // so its span covers 5 to 14, end exclusive.
        val privacyEnd = privacyStart + privacyPolicyInfo.length
        val agreementEnd = agreementStart + agreementInfo.length
        dealMsg.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        dealMsg.setSpan(agreementSpan, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        _binding.policyText.run {
            text = dealMsg
            // LinkMovementMethod makes the spans respond to taps, and the transparent highlight
            // hides the tap highlight on them.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A touch outside the window leaves the dialog open, but the back key can still cancel it.
        setCanceledOnTouchOutside(false)
        setContentView(_binding.root)

        // If the style cannot be loaded, ta stays null and every styled step below is skipped, so
        // the layout's own values stay.
        var ta: TypedArray? = null
        try {
            ta = context.obtainStyledAttributes(
                PhoneLoginHelper.mConfirmDialogStyleRes,
                R.styleable.PnDialog
            )
        } catch (ignore: Exception) {
        }

        // 标题
        ta?.getString(
            R.styleable.PnDialog_pn_title_name
        )?.takeIf {
            it.isNotBlank()
        }?.let {
            _binding.titleText.text = it
        }
        //标题的颜色
        ta?.getColorStateList(R.styleable.PnDialog_pn_title_color)?.let {
            _binding.titleText.setTextColor(it)
        }
        //更改协议颜色
        ta?.getColorStateList(R.styleable.PnDialog_pn_deal_text_custom_color)?.let {
            _binding.policyText.setTextColor(it)
        }
        //更改协议文字大小
        ta?.getDimension(
            R.styleable.PnDialog_pn_deal_text_size,
            DisplayUtils.dp(14f).toFloat()
        )?.run {
            // When the style loads, a size is always applied, falling back to 14dp.
            // This replaces the layout's own size.
            _binding.policyText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this
            )
        }

        // 左按钮
        ta?.getString(
            R.styleable.PnDialog_pn_button_cancel_text
        )?.takeIf {
            it.isNotBlank()
        }?.let {
            _binding.cancelButton.text = it
        }
        // As with the policy text, a loaded style always sets the cancel button's size, with
        // DisplayUtils.dp(16f) used as pixels by default; the confirm button does the same.
        ta?.getDimension(
            R.styleable.PnDialog_pn_button_cancel_text_size,
            DisplayUtils.dp(16f).toFloat()
        )?.run {
            _binding.cancelButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this
            )
        }
        ta?.getColorStateList(R.styleable.PnDialog_pn_button_cancel_text_color)?.let {
            _binding.cancelButton.setTextColor(it)
        }
        // A style drawable replaces the whole button background.
        ta?.getDrawable(R.styleable.PnDialog_pn_button_cancel_bg)?.let {
            _binding.cancelButton.background = it
        }

        // 右按钮
        ta?.getString(
            R.styleable.PnDialog_pn_button_confirm_text
        )?.takeIf {
            it.isNotBlank()
        }?.let {
            _binding.confirmButton.text = it
        }
        ta?.getDimension(
            R.styleable.PnDialog_pn_button_confirm_text_size,
            DisplayUtils.dp(16f).toFloat()
        )?.run {
            _binding.confirmButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this
            )
        }
        ta?.getColorStateList(R.styleable.PnDialog_pn_button_confirm_text_color)?.let {
            _binding.confirmButton.setTextColor(it)
        }
        ta?.getDrawable(R.styleable.PnDialog_pn_button_confirm_bg)?.let {
            _binding.confirmButton.background = it
        }

        //点击不同意
        _binding.cancelButton.setOnClickListener(IndexedClickListener(6, this))
        _binding.confirmButton.setOnClickListener(DialogDismissClickListener(this, 3))

        // Failures while building the linked policy text are swallowed, so the dialog still shows
        // its other content.
        try {
            setupPolicyText(ta)
        } catch (e: Exception) {
        }

        // Recycling comes last because setupPolicyText still reads from ta.
        ta?.recycle()
    }

    override fun show() {
        // The dialog's own context is a theme wrapper, so the context it was made with is checked.
        val context = host
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        // A BadTokenException is ignored, so show then has no effect.
        try {
            super.show()
        } catch (ignore: WindowManager.BadTokenException) {
        }
    }

}
