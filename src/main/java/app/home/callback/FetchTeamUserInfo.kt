/*
 * Returns the untyped result of fetching from the view model's apiService value.
 */
package app.home.callback

import com.zallevan.home.HomeViewModel

suspend fun fetchTeamUserInfo(viewModel: HomeViewModel): Any? {
    return viewModel.apiService.value.fetch()
}
