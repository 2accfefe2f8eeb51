package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** View-model factories of injected activities: no view model is injected, so the default one. */
object ViewModelFactories {
    @JvmStatic
    fun getActivityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = delegate
}
