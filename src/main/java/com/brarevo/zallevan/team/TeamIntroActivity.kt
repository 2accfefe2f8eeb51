package com.brarevo.zallevan.team

import analytics.EventTracker
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import com.brarevo.zallevan.R
import com.brarevo.zallevan.team.mine.MyTeamActivity
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import common.ScreenUtil
import app.databinding.ActivityTeamIntroBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import belnotor.BelnoTorViewModel
import network.ApiResult
import network.ErrorCause
import phonelogin.listener.ClickDispatchListener
import phonelogin.listener.ClickRouterListener

/**
 * Intro page for teams. It only leaves through finish(), or by routing onward once loginState
 * reports success.
 */
class TeamIntroActivity : BaseActivity() {
    private val binding: ActivityTeamIntroBinding by lazy { ActivityTeamIntroBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<BelnoTorViewModel>()

    override fun inflateLayout(): View = binding.root

    override fun initView() {
        // The spacer is sized to the status bar height so the content below starts under the
        // status bar.
        val params: ViewGroup.LayoutParams = binding.statusSpacer.layoutParams
        params.height = ScreenUtil.getStatusBarHeight(this)
        val productName = getString(R.string.huawei_app_name)
        binding.titleText.text = getString(R.string.tip_title, productName)

        // Experience now: a logged-in user goes to the purchase page; otherwise login first, and
        // the loginState collector in onCreate routes by the team server's answer.
        binding.actionText.setOnClickListener(ClickDispatchListener(3, this))
        binding.closeButton.setOnClickListener(ClickRouterListener(4, this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected in lifecycleScope, so the collector stops with the activity. On success it
        // opens MyTeamActivity when team info is present and BelnoTorActivity otherwise, then
        // finishes so Back does not return here.
        viewModel.loginState.onEach { result ->
            when (result) {
                is ApiResult.Success -> {
                    val info = result.getOrNull()
                    if (info?.teamInfo != null) {
                        MyTeamActivity.Navigator.start(this, false)
                    } else {
                        BelnoTorActivity.Navigator.start(this, false)
                    }
                    finish()

                }

                is ApiResult.Failure -> {
                    // Only failures whose error is an ErrorCause close the page. Other failures
                    // and non-result states leave it open.
                    if (result.error is ErrorCause) {
                        finish()
                    }
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // Sent on every onStart, so coming back from the background logs the page view again.
        EventTracker.track(
            2,
            "show",
            "page",
            "team_intro_page"
        )
    }

    object Navigator {

        @JvmStatic
        fun start(context: ContextWrapper) {
            val intent = Intent(context, TeamIntroActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * After a login (fromHuawei true after a Huawei login), has updateStore ask the team server
     * for the user's team, which loginState then routes by.
     */
    class LoginResultHandler(private val activity: TeamIntroActivity) : (Boolean) -> Unit {
        override fun invoke(fromHuawei: Boolean) {
            activity.viewModel.viewModelScope.launch {
                activity.viewModel.updateStore(fromHuawei)
            }
        }
    }
}
