package account

import android.content.Context
import com.tools.pay.PaySdk

/** The user's sign-in: the billing account the phone login signs in to. */
class AccountManager private constructor() {

    fun isLogin(): Boolean = PaySdk.isLogin()

    companion object {
        private val instance = AccountManager()

        fun getInstance(context: Context): AccountManager = instance
    }
}
