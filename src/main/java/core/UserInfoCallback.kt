package core

import com.base.subscribe.module.login.ALiLoginActivity

/**
 * Runs once the signed-in user is stored: the login page has done its work and closes.
 */
class UserInfoCallback(private val activity: ALiLoginActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
