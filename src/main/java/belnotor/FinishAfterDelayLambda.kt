package belnotor

import com.brarevo.zallevan.team.mine.MyTeamActivity
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import f9.a0_2
import f9.j0_2
import s9.c_2
import teamevent.RefreshEvent

class FinishAfterDelayLambda(val activity: BelnoTorActivity) : suspend (a0_2) -> Unit {

    override suspend fun invoke(scope: a0_2) {
        // Loading stays visible across j0_2.a(1000L). From MyTeam, that screen is told to refresh;
        // otherwise MyTeam is opened. This screen finishes either way.
        activity.showLoading()
        j0_2.a(1000L)
        activity.hideLoading()
        if (activity.fromMyTeam.value) {
            c_2.b().e(RefreshEvent().apply { refresh = true })
            activity.finish()
        } else {
            MyTeamActivity.start(activity, true)
            activity.finish()
        }
    }
}
