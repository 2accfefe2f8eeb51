package com.brarevo.zallevan

import android.app.Application

/**
 * Starts the app's services. App.onCreate uses the shared instance; the launcher makes its own
 * after consent.
 */
class AppInitializer(val app: Application) {

    fun startServices() {
    }

    companion object {
        val instance: AppInitializer by lazy { AppInitializer(App.application) }
    }
}
