package belnotor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import com.brarevo.zallevan.App
import locator.ServiceLocator
import network.RequestHelper
import team.TeamUserStore

class BelnoTorViewModel : ViewModel() {

    /**
     * A Lazy, so the service is looked up on first .value rather than when the view model is
     * created.
     */
    val apiService = lazy {
        ServiceLocator.obtain(App.application, ApiService::class.java).service()
    }

    val loginState = RequestHelper.newState()

    val joinState = RequestHelper.newState()

    val errorState = RequestHelper.newState()

    /**
     * Results go to BelnoTorLoadCallback, and the request is given viewModelScope.
     */
    fun load() {
        RequestHelper.launchRequest(
            viewModelScope,
            BelnoTorLoadRequest(this),
            BelnoTorLoadCallback(this),
        )
    }

    /**
     * Asks the team server for the user's team info, keeps a success in TeamUserStore and hands
     * the result to loginState. fromHuawei (true after a Huawei login) only tells the callers apart.
     */
    suspend fun updateStore(fromHuawei: Boolean) {
        val result = RequestHelper.request(BelnoTorLoadRequest(this))
        if (result is network.ApiResult.Success) TeamUserStore.store(result.data)
        loginState.value = result
    }
}
