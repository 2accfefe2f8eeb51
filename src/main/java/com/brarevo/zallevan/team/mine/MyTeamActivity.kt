package com.brarevo.zallevan.team.mine

import androidx.appcompat.app.AppCompatActivity

/**
 * The user's team page.
 */
class MyTeamActivity : AppCompatActivity()
