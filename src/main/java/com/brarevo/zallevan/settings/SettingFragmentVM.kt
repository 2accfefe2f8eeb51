package com.brarevo.zallevan.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.pay.SkuHelper
import com.tools.pay.entity.User

/** The settings screen's user: the cached billing user. */
class SettingFragmentVM : ViewModel() {
    private val state = MutableLiveData<User?>()
    val settingState: LiveData<User?> = state

    /** The auto-renewal choice (see AutoRenewUpdater). */
    var autoRenew = false

    fun fetchData() {
        state.value = SkuHelper.userStore.getCachedUser()
    }
}
