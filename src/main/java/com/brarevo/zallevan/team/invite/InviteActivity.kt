package com.brarevo.zallevan.team.invite

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.InviteBinding

/**
 * Shows the team code that invitees join with.
 */
class InviteActivity : AppCompatActivity() {
    val binding by lazy { InviteBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
