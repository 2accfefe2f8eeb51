package com.brarevo.zallevan

import analytics.EventTracker
import android.app.Application
import app.launch.AntiFraudInitListener
import app.launch.DeviceInfoProvider
import app.launch.RenewPageOpener
import app.launch.VipServiceOpener
import app.oaid.AppInfo
import app.oaid.HeyTapIdProvider
import app.oaid.MiitIdProvider
import app.oaid.SamsungIdProvider
import app.oblano.init.AppConfig
import app.oblano.init.DeviceProfile
import app.oblano.init.ReportGlobals
import app.pay.SkuHelper
import com.base.subscribe.SubInitManager
import startup.ReportSettings
import store.LocationStore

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
        // The pay pages' agreement links: the VIP service and the renewal pages
        SkuHelper.vipServiceOpener = VipServiceOpener(this)
        SkuHelper.renewPageOpener = RenewPageOpener(this)
        // The report SDK tracks activities from the start and is set up once the user agreed.
        ReportGlobals.register(app)
        if (LocationStore.getInstance(app)?.isReady() != true) return
        SubInitManager.initListener = AntiFraudInitListener(this)
        ReportGlobals.init(
            app, AppConfig().setDebugMode(ReportSettings.DEBUG_LOG).setEnabledFlag(true)
                .setDeviceInfo(DeviceProfile()).setIdProvider(DeviceInfoProvider(this))
        )
        fetchOaid()
    }

    /** Asks each vendor's id service for the OAID, off the main thread; the first id found is kept. */
    private fun fetchOaid() = ReportGlobals.executor.execute {
        for (provider in listOf(HeyTapIdProvider(), SamsungIdProvider(), MiitIdProvider())) {
            provider.fetchId(app) { supported, id ->
                if (supported && !id.isNullOrEmpty() && AppInfo.oaid == null) {
                    AppInfo.oaid = id
                    ReportGlobals.oaid = id
                }
            }
        }
    }

    /** Called after the ibu check; this app carries no anti-fraud SDK, so nothing is started. */
    fun initAntiFraud() {
    }

    /** The app's store, which keeps the server token the pay requests send. */
    fun accountStore(): LocationStore = LocationStore.getInstance(app)!!

    companion object {
        val instance: AppInitializer by lazy { AppInitializer(App.application) }
    }
}
