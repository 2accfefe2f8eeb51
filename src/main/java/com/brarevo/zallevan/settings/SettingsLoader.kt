package com.brarevo.zallevan.settings

import app.pay.SkuHelper
import app.settings.SettingsFragment
import kotlinx.coroutines.CoroutineScope

/** Refreshes the user from the billing service, then shows them. */
class SettingsLoader(private val fragment: SettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SkuHelper.refreshUser()
        fragment.viewModel?.fetchData()
    }
}

/** Keeps the auto-renewal choice in the view model. */
class AutoRenewUpdater(private val enabled: Boolean, private val vm: SettingFragmentVM) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.autoRenew = enabled
    }
}
