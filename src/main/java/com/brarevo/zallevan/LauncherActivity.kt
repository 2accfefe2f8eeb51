/*
 * Runs the app's entry screen. On API 31 and up it installs the splash screen. initView then
 * either starts the launch flow directly or, when LocationStore is missing or not ready, first
 * shows a consent dialog that cannot be cancelled. startLaunchFlow starts services, posts a
 * five-second fallback and loads launch plans in a coroutine. navigateToHome cancels that
 * fallback, notifies tracker modules, opens HomeActivity and finishes. agreedEarlier carries
 * whether the consent dialog was shown in this instance from initView to navigateToHome.
 */
package com.brarevo.zallevan

import analytics.EventTracker
import android.animation.Animator
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import startup.LaunchFallback
import startup.SplashKeepCondition
import androidx.core.os.HandlerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import base.BaseActivity
import com.zallevan.home.HomeActivity
import com.umeng.message.PushAgent
import concurrent.SdkState
import databinding.DialogPrivacyBinding
import app.databinding.PlainLayoutBinding
import dialog.AiDialog
import dialog.MainHandler
import kotlinx.coroutines.launch
import listener.ExitClickListener
import app.pay.SkuHelper
import startup.LaunchAgreeListener
import app.launch.loadLaunchPlans
import app.launch.PrivacyPolicySpan
import startup.SplashExitAnimator
import app.launch.UserAgreementSpan
import store.LocationStore
import java.util.concurrent.atomic.AtomicBoolean

class LauncherActivity : BaseActivity() {

    /**
     * Stays true unless initView shows the consent dialog; navigateToHome reads it to decide
     * whether GuideActivity is opened.
     */
    val agreedEarlier = AtomicBoolean(true)


    companion object {
        const val REQUEST_NONE = 0

    }

    override fun inflateLayout(): View {
        val binding =PlainLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        val dm = getResources().getDisplayMetrics()
        val targetDensity = dm.densityDpi
        // Reflectively calls the non-public static Bitmap.setDefaultDensity with the display's
        // densityDpi. Any failure is only printed, and the launch goes on.
        try {
            val m = Bitmap::class.java.getDeclaredMethod(
                "setDefaultDensity", *arrayOf<Class<*>>(
                    Integer.TYPE
                )
            )
            m.isAccessible = true
            m.invoke(null as Any?, targetDensity)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val manager = LocationStore.getInstance(this)
        if (manager != null && manager.isReady()) {
            startLaunchFlow()
        } else {
            // agreedEarlier can only be true at this point, so this acts as a plain set to false.
            agreedEarlier.compareAndSet(true, false)
            val privacyDlg = AiDialog(this)
            val binding = DialogPrivacyBinding.inflate(LayoutInflater.from(this))
            val contentView: View = binding.root
            val agreeButton = binding.agreeBtn
            val exitButton = binding.exitBtn
            val summaryText = binding.summaryText
            val exitSummaryText = binding.exitSummary
            val appName = getString(R.string.ddjl_app_a_n)
            val privacyTitle = getString(R.string.ddjl_app_w_p_p_u)
            val termUserTitle = getString(R.string.ddjl_app_w_u_a_u)
            val summaryTxt = getString(R.string.ddjl_privacy_summary, appName, privacyTitle,termUserTitle)
            val exitSummaryTxt = getString(R.string.ddjl_privacy_exit_summary, privacyTitle, termUserTitle)
            exitSummaryText.text = exitSummaryTxt
            // Example: if summaryTxt is "Read Privacy and Terms" with the titles "Privacy" and
            // "Terms", the spans cover 5..12 and 17..22. Both titles must appear, or indexOf
            // yields -1 and setSpan fails.
            val privacyStart = summaryTxt.indexOf(privacyTitle)
            val privacyEnd = privacyStart + privacyTitle.length
            val termStart = summaryTxt.indexOf(termUserTitle)
            val termEnd = termStart + termUserTitle.length
            val span = SpannableString(summaryTxt)

            span.setSpan(PrivacyPolicySpan(this), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(UserAgreementSpan(this), termStart, termEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            summaryText.text = span
            summaryText.movementMethod = LinkMovementMethod.getInstance()

            agreeButton.setOnClickListener(LaunchAgreeListener(this, privacyDlg))
            exitButton.setOnClickListener(ExitClickListener(1,this))
            if (contentView != null) {
                val dlgContainer = privacyDlg.container
                // The !! throws NullPointerException if AiDialog has no container.
                dlgContainer!!.addView(contentView)
            }
            // Back presses and outside taps cannot close the dialog, leaving only the agree and
            // exit buttons.
            privacyDlg.setCancelable(false)
            privacyDlg.setCanceledOnTouchOutside(false)
            privacyDlg.show()

        }
    }

    fun startLaunchFlow() {
        // Depends on App.onCreate having already set App.application.
        AppInitializer(App.application).startServices()
        val delayedLaunch = LaunchFallback(4, this)
        // Fallback so the app still moves on if loading takes too long
        HandlerCompat.postDelayed(MainHandler.handler, delayedLaunch, "delayed_launch_main_token", 5000L)
        // Plan loading runs in SdkState's coroutine scope while the fallback is still pending.
        SdkState.scope().launch { loadLaunchPlans(this@LauncherActivity) }
    }

    fun navigateToHome() {
        // finish() at the end sets isFinishing, so any call after a successful one does nothing.
        if (!isDestroyed && !isFinishing) {
            val trackerContext = EventTracker.context
            if (trackerContext != null) {
                val appContext = trackerContext.getApplicationContext()
                if (appContext != null) {
                    for (module in EventTracker.modules()) {
                        module?.onForeground(appContext)
                    }
                }
            }
            EventTracker.track("start")
            PushAgent.getInstance(this).onAppStart()
             MainHandler.handler.removeCallbacksAndMessages("delayed_launch_main_token")
            startActivity(Intent(this, HomeActivity::class.java))
            this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            // For users that SkuHelper does not report as VIP, runIfVipOrOpenPage is called with
            // the "splash" tag after HomeActivity is started.
            if (!SkuHelper.isVipUser()) {
                SkuHelper.runIfVipOrOpenPage(this, "splash", null)
            }
            // The consent dialog cleared agreedEarlier: the first start after consent shows the guide on top, once.
            if (!agreedEarlier.get()) {
                startActivity(Intent(this, GuideActivity::class.java))
            }

            this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate. Below API 31 no splash screen is
        // installed, and its keep and exit callbacks are never set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val splashScreen = installSplashScreen()
            splashScreen.setKeepOnScreenCondition(SplashKeepCondition(this))
            splashScreen.setOnExitAnimationListener(SplashExitAnimator())
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Removes the splash view in onAnimationEnd, which Android also calls after a cancel; the
     * other callbacks do nothing.
     */
    class SplashExitListener(val provider: SplashScreenViewProvider) :
        Animator.AnimatorListener {


        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            provider.remove()
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}
    }


}
