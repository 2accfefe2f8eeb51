package belnotor

import com.brarevo.zallevan.team.mine.MyTeamActivity
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import teamevent.RefreshEvent

class FinishAfterDelayLambda(val activity: BelnoTorActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading stays visible across the 1 s delay. From MyTeam, that screen is told to refresh;
        // otherwise MyTeam is opened. This screen finishes either way.
        activity.showLoading()
        delay(1000L)
        activity.hideLoading()
        if (activity.fromMyTeam.value) {
            EventBus.getDefault().post(RefreshEvent().apply { refresh = true })
            activity.finish()
        } else {
            MyTeamActivity.start(activity, true)
            activity.finish()
        }
    }
}
