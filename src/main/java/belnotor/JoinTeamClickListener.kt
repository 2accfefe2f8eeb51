package belnotor

import android.view.View
import androidx.lifecycle.viewModelScope
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import app.databinding.JoinTeamBinding
import i9.g_2
import i9.x_2
import network.RequestHelper
import analytics.EventTracker

class JoinTeamClickListener(
    val binding: JoinTeamBinding,
    val activity: BelnoTorActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Logged on every click, even when the code field is blank.
        EventTracker.onEvent(2, "click", "btn", "ck_join_team_on_dialog")
        val join = binding.teamCodeInput.text.toString()
        // Blank input sends no request. Otherwise the join flow for the entered code is passed to
        // g_2.d with the view model's scope.
        if (join.isNotBlank()) {
            val vm = activity.viewModel
            val callback = BelnoTorActivity.JoinResultCallback(activity)
            val f = RequestHelper.requestFlow(TeamJoinRequest(vm, join, null))
            g_2.d(x_2(JoinCallbackLambda(callback, null), f), vm.viewModelScope)
        }
    }
}
