package app.activity

import com.brarevo.zallevan.team.invite.InviteActivity

/** Injects an InviteActivity once its context is available (see ContextAvailableCallback). */
interface InviteActivity_GeneratedInjector {
    fun injectInviteActivity(activity: InviteActivity)
}
