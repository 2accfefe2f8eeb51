/*
 * On every process start, resolves the current process name. Only when that name equals the
 * package name does it configure EventTracker, initialize each tracker module and start
 * AppInitializer services; other processes of the app skip all of this.
 */
package com.brarevo.zallevan

import analytics.EventTracker
import analytics.SdkConfig
import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.launch.BaseApplication
import startup.ReportSettings
import app.oblano.init.ProcessUtils

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so that App.application is usable by code such as
        // LauncherActivity, which passes it to AppInitializer.
        application =this
        val mainProcess = getApplicationContext().getPackageName()
        val context: Context = getApplicationContext()
        // Starts empty, so if both lookups fail the name never matches and initialization is
        // skipped.
        var processName: String? = ""
        try {
            processName = ProcessUtils.getProcessName(context)
            if (TextUtils.isEmpty(processName)) {
                processName = ProcessUtils.getCurrentProcessName()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // Trimmed so that surrounding whitespace does not block the match.
        val currentProcess = processName?.trim()
        // Only the main process initializes the SDKs
        if (mainProcess == currentProcess) {
            val initializer = AppInitializer.instance
            val appContext: Context =
                initializer.app.getApplicationContext()
            val isDebug: Boolean = ReportSettings.DEBUG_LOG
            val config = SdkConfig(null, isDebug, null)
            EventTracker.context = appContext.getApplicationContext()
            EventTracker.config = config
            EventTracker.debug = config.debug
            for (module in EventTracker.modules()) {
                // Null entries in the module list are skipped.
                if (module != null) {
                    module.initialize(appContext.getApplicationContext())
                }
            }
            initializer.startServices()
        }
    }

    companion object {

        lateinit var application :Application

    }


}
