/*
 * Shows the user's team through BelnoTorViewModel and links to the invite, settings and team VIP
 * pages. initView wires the buttons, collects loginState for the activity's lifecycle, asks the
 * model to load, and then registers with EventBus. onDestroy unregisters from EventBus. A
 * RefreshEvent with refresh set loads the team again, and each Success that carries team info
 * rewrites the shown name and code.
 */
package com.brarevo.zallevan.team.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityMyTeamBinding
import app.ui.click.DialogClickListener
import base.BaseActivity
import belnotor.BelnoTorViewModel
import com.brarevo.zallevan.R
import com.brarevo.zallevan.team.TeamSetting
import com.brarevo.zallevan.team.invite.InviteActivity
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import network.ApiResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import teamevent.RefreshEvent

/**
 * The user's team page: the team's name and code, invite, team settings and team VIP. It loads
 * the team from the team server, and again on a RefreshEvent.
 */
class MyTeamActivity : BaseActivity() {
    lateinit var binding: ActivityMyTeamBinding
    private val viewModel by viewModels<BelnoTorViewModel>()

    override fun inflateLayout(): View {
        binding = ActivityMyTeamBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.backButton.setOnClickListener(DialogClickListener(1, this))
        binding.inviteButton.setOnClickListener {
            // The raw team code comes from the tag, not the displayed text, which wraps it in the
            // team_code format. Before the first successful load the tag is null, so the invite
            // page gets no code.
            startActivity(Intent(this, InviteActivity::class.java).putExtra(InviteActivity.EXTRA_CODE, binding.teamCodeText.tag as String?))
        }
        binding.settingButton.setOnClickListener { startActivity(Intent(this, TeamSetting::class.java)) }
        binding.teamVipButton.setOnClickListener { BelnoTorActivity.Navigator.start(this, true) }
        viewModel.loginState.onEach { result ->
            val team = (result as? ApiResult.Success)?.data?.teamInfo ?: return@onEach
            binding.teamNameText.text = team.teamName
            binding.teamCodeText.text = getString(R.string.team_code, team.teamCode)
            // The tag keeps the plain code for the invite button, since the text holds the
            // formatted string.
            binding.teamCodeText.tag = team.teamCode
        }.launchIn(lifecycleScope)
        viewModel.load()
        EventBus.getDefault().register(this)
    }

    /**
     * EventBus delivers this only while the activity is registered, that is from initView until
     * onDestroy.
     */
    @Subscribe
    fun onRefresh(event: RefreshEvent) {
        if (event.refresh) viewModel.load()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    object Navigator {
        fun start(context: Context, joined: Boolean) = MyTeamActivity.start(context, joined)
    }

    companion object {
        /** joined: the user has just joined or bought a team; the page loads the team either way. */
        fun start(context: Context, joined: Boolean) {
            context.startActivity(Intent(context, MyTeamActivity::class.java))
        }
    }
}
