/*
 * Builds the one-tap login screen. It inflates the layout by hand, checks that each required child
 * view exists and wraps the views in ActivityAliLoginBinding. It then reads branding values from
 * the style at SubInitManager.subConfig.themeRes and applies them to the views. The bottom text
 * gets two clickable spans for the privacy and user protocol links. onCreate ends by registering
 * click listeners for back, the bottom text and the login area, plus a back-press callback, so all
 * of these exist only after the binding is built.
 */
package com.base.subscribe.module.login

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import common.ActivityAliLoginBinding
import common.BackPressCallback
import common.ClickListener
import util.DisplayUtils
import common.PrivacyClickableSpan
import common.UserProtocolClickableSpan
import app.ui.click.ActionClickListener
import app.ui.click.SecondaryClickListener
import loginpage.StatusBarInsetsListener

/**
 * 阿里一键登录页面
 */
class ALiLoginActivity : AppCompatActivity() {

    /**
     * Assigned once in onCreate; reading it, or the binding getter that returns the same object,
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityAliLoginBinding
    val binding: ActivityAliLoginBinding get() = viewBinding

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * The fields from here to protocolUrl are filled from the theme in onCreate; the strings fall
     * back to empty when the theme leaves the attribute unset.
     */
    var loginLogo: Drawable? = null
    var agreeButtonIcon: Drawable? = null
    var appName: String = ""
    var privacyUrl: String = ""
    var protocolUrl: String = ""

    /**
     * Opaque gray default, the same value used as the fallback when the theme sets no link color.
     */
    var linkColor: Int = 0xff666666.toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DisplayUtils.setStatusBarStyle(window!!)
        // Inflated with no parent and not attached, so the view tree is only checked and bound
        // below before setContentView shows it.
        val root = layoutInflater.inflate(R.layout.activity_ali_login, null, false)
        //缺少必需的子View时抛出异常
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup that returns null calls missingView, which throws an NPE naming the
        // resource, so a layout lacking any of these IDs fails here rather than later.
        val appNameView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.app_name)
            ?: missingView(R.id.app_name)
        val backView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.back)
            ?: missingView(R.id.back)
        val protocolBox = ViewBindings.findChildViewById<AppCompatCheckBox>(root, R.id.cb_protocol)
            ?: missingView(R.id.cb_protocol)
        val aliLoginLayout = ViewBindings.findChildViewById<FrameLayout>(root, R.id.fl_ali_login)
            ?: missingView(R.id.fl_ali_login)
        val launchImage = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_app_launch)
            ?: missingView(R.id.iv_app_launch)
        // protocol_area and toolbar are only checked for presence; neither is kept in the binding.
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.protocol_area)
            ?: missingView(R.id.protocol_area)
        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val bottomInfo = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_login_bottom_info)
            ?: missingView(R.id.tv_login_bottom_info)
        val statusView = ViewBindings.findChildViewById<View>(root, R.id.view_status)
            ?: missingView(R.id.view_status)
        // The root cast throws ClassCastException unless the layout root is a ConstraintLayout;
        // the arguments must follow the binding constructor's order.
        viewBinding = ActivityAliLoginBinding(
            root as ConstraintLayout,
            appNameView,
            backView,
            protocolBox,
            aliLoginLayout,
            launchImage,
            bottomInfo,
            statusView
        )
        setContentView(viewBinding.root)
        // Reads SubscribeTheme attributes from the configured style resource; the array must stay
        // open until the last read and is recycled after it.
        val typedArray = theme.obtainStyledAttributes(
            SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme
        )
        loginLogo = typedArray.getDrawable(R.styleable.SubscribeTheme_loginLogo)
        appName = typedArray.getString(R.styleable.SubscribeTheme_appName) ?: ""
        privacyUrl = typedArray.getString(R.styleable.SubscribeTheme_userPrivacyUrl) ?: ""
        protocolUrl = typedArray.getString(R.styleable.SubscribeTheme_userProtocolUrl) ?: ""
        // If the theme gives no agree icon, the bundled selector drawable is used instead.
        agreeButtonIcon =
            typedArray.getDrawable(R.styleable.SubscribeTheme_loginAgreeButton)
                ?: getDrawable(
                    R.drawable.ic_protocol_selector
                )
        linkColor =
            typedArray.getColor(R.styleable.SubscribeTheme_subLinkSpanColor, 0xff666666.toInt())
        typedArray.getColor(R.styleable.SubscribeTheme_subProtocolTextColor, 0xff808080.toInt())
        typedArray.recycle()

        val viewStatus = viewBinding.viewStatus
        ViewCompat.setOnApplyWindowInsetsListener(viewStatus, StatusBarInsetsListener(viewStatus))

        //初始化view
        //1. 设置文字
        viewBinding.appName.text = appName
        //2. 设置协议按钮ICON
        agreeButtonIcon?.run {
            // The icon is set as the checkbox background, not as its button drawable.
            viewBinding.agreeCheckBox.setBackgroundDrawable(this)
        }
        //3. 设置协议文本
        val privacyText = "《" + getString(R.string.str_privacy_policy) + "》"
        val protocolText = "《" + getString(R.string.str_user_protocol) + "》"
        val sb = SpannableString(getString(R.string.str_login_protocol, privacyText, protocolText))
        val privacyIndex = sb.indexOf(privacyText)
        val protocolIndex = sb.indexOf(protocolText)
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link span.
        sb.setSpan(
            PrivacyClickableSpan(linkColor, 0, this),
            privacyIndex,
            privacyIndex + privacyText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            UserProtocolClickableSpan(this, linkColor),
            protocolIndex,
            protocolIndex + protocolText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight hides the colored background that a tapped link would otherwise
        // show.
        viewBinding.tvLoginBottomInfo.highlightColor = ContextCompat.getColor(this, R.color.transparent)
        viewBinding.tvLoginBottomInfo.text = sb
        // Without LinkMovementMethod the clickable spans get no taps.
        viewBinding.tvLoginBottomInfo.movementMethod = LinkMovementMethod.getInstance()
        //4 设置LOGO
        loginLogo?.run {
            viewBinding.ivAppLaunch.setImageDrawable(this)
        }

        //设置事件
        viewBinding.back.setOnClickListener(ActionClickListener(0, this))
        viewBinding.tvLoginBottomInfo.setOnClickListener(SecondaryClickListener(0, this))

        viewBinding.flAliLogin.setOnClickListener(ClickListener(1, this))

        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // at least started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }
}
