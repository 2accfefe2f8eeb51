package component

import android.app.Activity
import app.activity.InviteActivity_GeneratedInjector
import com.brarevo.zallevan.team.invite.InviteActivity

/**
 * The activity's injection component, written by hand (there is no code generation in this
 * build). InviteActivity has no injected members, so its injector has nothing to set.
 */
class ActivityComponentManager(val activity: Activity) {
    fun generatedComponent(): Any = object : InviteActivity_GeneratedInjector {
        override fun injectInviteActivity(activity: InviteActivity) {}
    }
}
