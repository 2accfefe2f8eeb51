/*
 * Resolves the API service through the service locator on the first read of apiService.value, then
 * reuses that instance.
 */
package com.zallevan.home

import androidx.lifecycle.ViewModel
import api.ApiService
import com.brarevo.zallevan.App
import locator.ServiceLocator

/** Home's team-server access (see app.home.callback.fetchTeamUserInfo). */
class HomeViewModel : ViewModel() {
    val apiService = lazy { ServiceLocator.obtain(App.application, ApiService::class.java).service() }
}
