package com.brarevo.zallevan.team.pay

import androidx.appcompat.app.AppCompatActivity

/**
 * The team purchase page. selectPayType keeps the chosen pay channel.
 */
class BelnoTorActivity : AppCompatActivity() {
    var payType = 0
        private set

    fun selectPayType(type: Int) {
        payType = type
    }
}
