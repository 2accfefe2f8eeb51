package belnotor

import android.view.View
import androidx.lifecycle.viewModelScope
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import app.databinding.JoinTeamBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import network.RequestHelper
import analytics.EventTracker

class JoinTeamClickListener(
    val binding: JoinTeamBinding,
    val activity: BelnoTorActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Logged on every click, even when the code field is blank.
        EventTracker.onEvent(2, "click", "btn", "ck_join_team_on_dialog")
        val code = binding.teamCodeInput.text.toString()
        // Blank input sends no request. Otherwise the join flow for the entered code is collected
        // in the view model's scope.
        if (code.isNotBlank()) {
            val vm = activity.viewModel
            val callback = BelnoTorActivity.JoinResultCallback(activity)
            val flow = RequestHelper.requestFlow(TeamJoinRequest(vm, code))
            flow.onEach(JoinCallbackLambda(callback)).launchIn(vm.viewModelScope)
        }
    }
}
