package com.brarevo.zallevan

import analytics.EventTracker
import android.app.Application
import app.pay.SkuHelper

/**
 * Starts the app's services. App.onCreate uses the shared instance; the launcher makes its own
 * after consent.
 */
class AppInitializer(val app: Application) {

    init {
        // The pay pages report their events (action, key, value, type) through this hook
        SkuHelper.payCallback = { action, key, value, type -> EventTracker.track(type, action, key, value) }
    }

    fun startServices() {
    }

    companion object {
        val instance: AppInitializer by lazy { AppInitializer(App.application) }
    }
}
