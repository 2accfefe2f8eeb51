/*
 * Shows a phone login panel as a sheet over a scrim, choosing one of two layouts in onCreate from
 * PhoneLoginHelper.mNoSmsLogin. onCreate registers the activity in CallbackRegistry.callbacks and
 * onDestroy removes it. The chosen layout's init method reads the intent's open type, tints the
 * scrim, adds a default argument to the navigation graph and slides the panel in. finish checks
 * the same flag again to slide that panel out before the activity closes, so it picks the panel
 * set up in onCreate only while the flag keeps its value.
 */
package com.callaren.phonelogin.page

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.data.PlPageListener
import phonelogin.support.AnimationEndListener
import phonelogin.support.AnimatorEndListener
import phonelogin.support.CallbackRegistry
import phonelogin.support.LoginBinding
import phonelogin.support.Logger
import phonelogin.support.NoSmsBinding
import util.DisplayUtils

/**
 * 弹框容器activity
 */
class PlNoteLoginActivity : AppCompatActivity(), PlPageListener, Bean {
    /**
     * Both bindings are lazy, so only the one that onCreate touches is normally created.
     */
    private val loginBinding by lazy {
        LoginBinding(this)
    }
    private val noSmsBinding by lazy {
        NoSmsBinding(this)
    }

    companion object {
        const val STATE_EXTRA = "is_show_ali_login"
        const val STATE_EXTRA_OPEN_TYPE = "open_type"
        const val TYPE_EXTRA = "type_extra"

        /**
         * The panel starts one panel height below its resting place, fully opaque, and rises to 0
         * in 200 ms. For example, a 600 px panel moves from translationY 600 to 0.
         */
        private fun slideInLoginView(activity: PlNoteLoginActivity) {
            val bt = activity.loginBinding
            bt.panel.translationY = bt.panel.height.toFloat()
            bt.panel.alpha = 1f
            bt.panel.animate()?.translationY(0f)?.setDuration(200L)?.start()
        }


        private fun slideInNoSmsView(activity: PlNoteLoginActivity) {
            val bt = activity.noSmsBinding
            bt.panel.translationY = bt.panel.height.toFloat()
            bt.panel.alpha = 1f
            bt.panel.animate()?.translationY(0f)?.setDuration(200L)?.start()
        }
    }


    private fun initAliLoginNav() {
        val aliLoginState: Boolean = intent.getBooleanExtra(STATE_EXTRA, false)
        // When the intent has no open type, "dire_open" is used.
        val tempOpenType = intent.getStringExtra(STATE_EXTRA_OPEN_TYPE) ?: "dire_open"

        Logger.error("PhoneLoginHelper", "openType:$tempOpenType")

        PhoneLoginHelper.mPlCallback?.onOpenType(tempOpenType)

        // "one_login_open" gets a fully transparent scrim (colour 0). Every other open type gets
        // the color_b3000000 resource.
        loginBinding.scrim.setBackgroundColor(
            if (tempOpenType == "one_login_open")
                0
            else ContextCompat.getColor(this, R.color.color_b3000000)
        )
        val navController =
            (supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment).navController
        val graph = navController.graph
        // The bundle with the STATE_EXTRA flag becomes the graph's default value under TYPE_EXTRA.
        graph.addArgument(
            TYPE_EXTRA, NavArgument.Builder().setDefaultValue(
                Bundle().apply {
                    putBoolean(STATE_EXTRA, aliLoginState)
                }).build()
        )
        // Posted so the panel is laid out; before layout its height is 0 and the slide-in would
        // start from its resting position.
        loginBinding.panel.post { slideInLoginView(this) }
    }


    private fun initNoSmsNav() {
        val tempOpenType = intent.getStringExtra(STATE_EXTRA_OPEN_TYPE) ?: "dire_open"
        Logger.error("PhoneLoginHelper", "openType:$tempOpenType")
        noSmsBinding.scrim.setBackgroundColor(
            if (tempOpenType == "one_login_open")
                0
            else ContextCompat.getColor(this, R.color.color_b3000000)
        )
        val navController =
            (supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment).navController
        val graph = navController.graph
        // In this mode the TYPE_EXTRA default is an empty bundle.
        graph.addArgument(
            TYPE_EXTRA, NavArgument.Builder().setDefaultValue(Bundle().apply {
            }).build()
        )
        // This is posted for the same layout reason as the login panel's slide-in.
        noSmsBinding.panel.post { slideInNoSmsView(this) }

    }

    /**
     * This goes through the overridden finish, so the slide-out animation plays before the
     * activity closes.
     */
    override fun closePage() {
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate with 0 and 0, so no window transition plays and the
        // panel's own slide is the only motion.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or // 状态栏深色图标
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) // 允许内容延伸到状态栏
            statusBarColor = android.graphics.Color.TRANSPARENT
        }
        // The contains check keeps at most one entry for this instance, even if onCreate runs
        // again for the same object.
        CallbackRegistry.callbacks.apply {
            Logger.error("PhoneLoginHelper", "register:${contains(this@PlNoteLoginActivity)}")
            if (!contains(this@PlNoteLoginActivity)) add(this@PlNoteLoginActivity)
        }
        if (PhoneLoginHelper.mNoSmsLogin) {
            setContentView(noSmsBinding.root)
            initNoSmsNav()
        } else {
            setContentView(loginBinding.root)
            initAliLoginNav()
        }
    }


    @Suppress("DEPRECATION")
    override fun finish() {
        // 滑出动画结束后再真正关闭页面
        val finishAction = { super.finish() }
        // The panel drops by its own height over 200 ms, and the end listener then runs
        // super.finish. Until then the activity stays open.
        if (PhoneLoginHelper.mNoSmsLogin) {
            noSmsBinding.panel.animate().translationY(noSmsBinding.panel.height.toFloat())
                .setListener(AnimationEndListener(finishAction)).setDuration(200L)
                .start()
        } else {
            loginBinding.panel.animate().translationY(loginBinding.panel.height.toFloat())
                .setListener(AnimatorEndListener(finishAction)).setDuration(200L)
                .start()
        }
    }

    override fun onDestroy() {
        // The keyboard is hidden while the window still exists. The activity is then unregistered,
        // so the registry does not keep a destroyed activity.
        DisplayUtils.hideSoftInput(window)
        CallbackRegistry.callbacks.apply {
            Logger.error("PhoneLoginHelper", "unRegister:${contains(this@PlNoteLoginActivity)}")
            if (contains(this@PlNoteLoginActivity)) remove(this@PlNoteLoginActivity)
        }
        super.onDestroy()
    }

}
