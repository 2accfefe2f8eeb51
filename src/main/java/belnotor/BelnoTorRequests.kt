package belnotor

import api.ApiResponse
import com.brarevo.zallevan.network.entity.TeamUserInfo
import network.ApiResult

/** Asks the team server for the user's team info. */
class BelnoTorLoadRequest(val vm: BelnoTorViewModel) : suspend () -> ApiResponse<TeamUserInfo> {
    override suspend fun invoke() = vm.apiService.value.fetch()
}

/** Joins the team with the given code; the answer is the user's team info afterwards. */
class TeamJoinRequest(val vm: BelnoTorViewModel, val code: String) : suspend () -> ApiResponse<TeamUserInfo> {
    override suspend fun invoke() = vm.apiService.value.joinTeam(code)
}

/** Hands the user-info result to the login state, which the team screens follow. */
class BelnoTorLoadCallback(val vm: BelnoTorViewModel) : suspend (ApiResult<TeamUserInfo>) -> Unit {
    override suspend fun invoke(result: ApiResult<TeamUserInfo>) {
        vm.loginState.value = result
    }
}

/** Hands each join result to the screen's callback. */
class JoinCallbackLambda(val callback: (ApiResult<TeamUserInfo>) -> Unit) : suspend (ApiResult<TeamUserInfo>) -> Unit {
    override suspend fun invoke(result: ApiResult<TeamUserInfo>) = callback(result)
}
