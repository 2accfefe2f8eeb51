package com.brarevo.zallevan.team.invite

import android.view.View
import app.activity.GeneratedComponentActivity
import app.databinding.InviteBinding
import app.home.callback.MultiActionClickListener

/**
 * Shows the team code that invitees join with; tapping it copies it to the clipboard.
 */
class InviteActivity : GeneratedComponentActivity() {
    val binding by lazy { InviteBinding.inflate(layoutInflater) }

    override fun inflateLayout(): View = binding.root

    override fun initView() {
        binding.tvTeamCode.text = intent.getStringExtra(EXTRA_CODE)
        binding.tvTeamCode.setOnClickListener(MultiActionClickListener(this, 2))
    }

    companion object {
        const val EXTRA_CODE = "team_code"
    }
}
