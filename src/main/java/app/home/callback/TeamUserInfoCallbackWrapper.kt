/*
 * Adapts a nullable TeamUserInfo callback into an ApiResult handler. Success results are also
 * saved to TeamUserStore.
 */
package app.home.callback

import com.brarevo.zallevan.network.entity.TeamUserInfo
import team.TeamUserStore
import network.ApiResult

class TeamUserInfoCallbackWrapper(
    private val callback: (TeamUserInfo?) -> Unit
) : (ApiResult<TeamUserInfo>) -> Unit {
    override operator fun invoke(result: ApiResult<TeamUserInfo>) {
        if (result is ApiResult.Success) {
            TeamUserStore.store(result.getOrNull())
        }
        // The callback runs for every result, including non-success ones, with getOrNull().
        callback.invoke(result.getOrNull())
    }
}
